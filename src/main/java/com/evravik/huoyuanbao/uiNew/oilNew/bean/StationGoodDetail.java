/*
 * Plain holder for one fuel a station offers: its id, type code, name, unit price and picture
 * reference, each stored and returned as given.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.bean;

import java.math.BigDecimal;

/**
 * A fuel sold by a station. oilType: 1 petrol, 2 diesel, 3 natural gas.
 */
public class StationGoodDetail {
    private String id;
    /**
     * Any int is stored, and nothing limits it to the listed codes; an unset value reads 0.
     */
    private int oilType;
    private String oilName;
    /**
     * BigDecimal keeps the price exact, e.g. 7.35 stays 7.35 instead of its nearest double; it is
     * null until set.
     */
    private BigDecimal productUnitPrice;
    private String productPicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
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
