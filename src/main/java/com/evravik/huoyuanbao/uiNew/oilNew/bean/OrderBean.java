/*
 * Carries one order's fields for display: ids and names as strings, status and oil type as int
 * codes, and quantities and prices as BigDecimal. Accessors only store and return values, with no
 * checks or conversions.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.bean;

import java.math.BigDecimal;

/**
 * An oil order. orderStatus: 0 unpaid, 1 processing, 2 failed, 3 succeeded; oilType as StationGoodDetail.
 */
public class OrderBean {
    private String id;
    /**
     * An omitted status reads as 0, the same value as the first code.
     */
    private int orderStatus;
    private String oilName;
    private int oilType;
    private String driverName;
    /**
     * A raw string; no date parsing happens here.
     */
    private String createTime;
    /**
     * BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 gives exactly 0.3 rather than the
     * nearest binary double; these fields stay null when not set.
     */
    private BigDecimal amountGun;
    private BigDecimal litre;
    private BigDecimal productUnitPrice;
    /**
     * Stored as given; nothing here loads or checks it.
     */
    private String productPicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getAmountGun() {
        return amountGun;
    }

    public void setAmountGun(BigDecimal amountGun) {
        this.amountGun = amountGun;
    }

    public BigDecimal getLitre() {
        return litre;
    }

    public void setLitre(BigDecimal litre) {
        this.litre = litre;
    }

    public BigDecimal getProductUnitPrice() {
        return productUnitPrice;
    }

    public void setProductUnitPrice(BigDecimal productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }
}
