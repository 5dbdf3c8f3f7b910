/*
 * Plain getter/setter holder for the upload reply: the status trio plus a DataDTO naming the
 * stored file. Nothing here joins, checks or rewrites the returned strings.
 */
package com.evravik.huoyuanbao.net.bean;

/**
 * Reply of oss/endpoint/put-file: where the uploaded file now lives.
 */
public class NetUploadFile {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null when the reply has no data object, so check success and null before reading the file
     * fields.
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
         * link, domain and name arrive as separate strings and stay separate. Callers pick the one
         * they need, because nothing here composes them.
         */
        private String link;
        private String attachId;
        private String domain;
        private String name;
        /**
         * originalName is whatever the reply reports and may differ from name; either can be null
         * if the reply omits it.
         */
        private String originalName;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginalName() {
            return originalName;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }
    }
}
