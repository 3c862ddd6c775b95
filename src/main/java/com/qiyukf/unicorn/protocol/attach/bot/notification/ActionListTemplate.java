/*
 * Bot template registered under "action_list" that holds a label and a list of action buttons read
 * from the JSON keys "label" and "list". Each Action keeps the button name, its params, its target
 * and its type exactly as strings.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 * 标签+操作按钮列表模板
 */
@TmpId("action_list")
public class ActionListTemplate extends BaseTemplate {

    // 标签
    @JsonField(value = "label")
    private String label;

    /**
     * Each element of the "list" array becomes an Action; the list is null when the key is absent.
     */
    @JsonField(value = "list")
    private List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public String getLabel() {
        return label;
    }

    /**
     * One button entry; p_name is the display name, and target with type say what the button acts
     * on, kept unparsed.
     */
    public static class Action implements JsonModel {

        @JsonField(value = "p_name")
        private String p_name;

        @JsonField(value = "params")
        private String params;

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "type")
        private String type;

        public String getP_name() {
            return p_name;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }

}
