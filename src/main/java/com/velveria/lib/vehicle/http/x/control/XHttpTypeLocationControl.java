/*
 * Builds a vehicle search command for the xcu domain with searchType "0" and a 30-second expiry;
 * no path sync is awaited afterwards.
 */
package com.velveria.lib.vehicle.http.x.control;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

public class XHttpTypeLocationControl extends XAbsHttpControl {
    public XHttpTypeLocationControl(TerminalCapable terminalCapable, String vin) {
        super(terminalCapable, vin);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("vin", this.vin);
        params.put("cmdKey", "remoteVehSearch");
        JsonObject cmdData = new JsonObject();
        cmdData.add("searchType", new JsonPrimitive("0"));
        params.put("cmdData", cmdData);
        params.put("domain", "xcu");
        params.put("jobExpire", 30);
        params.put("expire", 30);
        // The deadline is the current epoch milliseconds plus 30000, which lines up with the
        // 30-second expire fields.
        params.put("expireAt", System.currentTimeMillis() + 30000L);
        return params;
    }

    @Override
    public boolean isWaitSyncPath() {
        return false;
    }
}
