/*
 * Models an order logistics card with a label, a list of logistic entries with timestamps, an
 * action target and a title. The title arrives as a string of JSON, and afterParse turns it into a
 * Title object. showComplete is display state set by callers and is never read from JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonBinder;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

@TmpId("order_logistic")
public class LogisticTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<Logistic> logisticList;

    /**
     * Raw string form of the title. Callers reach it only through getTitle, which returns the
     * parsed object.
     */
    @JsonField("title")
    private String title;

    @JsonField("action")
    private Action action;

    /**
     * Has no JsonField annotation; it starts false and changes only through setShowComplete.
     */
    private transient boolean showComplete;

    /**
     * Built only in afterParse, so getTitle returns null before a parse has run.
     */
    private Title titleObject;

    public Action getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public List<Logistic> getLogisticList() {
        return logisticList;
    }

    public Title getTitle() {
        return titleObject;
    }

    public boolean isShowComplete() {
        return showComplete;
    }

    public void setShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
    }

    /**
     * A non-static inner class, so each Title belongs to an enclosing template; it is created only
     * in afterParse.
     */
    public class Title implements JsonModel {
        @JsonField("label")
        private String label;

        /**
         * Fills label from the given object through JsonBinder.
         */
        private void fromJson(JSONObject object) {
            JsonBinder.bind(this, object);
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Logistic implements JsonModel {
        @JsonField("logistic")
        private String logistic;

        @JsonField("timestamp")
        private String timestamp;

        public String getLogistic() {
            return logistic;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    public static class Action implements JsonModel {
        @JsonField("target")
        private String target;

        @JsonField("p_name")
        private String p_name;

        public String getP_name() {
            return p_name;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * A Title is always created, even when title is empty. Example: if title is "", getTitle
     * returns a Title whose label is still null.
     */
    @Override
    protected void afterParse(JSONObject object) {
        super.afterParse(object);

        this.titleObject = new Title();
        if (!TextUtils.isEmpty(title)) {
            titleObject.fromJson(JsonUtils.parseObject(title));
        }

    }
}
