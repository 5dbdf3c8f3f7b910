/*
 * Models one decoded reply of the driver detail request as plain getter/setter pairs with no
 * checks or logic. The outer object carries the status trio (code, success, msg) and a DataDTO
 * with the driver's identity, contact, review and document-photo fields. Any field missing from
 * the reply stays at the Java default: 0 for code, false for success, and null for every String
 * and for data. Callers should therefore check success and data before reading the nested fields.
 */
package com.evravik.huoyuanbao.model;

/**
 * Reply of driver/detail: the driver's profile and review state (examineStatus "0".."3").
 */
public class UserRsp {
    /**
     * Numeric status of the reply; nothing in this class ties it to success, so the two can
     * disagree.
     */
    private int code;
    /**
     * Reads false both when the reply says so and when the field is absent, since a primitive
     * boolean defaults to false.
     */
    private boolean success;
    private String msg;
    /**
     * Null when the reply carries no data object, so every nested read must be guarded.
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
     * Flat record of one driver. Every field is a String, including ids and status, so checks on
     * them are text comparisons.
     */
    public static class DataDTO {
        private String id;
        private String driverName;
        private String idcard;
        private String telephone;
        private String drivingLicense;
        /**
         * Held as a String, so a status check compares strings, for example
         * "2".equals(getExamineStatus()); putting the literal first also avoids a null pointer
         * when the field is absent.
         */
        private String examineStatus;
        private String remark;
        private String qualificationCertificate;
        /**
         * The front and reverse photo fields are opaque strings with no format enforced here, and
         * a side that was never filled is null.
         */
        private String idcardFront;
        private String idcardReverse;
        private String drivingLicenseFront;
        private String drivingLicenseReverse;
        private String qualificationCertificateFront;
        /**
         * Stored exactly as the reply sends it; nothing here checks it against any other tenant
         * value.
         */
        private String tenantId;
        private String healthyCode;
        private String journeyCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getExamineStatus() {
            return examineStatus;
        }

        public void setExamineStatus(String examineStatus) {
            this.examineStatus = examineStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getQualificationCertificate() {
            return qualificationCertificate;
        }

        public void setQualificationCertificate(String qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public String getIdcardFront() {
            return idcardFront;
        }

        public void setIdcardFront(String idcardFront) {
            this.idcardFront = idcardFront;
        }

        public String getIdcardReverse() {
            return idcardReverse;
        }

        public void setIdcardReverse(String idcardReverse) {
            this.idcardReverse = idcardReverse;
        }

        public String getDrivingLicenseFront() {
            return drivingLicenseFront;
        }

        public void setDrivingLicenseFront(String drivingLicenseFront) {
            this.drivingLicenseFront = drivingLicenseFront;
        }

        public String getDrivingLicenseReverse() {
            return drivingLicenseReverse;
        }

        public void setDrivingLicenseReverse(String drivingLicenseReverse) {
            this.drivingLicenseReverse = drivingLicenseReverse;
        }

        public String getQualificationCertificateFront() {
            return qualificationCertificateFront;
        }

        public void setQualificationCertificateFront(String qualificationCertificateFront) {
            this.qualificationCertificateFront = qualificationCertificateFront;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getHealthyCode() {
            return healthyCode;
        }

        public void setHealthyCode(String healthyCode) {
            this.healthyCode = healthyCode;
        }

        public String getJourneyCode() {
            return journeyCode;
        }

        public void setJourneyCode(String journeyCode) {
            this.journeyCode = journeyCode;
        }
    }
}
