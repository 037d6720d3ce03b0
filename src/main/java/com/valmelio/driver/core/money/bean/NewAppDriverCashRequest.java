/*
 * Same shape as AppDriverCashRequest, but its ModelDTO carries only month and type and has no
 * incomeType.
 */
package com.valmelio.driver.core.money.bean;

import java.io.Serializable;

/** Paged request body: page, pageSize and the filter model. */
public class NewAppDriverCashRequest implements Serializable {
    public int page;
    public int pageSize;
    public ModelDTO model;
    public void setPage(int page) { this.page = page; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setModel(ModelDTO model) { this.model = model; }

    public static class ModelDTO implements Serializable {
        public String month;
        /**
         * type is a boxed Integer, so it can stay null, while page and pageSize are int and
         * default to 0.
         */
        public Integer type;
        public void setMonth(String month) { this.month = month; }
        public void setType(Integer type) { this.type = type; }
    }
}
