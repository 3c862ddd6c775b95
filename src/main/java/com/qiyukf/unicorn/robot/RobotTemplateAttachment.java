/*
 * Attachment with command 203 for a robot template message, holding the template JSON as a string
 * plus selection and display state. Selected indexes are stored as a JSONArray and returned as a
 * fresh list, and show-all and click-disabled can be switched on but never back off. afterParse
 * builds extendData from the extendInfo string and writes a non-zero transferRgType into the
 * template JSON. putTemplateValue writes transferRgType into the template again on every edit.
 */
package com.qiyukf.unicorn.robot;

import android.text.TextUtils;

import com.qiyukf.nimlib.util.JsonUtils2;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment2;
import com.qiyukf.unicorn.protocol.attach.annotation.AttachmentCmd;
import com.qiyukf.unicorn.protocol.attach.model.ExtendInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@AttachmentCmd(value = 203)
public class RobotTemplateAttachment extends CustomAttachment2 {

    @FieldName(value = "type")
    private String type;

    @FieldName(value = "selectIndexList")
    private JSONArray selectIndexList;

    @FieldName(value = "isClickDisabled")
    private boolean clickDisabled = false;

    /**
     * Starts at -1 until setSelectIndex stores a value.
     */
    @FieldName(value = "selectIndex")
    private int selectIndex = -1;

    @FieldName(value = "isShowAll")
    private boolean showAll = false;

    @FieldName(value = "template")
    private String template;

    @FieldName(value = "transferRgType")
    private int transferRgType;

    @FieldName(value = "extendInfo")
    private String extendInfo;

    private ExtendInfo extendData;

    public final int getSelectIndex() {
        return selectIndex;
    }

    public final void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * The list must not be null; its entries are copied, so later changes to the list do not reach
     * this attachment.
     */
    public final void setSelectIndexList(List<Integer> selectIndexList) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectIndexList.size(); i++) {
            jsonArray.put(selectIndexList.get(i));
        }
        this.selectIndexList = jsonArray;
    }

    /**
     * Builds a new list on each call, empty when no array is held; a non-numeric entry reads as 0.
     */
    public final List<Integer> getSelectIndexList() {
        List<Integer> selectIndexList = new ArrayList<>();
        if (this.selectIndexList != null) {
            for (int i = 0; i < this.selectIndexList.length(); i++) {
                selectIndexList.add(this.selectIndexList.optInt(i));
            }
        }
        return selectIndexList;
    }

    public final boolean isShowAll() {
        return showAll;
    }

    public final void enableShowAll() {
        showAll = true;
    }


    public final String getType() {
        return type;
    }

    public final boolean isClickDisabled() {
        return clickDisabled;
    }

    public final void disableClick() {
        clickDisabled = true;
    }

    public final String getTemplate() {
        return template;
    }

    /**
     * If parseJson returns null, template stays unchanged; otherwise key is set and transferRgType
     * is added again before the JSON is turned back into a string.
     */
    public final void putTemplateValue(String key, Boolean val) {
        JSONObject json = JsonUtils2.parseJson(template);
        if (json != null) {
            JsonUtils2.put(json, key, val);
            JsonUtils2.put(json, "transferRgType", transferRgType);
            template = json.toString();
        }
    }

    @Override
    protected void afterParse(JSONObject data) {
        if (!TextUtils.isEmpty(extendInfo)) {
            extendData = new ExtendInfo();
            extendData.fromJson(JsonUtils2.parseJson(extendInfo));
        }

        // For a template of {"a":1} and a transferRgType of 2, template becomes
        // {"a":1,"transferRgType":2}; with 0 the template text is left as parsed.
        if (transferRgType != 0) {
            JSONObject json = JsonUtils2.parseJson(template);
            if (json != null) {
                JsonUtils2.put(json, "transferRgType", transferRgType);
                template = json.toString();
            }
        }
    }
}
