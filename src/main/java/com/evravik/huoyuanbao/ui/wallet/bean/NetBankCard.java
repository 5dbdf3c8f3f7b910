/*
 * Holds the bank card list reply: the usual code, success and msg fields plus a list of DataDTO
 * cards. BankCardActivity reads only the first card in the list and treats a card with an empty
 * bankAccount as no card. DataDTO is Serializable so that a whole card can travel in an Intent
 * extra.
 */
package com.evravik.huoyuanbao.ui.wallet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the bank card list; a DataDTO is handed to AddBankCardActivity as an Intent extra.
 */
public class NetBankCard {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Can be null or empty when the driver has no card; BankCardActivity checks for both before
     * taking element 0.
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
     * Every field is a String, so Java serialization of a card needs no further Serializable
     * types.
     */
    public static class DataDTO implements Serializable {
        /**
         * Sent back as the "id" parameter of removeBankCard when the card is unbound.
         */
        private String id;
        /**
         * Shown as the card holder's name on BankCardActivity.
         */
        private String owner;
        /**
         * An empty value makes BankCardActivity show the add panel instead of this card.
         */
        private String bankAccount;
        private String bankName;
        private String bankCode;
        /**
         * When non-empty, it is shown in full-width parentheses after bankName; for example,
         * bankName "A" and rcvBankName "B" give "A（B）".
         */
        private String rcvBankName;
        private String rcvBankCode;
        private String ownerPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getRcvBankName() {
            return rcvBankName;
        }

        public void setRcvBankName(String rcvBankName) {
            this.rcvBankName = rcvBankName;
        }

        public String getRcvBankCode() {
            return rcvBankCode;
        }

        public void setRcvBankCode(String rcvBankCode) {
            this.rcvBankCode = rcvBankCode;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }
    }
}
