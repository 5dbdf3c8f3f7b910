/*
 * Holds a reply envelope with a code, a success flag, a message and a list of Broker entries, each
 * with leaderId, name and phone; TrustPersonListAdapter renders the entries.
 */
package com.evravik.huoyuanbao.ui.security.bean;

import java.util.List;

/**
 * Reply of leaderList (trusted payees); relieveDeal answers in the same shape without data.
 */
public class BrokerListBean {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Stays null unless a list is set.
     */
    private List<Broker> data;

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

    public List<Broker> getData() {
        return data;
    }

    public void setData(List<Broker> data) {
        this.data = data;
    }

    /**
     * One payee row: leaderId identifies the person, while name and phone are what the list shows.
     */
    public static class Broker {
        private String leaderId;
        private String name;
        private String phone;

        public String getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
