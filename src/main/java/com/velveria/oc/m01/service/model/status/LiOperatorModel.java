/*
 * Mutable description of one command to send: a key, a timeout, destination parameters and a map
 * of command data. createInstance and getCommandData first defer to PatchProxy.proxy and return
 * its result when isSupported is set.
 */
package com.velveria.oc.m01.service.model.status;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;

public class LiOperatorModel {

    private HashMap<String, Object> commandData;

    private String cmdKey;
    private int timeOut;
    private String destParams;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static factory; it passes null as the proxy target because no instance exists yet.
     */
    public static LiOperatorModel createInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5017591, new Class[0], LiOperatorModel.class);
        if (proxy.isSupported) {
            return (LiOperatorModel) proxy.result;
        } else {
            return new LiOperatorModel();
        }
    }

    public String getCmdKey() {
        return cmdKey;
    }

    public HashMap<String, Object> getCommandData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5017592, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        } else {
            // The map is created on first read, so callers get an empty map rather than null,
            // including after setCommandData(null). Entries put into the returned map are stored
            // on this model.
            if (commandData == null) {
                commandData = new HashMap<>();
            }
            return commandData;
        }
    }

    public String getDestParams() {
        return destParams;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setCmdKey(String cmdKey) {
        this.cmdKey = cmdKey;
    }

    public void setCommandData(HashMap<String, Object> commandData) {
        this.commandData = commandData;
    }

    public void setDestParams(String destParams) {
        this.destParams = destParams;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }


}
