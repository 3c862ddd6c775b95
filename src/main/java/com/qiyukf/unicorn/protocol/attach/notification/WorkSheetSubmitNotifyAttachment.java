/*
 * Represents a ticket-submitted notice with id, session id, content, type, and an ext string
 * holding a JSON array of form items. afterParse binds each array element into a WorkSheetItem via
 * JsonBinder and appends it to workSheetItemList. Each item then reports whether it is a file
 * upload and exposes its value either as text or as a JSONArray.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonBinder;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工单提交成功通知
 */
@CmdId(11045)
public class WorkSheetSubmitNotifyAttachment extends YsfAttachmentBase {

    @JsonField("id")
    private long id;

    @JsonField("sessionid")
    private int sessionid;

    @JsonField("content")
    private String content;

    @JsonField("ext")
    private String ext;

    @JsonField("type")
    private String type;

    /**
     * Starts empty rather than null. afterParse appends to it, and setWorkSheetItemList replaces
     * it outright.
     */
    private List<WorkSheetItem> workSheetItemList = new ArrayList<WorkSheetItem>();

    public long getId() {
        return id;
    }

    public int getSessionid() {
        return sessionid;
    }

    public void setSessionid(int sessionid) {
        this.sessionid = sessionid;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<WorkSheetItem> getWorkSheetItemList() {
        return workSheetItemList;
    }

    public void setWorkSheetItemList(List<WorkSheetItem> workSheetItemList) {
        this.workSheetItemList = workSheetItemList;
    }

    /**
     * Runs the base hook first, then reads the bound ext string. An empty or non-array ext leaves
     * the list unchanged. Each element is bound via JsonBinder and appended, even if getObject
     * yields null for it.
     */
    @Override
    protected void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        if (!TextUtils.isEmpty(ext) && JsonUtils.parseArray(ext) != null) {
            JSONArray array = JsonUtils.parseArray(ext);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    WorkSheetItem workSheetItem = new WorkSheetItem();
                    JsonBinder.bind(workSheetItem, JsonUtils.getObject(array, i));
                    workSheetItemList.add(workSheetItem);
                }
            }
        }
    }

    /**
     * One form field of the submitted ticket: key, label, type code and an untyped value whose
     * shape depends on whether it is an upload.
     */
    public static class WorkSheetItem implements JsonModel {

        @JsonField("key")
        private String key;

        @JsonField("label")
        private String label;

        @JsonField("type")
        private int type;

        @JsonField("value")
        private Object value;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        /**
         * An item is an upload when its key is "uploadFile" or its type is 7, whichever matches.
         */
        public boolean isUploadFile() {
            return "uploadFile".equals(key) || type == 7;
        }

        /**
         * For non-upload items, a String value is returned directly. Anything else goes through
         * String.valueOf, so 42 becomes "42" and null becomes "null". Upload items return null.
         */
        public String getStringValue() {
            if (!isUploadFile()) {
                return value instanceof  String?(String)value:String.valueOf(value);
            }
            return null;
        }

        /**
         * Casts the value to JSONArray for upload items, so it requires that value to be a
         * JSONArray; any other type throws ClassCastException. Non-upload items return null.
         */
        public JSONArray getJsonArrayValue() {
            if (isUploadFile()) {
                return ((JSONArray) value);
            }
            return null;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }


}
