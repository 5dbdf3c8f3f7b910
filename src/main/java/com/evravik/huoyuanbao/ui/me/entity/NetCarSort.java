/*
 * Holds one dictionary reply: the code/success/msg envelope around a list of key/value pairs, each
 * pairing an identifying key with its text.
 */
package com.evravik.huoyuanbao.ui.me.entity;

import java.util.List;

/**
 * Reply of dict-biz/dictionary: key/value entries of one dictionary (vehicle type, colour, unit, bank...).
 */
public class NetCarSort {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Entries keep the server's order, and finding one key means scanning the list. The list stays
     * null when the reply sets none.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry: dictKey identifies it and dictValue is its text. Both are plain strings with no
     * checks.
     */
    public static class DataDTO {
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
