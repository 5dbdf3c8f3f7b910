/*
 * Holds the reply for one cargo order: a code, a success flag and a message wrapped around a
 * DataDTO with the order's pickup and drop-off points, shipper contact, product, price and shipper
 * options. Every accessor just reads or writes its field with no checks or conversion, so any
 * validation of the reply falls to the code that reads it.
 */
package com.evravik.huoyuanbao.ui.goods.bean;

/**
 * Reply of order/detail: one cargo order. healthOff / sealOff are 1 when the shipper asks for
 * a health code / seal photos, null or 0 otherwise.
 */
public class NetGoodsInfo {
    /**
     * Status number of the reply, kept apart from success, so a reader can check either one.
     */
    private int code;
    /**
     * Primitive boolean, so it reads false whenever it was never set.
     */
    private boolean success;
    private String msg;
    /**
     * Null until it is set, so readers must check it before reaching into DataDTO.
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

    /**
     * The order itself. Coordinates are primitive doubles, while prices, fees and codes are kept
     * as strings exactly as received.
     */
    public static class DataDTO {
        private String id;
        /**
         * These four coordinates default to 0.0 when never set, which cannot be told apart from a
         * real zero reading.
         */
        private double sendLatitude;
        private double sendLongitude;
        private double receiveLatitude;
        private double receiveLongitude;
        private String sendCompany;
        private String sendAddress;
        private String receiveAddress;
        private String sendContactsName;
        private String sendContactsPhone;
        private String customerId;
        private String customerName;
        private String productName;
        private String productUnit;
        /**
         * Kept as text, so no rounding happens here. Any arithmetic first needs parsing, which can
         * fail on an empty or non-numeric value.
         */
        private String driverGetUnitPrice;
        private String remark;
        /**
         * Text like the unit price, so it must be parsed before it can be compared or summed.
         */
        private String informationFees;
        /**
         * These two flags are boxed Integer so that a missing value stays null. Unboxing either
         * one directly, or comparing it with == 1, throws a NullPointerException when it is null,
         * so check for null or use equals.
         */
        private Integer healthOff;
        private Integer sealOff;
        /**
         * District codes stay strings, so any leading zeros survive.
         */
        private String sendDistrictCode;
        private String receiveDistrictCode;
        private String createUser;

        /**
         * Order id as a string, so it goes back to later calls without any number formatting.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getSendLatitude() {
            return sendLatitude;
        }

        public void setSendLatitude(double sendLatitude) {
            this.sendLatitude = sendLatitude;
        }

        public double getSendLongitude() {
            return sendLongitude;
        }

        public void setSendLongitude(double sendLongitude) {
            this.sendLongitude = sendLongitude;
        }

        public double getReceiveLatitude() {
            return receiveLatitude;
        }

        public void setReceiveLatitude(double receiveLatitude) {
            this.receiveLatitude = receiveLatitude;
        }

        public double getReceiveLongitude() {
            return receiveLongitude;
        }

        public void setReceiveLongitude(double receiveLongitude) {
            this.receiveLongitude = receiveLongitude;
        }

        public String getSendCompany() {
            return sendCompany;
        }

        public void setSendCompany(String sendCompany) {
            this.sendCompany = sendCompany;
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

        public String getSendContactsName() {
            return sendContactsName;
        }

        public void setSendContactsName(String sendContactsName) {
            this.sendContactsName = sendContactsName;
        }

        public String getSendContactsPhone() {
            return sendContactsPhone;
        }

        public void setSendContactsPhone(String sendContactsPhone) {
            this.sendContactsPhone = sendContactsPhone;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public String getDriverGetUnitPrice() {
            return driverGetUnitPrice;
        }

        public void setDriverGetUnitPrice(String driverGetUnitPrice) {
            this.driverGetUnitPrice = driverGetUnitPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getInformationFees() {
            return informationFees;
        }

        public void setInformationFees(String informationFees) {
            this.informationFees = informationFees;
        }

        /**
         * Returns the boxed value as it is, null included.
         */
        public Integer getHealthOff() {
            return healthOff;
        }

        public void setHealthOff(Integer healthOff) {
            this.healthOff = healthOff;
        }

        public Integer getSealOff() {
            return sealOff;
        }

        public void setSealOff(Integer sealOff) {
            this.sealOff = sealOff;
        }

        public String getSendDistrictCode() {
            return sendDistrictCode;
        }

        public void setSendDistrictCode(String sendDistrictCode) {
            this.sendDistrictCode = sendDistrictCode;
        }

        public String getReceiveDistrictCode() {
            return receiveDistrictCode;
        }

        public void setReceiveDistrictCode(String receiveDistrictCode) {
            this.receiveDistrictCode = receiveDistrictCode;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }
    }
}
