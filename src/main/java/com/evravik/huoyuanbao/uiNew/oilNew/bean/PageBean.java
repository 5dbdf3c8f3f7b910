/*
 * Plain holder for one page of a paged result: the page's records and three counters, each set and
 * read as given, with no checks between them.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageBean<T> {
    /**
     * setRecords keeps the caller's list reference, so later edits to that list show through
     * getRecords.
     */
    private List<T> records;
    private int total;
    private int current;
    private int size;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
