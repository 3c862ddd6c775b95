/*
 * Holds seven string values for one user rights entry, read and written through plain getters and
 * setters that neither copy, default nor check anything, so each field stays null until its setter
 * is called.
 */
package com.velveria.mall.entity.requestbody;

public class UserRightsRes {

    private String icon;
    private String introUrl;
    private String rightsDesc;
    private String rightsId;
    private String rightsName;
    private String rightsType;
    /**
     * Stored apart from rightsId; nothing in this class links, compares or derives one from the
     * other, so callers must set each one themselves.
     */
    private String userRightsId;

    public String getIcon() {
        return icon;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public String getRightsDesc() {
        return rightsDesc;
    }

    public String getRightsId() {
        return rightsId;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRightsType() {
        return rightsType;
    }

    public String getUserRightsId() {
        return userRightsId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public void setRightsDesc(String rightsDesc) {
        this.rightsDesc = rightsDesc;
    }

    public void setRightsId(String rightsId) {
        this.rightsId = rightsId;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setUserRightsId(String userRightsId) {
        this.userRightsId = userRightsId;
    }
}
