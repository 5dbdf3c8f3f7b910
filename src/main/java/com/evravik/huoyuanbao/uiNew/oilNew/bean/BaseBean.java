/*
 * Generic over the data payload, so one class serves every reply shape; MyComplaintActivity reads
 * it as BaseBean<PageBean<MyComplaintBean>> and checks getData() for null before use.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.bean;

/**
 * Common reply wrapper: code, success flag, message and typed data.
 */
public class BaseBean<T> {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null when the reply has no data.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
