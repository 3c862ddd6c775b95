// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the robot answer evaluation settings, written from the callers.
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.unicorn.protocol.attach.constant.Tags;

import org.json.JSONObject;

/** The robot answer evaluation settings as the server sends them (kept whole, with "defaultSatisfied" where the session gave one). */
public class RobotEvaluationConfig {

    private JSONObject json = new JSONObject();

    /** The settings used when a message carries none: nothing configured. */
    public static RobotEvaluationConfig getDefault() {
        return new RobotEvaluationConfig();
    }

    public void fromJson(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJson() {
        return json;
    }

    /** Whether a robot answer may be evaluated more than once ("enable_evaluation_muttimes" is 1 or true). */
    public boolean isEnableEvaluationMuttimes() {
        Object value = json.opt(Tags.ENABLE_EVALUATION_MUTTIMES);
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value)) || "true".equals(value);
    }
}
