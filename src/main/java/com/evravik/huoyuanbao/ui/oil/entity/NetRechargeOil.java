/*
 * Holds a payment order reply: the envelope plus a data object with the six values a WeChat app
 * payment needs, all as strings.
 */
package com.evravik.huoyuanbao.ui.oil.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order of a payment (information fee, oil top-up), handed to PayUtils.toWXPay.
 */
public class NetRechargeOil {
    private int code;
    private boolean success;
    /**
     * RechargeOilActivity shows this as a toast when data is null.
     */
    private String msg;
    /**
     * Null when the server returns no order; RechargeOilActivity then stops before calling
     * toWXPay.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String and forwarded unchanged, like the other order fields. Nothing here
         * checks them or signs them again.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
