/*
 * Models a robot evaluation message that is counted as unread and shows different text before and
 * after it is evaluated. When JSON is parsed, afterParse fills robotEvaluationConfig from
 * "evaluation_setting" or falls back to a default. When building JSON, toJsonObject writes that
 * config back only for the non-send form. It always writes "ISEVALUATOR" and writes "tagList" when
 * tags exist. Only an evaluation of -1 means not yet evaluated. isEvaluated drives getDisplayText,
 * which getContent wraps in brackets.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.TextUtils;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.RobotEvaluationConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价满意机器人消息
 */
@CmdId(10101)
public class RobotEvaluatorSubmitAttachment extends YsfAttachmentBase {

    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    protected void afterParse(JSONObject json) {
        // A missing or non-object "evaluation_setting" yields null here and takes the default
        // branch, so robotEvaluationConfig is non-null after any parse.
        JSONObject evaluationSettingJson = JsonUtils.getJSONObject(json, "evaluation_setting");
        if (evaluationSettingJson != null) {
            this.robotEvaluationConfig = new RobotEvaluationConfig();
            robotEvaluationConfig.fromJson(evaluationSettingJson);
        } else {
            this.robotEvaluationConfig = RobotEvaluationConfig.getDefault();
        }
    }

    @Override
    protected JSONObject toJsonObject(boolean isSend) {
        // Starts from the base JSON, then adds keys, and put replaces any value the base already
        // wrote under the same key.
        JSONObject jsonObject = super.toJsonObject(isSend);
        // The config is embedded only when isSend is false, so the sent form never carries
        // "evaluation_setting". This branch requires robotEvaluationConfig to be set, either by
        // afterParse or by the setter.
        if (!isSend) {
            JSONObject jsonsetting = robotEvaluationConfig.getJson();
            try {
                // A JSONException here is swallowed, and the object is returned without that key.
                jsonObject.put("evaluation_setting",jsonsetting);
            } catch (JSONException ignore) {
            }
        }
        // A null list writes no key, while an empty list writes an empty array.
        if (tagList != null) {
            JSONArray jsonArray = new JSONArray();
            for (String str : tagList) {
                jsonArray.put(str);
            }
            try {
                // The array is built by hand, one string per tag, so "tagList" always holds a JSON
                // array of strings. For example, tags ["slow","rude"] give ["slow","rude"].
                jsonObject.put("tagList",jsonArray);
            } catch (JSONException ignore) {
            }
        }
        boolean ISEVALUATOR = isClickEvaluator;
        try {
            // Written on every call whether isSend is true or false, so the flag survives both
            // forms.
            jsonObject.put("ISEVALUATOR",ISEVALUATOR);
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }

    @Override
    public String getContent() {
        // Wraps the display text in brackets; for example, after evaluation with no context the
        // result is "[thanks!]".
        StringBuilder builder = TextUtils.newStringBuilder("[");
        builder.append(getDisplayText().toString()).append("]");
        return builder.toString();
    }
    /**
     * 消息显示文本
     */
    public CharSequence getDisplayText() {
        String ret = "";
        // The state comes only from isEvaluated, so setEvaluation decides which text shows.
        if (!isEvaluated()) {
            // Without an application context the string resource cannot be read, so a fixed
            // English fallback is used instead.
            if (UnicornManager.getContext() != null) {
                ret = UnicornManager.getContext().getString(R.string.ysf_evaluation_message_item_text);
            } else {
                ret = "thanks advisory, please evaluation";
            }
        } else {
            if (UnicornManager.getContext() != null) {
                ret = UnicornManager.getContext().getString(R.string.ysf_evaluation_msg_result_tip);
            } else {
                ret = "thanks!";
            }
        }
        return ret;
    }
    /**
     * 是否开启多次评价
     */
    public boolean isOpenMultiEvaluator() {
        // Delegates to the config, so it needs robotEvaluationConfig to be set first.
        return getRobotEvaluationConfig().isEnableEvaluationMuttimes();
    }
    /**
     * 消息是否已评价过
     */
    public boolean isEvaluated() {

        // Only -1 counts as not evaluated. The int field defaults to 0, so a new object counts as
        // evaluated unless parsed JSON or setEvaluation gives it -1.
        return getEvaluation() != -1;
    }

    @JsonField("tagList")
    private List<String> tagList;

    /**
     * The JSON key "ISEVALUATOR" is in upper case, while the Java field is isClickEvaluator.
     */
    @JsonField("ISEVALUATOR")
    private boolean isClickEvaluator;

    @JsonField("evaluation_resolved")
    private int evaluation_resolved;
    /**
     * 是否是点击评价消息
     */
    public boolean isClickEvaluator() {
        return isClickEvaluator;
    }
    /**
     * 是否隐藏评价消息
     */
    @JsonField("isHideEvaluator")
    private boolean isHideEvaluator = false;

    /**
     * False unless the key "isHideEvaluator" or setHideEvaluator sets it.
     */
    public boolean isHideEvaluator() {
        return isHideEvaluator;
    }

    private RobotEvaluationConfig robotEvaluationConfig;

    /**
     * 评价
     */
    @JsonField("evaluation")
    private int evaluation;
    /**
     * 留言
     */
    @JsonField("remarks")
    private String remarks;
    /**
     * 评价来源
     */
    @JsonField("fromType")
    private String fromType;
    /**
     * 用来绑定会话对象
     */
    @JsonField("sessionid")
    private long sessionId;
     /**
      * Stored and returned as given, with no check against the config's multi-evaluation setting.
      */
     @JsonField("evaluationTimes")
    private int evaluationTimes;

    public int getEvaluationTimes() {
        return evaluationTimes;
    }

    public RobotEvaluationConfig getRobotEvaluationConfig() {
        return robotEvaluationConfig;
    }

    public int getEvaluation_resolved() {
        return evaluation_resolved;
    }

    public int getEvaluation() {
        return evaluation;
    }

    public String getFromType() {
        return fromType;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getSessionId() {
        return sessionId;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setClickEvaluator(boolean clickEvaluator) {
        isClickEvaluator = clickEvaluator;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluation_resolved(int evaluation_resolved) {
        this.evaluation_resolved = evaluation_resolved;
    }

    public void setEvaluationTimes(int evaluationTimes) {
        this.evaluationTimes = evaluationTimes;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setHideEvaluator(boolean hideEvaluator) {
        isHideEvaluator = hideEvaluator;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRobotEvaluationConfig(RobotEvaluationConfig robotEvaluationConfig) {
        this.robotEvaluationConfig = robotEvaluationConfig;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTagList(List<String> tags) {
        this.tagList = tags;
    }
}
