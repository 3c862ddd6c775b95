/*
 * Holds a maintenance order response: agreement text and name, a notice, a phone number, an id, a
 * time, center and VIP flags, and service center and vehicle records typed with nested classes of
 * MemberInfoRes. All fields are private and exposed through plain getters and setters with no
 * checks. Unlike several sibling response types it does not implement Serializable.
 */
package com.velveria.car.entity.responsebody;

import com.prilania.shield.ChangeQuickRedirect;

public class MaintenanceOrderRes {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String agreement;
    private String agreementName;
    /**
     * center and vip are primitive booleans that read false when never set; their getters use the
     * isCenter and isVip form.
     */
    private boolean center;
    private String notice;
    private String phone;
    private String pkId;
    /**
     * Typed with MemberInfoRes nested classes, so any change to those classes also changes what
     * this response carries.
     */
    private MemberInfoRes.ServiceCenterVoBean serviceCenterVo;
    private String time;
    private MemberInfoRes.VinVoBean vinVo;
    private boolean vip;

    public String getAgreement() {
        return agreement;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getNotice() {
        return notice;
    }

    public String getPhone() {
        return phone;
    }

    public String getPkId() {
        return pkId;
    }

    public MemberInfoRes.ServiceCenterVoBean getServiceCenterVo() {
        return serviceCenterVo;
    }

    public String getTime() {
        return time;
    }

    public MemberInfoRes.VinVoBean getVinVo() {
        return vinVo;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isVip() {
        return vip;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setServiceCenterVo(MemberInfoRes.ServiceCenterVoBean serviceCenterVo) {
        this.serviceCenterVo = serviceCenterVo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVinVo(MemberInfoRes.VinVoBean vinVo) {
        this.vinVo = vinVo;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
