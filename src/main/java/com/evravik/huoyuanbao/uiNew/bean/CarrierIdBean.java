/*
 * Holds a list of carrier ids in the common code, success and msg envelope.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import java.util.List;

/**
 * Reply of getPassCarrierId: the carriers that ask for weighing details.
 */
public class CarrierIdBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * A membership test such as contains compares with String.equals, so an id must match exactly.
     * data is null until set, so check it before calling contains.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
