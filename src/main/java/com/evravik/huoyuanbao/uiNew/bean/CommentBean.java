/*
 * Holds one comment as plain strings for listing; nothing here converts or checks the values.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * One driver's comment on a shipper (customer), as listed by CommentV3Activity.
 */
public class CommentBean {

    private String id;
    private String driverName;
    private String content;
    /**
     * A String, not a number, so it must be parsed before it drives a rating display, and a null
     * or non-numeric value must be handled.
     */
    private String score;
    /**
     * Kept as the raw text that was sent.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
