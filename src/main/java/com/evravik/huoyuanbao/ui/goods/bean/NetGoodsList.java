/*
 * Holds one page of cargo orders: a code, a success flag and a message wrapped around a DataDTO
 * that carries the page's records and a total. GoodsSquareActivity checks the body, data and
 * records in turn for null, feeds the records to its adapter, takes a row's id to open the detail
 * screen and takes a row's sendContactsPhone to dial. Every accessor just reads or writes its
 * field with no checks or conversion.
 */
package com.evravik.huoyuanbao.ui.goods.bean;

import java.util.List;

/**
 * Reply of order/list (and order history): one page of cargo orders.
 */
public class NetGoodsList {
    /**
     * Status number of the reply, kept apart from the success flag.
     */
    private int code;
    private boolean success;
    private String msg;
    /**
     * May be null. GoodsSquareActivity treats a null here as an empty page.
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
     * The page body: the rows of this page plus a total count.
     */
    public static class DataDTO {
        /**
         * May be null or empty. GoodsSquareActivity moves its page counter only when this list is
         * non-empty.
         */
        private List<RecordsDTO> records;
        /**
         * Primitive int, so it reads 0 when absent. GoodsSquareActivity decides paging from
         * whether records is empty, not from this total.
         */
        private int total;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the list, holding display text, logos and the two endpoints of the order.
         */
        public static class RecordsDTO {
            /**
             * The key of the row. GoodsSquareActivity passes it to GoodsInfoV3Activity.start when
             * the row is tapped.
             */
            private String id;
            /**
             * Dialed as it stands by GoodsSquareActivity's phone icon, so an empty or null value
             * reaches PhoneUtils.dial unchecked.
             */
            private String sendContactsPhone;
            /**
             * Logo and name strings are plain text, presumably image addresses. Nothing here loads
             * or checks them.
             */
            private String carrierShowLogo;
            private String customerLogo;
            private String customerName;
            private String productUnit;
            private String productName;
            /**
             * Place names come as separate district and city strings for each end, and any joining
             * for display happens elsewhere.
             */
            private String sendDistrictName;
            private String sendCompany;
            private String sendCityName;
            private String receiveDistrictName;
            private String receiveCompany;
            private String receiveCityName;
            /**
             * Times are kept as strings exactly as received, so comparing or formatting them needs
             * parsing first.
             */
            private String startTime;
            private String expirationTime;
            /**
             * Vehicle length, type and required count are all text, so a numeric check on
             * requireNumber needs parsing first.
             */
            private String requireVehicleLength;
            private String requireVehicleType;
            private String requireNumber;
            /**
             * The driver's unit price as text. Parse it before any arithmetic.
             */
            private String driverGetUnitPrice;
            /**
             * These coordinates default to 0.0 when absent, which looks the same as a real
             * position at zero.
             */
            private double sendLatitude;
            private double sendLongitude;
            private double receiveLatitude;
            private double receiveLongitude;
            private String showLogo;
            private String showName;

            /**
             * Returns the key that the list's item click hands to the detail screen.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the number handed to the dialer for this row.
             */
            public String getSendContactsPhone() {
                return sendContactsPhone;
            }

            public void setSendContactsPhone(String sendContactsPhone) {
                this.sendContactsPhone = sendContactsPhone;
            }

            public String getCarrierShowLogo() {
                return carrierShowLogo;
            }

            public void setCarrierShowLogo(String carrierShowLogo) {
                this.carrierShowLogo = carrierShowLogo;
            }

            public String getCustomerLogo() {
                return customerLogo;
            }

            public void setCustomerLogo(String customerLogo) {
                this.customerLogo = customerLogo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public void setProductUnit(String productUnit) {
                this.productUnit = productUnit;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getSendDistrictName() {
                return sendDistrictName;
            }

            public void setSendDistrictName(String sendDistrictName) {
                this.sendDistrictName = sendDistrictName;
            }

            public String getSendCompany() {
                return sendCompany;
            }

            public void setSendCompany(String sendCompany) {
                this.sendCompany = sendCompany;
            }

            public String getSendCityName() {
                return sendCityName;
            }

            public void setSendCityName(String sendCityName) {
                this.sendCityName = sendCityName;
            }

            public String getReceiveDistrictName() {
                return receiveDistrictName;
            }

            public void setReceiveDistrictName(String receiveDistrictName) {
                this.receiveDistrictName = receiveDistrictName;
            }

            public String getReceiveCompany() {
                return receiveCompany;
            }

            public void setReceiveCompany(String receiveCompany) {
                this.receiveCompany = receiveCompany;
            }

            public String getReceiveCityName() {
                return receiveCityName;
            }

            public void setReceiveCityName(String receiveCityName) {
                this.receiveCityName = receiveCityName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public void setExpirationTime(String expirationTime) {
                this.expirationTime = expirationTime;
            }

            public String getRequireVehicleLength() {
                return requireVehicleLength;
            }

            public void setRequireVehicleLength(String requireVehicleLength) {
                this.requireVehicleLength = requireVehicleLength;
            }

            public String getRequireVehicleType() {
                return requireVehicleType;
            }

            public void setRequireVehicleType(String requireVehicleType) {
                this.requireVehicleType = requireVehicleType;
            }

            public String getRequireNumber() {
                return requireNumber;
            }

            public void setRequireNumber(String requireNumber) {
                this.requireNumber = requireNumber;
            }

            public String getDriverGetUnitPrice() {
                return driverGetUnitPrice;
            }

            public void setDriverGetUnitPrice(String driverGetUnitPrice) {
                this.driverGetUnitPrice = driverGetUnitPrice;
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

            public String getShowLogo() {
                return showLogo;
            }

            public void setShowLogo(String showLogo) {
                this.showLogo = showLogo;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }
        }
    }
}
