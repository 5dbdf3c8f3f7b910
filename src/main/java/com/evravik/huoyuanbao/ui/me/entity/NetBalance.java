/*
 * Holds the balance reply: the usual code/success/msg envelope around one data object whose only
 * field is the balance string.
 */
package com.evravik.huoyuanbao.ui.me.entity;

/**
 * Reply of account/detail: the driver's balance as text.
 */
public class NetBalance {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Stays null when the reply carries no data object, so read it before calling getSysBalance.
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
        /**
         * Kept as a String, so it is shown exactly as the server formats it. Any arithmetic needs
         * an explicit parse first.
         */
        private String sysBalance;

        public String getSysBalance() {
            return sysBalance;
        }

        public void setSysBalance(String sysBalance) {
            this.sysBalance = sysBalance;
        }
    }
}
