/*
 * Holds the banner reply: the code/success/msg envelope around a list of entries, each carrying
 * only an image URL.
 */
package com.evravik.huoyuanbao.ui.oil.entity;

import java.util.List;

/**
 * Reply of ad/list: the home banner images.
 */
public class BannerListBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * One element per banner, in the server's order; stays null if the reply sets no list.
     */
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

    public static class DataBean {
        /**
         * Kept as text; loading the image and handling its errors are left to whatever displays
         * it.
         */
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
