/*
 * Models an order status card with a title, a label and a list of actions. Each action carries
 * target, params, type, style and valid_operation strings. None of these strings is interpreted
 * here; they are returned as received.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("order_status")
public class OrderStatusTemplate extends BaseTemplate {

    @JsonField("title")
    private String title;

    @JsonField("label")
    private String label;

    /**
     * The JSON key "list" holds the actions; getActionList returns the bound list itself.
     */
    @JsonField("list")
    private List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Read-only holder for one action. There are no setters, so values change only through JSON
     * binding.
     */
    public static class Action implements JsonModel {

        @JsonField("target")
        private String target;

        @JsonField("params")
        private String params;

        @JsonField("type")
        private String type;

        @JsonField("style")
        private String style;

        @JsonField("valid_operation")
        private String valid_operation;

        public String getParams() {
            return params;
        }

        public String getStyle() {
            return style;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }

        public String getValid_operation() {
            return valid_operation;
        }
    }

}
