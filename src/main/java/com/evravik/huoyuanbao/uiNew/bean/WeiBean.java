/*
 * Holds the entrust protocol list reply as plain properties: a code, a success flag, a message,
 * and a data object holding one page of protocol records plus a total. It has no logic: each
 * accessor only stores or returns its field, and readers reach the rows through
 * getData().getRecords().
 */
package com.evravik.huoyuanbao.uiNew.bean;

import java.util.List;

/**
 * Reply of receiverProtocolList: one page of entrust protocols.
 */
public class WeiBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null when the reply carries no data object, so getData() needs a null check before records
     * are read.
     */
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
        private List<RecordsBean> records;
        /**
         * Stored as given, not computed from records; an absent total reads as 0.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RecordsBean {
            /**
             * id and createTime are kept as strings and never parsed here, so any date handling
             * falls to the caller.
             */
            private String id;
            private String protocolName;
            private String createTime;
            private String protocolFilePath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProtocolName() {
                return protocolName;
            }

            public void setProtocolName(String protocolName) {
                this.protocolName = protocolName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProtocolFilePath() {
                return protocolFilePath;
            }

            public void setProtocolFilePath(String protocolFilePath) {
                this.protocolFilePath = protocolFilePath;
            }
        }
    }
}
