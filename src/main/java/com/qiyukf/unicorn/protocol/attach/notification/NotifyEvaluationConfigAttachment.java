/*
 * Turns two JSON strings from the notification into typed evaluation configs, one for human agents
 * and one for the robot. After binding, afterParse parses each string, adds the shared
 * defaultSatisfied value to it and passes the result to the matching config's fromJson. The
 * getters then return those configs.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.RobotEvaluationConfig;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(11060)
public class NotifyEvaluationConfigAttachment extends YsfAttachmentBase {
    @JsonField("sessionid")
    private String sessionId;
    @JsonField("defaultSatisfied")
    private String defaultSatisfied;  // 默认的评价

    @JsonField("evaluation")
    private String evaluation;
    @JsonField("evaluation_enable")
    private String evaluation_enable;
    @JsonField("evaluationCloseInfo")
    private String evaluationCloseInfo;
    @JsonField("robotEvaluation")
    private String robotEvaluation;
    @JsonField("robotInQueue")
    private String robotInQueue;
    @JsonField("robotSessionId")
    private String robotSessionId;
    private EvaluationConfig evaluationConfig;  // 人工满意度
    private RobotEvaluationConfig robotEvaluationConfig; // 机器人

    @Override
    protected void afterParse(JSONObject json) {
        // If evaluation is null or empty, no config is built and getEvaluationConfig returns null.
        // A string that fails to parse still yields a config, built from an empty object.
        if (!TextUtils.isEmpty(evaluation)) {
            evaluationConfig = new EvaluationConfig();
            JSONObject evaluationJson = JsonUtils.parseObject(evaluation);
            if (evaluationJson == null) {
                evaluationJson = new JSONObject();
            }


            String defaultSatisfied = this.defaultSatisfied;
            try {
                // The default is copied into the config's own JSON so fromJson sees it alongside
                // the other settings. With org.json, a null value removes the key instead of
                // storing it.
                evaluationJson.put("defaultSatisfied",defaultSatisfied);
            } catch (JSONException e) {
            }
            evaluationConfig.fromJson(evaluationJson);
        }
        if (!TextUtils.isEmpty(robotEvaluation)) {
            robotEvaluationConfig = new RobotEvaluationConfig();
            JSONObject jsonObject = JsonUtils.parseObject(robotEvaluation);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            String defaultSatisfied = this.defaultSatisfied;
            // This repeats the step used for the human config, so both configs receive the same
            // default. The catch is empty because a literal key with a String value is not
            // expected to throw.
            try {
                jsonObject.put("defaultSatisfied",defaultSatisfied);
            } catch (JSONException e) {
            }
            robotEvaluationConfig.fromJson(jsonObject);
        }
    }

    public EvaluationConfig getEvaluationConfig() {
        return evaluationConfig;
    }

    public RobotEvaluationConfig getRobotEvaluationConfig() {
        return robotEvaluationConfig;
    }
}
