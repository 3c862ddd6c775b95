/*
 * A serializable command request for a vehicle. It holds a commandKey naming the operation, two
 * parameter maps (one of strings, one of arbitrary objects), a safety token, a task id and the
 * vin. Equality and hash code depend only on commandKey, so two requests with the same key count
 * as one in hash-based sets and maps even if their other fields differ.
 */
package com.velveria.car.entity.requestbody;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

public class OperateReq implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * commandDataLi is reachable only through its getter and setter; the full constructor and
     * toString use commandData alone.
     */
    private HashMap<String, String> commandData;
    private HashMap<String, Object> commandDataLi;
    private String commandKey;
    private String safetyToken;
    private String taskId;
    private String vin;

    @Override
    public boolean equals(Object obj) {
        // PatchProxy.proxy is asked first; if it is supported, its Boolean result decides
        // equality.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5019264, new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this == obj) {
            return true;
        } else {
            // The getClass comparison rejects subclasses. After it, only commandKey is compared,
            // and two null keys count as equal under Objects.equals.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return Objects.equals(this.commandKey, ((OperateReq) obj).commandKey);
        }
    }

    @Override
    public int hashCode() {
        // Kept in line with equals: a null commandKey hashes to 0, and requests that share a key
        // share a hash.
        return Objects.hashCode(this.commandKey);
    }

    public HashMap<String, String> getCommandData() {
        return this.commandData;
    }

    public HashMap<String, Object> getCommandDataLi() {
        return this.commandDataLi;
    }

    public String getCommandKey() {
        return this.commandKey;
    }

    public String getSafetyToken() {
        return this.safetyToken;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getVin() {
        return this.vin;
    }

    public void setCommandData(HashMap<String, String> commandData) {
        this.commandData = commandData;
    }

    public void setCommandDataLi(HashMap<String, Object> commandDataLi) {
        this.commandDataLi = commandDataLi;
    }

    public void setCommandKey(String commandKey) {
        this.commandKey = commandKey;
    }

    public void setSafetyToken(String safetyToken) {
        this.safetyToken = safetyToken;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019263, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints taskId under a different label, includes the safety token, and leaves out
        // commandDataLi.
        return "OperateReq{oppoTaskId='" + this.taskId + '\'' + ", commandKey='" + this.commandKey + '\'' + ", safetyToken='" + this.safetyToken + '\'' + ", vin='" + this.vin + '\'' + ", commandData=" + this.commandData + '}';
    }

    public OperateReq(String taskId, String commandKey, String safetyToken, String vin, HashMap<String, String> commandData) {
        this.taskId = taskId;
        this.commandKey = commandKey;
        this.safetyToken = safetyToken;
        this.vin = vin;
        this.commandData = commandData;
    }

    public OperateReq() {
    }
}
