/*
 * Carries one analytics event for TrackMessageManager: a key, a string parameter map, a people
 * value and a fault code. Each sending method there reads only the fields it needs, so a caller
 * fills just those fields before passing the object on.
 */
package com.velveria.oc.m01.ble.lib.tools.track;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 需要埋点的数据
 */
public class BleAnalysisProperty {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor, and getParamsMaps returns this same map, so any later change a
     * caller makes to it is seen by the sender.
     */
    private Map<String, String> paramsMaps;
    private String key;
    private String peopleValue;
    private int faultCode;

    public BleAnalysisProperty() {
        paramsMaps = new HashMap<>();
    }

    public void addParams(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 5016712, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (paramsMaps == null) {
            paramsMaps = new HashMap<>();
        }
        // A repeated key replaces the earlier value, as HashMap does.
        paramsMaps.put(key, value);
    }

    public int getFaultCode() {
        return faultCode;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getParamsMaps() {
        return paramsMaps;
    }

    public String getPeopleValue() {
        return peopleValue;
    }

    public void setFaultCode(int faultCode) {
        this.faultCode = faultCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPeopleValue(String peopleValue) {
        this.peopleValue = peopleValue;
    }
}
