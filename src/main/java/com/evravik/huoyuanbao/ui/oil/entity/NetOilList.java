/*
 * Holds one page of the station query: the envelope, then a data object with this page's records
 * and an int total. Each record carries display fields, a distance that OilGasAdapter divides by
 * 1000, and a latitude/longitude pair that OilGasListActivity passes to MapUtils.openGaode when a
 * row is tapped.
 */
package com.evravik.huoyuanbao.ui.oil.entity;

import java.util.List;

/**
 * Reply of the older gas station page (gasInfoPage); distance in metres.
 */
public class NetOilList {
    private int code;
    private boolean success;
    private String msg;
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

    public static class DataDTO {
        /**
         * Only the rows of the requested page. OilGasListActivity treats a null list the same as
         * an empty one.
         */
        private List<RecordsDTO> records;
        /**
         * A count kept apart from records; it stays 0 when the reply leaves it out.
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

        public static class RecordsDTO {
            private String gasId;
            private String gasName;
            private String gasAddress;
            /**
             * Metres as a double, so 2500 shows as "2.5km" in the list.
             */
            private double distance;
            /**
             * Address of the small logo. OilGasAdapter shows ic_gas_fallback while it loads and
             * when the load fails.
             */
            private String gasLogoSmall;
            /**
             * Latitude and longitude are separate doubles, each 0 when unset. They are passed
             * latitude first to MapUtils.openGaode.
             */
            private double gasAddressLatitude;
            private double gasAddressLongitude;

            public String getGasId() {
                return gasId;
            }

            public void setGasId(String gasId) {
                this.gasId = gasId;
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
    }
}
