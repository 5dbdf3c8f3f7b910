/*
 * Holds the reply to taking an order: the usual envelope plus a data object that says whether a
 * fee must be paid and for which transport.
 */
package com.evravik.huoyuanbao.ui.oil.entity;

/**
 * Reply of transport/submit (taking an order): needPay asks for the information fee of transportId.
 */
public class InfoFeePayBean {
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

    public static class DataBean {
        /**
         * A primitive boolean, so a reply without this key reads as false and no payment is asked
         * for.
         */
        private boolean needPay;
        /**
         * Read together with needPay to know which transport the fee belongs to; kept as text.
         */
        private String transportId;

        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public String getTransportId() {
            return transportId;
        }

        public void setTransportId(String transportId) {
            this.transportId = transportId;
        }
    }
}
