/*
 * Mutable, Serializable state for the account info card. Setters store each value as given, with
 * no checks, and getters return it unchanged. Until set, boolean fields read false, int fields
 * read 0 and the rest read null.
 */
package com.velveria.oc.m01.model.bean.order;

import java.io.Serializable;

/**
 * The car's owner (person or company, name and certificate), as the account info card shows it.
 */
public class AccountInfoWidgetBean implements Serializable {
    /**
     * Defaults to false, so a bean built without setPersonal reads as not personal.
     */
    private boolean personal;
    private String personName;
    private String personCertId;
    private String personcertCTypeName;
    private String certTypeName;
    /**
     * Java serialization of this bean also writes this request object. It throws
     * NotSerializableException unless the field is null or the object's class is Serializable.
     */
    private com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq modifyBuyCarPlanReq;
    /**
     * page stays 0 until setPage is called.
     */
    private int page;

    public boolean isPersonal() {
        return personal;
    }

    public void setPersonal(boolean personal) {
        this.personal = personal;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonCertId() {
        return personCertId;
    }

    public void setPersonCertId(String personCertId) {
        this.personCertId = personCertId;
    }

    public String getPersoncertCTypeName() {
        return personcertCTypeName;
    }

    public void setPersoncertCTypeName(String personcertCTypeName) {
        this.personcertCTypeName = personcertCTypeName;
    }

    public String getCertTypeName() {
        return certTypeName;
    }

    public void setCertTypeName(String certTypeName) {
        this.certTypeName = certTypeName;
    }

    public com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq getModifyBuyCarPlanReq() {
        return modifyBuyCarPlanReq;
    }

    public void setModifyBuyCarPlanReq(com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq modifyBuyCarPlanReq) {
        this.modifyBuyCarPlanReq = modifyBuyCarPlanReq;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
