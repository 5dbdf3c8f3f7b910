/*
 * Holds a dictionary reply: the common envelope plus a list of key and text pairs used to fill
 * complaint type choices.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import java.util.List;

/**
 * Dictionary reply used for the complaint type tables.
 */
public class ComPlaintBean {
    private int code;
    private boolean success;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One dictionary entry. Lookups like the unit scan in OrderV3Adapter compare by dictKey and
     * show dictValue.
     */
    public static class DataBean {
        /**
         * Compared as a string, so use equals and not identity when matching a stored key.
         */
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
