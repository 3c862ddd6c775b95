// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the base of the robot's template elements, written from the callers.
package com.qiyukf.unicorn.msg.element;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

import org.json.JSONObject;

/** A robot template element (order status, simple select …): its @FieldName fields come from the template JSON. */
public abstract class BaseElement implements AttachParsable {

    /** The template id the element is registered under (its @CmdAnnotation). */
    public String getCmd() {
        CmdAnnotation cmd = getClass().getAnnotation(CmdAnnotation.class);
        return cmd == null ? null : cmd.value();
    }

    public void fromJson(JSONObject json) {
        AttachParsable.fill(this, json);
        afterParse(json);
    }

    protected void afterParse(JSONObject json) {
    }
}
