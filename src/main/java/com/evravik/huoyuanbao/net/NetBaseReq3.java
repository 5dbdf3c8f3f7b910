/*
 * Generic reply wrapper in which T fixes the type of data, so a caller reads getData() without a
 * cast. A reply without data leaves getData() null, while code and success keep their defaults of
 * 0 and false.
 */
package com.evravik.huoyuanbao.net;

/**
 * Reply whose data is one typed value (a phone number, a flag).
 */
public class NetBaseReq3<T> {
    private int code;
    private boolean success;
    private String msg;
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
