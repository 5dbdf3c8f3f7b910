/*
 * Gathers a driver's certification details into a mutable bean that the caller fills through
 * setters before it is turned into JSON. Nothing is checked or defaulted here, so every field left
 * unset stays null, and whether such a field is sent as null or left out depends on the JSON
 * library's settings. The field names double as the JSON keys unless the library is told
 * otherwise, so renaming one changes what the server receives.
 */
package com.evravik.huoyuanbao.model;

/**
 * Body of driver/update (certification), sent as JSON.
 */
public class DriverReq {
    /**
     * Every value is a String, including the number-like ones, so each is sent as quoted text
     * exactly as set.
     */
    private String id;
    private String driverName;
    private String idcard;
    private String tenantId;
    private String qualificationCertificate;
    /**
     * The image fields are plain strings, and nothing here checks that a front comes with its
     * reverse.
     */
    private String idcardFront;
    private String idcardReverse;
    private String drivingLicenseFront;
    private String drivingLicenseReverse;
    private String qualificationCertificateFront;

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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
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
}
