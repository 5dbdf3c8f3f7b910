/*
 * Holds the values the contract page fills in, as plain strings that are passed through unchanged.
 * Nothing here builds JSON itself; with a field-based serializer each field name becomes the JSON
 * key, so renaming a field changes the key the page receives.
 */
package com.evravik.huoyuanbao.uiNew.bean;

/**
 * Data of the contract H5 page, serialized as JSON.
 */
public class ContractJsonBean {
    /**
     * fullName, tenantName and name are three separate strings; nothing here links one to another.
     */
    private String fullName;
    private String tenantName;
    private String name;
    /**
     * Carries an identity number and, below, a phone number, so handle instances as personal data.
     */
    private String idcard;
    private String phone;
    private String sendAddress;
    private String receiveAddress;
    private String goodsName;
    /**
     * Passed through as a string with no formatting.
     */
    private String createTime;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
