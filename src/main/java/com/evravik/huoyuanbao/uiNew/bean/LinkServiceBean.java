/*
 * Holds the service contact details in the common envelope.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * Reply of tenant/info: service hours as "morning|afternoon", phones separated by commas.
 */
public class LinkServiceBean {
    private int code;
    private boolean success;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field holds the raw string as sent. No splitting happens here, so callers split on the
     * separators themselves and must handle null or a value with no separator.
     */
    public static class DataBean {
        private String remark;
        /**
         * May hold several numbers in one string, so split it before dialing.
         */
        private String contactNumber;
        private String address;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
