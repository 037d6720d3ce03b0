/*
 * Wraps BankEntity rows; rows stays null unless filled, so check it before iterating.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BankBranchEntity implements Serializable {
    public List<BankEntity> rows;
    public List<BankEntity> getRows() { return rows; }
    public void setRows(List<BankEntity> rows) { this.rows = rows; }
}
