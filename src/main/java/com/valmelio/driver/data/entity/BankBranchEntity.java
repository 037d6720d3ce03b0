package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class BankBranchEntity implements Serializable {
    public String rows;
    public String getRows() { return rows; }
    public void setRows(String rows) { this.rows = rows; }
}
