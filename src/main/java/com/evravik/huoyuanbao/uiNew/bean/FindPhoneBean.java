/*
 * Holds a reply whose data is a single string in the common envelope; what that string means
 * depends on the endpoint that returned it.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * Reply of getPhone / the SMS endpoints / resetPasswordByCode: data is one string.
 */
public class FindPhoneBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null until set; read it only after success is true.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
