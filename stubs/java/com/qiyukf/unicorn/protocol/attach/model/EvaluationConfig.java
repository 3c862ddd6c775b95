// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the human-staff satisfaction evaluation settings, written from the callers.
package com.qiyukf.unicorn.protocol.attach.model;

import org.json.JSONObject;

/** The human-staff satisfaction evaluation settings as the server sends them (kept whole, with "defaultSatisfied" where the session gave one). */
public class EvaluationConfig {

    private JSONObject json = new JSONObject();

    public void fromJson(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJson() {
        return json;
    }
}
