/*
 * Models an auto_worksheet template: identifiers, label, acceptor, submission flags and a "forms"
 * field that arrives as a string holding a JSON array. After binding, afterParse turns that string
 * into an ordered list of FormsBean objects, one per array element, which getFormList exposes. Two
 * values are never read from JSON: the human-invite flag and each form's selected value, and these
 * change only through their setters. The form list stays empty until afterParse runs on the nested
 * object.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.JsonBinder;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@TmpId("auto_worksheet")
public class WorkSheetTemplate extends BaseTemplate implements JsonModel {

    @JsonField("version")
    private String version;

    @JsonField("id")
    private String id;

    @JsonField("sessionId")
    private String sessionId;

    @JsonField("msgIdClient")
    private String msgIdClient;

    @JsonField("label")
    private String label;

    @JsonField("acceptor")
    private String acceptor;

    @JsonField("submitted")
    private int submitted;

    @JsonField("forms")
    private String forms;

    @JsonField("params")
    private String params;

    @JsonField("hasCommit")
    private boolean hasCommit;

    @JsonField("isEco")
    private boolean isEco;

    @JsonField("autoGuide")
    private String autoGuide;

    @JsonField("fileStatus")
    private String fileStatus;

    /**
     * Not annotated, so binding leaves it at false; only setHumanInviteWorkSheet changes it.
     */
    private boolean isHumanInviteWorkSheet = false;

    /**
     * Starts empty rather than null, so getFormList returns a list even when forms is missing or
     * does not parse.
     */
    private List<FormsBean> itemList = new ArrayList<>();

    /**
     * Rebuilds itemList from the forms string. If forms is empty or does not parse to an array,
     * the previous list is kept as it is.
     */
    @Override
    protected void afterParse(JSONObject json) {
        super.afterParse(json);
        // "forms" arrives as a JSON array string; parse it into form beans
        if (!TextUtils.isEmpty(forms)) {
            JSONArray formsArray = JsonUtils.parseArray(forms);
            if (formsArray != null) {
                // Cleared only once an array is in hand, so a second parse replaces the forms
                // instead of appending duplicates. For example, a three-element array leaves
                // exactly three beans, in array order.
                itemList.clear();
                FormsBean formsBean;
                JSONObject object;
                for (int i = 0; i < formsArray.length(); i++) {
                    formsBean = new FormsBean();
                    // Each element is fetched as an object and bound into a fresh bean. A bean is
                    // added for every index, so the list size equals the array length.
                    object = JsonUtils.getObjectAt(formsArray, i);
                    JsonBinder.bind(formsBean, object);
                    itemList.add(formsBean);
                }
            }
        }
    }

    public String getAcceptor() {
        return acceptor;
    }

    public String getAutoGuide() {
        return autoGuide;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter this template's forms.
     */
    public List<FormsBean> getFormList() {
        return itemList;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getMsgIdClient() {
        return msgIdClient;
    }

    public String getParams() {
        return params;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSubmitted() {
        return submitted;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasCommit() {
        return hasCommit;
    }

    public boolean isEco() {
        return isEco;
    }

    public boolean isHumanInviteWorkSheet() {
        return isHumanInviteWorkSheet;
    }


    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }

    public void setAutoGuide(String autoGuide) {
        this.autoGuide = autoGuide;
    }

    public void setEco(boolean eco) {
        isEco = eco;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }

    /**
     * Replaces the list reference; a later afterParse clears and refills whatever list was set
     * here.
     */
    public void setFormList(List<FormsBean> itemList) {
        this.itemList = itemList;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

    public void setHumanInviteWorkSheet(boolean humanInviteWorkSheet) {
        isHumanInviteWorkSheet = humanInviteWorkSheet;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubmitted(int submitted) {
        this.submitted = submitted;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One form field parsed from an element of the forms array; details and type have no setters
     * and come only from binding.
     */
    public static class FormsBean implements JsonModel {

        @JsonField("details")
        private String details;

        @JsonField("hint")
        private String hint;

        @JsonField("id")
        private String id;

        @JsonField("label")
        private String label;

        @JsonField("prefill")
        private String prefill;

        @JsonField("rank")
        private String rank;

        @JsonField("required")
        private int required;

        @JsonField("type")
        private int type;

        /**
         * Not bound from JSON; it holds only a value set through setSelectValue.
         */
        private String selectValue;

        public String getDetails() {
            return details;
        }

        public String getHint() {
            return hint;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getPrefill() {
            return prefill;
        }

        public String getRank() {
            return rank;
        }

        public int getRequired() {
            return required;
        }

        public String getSelectValue() {
            return selectValue;
        }

        public int getType() {
            return type;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPrefill(String prefill) {
            this.prefill = prefill;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public void setSelectValue(String value) {
            this.selectValue = value;
        }

    }



}
