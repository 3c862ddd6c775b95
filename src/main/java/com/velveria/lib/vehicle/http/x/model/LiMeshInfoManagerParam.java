/*
 * Holds one request's inputs: a list of keys, an insertion-ordered parameter map, an id, a success
 * callback that takes a list of strings, an error callback that takes an InvokeError, and a count.
 * It only stores what its setters receive and returns the same references.
 */
package com.velveria.lib.vehicle.http.x.model;

import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.InvokeError;
import com.prilania.shield.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.List;

public class LiMeshInfoManagerParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> keys;

    /**
     * LinkedHashMap keeps parameters in insertion order when iterated.
     */
    private LinkedHashMap<String, Object> params;

    private String id;

    private CallbackFunParams1<List<String>> callBack;
    private CallbackFunParams1<InvokeError> errorCallBack;

    /**
     * Starts at 1 when setCount is never called; setCount accepts any int, zero and negatives
     * included.
     */
    private int count = 1;

    public CallbackFunParams1<List<String>> getCallBack() {
        return callBack;
    }

    public int getCount() {
        return count;
    }

    public CallbackFunParams1<InvokeError> getErrorCallBack() {
        return errorCallBack;
    }

    public String getId() {
        return id;
    }

    public List<String> getKeys() {
        return keys;
    }

    public LinkedHashMap<String, Object> getParams() {
        return params;
    }

    public void setCallBack(CallbackFunParams1<List<String>> callBack) {
        this.callBack = callBack;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrorCallBack(CallbackFunParams1<InvokeError> errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setParams(LinkedHashMap<String, Object> params) {
        this.params = params;
    }
}
