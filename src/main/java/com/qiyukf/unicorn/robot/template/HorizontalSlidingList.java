/*
 * Holds a "horizontal_sliding_list" element that exposes its label and keeps the whole JSON object
 * it was parsed from.
 */
package com.qiyukf.unicorn.robot.template;

import org.json.JSONObject;

import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;

/**
 * 横滑消息
 */
@CmdAnnotation(value = "horizontal_sliding_list")
public class HorizontalSlidingList extends BaseElement {

    @FieldName(value = "label")
    private String label;

    private transient JSONObject rawJson;

    @Override
    protected void afterParse(JSONObject json) {
        rawJson = json;
    }

    /**
     * Returns null until afterParse has run. After that it returns the same object that was passed
     * to afterParse.
     */
    public final JSONObject getRawJson() {
        return rawJson;
    }

    public final String getLabel() {
        return label;
    }

}
