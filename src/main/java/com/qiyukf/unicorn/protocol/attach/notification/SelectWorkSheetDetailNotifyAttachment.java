/*
 * Holds the detail of one worksheet received under command id 11053, and turns its raw JSON arrays
 * into typed lists once base parsing has run. The nested WorksheetBean keeps custom fields,
 * attachments and log as JSONArray fields, and afterParse walks each one, building
 * CustomFieldBean, AttachsBean and LogBean objects and appending them to the matching lists. Each
 * log entry in turn gets its own AttachmentsBean list and WorkSheetAppendFieldItem list. The typed
 * lists are empty until afterParse has filled them, so readers should only use them after parsing.
 * Several getters return "--" in place of null or empty text.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(11053)
public class SelectWorkSheetDetailNotifyAttachment extends YsfAttachmentBase {

    // operation buttons
    public static final int OPERATE_ORDERS_ONE = 105; // orders
    /**
     * A second code that carries the orders meaning, next to the value 105 above.
     */
    public static final int OPERATE_ORDERS_TWO = 15; // orders
    public static final int OPERATE_URGE = 110;
    public static final int OPERATE_DONE = 25;
    public static final int OPERATE_TURN_DOWN = 50;
    /**
     * Approval also has two separate codes, 40 and 45, in the same way that orders has 105 and 15.
     */
    public static final int OPERATE_APPROVE_ONE = 40;
    public static final int OPERATE_APPROVE_TWO = 45;

    /**
     * This is the only JSON-bound field of the outer class. If it is null when afterParse runs,
     * the first dereference throws a NullPointerException, the catch at the end prints it, and
     * every typed list stays empty.
     */
    @JsonField("worksheet")
    private WorksheetBean worksheet;

    /**
     * Runs the base parsing first, then fills worksheet's three typed lists from its raw arrays in
     * a fixed order: custom fields, then attachments, then log. All steps share one try block. The
     * first missing required key or wrong type therefore stops everything after it, the lists keep
     * the entries already appended, and the exception is only printed. The lists are never cleared
     * here, so running this twice on the same worksheet appends every entry a second time.
     */
    @Override
    protected void afterParse(JSONObject jObj) {
        // The base call comes first because the loops below rely on worksheet and its arrays
        // already being set.
        super.afterParse(jObj);
        try {
            // An empty JSONArray prints as "[]", so this test passes for it and the loop runs zero
            // times. A null array is skipped.
            if (worksheet.customFieldArray != null && !TextUtils.isEmpty(worksheet.customFieldArray.toString())) {
                for (int i = 0; i < worksheet.customFieldArray.length(); i++) {
                    JSONObject jsonObject = worksheet.customFieldArray.getJSONObject(i);
                    WorksheetBean.CustomFieldBean customFieldBean = new WorksheetBean.CustomFieldBean();
                    // id, name, value, type, status and prefill are all required. A missing key
                    // makes getLong, getString or getInt throw a JSONException, which aborts the
                    // rest of afterParse.
                    customFieldBean.id = jsonObject.getLong("id");
                    customFieldBean.name = jsonObject.getString("name");
                    customFieldBean.value = jsonObject.getString("value");
                    customFieldBean.type = jsonObject.getInt("type");
                    customFieldBean.status = jsonObject.getInt("status");
                    // description is optional and stays null when the key is absent.
                    if (jsonObject.has("description")) {
                        customFieldBean.description = jsonObject.getString("description");
                    }
                    customFieldBean.prefill = jsonObject.getString("prefill");

                    worksheet.customField.add(customFieldBean);
                }
            }
            // Attachments are reached only after every custom field has parsed. A failure above
            // leaves this list empty.
            if (worksheet.attachsArray != null && !TextUtils.isEmpty(worksheet.attachsArray.toString())) {
                for (int i = 0; i < worksheet.attachsArray.length(); i++) {
                    JSONObject jsonObject = worksheet.attachsArray.getJSONObject(i);
                    AttachsBean attachsBean = new AttachsBean();
                    attachsBean.name = jsonObject.getString("name");
                    attachsBean.type = jsonObject.getInt("type");
                    // size is stored as an int here, whereas the log attachments below keep theirs
                    // as a long.
                    attachsBean.size = jsonObject.getInt("size");
                    attachsBean.url = jsonObject.getString("url");

                    worksheet.attachs.add(attachsBean);
                }
            }

            if (worksheet.logArray != null && !TextUtils.isEmpty(worksheet.logArray.toString())) {
                for (int i = 0; i < worksheet.logArray.length(); i++) {
                    JSONObject jsonObject = worksheet.logArray.getJSONObject(i);
                    LogBean logBean = new LogBean();
                    // action, id, operator, appendFieldFlag, type and time are required for each
                    // log entry. Only comment is optional.
                    logBean.action = jsonObject.getString("action");
                    // The entry's "id" key is stored in idX.
                    logBean.idX = jsonObject.getLong("id");
                    logBean.operator = jsonObject.getString("operator");
                    logBean.appendFieldFlag = jsonObject.getLong("appendFieldFlag");
                    logBean.type = jsonObject.getInt("type");
                    logBean.time = jsonObject.getLong("time");
                    if (jsonObject.has("comment")) {
                        logBean.comment = jsonObject.getString("comment");
                    }

                    // The "attachments" array is optional. Without it, attachments stays empty.
                    JSONArray attachmentsArray = jsonObject.optJSONArray("attachments");
                    for (int j = 0; attachmentsArray != null && j < attachmentsArray.length(); j++) {
                        JSONObject obj = attachmentsArray.getJSONObject(j);
                        AttachmentsBean attachmentsBean = new AttachmentsBean();
                        attachmentsBean.name = obj.getString("name");
                        attachmentsBean.size = obj.getLong("size");
                        // Unlike AttachsBean, the type of a log attachment is read as a string.
                        attachmentsBean.type = obj.getString("type");
                        attachmentsBean.url = obj.getString("url");


                        logBean.attachments.add(attachmentsBean);
                    }

                    // appendFields, in contrast, is optional. Without it, appendFieldList stays
                    // empty.
                    if (jsonObject.has("appendFields")) {
                        JSONArray appendFieldsArray = jsonObject.getJSONArray("appendFields");
                        for (int k = 0; k < appendFieldsArray.length(); k++) {
                            JSONObject obj = appendFieldsArray.getJSONObject(k);
                            WorkSheetAppendFieldItem workSheetAppendFieldItem = new WorkSheetAppendFieldItem();
                            workSheetAppendFieldItem.typename = obj.getString("typename");
                            workSheetAppendFieldItem.name = obj.getString("name");
                            workSheetAppendFieldItem.required = obj.getInt("required");
                            workSheetAppendFieldItem.sort = obj.getInt("sort");
                            workSheetAppendFieldItem.id = obj.getString("id");
                            workSheetAppendFieldItem.customFieldId = obj.getString("customFieldId");
                            workSheetAppendFieldItem.candel = obj.getInt("candel");
                            workSheetAppendFieldItem.customer = obj.getInt("customer");
                            workSheetAppendFieldItem.type = obj.getInt("type");
                            workSheetAppendFieldItem.status = obj.getInt("status");
                            if (obj.has("description")) {
                                workSheetAppendFieldItem.description = obj.getString("description");
                            }
                            workSheetAppendFieldItem.isDefault = obj.getInt("default");

                            // An item is appended only after all of its keys, including "default",
                            // were read, so a half-built item never reaches the list.
                            logBean.appendFieldList.add(workSheetAppendFieldItem);
                        }
                    }
                    // A log entry is added only once its attachments and append fields are
                    // complete. A failure inside an entry drops that entry entirely, while earlier
                    // entries remain in the list.
                    worksheet.log.add(logBean);
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed. Callers get no signal and see whatever the lists
            // held when the exception occurred.
            e.printStackTrace();
        }
    }

    /**
     * Returns the held object itself; its lists are the same ones afterParse appended to.
     */
    public WorksheetBean getWorksheet() {
        return worksheet;
    }

    public void setWorksheet(WorksheetBean worksheet) {
        this.worksheet = worksheet;
    }

    /**
     * Worksheet data kept in two forms: raw JSONArray fields bound to JSON keys, and typed lists
     * that afterParse builds from them. The typed lists have no JSON binding of their own.
     */
    public static class WorksheetBean implements JsonModel {

        @JsonField("id")
        private long id;
        @JsonField("status")
        private int status;
        @JsonField("templateName")
        private String templateName;
        @JsonField("reminderStatus")
        private int reminderStatus;
        @JsonField("customField")
        private JSONArray customFieldArray;

        @JsonField("attachs")
        private JSONArray attachsArray;
        @JsonField("log")
        private JSONArray logArray;
        /**
         * These lists start empty and grow only through afterParse, unless a setter replaces them.
         */
        private List<CustomFieldBean> customField = new ArrayList<>();
        private List<AttachsBean> attachs = new ArrayList<>();
        private List<LogBean> log = new ArrayList<>();

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public int getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(int reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public List<CustomFieldBean> getCustomField() {
            return customField;
        }

        /**
         * Replacing a list swaps the object that afterParse would append to. It does not touch
         * customFieldArray.
         */
        public void setCustomField(List<CustomFieldBean> customField) {
            this.customField = customField;
        }

        public List<AttachsBean> getAttachs() {
            return attachs;
        }

        public void setAttachs(List<AttachsBean> attachs) {
            this.attachs = attachs;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public void setLog(List<LogBean> log) {
            this.log = log;
        }

        /**
         * Changing the raw array after afterParse has run does not update customField.
         */
        public JSONArray getCustomFieldArray() {
            return customFieldArray;
        }

        public void setCustomFieldArray(JSONArray customFieldArray) {
            this.customFieldArray = customFieldArray;
        }

        public JSONArray getAttachsArray() {
            return attachsArray;
        }

        public void setAttachsArray(JSONArray attachsArray) {
            this.attachsArray = attachsArray;
        }

        public JSONArray getLogArray() {
            return logArray;
        }

        public void setLogArray(JSONArray logArray) {
            this.logArray = logArray;
        }

        /**
         * One custom field of the worksheet, built by hand in afterParse from each element of
         * customFieldArray.
         */
        public static class CustomFieldBean implements JsonModel {

            @JsonField("id")
            private long id;
            @JsonField("name")
            private String name;
            @JsonField("value")
            private String value;
            @JsonField("type")
            private int type;
            @JsonField("status")
            private int status;
            @JsonField("description")
            private String description;
            @JsonField("prefill")
            private String prefill;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * A null or empty value becomes the placeholder "--". For example, a field sent with
             * value "" returns "--", while "abc" is returned unchanged. setValue stores the raw
             * text, so the placeholder only ever appears in what this getter returns.
             */
            public String getValue() {

                if (TextUtils.isEmpty(value)) {
                    return "--";
                } else {
                    return value;
                }

            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * May return null, because afterParse sets description only when the key is present
             * and this getter has no placeholder.
             */
            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Applies the same "--" substitution as getValue, but to prefill.
             */
            public String getPrefill() {
                if (TextUtils.isEmpty(prefill)) {
                    return "--";
                } else {
                    return prefill;
                }
            }

            public void setPrefill(String prefill) {
                this.prefill = prefill;
            }
        }
    }

    /**
     * An attachment of the worksheet itself, filled from attachsArray. Its size and type are ints,
     * unlike the long size and string type of AttachmentsBean in log entries.
     */
    public static class AttachsBean implements JsonModel {

        @JsonField("name")
        private String name;
        @JsonField("size")
        private int size;
        @JsonField("type")
        private int type;
        @JsonField("url")
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One entry of the worksheet log, with its own attachment list and append-field list that
     * afterParse builds from the entry's JSON.
     */
    public static class LogBean implements JsonModel {

        @JsonField("action")
        private String action;
        @JsonField("id")
        private long idX;
        @JsonField("operator")
        private String operator;
        @JsonField("appendFieldFlag")
        private long appendFieldFlag;
        @JsonField("type")
        private int type;
        @JsonField("time")
        private long time;
        /**
         * afterParse does not touch info, so it keeps whatever value it had before, which is null
         * by default.
         */
        @JsonField("info")
        private List<InfoBean> info;
        @JsonField("comment")
        private String comment;
        /**
         * afterParse reads the entry's attachments and appendFields straight from the JSON object
         * and never assigns this field or the appendFields field below.
         */
        @JsonField("attachments")
        private JSONArray attachmentsArray;
        private List<AttachmentsBean> attachments = new ArrayList<>();
        private List<WorkSheetAppendFieldItem> appendFieldList = new ArrayList<>();
        @JsonField("appendFields")
        private JSONArray appendFields;
        /**
         * A plain state flag with no JSON binding. It starts false and changes only through
         * setShowAppendField.
         */
        private boolean isShowAppendField = false;

        /**
         * Returns "--" for a null or empty action. operator and comment have no such placeholder.
         */
        public String getAction() {
            if (TextUtils.isEmpty(action)) {
                return "--";
            } else {
                return action;
            }
        }

        public void setAction(String action) {
            this.action = action;
        }

        public long getIdX() {
            return idX;
        }

        public void setIdX(long idX) {
            this.idX = idX;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public long getAppendFieldFlag() {
            return appendFieldFlag;
        }

        public void setAppendFieldFlag(long appendFieldFlag) {
            this.appendFieldFlag = appendFieldFlag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<AttachmentsBean> attachments) {
            this.attachments = attachments;
        }

        /**
         * Empty when the entry had no appendFields key.
         */
        public List<WorkSheetAppendFieldItem> getAppendFieldList() {
            return appendFieldList;
        }

        public void setAppendFieldList(List<WorkSheetAppendFieldItem> appendFieldList) {
            this.appendFieldList = appendFieldList;
        }

        public boolean isShowAppendField() {
            return isShowAppendField;
        }

        public void setShowAppendField(boolean showAppendField) {
            isShowAppendField = showAppendField;
        }
    }

    /**
     * A title and content pair held in LogBean.info. afterParse does not build these.
     */
    public static class InfoBean implements JsonModel {

        @JsonField("title")
        private String title;
        @JsonField("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * An attachment of a single log entry, built in afterParse from that entry's attachments
     * array.
     */
    public static class AttachmentsBean implements JsonModel {

        @JsonField("name")
        private String name;
        @JsonField("size")
        private long size;
        @JsonField("type")
        private String type;
        @JsonField("url")
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Decides from the extension of the name alone, ignoring case. For example, "scan.JPG"
         * gives a dot position of 4, extension "jpg", and true, while "notes.txt" gives false.
         * Only jpg, jpeg, png, bmp, gif and tiff count.
         */
        public boolean isImage() {
            // A null name maps to -1, so the check below returns before name.length() is called. A
            // name with no dot, or one ending in a dot such as "file.", also returns false before
            // substring runs.
            int posix = name == null ? -1 : name.lastIndexOf('.');
            if (posix == -1 || posix == name.length() - 1) {
                return false;
            }
            String ext = name.substring(posix + 1).toLowerCase();
            return ext.equals("jpg") || ext.equals("jpeg")
                    || ext.equals("png") || ext.equals("bmp")
                    || ext.equals("gif") || ext.equals("tiff");
        }
    }

    /**
     * An extra field attached to a log entry, built in afterParse from that entry's appendFields
     * array. Every key except description is required.
     */
    public static class WorkSheetAppendFieldItem implements JsonModel {

        @JsonField("typename")
        private String typename;
        @JsonField("name")
        private String name;

        @JsonField("required")
        private int required;

        @JsonField("sort")
        private int sort;

        @JsonField("id")
        private String id;

        @JsonField("customFieldId")
        private String customFieldId;

        @JsonField("candel")
        private int candel;

        @JsonField("customer")
        private int customer;

        @JsonField("type")
        private int type;

        @JsonField("status")
        private int status;

        @JsonField("description")
        private String description;

        /**
         * The JSON key "default" is a Java keyword, so its value is held in isDefault.
         */
        @JsonField("default")
        private int isDefault;

        /**
         * Not bound to JSON and never set by afterParse. It stays null until setSelectValue is
         * called.
         */
        private String selectValue;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomFieldId() {
            return customFieldId;
        }

        public void setCustomFieldId(String customFieldId) {
            this.customFieldId = customFieldId;
        }

        public int getCandel() {
            return candel;
        }

        public void setCandel(int candel) {
            this.candel = candel;
        }

        public int getCustomer() {
            return customer;
        }

        public void setCustomer(int customer) {
            this.customer = customer;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getSelectValue() {
            return selectValue;
        }

        public void setSelectValue(String selectValue) {
            this.selectValue = selectValue;
        }
    }


}
