/*
 * Holds one bulletin notice as plain strings, with no parsing or formatting.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * One notice of the bulletin board; content is HTML.
 */
public class BoardBean {
    private String id;
    private String title;
    /**
     * Holds raw markup, so it must be rendered as HTML and not set as plain text.
     */
    private String content;
    /**
     * Stored as sent; nothing here parses or reformats the time.
     */
    private String createTime;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
