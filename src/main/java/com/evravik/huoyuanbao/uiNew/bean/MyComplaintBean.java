/*
 * Holds one complaint record as plain strings. The type fields, the picture reference and the
 * reply are not converted or checked here.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * One complaint of the driver; handleResult stays null until it is answered.
 */
public class MyComplaintBean {
    private String id;
    private String createTime;
    private String complaintDescribe;
    /**
     * complaintType and complaintTargetType are strings, so compare them with equals and show them
     * through whatever lookup the caller uses.
     */
    private String complaintType;
    private String complaintTargetType;
    /**
     * Use a null check to tell an unanswered complaint from an answered one.
     */
    private String handleResult;
    /**
     * A single String; nothing here splits or checks it, so callers must handle null.
     */
    private String complaintPicture;
    /**
     * Holds a phone number, so treat it as personal data.
     */
    private String complaintPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComplaintDescribe() {
        return complaintDescribe;
    }

    public void setComplaintDescribe(String complaintDescribe) {
        this.complaintDescribe = complaintDescribe;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public String getComplaintTargetType() {
        return complaintTargetType;
    }

    public void setComplaintTargetType(String complaintTargetType) {
        this.complaintTargetType = complaintTargetType;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getComplaintPicture() {
        return complaintPicture;
    }

    public void setComplaintPicture(String complaintPicture) {
        this.complaintPicture = complaintPicture;
    }

    public String getComplaintPhone() {
        return complaintPhone;
    }

    public void setComplaintPhone(String complaintPhone) {
        this.complaintPhone = complaintPhone;
    }
}
