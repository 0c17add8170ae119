package com.evlavik.model.request;

import java.io.Serializable;

/**
 * Paging of a list request: page number from 1 and rows per page.
 */
public class PaginationBaseObject implements Serializable {
    private int page = 1;
    private int rows = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
