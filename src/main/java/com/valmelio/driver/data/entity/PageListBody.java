/*
 * Bundles a state tag, page id and page size for a paged list request; the fields are public and
 * also have getters and setters, so both routes reach the same values.
 */
package com.valmelio.driver.data.entity;

public class PageListBody {
    public String stateTag;
    public long pageId;
    public int pageSize;

    public PageListBody(String stateTag, long pageId, int pageSize) {
        this.stateTag = stateTag;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    public String getStateTag() {
        return stateTag;
    }

    public void setStateTag(String stateTag) {
        this.stateTag = stateTag;
    }

    public long getPageId() {
        return pageId;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
