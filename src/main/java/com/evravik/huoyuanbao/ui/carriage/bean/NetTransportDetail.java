/*
 * Plain getter/setter holder for one waybill detail reply: status fields, then the waybill's
 * vehicle, its two dated record pairs, two photo lists and a nested order with sender, receiver,
 * goods and price text. Nothing here validates, parses or computes, so times, prices and units
 * stay strings. ImageInfo doubles as a grid placeholder through its tag, which is kept out of Java
 * serialization.
 */
package com.evravik.huoyuanbao.ui.carriage.bean;

import java.util.List;

/**
 * Reply of transport/detail in the older shape: the waybill with its order nested.
 */
public class NetTransportDetail {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Null when the reply has no data object, so check success and null before reading the
     * waybill.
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
     * Waybill record; each String field is null when the reply omits it.
     */
    public static class DataDTO {
        /**
         * The waybill id is kept as text, and no numeric form is assumed.
         */
        private String id;
        private String vehicleNumber;
        /**
         * The nested order is null if absent, so every read of an order field must guard it.
         */
        private OrderDTO order;
        /**
         * despatchActualDateTime and despatchActual are separate unparsed strings; neither is
         * derived from the other here.
         */
        private String despatchActualDateTime;
        private String despatchActual;
        /**
         * goodsReceiptDateTime and goodsReceipt are likewise two independent strings with no
         * parsing.
         */
        private String goodsReceiptDateTime;
        private String goodsReceipt;
        /**
         * A photo list may be null rather than empty when the reply omits it, so iterate only
         * after a null check.
         */
        private List<ImageInfo> despatchAttach;
        private List<ImageInfo> receiptAttach;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public OrderDTO getOrder() {
            return order;
        }

        public void setOrder(OrderDTO order) {
            this.order = order;
        }

        public String getDespatchActualDateTime() {
            return despatchActualDateTime;
        }

        public void setDespatchActualDateTime(String despatchActualDateTime) {
            this.despatchActualDateTime = despatchActualDateTime;
        }

        public String getDespatchActual() {
            return despatchActual;
        }

        public void setDespatchActual(String despatchActual) {
            this.despatchActual = despatchActual;
        }

        public String getGoodsReceiptDateTime() {
            return goodsReceiptDateTime;
        }

        public void setGoodsReceiptDateTime(String goodsReceiptDateTime) {
            this.goodsReceiptDateTime = goodsReceiptDateTime;
        }

        public String getGoodsReceipt() {
            return goodsReceipt;
        }

        public void setGoodsReceipt(String goodsReceipt) {
            this.goodsReceipt = goodsReceipt;
        }

        public List<ImageInfo> getDespatchAttach() {
            return despatchAttach;
        }

        public void setDespatchAttach(List<ImageInfo> despatchAttach) {
            this.despatchAttach = despatchAttach;
        }

        public List<ImageInfo> getReceiptAttach() {
            return receiptAttach;
        }

        public void setReceiptAttach(List<ImageInfo> receiptAttach) {
            this.receiptAttach = receiptAttach;
        }

        /**
         * Order fields are held as text; contact phones and addresses are stored without any
         * format check.
         */
        public static class OrderDTO {
            /**
             * customerName and the send and receive groups are independent strings, so a missing
             * contact leaves its name and phone null separately.
             */
            private String customerName;
            private String sendAddress;
            private String sendContactsName;
            private String sendContactsPhone;
            private String receiveAddress;
            private String receiveContactsName;
            private String receiveContactsPhone;
            private String productName;
            /**
             * driverGetUnitPrice is a String, so arithmetic needs an explicit parse that fails on
             * null or non-numeric text. For example, new BigDecimal("12.50") works while new
             * BigDecimal(null) throws.
             */
            private String driverGetUnitPrice;
            /**
             * productUnit is stored as sent, and nothing here converts units.
             */
            private String productUnit;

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

            public String getDriverGetUnitPrice() {
                return driverGetUnitPrice;
            }

            public void setDriverGetUnitPrice(String driverGetUnitPrice) {
                this.driverGetUnitPrice = driverGetUnitPrice;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public void setProductUnit(String productUnit) {
                this.productUnit = productUnit;
            }
        }

        /**
         * One photo of a waybill. tag 1 marks the "add photo" cell of a photo grid, which is never sent.
         */
        public static class ImageInfo {
            /**
             * transient keeps tag out of Java serialization, so a deserialized copy reads 0 and no
             * longer marks a placeholder cell.
             */
            private transient int tag;
            /**
             * These five fields have the same names as the upload reply's file fields, so an
             * uploaded file's data can be copied across field by field.
             */
            private String link;
            private String attachId;
            private String domain;
            private String name;
            private String originalName;

            /**
             * The no-argument constructor leaves tag at 0, so the photo is not treated as the add
             * cell.
             */
            public ImageInfo() {
            }

            /**
             * ImageInfo(1) builds the add-photo cell with every string null.
             */
            public ImageInfo(int tag) {
                this.tag = tag;
            }

            public int getTag() {
                return tag;
            }

            /**
             * Changing tag turns a cell into or out of the add cell without touching its file
             * fields.
             */
            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getAttachId() {
                return attachId;
            }

            public void setAttachId(String attachId) {
                this.attachId = attachId;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginalName() {
                return originalName;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }
        }
    }
}
