/*
 * Plain holder for one station entry: its id, display name and address, two logo references, the
 * distance, and the point's latitude and longitude. Each field is private and has a matching
 * getter and setter with no checks. Every value stays whatever the caller or deserializer last
 * set. Unset doubles read as 0 and unset strings as null.
 */
package com.evravik.huoyuanbao.uiNew.oilNew.bean;

/**
 * A gas station; distance is in metres.
 */
public class StationBean {
    private String id;
    private String gasName;
    private String gasAddress;
    /**
     * This is a double, so fractions survive; divide by 1000 for kilometres, e.g. 1530 gives 1.53.
     */
    private double distance;
    private String gasLogoSmall;
    private String gasLogoBig;
    /**
     * Latitude and longitude default to 0, so a station with neither set sits at 0,0 rather than
     * reading as missing.
     */
    private double gasAddressLatitude;
    private double gasAddressLongitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getGasLogoSmall() {
        return gasLogoSmall;
    }

    public void setGasLogoSmall(String gasLogoSmall) {
        this.gasLogoSmall = gasLogoSmall;
    }

    public String getGasLogoBig() {
        return gasLogoBig;
    }

    public void setGasLogoBig(String gasLogoBig) {
        this.gasLogoBig = gasLogoBig;
    }

    public double getGasAddressLatitude() {
        return gasAddressLatitude;
    }

    public void setGasAddressLatitude(double gasAddressLatitude) {
        this.gasAddressLatitude = gasAddressLatitude;
    }

    public double getGasAddressLongitude() {
        return gasAddressLongitude;
    }

    public void setGasAddressLongitude(double gasAddressLongitude) {
        this.gasAddressLongitude = gasAddressLongitude;
    }
}
