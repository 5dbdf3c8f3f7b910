/*
 * Maps the JSON reply of a waybill list query onto nested mutable beans. The outer class holds the
 * status fields and data, DataDTO holds one page of rows and a total, each RecordsDTO is one
 * waybill row, and OrderDTO holds the route and product of the order behind it. A JSON mapper
 * fills the fields, so a missing key leaves objects and Strings null, ints 0 and booleans false.
 * Callers walk getData().getRecords() and must guard each level against null.
 */
package com.evravik.huoyuanbao.model;

import java.util.List;

/**
 * Reply of transport/list: one page of the driver's waybills.
 */
public class OrderRsp {
    /**
     * code and success are two separate flags parsed independently; nothing here keeps them
     * consistent, so a check on one says nothing about the other.
     */
    private int code;
    private boolean success;
    /**
     * Server message text; null when the key is absent, so guard before showing it.
     */
    private String msg;
    /**
     * Null when the reply carries no data key, and getData().getRecords() then throws
     * NullPointerException.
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
     * Holds one page of rows. total is parsed as its own number and is not derived from records,
     * so the two can differ: a page of 10 rows may come with total 25. A pager that stops once its
     * loaded rows reach total would then stop after pages of 10, 10 and 5.
     */
    public static class DataDTO {
        /**
         * Null when the key is absent and empty when the server sends [], so callers must handle
         * both before iterating.
         */
        private List<RecordsDTO> records;
        /**
         * Defaults to 0 when absent, which reads the same as a server-reported empty result.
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
         * appIsChecked is the row's tick in the withdraw list; the server never sets it.
         */
        public static class RecordsDTO {
            /**
             * Waybill id as text, the same kind of id that the String constructors of
             * DownloadGoodsEvent and UploadGoodsEvent take; compare it with equals, not ==.
             */
            private String id;
            /**
             * Nested order; null when the row has no order key, so getOrder().getProductName()
             * needs a guard.
             */
            private OrderDTO order;
            private String vehicleNumber;
            private String createTime;
            private String customerName;
            /**
             * Both prices arrive as Strings and keep the server's exact text, so any arithmetic
             * must parse them first. For example, new BigDecimal("12.50").add(new
             * BigDecimal("7.5")) gives 20.00, while a null or non-numeric value throws when
             * parsed.
             */
            private String driverRealPrice;
            private String driverGetUnitPrice;
            private String productName;
            private String productUnit;
            /**
             * Status as an int; a missing key leaves 0, which cannot be told apart from a real
             * status 0 (待装货).
             */
            private int transportStatus;
            /**
             * Starts false on every parse, so a reload that replaces the row objects drops any
             * ticks set on the old ones.
             */
            private boolean appIsChecked;
            private int withdrawFeeOff;
            /**
             * The row's own send and receive names are separate from those in order and are filled
             * independently. A route label must choose one source, and either side may be null
             * when its key is absent.
             */
            private String sendProvinceName;
            private String sendCityName;
            private String sendDistrictName;
            private String receiveProvinceName;
            private String receiveCityName;
            private String receiveDistrictName;
            /**
             * District codes are kept as text beside the names, and nothing here keeps a code in
             * step with its name.
             */
            private String sendDistrictCode;
            private String receiveDistrictCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public OrderDTO getOrder() {
                return order;
            }

            public void setOrder(OrderDTO order) {
                this.order = order;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getDriverRealPrice() {
                return driverRealPrice;
            }

            public void setDriverRealPrice(String driverRealPrice) {
                this.driverRealPrice = driverRealPrice;
            }

            public String getDriverGetUnitPrice() {
                return driverGetUnitPrice;
            }

            public void setDriverGetUnitPrice(String driverGetUnitPrice) {
                this.driverGetUnitPrice = driverGetUnitPrice;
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

            public int getTransportStatus() {
                return transportStatus;
            }

            public void setTransportStatus(int transportStatus) {
                this.transportStatus = transportStatus;
            }

            public boolean isAppIsChecked() {
                return appIsChecked;
            }

            public void setAppIsChecked(boolean appIsChecked) {
                this.appIsChecked = appIsChecked;
            }

            public int getWithdrawFeeOff() {
                return withdrawFeeOff;
            }

            public void setWithdrawFeeOff(int withdrawFeeOff) {
                this.withdrawFeeOff = withdrawFeeOff;
            }

            public String getSendProvinceName() {
                return sendProvinceName;
            }

            public void setSendProvinceName(String sendProvinceName) {
                this.sendProvinceName = sendProvinceName;
            }

            public String getSendCityName() {
                return sendCityName;
            }

            public void setSendCityName(String sendCityName) {
                this.sendCityName = sendCityName;
            }

            public String getSendDistrictName() {
                return sendDistrictName;
            }

            public void setSendDistrictName(String sendDistrictName) {
                this.sendDistrictName = sendDistrictName;
            }

            public String getReceiveProvinceName() {
                return receiveProvinceName;
            }

            public void setReceiveProvinceName(String receiveProvinceName) {
                this.receiveProvinceName = receiveProvinceName;
            }

            public String getReceiveCityName() {
                return receiveCityName;
            }

            public void setReceiveCityName(String receiveCityName) {
                this.receiveCityName = receiveCityName;
            }

            public String getReceiveDistrictName() {
                return receiveDistrictName;
            }

            public void setReceiveDistrictName(String receiveDistrictName) {
                this.receiveDistrictName = receiveDistrictName;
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

            /**
             * Order behind the waybill, carrying province and city but no district or codes, so a
             * route built only from it is coarser than one built from the row's own fields.
             * productName appears both here and on the row.
             */
            public static class OrderDTO {
                private String sendProvinceName;
                private String sendCityName;
                private String receiveProvinceName;
                private String receiveCityName;
                private String productName;

                public String getSendProvinceName() {
                    return sendProvinceName;
                }

                public void setSendProvinceName(String sendProvinceName) {
                    this.sendProvinceName = sendProvinceName;
                }

                public String getSendCityName() {
                    return sendCityName;
                }

                public void setSendCityName(String sendCityName) {
                    this.sendCityName = sendCityName;
                }

                public String getReceiveProvinceName() {
                    return receiveProvinceName;
                }

                public void setReceiveProvinceName(String receiveProvinceName) {
                    this.receiveProvinceName = receiveProvinceName;
                }

                public String getReceiveCityName() {
                    return receiveCityName;
                }

                public void setReceiveCityName(String receiveCityName) {
                    this.receiveCityName = receiveCityName;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }
            }
        }
    }
}
