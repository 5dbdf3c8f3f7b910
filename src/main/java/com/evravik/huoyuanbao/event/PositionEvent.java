package com.evravik.huoyuanbao.event;

/**
 * A location fix, posted sticky by LocationService: latitude, longitude and the address text.
 */
public class PositionEvent {
    private final double lat;
    private final double lng;
    private final String location;

    public PositionEvent(double lat, double lng, String location) {
        this.lat = lat;
        this.lng = lng;
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }
}
