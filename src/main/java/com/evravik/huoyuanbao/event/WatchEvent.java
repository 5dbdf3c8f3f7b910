/*
 * Carries one trip-reporting command and its details as a mutable bean. The sender makes it with
 * the implicit no-arg constructor and fills fields through the setters, and the receiver reads
 * them back through the getters. Nothing is checked here, so any field left unset stays null.
 */
package com.evravik.huoyuanbao.event;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

/**
 * Tells WatcherService to "start" or "stop" trip reporting for a waybill, or to "clear" it on
 * log out.
 */
public class WatchEvent {
    private String type;
    private String driverName;
    private String vehicleNumber;
    private String remark;
    /**
     * Held by reference, so changes made to that object after sending show through getInfo.
     */
    private ShippingNoteInfo info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ShippingNoteInfo getInfo() {
        return info;
    }

    public void setInfo(ShippingNoteInfo info) {
        this.info = info;
    }
}
