/*
 * Bundles a vin, agreement text and name, a notice, two separate contact strings and a location,
 * each set and read through plain accessors with no validation.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class CarLocationRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * agreement and agreementName are set separately, so one can be present without the other.
     */
    private String agreement;
    private String agreementName;
    /**
     * Typed as MemberInfoRes.VinVoBean, so its content follows that class; it stays null until
     * setLocation is called.
     */
    private MemberInfoRes.VinVoBean location;
    /**
     * mobile and phone are independent fields; setting one leaves the other unchanged.
     */
    private String mobile;
    private String notice;
    private String phone;
    private String vin;

    public String getAgreement() {
        return this.agreement;
    }

    public String getAgreementName() {
        return this.agreementName;
    }

    public MemberInfoRes.VinVoBean getLocation() {
        return this.location;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getVin() {
        return this.vin;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setLocation(MemberInfoRes.VinVoBean location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
