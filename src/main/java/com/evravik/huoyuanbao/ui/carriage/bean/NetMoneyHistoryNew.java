/*
 * Holds one account history record as it comes back inside the paged history list that
 * MoneyHistoryFragment requests and hands to MoneyHistoryAdapter. It carries only state and plain
 * accessors, and every value is read and written as is, with no parsing, checks or defaults beyond
 * Java's own.
 */
package com.evravik.huoyuanbao.ui.carriage.bean;

/**
 * Mutable bean with an implicit no-argument constructor, so a record can be created empty and
 * filled field by field through its setters.
 */
public class NetMoneyHistoryNew {
    private String businessType;
    /**
     * The amount is kept as text, so any arithmetic or formatting needs the caller to parse it,
     * and nothing here checks that it holds a number.
     */
    private String changeAmount;
    /**
     * The time is also plain text, and no date parsing or time zone handling happens in this
     * class.
     */
    private String createTime;
    private String id;
    /**
     * This is the only primitive field: an unset record reads 0 here, while every String field
     * reads null.
     */
    private int inOut;
    /**
     * The receive fields mirror the send fields below (city, company, contact and district),
     * giving both ends of a transport.
     */
    private String receiveCityName;
    private String receiveCompany;
    private String receiveContactsName;
    private String receiveDistrictName;
    private String remark;
    private String sendCityName;
    private String sendCompany;
    private String sendContactsName;
    private String sendDistrictName;
    private String tradeState;
    /**
     * A text id which, like id, reads null until it is set.
     */
    private String transportId;
    private String vehicleNumber;

    /**
     * Each getter returns its field directly and each setter overwrites it, accepting null, with
     * no copy and no validation.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInOut() {
        return inOut;
    }

    public void setInOut(int inOut) {
        this.inOut = inOut;
    }

    public String getReceiveCityName() {
        return receiveCityName;
    }

    public void setReceiveCityName(String receiveCityName) {
        this.receiveCityName = receiveCityName;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        this.receiveCompany = receiveCompany;
    }

    public String getReceiveContactsName() {
        return receiveContactsName;
    }

    public void setReceiveContactsName(String receiveContactsName) {
        this.receiveContactsName = receiveContactsName;
    }

    public String getReceiveDistrictName() {
        return receiveDistrictName;
    }

    public void setReceiveDistrictName(String receiveDistrictName) {
        this.receiveDistrictName = receiveDistrictName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendCityName() {
        return sendCityName;
    }

    public void setSendCityName(String sendCityName) {
        this.sendCityName = sendCityName;
    }

    public String getSendCompany() {
        return sendCompany;
    }

    public void setSendCompany(String sendCompany) {
        this.sendCompany = sendCompany;
    }

    public String getSendContactsName() {
        return sendContactsName;
    }

    public void setSendContactsName(String sendContactsName) {
        this.sendContactsName = sendContactsName;
    }

    public String getSendDistrictName() {
        return sendDistrictName;
    }

    public void setSendDistrictName(String sendDistrictName) {
        this.sendDistrictName = sendDistrictName;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
