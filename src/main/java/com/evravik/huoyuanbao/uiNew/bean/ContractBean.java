/*
 * Holds one page of e-contract records in the common envelope, with the records list and a
 * separate total. Only the innermost record type is Serializable, so a single record can travel in
 * an Intent extra but the whole page cannot. The record holds only Strings, so Java serialization
 * of a record needs no other classes to be Serializable.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of contractListPdf: one page of e-contracts (also the reply type of locationPush).
 */
public class ContractBean {
    /**
     * Check success before reading data, which stays null until set.
     */
    private int code;
    private boolean success;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page: the records of this page plus the total.
     */
    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * Held apart from records, so it is not the size of the list; a short page can still
         * report a larger total.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Handed to ContractDetailActivity as an Intent extra.
         */
        public static class RecordsBean implements Serializable {
            /**
             * Ties the contract to its waybill.
             */
            private String transportId;
            /**
             * The city and district names of each end are separate fields; join them when showing
             * a route.
             */
            private String sendCityName;
            private String sendDistrictName;
            private String receiveCityName;
            private String receiveDistrictName;
            private String sendAddress;
            private String receiveAddress;
            private String productName;
            private String createTime;
            /**
             * Where the contract document is stored. It may be null for a record with no file yet,
             * so check it before opening.
             */
            private String contractFilePath;

            public String getTransportId() {
                return transportId;
            }

            public void setTransportId(String transportId) {
                this.transportId = transportId;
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

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContractFilePath() {
                return contractFilePath;
            }

            public void setContractFilePath(String contractFilePath) {
                this.contractFilePath = contractFilePath;
            }
        }
    }
}
