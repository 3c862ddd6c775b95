/*
 * Holds an "order_status" element: a label, a title and a list of OrderStatusItem entries. Each
 * entry carries a type, a target, a valid_operation value and a params string, all exposed only
 * through getters.
 */
package com.qiyukf.unicorn.robot.template;

import java.util.List;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "order_status")
public class OrderStatus extends BaseElement {

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "title")
    private String title;

    /**
     * Bound to the "list" key, though the getter names it items.
     */
    @FieldName(value = "list")
    private List<OrderStatusItem> items;

    public final String getLabel() {
        return label;
    }

    public final String getTitle() {
        return title;
    }

    public final List<OrderStatusItem> getItems() {
        return items;
    }

    /**
     * One entry of the status list, parsed as its own AttachParsable object.
     */
    public static final class OrderStatusItem implements AttachParsable {

        @FieldName(value = "type")
        private String type;

        @FieldName(value = "target")
        private String target;

        /**
         * Bound to "valid_operation" with an underscore, unlike the other keys of this entry.
         */
        @FieldName(value = "valid_operation")
        private String validOperation;

        @FieldName(value = "params")
        private String params;

        public final String getType() {
            return type;
        }

        public final String getTarget() {
            return target;
        }

        public final String getParams() {
            return params;
        }

        public final String getValidOperation() {
            return validOperation;
        }
    }
}
