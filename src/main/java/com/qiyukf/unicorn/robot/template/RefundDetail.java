/*
 * Holds a "refund_detail" element: a label, a list of strings and a nested RefundState that
 * carries a type and a name.
 */
package com.qiyukf.unicorn.robot.template;

import java.util.List;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "refund_detail")
public class RefundDetail extends BaseElement {

    @FieldName(value = "label")
    private String label;

    /**
     * Plain strings under the "list" key, returned as-is by getList.
     */
    @FieldName(value = "list")
    private List<String> list;

    /**
     * Parsed from a nested object under "state" into the RefundState class below.
     */
    @FieldName(value = "state")
    private RefundState state;

    public final String getLabel() {
        return label;
    }

    public final RefundState getState() {
        return state;
    }

    public final List<String> getList() {
        return list;
    }

    /**
     * The nested state object: its "type" and "name" strings, each exposed by a getter.
     */
    public static final class RefundState implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        @FieldName(value = "name")
        private String name;

        public final String getType() {
            return type;
        }

        public final String getName() {
            return name;
        }
    }
}
