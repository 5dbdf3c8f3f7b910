/*
 * Holds the card number and bank name from the OCR reply as plain strings.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * Data of the bank card OCR reply.
 */
public class BankCardBean {
    /**
     * Kept as a String, so any leading zeros and the full length survive.
     */
    private String cardNumber;
    private String bankName;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
