/*
 * Holds the driver's vehicle list reply: the code, success and msg envelope plus a list of
 * vehicles. Each vehicle carries its id, plate, type and two int flags.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import java.util.List;

/**
 * Reply of myVehicleList; isDriver is 1 on the vehicle the driver drives (main vehicle).
 */
public class CarListBean {
    /**
     * The envelope fields are independent; read success before using data, which stays null until
     * set.
     */
    private int code;
    private boolean success;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One vehicle in the list.
     */
    public static class DataBean {
        private String id;
        private String vehicleNumber;
        private String vehicleType;
        /**
         * An int, so it stays 0 until set; compare it with 1 to find the vehicle the driver
         * drives.
         */
        private int isDriver;
        /**
         * An int review state that stays 0 until set; nothing here names its values.
         */
        private int examineStatus;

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

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public int getIsDriver() {
            return isDriver;
        }

        public void setIsDriver(int isDriver) {
            this.isDriver = isDriver;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }
    }
}
