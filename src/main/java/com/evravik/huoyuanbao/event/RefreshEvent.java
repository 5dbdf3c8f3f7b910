package com.evravik.huoyuanbao.event;

/**
 * Reloads the waybill list of one status with the filter of FilterPopup: plate number, loading
 * area, unloading area and month ("yyyy-MM"). The 1-arg form clears the filter.
 */
public class RefreshEvent {
    private final int status;
    private final String vehicleNumber;
    private final String startArea;
    private final String endArea;
    private final String queryDate;

    public RefreshEvent(int status) {
        this(status, "", "", "", "");
    }

    public RefreshEvent(int status, String vehicleNumber, String startArea, String endArea, String queryDate) {
        this.status = status;
        this.vehicleNumber = vehicleNumber;
        this.startArea = startArea;
        this.endArea = endArea;
        this.queryDate = queryDate;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getQueryDate() {
        return queryDate;
    }
}
