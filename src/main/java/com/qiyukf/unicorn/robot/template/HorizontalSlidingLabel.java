/*
 * Holds a "horizontal_sliding_label" element: an action, a list of sliding items and a local
 * checked flag. afterParse keeps the JSON object it was parsed from, and buildJson later writes
 * the element's id into that same object and returns it.
 */
package com.qiyukf.unicorn.robot.template;

import java.util.List;

import org.json.JSONObject;

import com.qiyukf.nimlib.util.JsonUtils2;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.label.BaseLabelElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;
import com.qiyukf.unicorn.protocol.attach.model.ActionInfo;
import com.qiyukf.unicorn.protocol.attach.model.SlidingItem;

/**
 * 横向滑动标签
 */
@CmdAnnotation(value = "horizontal_sliding_label")
public class HorizontalSlidingLabel extends BaseLabelElement {

    @FieldName(value = "action")
    private ActionInfo action;

    @FieldName(value = "list")
    private List<SlidingItem> items;

    private boolean checked;

    /**
     * Transient, and set only by afterParse. It stays null when the object was not built through
     * parsing.
     */
    private transient JSONObject rawJson;

    public HorizontalSlidingLabel() {
        this.checked = false;
    }

    @Override
    protected void afterParse(JSONObject json) {
        rawJson = json;
    }

    /**
     * Reuses the parsed object rather than a copy, so the "id" put here changes rawJson itself.
     * Without a parse, the result holds only "id".
     */
    public final JSONObject buildJson() {
        JSONObject json = rawJson == null ? new JSONObject() : rawJson;
        JsonUtils2.put(json, "id", getId());

        return json;
    }

    public final boolean isChecked() {
        return checked;
    }

    // setter
    public final void markChecked() {
        this.checked = true;
    }

    public final List<SlidingItem> getItems() {
        return items;
    }

    public final ActionInfo getAction() {
        return action;
    }
}
