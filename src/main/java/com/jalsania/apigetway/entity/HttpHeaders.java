/*
 * Serializable holder for sixteen string values, one per private field, each with a plain getter
 * and setter and no logic or validation. Field and accessor names keep their underscores and mixed
 * case as written, so code that maps them by reflection or by name sees those exact spellings.
 */
package com.jalsania.apigetway.entity;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class HttpHeaders implements Serializable {
    /**
     * Static, so it belongs to the class and is never written out when an instance is serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All fields start as null and stay null until their setter runs; nothing here fills in
     * defaults.
     */
    private String X_CHJ_HAC_KEY;
    private String X_CHJ_HAC_AES_ID;
    private String X_CHJ_Deviceid;
    private String X_CHJ_Env;
    private String X_CHJ_KEY;
    private String X_CHJ_Sign;
    private String X_CHJ_APP_Version;
    private String X_CHJ_DeviceModel;
    private String X_CHJ_ModelName;
    private String X_CHJ_ONEID;
    /**
     * Each value is stored exactly as given. Nothing here checks one field or derives it from
     * another, so a value such as Content_MD5 has to be computed and set by the caller.
     */
    private String Content_MD5;
    private String Content_Language;
    private String Content_Type;
    private String X_CHJ_User_Agent;
    private String X_CAT_TRACE_MODE;
    /**
     * Like every other instance field here, this is neither static nor transient, so default Java
     * serialization includes it.
     */
    private String X_CHJ_TOKEN;


    /**
     * Getters return the stored reference directly; String is immutable, so callers cannot alter
     * the held value through it.
     */
    public String getX_CHJ_HAC_KEY() {
        return X_CHJ_HAC_KEY;
    }

    public String getX_CHJ_HAC_AES_ID() {
        return X_CHJ_HAC_AES_ID;
    }

    public String getX_CHJ_Deviceid() {
        return X_CHJ_Deviceid;
    }

    public String getX_CHJ_Env() {
        return X_CHJ_Env;
    }

    public String getX_CHJ_KEY() {
        return X_CHJ_KEY;
    }

    public String getX_CHJ_Sign() {
        return X_CHJ_Sign;
    }

    public String getX_CHJ_APP_Version() {
        return X_CHJ_APP_Version;
    }

    public String getX_CHJ_DeviceModel() {
        return X_CHJ_DeviceModel;
    }

    public String getX_CHJ_ModelName() {
        return X_CHJ_ModelName;
    }

    public String getX_CHJ_ONEID() {
        return X_CHJ_ONEID;
    }

    public String getContent_MD5() {
        return Content_MD5;
    }

    public String getContent_Language() {
        return Content_Language;
    }

    public String getContent_Type() {
        return Content_Type;
    }

    public String getX_CHJ_User_Agent() {
        return X_CHJ_User_Agent;
    }

    public String getX_CAT_TRACE_MODE() {
        return X_CAT_TRACE_MODE;
    }

    public String getX_CHJ_TOKEN() {
        return X_CHJ_TOKEN;
    }

    /**
     * Setters accept null and overwrite any earlier value; calling one twice keeps only the last
     * value.
     */
    public void setX_CHJ_HAC_KEY(String x_CHJ_HAC_KEY) {
        X_CHJ_HAC_KEY = x_CHJ_HAC_KEY;
    }

    public void setX_CHJ_HAC_AES_ID(String x_CHJ_HAC_AES_ID) {
        X_CHJ_HAC_AES_ID = x_CHJ_HAC_AES_ID;
    }

    public void setX_CHJ_Deviceid(String x_CHJ_Deviceid) {
        X_CHJ_Deviceid = x_CHJ_Deviceid;
    }

    public void setX_CHJ_Env(String x_CHJ_Env) {
        X_CHJ_Env = x_CHJ_Env;
    }

    public void setX_CHJ_KEY(String x_CHJ_KEY) {
        X_CHJ_KEY = x_CHJ_KEY;
    }

    public void setX_CHJ_Sign(String x_CHJ_Sign) {
        X_CHJ_Sign = x_CHJ_Sign;
    }

    public void setX_CHJ_APP_Version(String x_CHJ_APP_Version) {
        X_CHJ_APP_Version = x_CHJ_APP_Version;
    }

    public void setX_CHJ_DeviceModel(String x_CHJ_DeviceModel) {
        X_CHJ_DeviceModel = x_CHJ_DeviceModel;
    }

    public void setX_CHJ_ModelName(String x_CHJ_ModelName) {
        X_CHJ_ModelName = x_CHJ_ModelName;
    }

    public void setX_CHJ_ONEID(String x_CHJ_ONEID) {
        X_CHJ_ONEID = x_CHJ_ONEID;
    }

    public void setContent_MD5(String content_MD5) {
        Content_MD5 = content_MD5;
    }

    public void setContent_Language(String content_Language) {
        Content_Language = content_Language;
    }

    public void setContent_Type(String content_Type) {
        Content_Type = content_Type;
    }

    public void setX_CHJ_User_Agent(String x_CHJ_User_Agent) {
        X_CHJ_User_Agent = x_CHJ_User_Agent;
    }

    public void setX_CAT_TRACE_MODE(String x_CAT_TRACE_MODE) {
        X_CAT_TRACE_MODE = x_CAT_TRACE_MODE;
    }

    public void setX_CHJ_TOKEN(String x_CHJ_TOKEN) {
        X_CHJ_TOKEN = x_CHJ_TOKEN;
    }
}
