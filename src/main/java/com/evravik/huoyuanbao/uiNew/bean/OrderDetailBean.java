/*
 * Holds the full waybill detail: the common envelope plus one record with both ends of the route,
 * contacts, product, amounts, status, times, four photo lists, weighing data and review notes.
 * Every value except transportStatus and the photo lists is a String, kept as sent, so any
 * arithmetic or formatting falls to the screens that read it. The photo lists reuse the image type
 * of NetTransportDetail, so a change to that type also changes this one.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;
import java.util.List;

/**
 * Reply of transport/detail: the waybill with its addresses, amounts, photos and weighing data.
 */
public class OrderDetailBean {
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
     * The single waybill record.
     */
    public static class DataBean {
        /**
         * id and orderId are separate values; open the waybill by id, as the list rows do.
         */
        private String id;
        private String orderId;
        /**
         * A String id; a membership check against a carrier id list must use exact string
         * equality.
         */
        private String carrierId;
        private String vehicleNumber;
        private String driverName;
        private String customerName;
        private String sendAddress;
        /**
         * Province, city and district names are kept apart for each end, next to the street
         * address.
         */
        private String sendProvinceName;
        private String sendCityName;
        private String sendDistrictName;
        /**
         * Each end has its own contact name and phone.
         */
        private String sendContactsName;
        private String sendContactsPhone;
        private String receiveAddress;
        private String receiveProvinceName;
        private String receiveCityName;
        private String receiveDistrictName;
        private String receiveContactsName;
        private String receiveContactsPhone;
        private String productName;
        /**
         * In OrderV3Adapter the field of the same name on list records is a dictionary key that is
         * looked up to get the unit text, not the text itself.
         */
        private String productUnit;
        /**
         * All amounts are Strings, so parse them before any sum or comparison and handle null or
         * non-numeric text.
         */
        private String driverRealPrice;
        private String shouldWithdraw;
        private String driverGetUnitPrice;
        /**
         * An int, so it stays 0 until set. In OrderV3Adapter's switch, 0 is the code that shows
         * the 取消 and 装货 buttons, so a missing status would read as a real one.
         */
        private int transportStatus;
        /**
         * despatchActualTime with despatchActual, and goodsReceiptTime with goodsReceipt, go
         * together as pairs by name.
         */
        private String despatchActualTime;
        private String despatchActual;
        private String goodsReceiptTime;
        private String goodsReceipt;
        /**
         * These four lists may be null or empty, so check both before reading images.
         */
        private List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach;
        private List<NetTransportDetail.DataDTO.ImageInfo> upSealAttach;
        private List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach;
        private List<NetTransportDetail.DataDTO.ImageInfo> downSealAttach;
        /**
         * No net weight is stored. A caller that needs it must parse roughWeight and tare, so 30.5
         * and 10.5 give 20.0, and must handle a null value in either.
         */
        private String weightNo;
        private String operator;
        private String roughWeight;
        private String tare;
        /**
         * The review note and its time are plain strings that stay null until set.
         */
        private String firstCheckContent;
        private String firstExamineTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCarrierId() {
            return carrierId;
        }

        public void setCarrierId(String carrierId) {
            this.carrierId = carrierId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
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

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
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

        public String getReceiveContactsName() {
            return receiveContactsName;
        }

        public void setReceiveContactsName(String receiveContactsName) {
            this.receiveContactsName = receiveContactsName;
        }

        public String getReceiveContactsPhone() {
            return receiveContactsPhone;
        }

        public void setReceiveContactsPhone(String receiveContactsPhone) {
            this.receiveContactsPhone = receiveContactsPhone;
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

        public String getDriverRealPrice() {
            return driverRealPrice;
        }

        public void setDriverRealPrice(String driverRealPrice) {
            this.driverRealPrice = driverRealPrice;
        }

        public String getShouldWithdraw() {
            return shouldWithdraw;
        }

        public void setShouldWithdraw(String shouldWithdraw) {
            this.shouldWithdraw = shouldWithdraw;
        }

        public String getDriverGetUnitPrice() {
            return driverGetUnitPrice;
        }

        public void setDriverGetUnitPrice(String driverGetUnitPrice) {
            this.driverGetUnitPrice = driverGetUnitPrice;
        }

        public int getTransportStatus() {
            return transportStatus;
        }

        public void setTransportStatus(int transportStatus) {
            this.transportStatus = transportStatus;
        }

        public String getDespatchActualTime() {
            return despatchActualTime;
        }

        public void setDespatchActualTime(String despatchActualTime) {
            this.despatchActualTime = despatchActualTime;
        }

        public String getDespatchActual() {
            return despatchActual;
        }

        public void setDespatchActual(String despatchActual) {
            this.despatchActual = despatchActual;
        }

        public String getGoodsReceiptTime() {
            return goodsReceiptTime;
        }

        public void setGoodsReceiptTime(String goodsReceiptTime) {
            this.goodsReceiptTime = goodsReceiptTime;
        }

        public String getGoodsReceipt() {
            return goodsReceipt;
        }

        public void setGoodsReceipt(String goodsReceipt) {
            this.goodsReceipt = goodsReceipt;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getDespatchAttach() {
            return despatchAttach;
        }

        public void setDespatchAttach(List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach) {
            this.despatchAttach = despatchAttach;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getUpSealAttach() {
            return upSealAttach;
        }

        public void setUpSealAttach(List<NetTransportDetail.DataDTO.ImageInfo> upSealAttach) {
            this.upSealAttach = upSealAttach;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getReceiptAttach() {
            return receiptAttach;
        }

        public void setReceiptAttach(List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach) {
            this.receiptAttach = receiptAttach;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getDownSealAttach() {
            return downSealAttach;
        }

        public void setDownSealAttach(List<NetTransportDetail.DataDTO.ImageInfo> downSealAttach) {
            this.downSealAttach = downSealAttach;
        }

        public String getWeightNo() {
            return weightNo;
        }

        public void setWeightNo(String weightNo) {
            this.weightNo = weightNo;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getRoughWeight() {
            return roughWeight;
        }

        public void setRoughWeight(String roughWeight) {
            this.roughWeight = roughWeight;
        }

        public String getTare() {
            return tare;
        }

        public void setTare(String tare) {
            this.tare = tare;
        }

        public String getFirstCheckContent() {
            return firstCheckContent;
        }

        public void setFirstCheckContent(String firstCheckContent) {
            this.firstCheckContent = firstCheckContent;
        }

        public String getFirstExamineTime() {
            return firstExamineTime;
        }

        public void setFirstExamineTime(String firstExamineTime) {
            this.firstExamineTime = firstExamineTime;
        }
    }
}
