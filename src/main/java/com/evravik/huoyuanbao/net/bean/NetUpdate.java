/*
 * Plain getter/setter holder for the version-check reply: status fields plus a DataDTO with the
 * newest build's number, label, notes, download location and force flag. No comparison or
 * validation happens in this class.
 */
package com.evravik.huoyuanbao.net.bean;

/**
 * Reply of the app version check; appCode is compared with the installed version code.
 */
public class NetUpdate {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null when the reply omits data, so read it only after a null check.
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
         * An int, so an absent appCode reads as 0; a test such as 0 > installedCode is then false
         * for any positive installed code.
         */
        private int appCode;
        private String appVersion;
        private String appContent;
        private String downUrl;
        /**
         * Kept as an int flag. A missing value reads as 0, and no value is interpreted here.
         */
        private int forceUpdate;

        public int getAppCode() {
            return appCode;
        }

        public void setAppCode(int appCode) {
            this.appCode = appCode;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppContent() {
            return appContent;
        }

        public void setAppContent(String appContent) {
            this.appContent = appContent;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
