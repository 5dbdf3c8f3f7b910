/*
 * Models the vehicle detail reply: a code/success/msg envelope around one data object that
 * describes a vehicle, the matching group of trailer fields, their certificate fields and the
 * review state. Values are filled in only through the setters or from the JSON reply. Nothing here
 * validates them or links one field to another.
 */
package com.evravik.huoyuanbao.ui.me.entity;

/**
 * Reply of vehicle/detail. examineStatus: 1 under review, 2 rejected, 3 approved.
 */
public class NetCarInfo {
    private int code;
    private boolean success;
    private String msg;
    /**
     * Stays null when the reply has no data object; check it before any DataDTO getter.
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
     * Flat record of one vehicle. Every field except examineStatus is a String, so numbers, codes
     * and document references arrive and leave as text.
     */
    public static class DataDTO {
        /**
         * Text identifier, compared and sent back as received rather than parsed.
         */
        private String id;
        private String vehicleNumber;
        private String vehicleType;
        /**
         * The trailer fields mirror the main vehicle ones: the plate number here, plus the trailer
         * licence, certificate and plate colour fields further down.
         */
        private String trailerVehiclePlateNumber;
        /**
         * Length and gross mass stay strings, so units and decimals are whatever the server sends.
         * Convert them before comparing or summing.
         */
        private String vehicleLength;
        private String grossMass;
        private String roadTransportCertificateNumber;
        /**
         * A primitive int, so when nothing sets it the field keeps Java's default of 0. That value
         * is none of the states the class comment lists, so code that branches on it needs a case
         * for it.
         */
        private int examineStatus;
        /**
         * Each *Front field holds text for the front side of one document. This class neither
         * loads nor checks it.
         */
        private String drivingLicenseFront;
        private String roadTransportCertificateFront;
        private String trailerDrivingLicenseFront;
        private String trailerRoadTransportCertificateFront;
        /**
         * Holds a colour code rather than a label, so showing it to a user needs a lookup such as
         * the key/value entries of a dictionary reply.
         */
        private String vehiclePlateColorCode;
        private String trailerVehiclePlateColorCode;
        /**
         * As far as this class goes, energy type and entrustDeclare are free text; no set of
         * allowed values is enforced.
         */
        private String vehicleEnergyType;
        private String entrustDeclare;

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

        public String getTrailerVehiclePlateNumber() {
            return trailerVehiclePlateNumber;
        }

        public void setTrailerVehiclePlateNumber(String trailerVehiclePlateNumber) {
            this.trailerVehiclePlateNumber = trailerVehiclePlateNumber;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public String getGrossMass() {
            return grossMass;
        }

        public void setGrossMass(String grossMass) {
            this.grossMass = grossMass;
        }

        public String getRoadTransportCertificateNumber() {
            return roadTransportCertificateNumber;
        }

        public void setRoadTransportCertificateNumber(String roadTransportCertificateNumber) {
            this.roadTransportCertificateNumber = roadTransportCertificateNumber;
        }

        /**
         * Returns the raw state number; turning it into review text is left to the caller.
         */
        public int getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }

        public String getDrivingLicenseFront() {
            return drivingLicenseFront;
        }

        public void setDrivingLicenseFront(String drivingLicenseFront) {
            this.drivingLicenseFront = drivingLicenseFront;
        }

        public String getRoadTransportCertificateFront() {
            return roadTransportCertificateFront;
        }

        public void setRoadTransportCertificateFront(String roadTransportCertificateFront) {
            this.roadTransportCertificateFront = roadTransportCertificateFront;
        }

        public String getTrailerDrivingLicenseFront() {
            return trailerDrivingLicenseFront;
        }

        public void setTrailerDrivingLicenseFront(String trailerDrivingLicenseFront) {
            this.trailerDrivingLicenseFront = trailerDrivingLicenseFront;
        }

        public String getTrailerRoadTransportCertificateFront() {
            return trailerRoadTransportCertificateFront;
        }

        public void setTrailerRoadTransportCertificateFront(String trailerRoadTransportCertificateFront) {
            this.trailerRoadTransportCertificateFront = trailerRoadTransportCertificateFront;
        }

        public String getVehiclePlateColorCode() {
            return vehiclePlateColorCode;
        }

        public void setVehiclePlateColorCode(String vehiclePlateColorCode) {
            this.vehiclePlateColorCode = vehiclePlateColorCode;
        }

        public String getTrailerVehiclePlateColorCode() {
            return trailerVehiclePlateColorCode;
        }

        public void setTrailerVehiclePlateColorCode(String trailerVehiclePlateColorCode) {
            this.trailerVehiclePlateColorCode = trailerVehiclePlateColorCode;
        }

        public String getVehicleEnergyType() {
            return vehicleEnergyType;
        }

        public void setVehicleEnergyType(String vehicleEnergyType) {
            this.vehicleEnergyType = vehicleEnergyType;
        }

        public String getEntrustDeclare() {
            return entrustDeclare;
        }

        public void setEntrustDeclare(String entrustDeclare) {
            this.entrustDeclare = entrustDeclare;
        }
    }
}
