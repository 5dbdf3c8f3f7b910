/*
 * Holds a yes or no tenant setting in the common envelope.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * Reply of tenantoffconfig/booleanByCode: whether a tenant switch (oil, password rule...) is on.
 */
public class OpenBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * A primitive, so it stays false until set, and a reply without data reads as off. Check
     * success to tell a real off from a failed call.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
