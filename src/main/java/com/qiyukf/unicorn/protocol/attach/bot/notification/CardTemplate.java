/*
 * Card layout template registered under "card_layout" that holds a label, a list of card groups
 * and an optional action. Each group is a grid of CardItem rows with its own optional action.
 * Action and CardItem define string constants for the type and align values and int bit flags for
 * text style. Callers compare against these constants, and hasFlag tests the bits.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 * 卡片模板
 */
@TmpId("card_layout")
public class CardTemplate extends BaseTemplate {

    // 卡片模板 Group
    @JsonField(value = "list")
    private List<Group> groupList;

    @JsonField(value = "label")
    private String label;

    @JsonField(value = "action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public String getLabel() {
        return label;
    }

    /**
     * One card section; it can carry its own button apart from the template-level action.
     */
    public static class Group implements JsonModel {

        /**
         * The outer list holds rows and the inner list holds the items of one row.
         */
        @JsonField(value = "list")
        private List<List<CardItem>> list;

        // 普通按钮
        @JsonField(value = "action")
        private Action action;

        public Action getAction() {
            return action;
        }

        public List<List<CardItem>> getList() {
            return list;
        }
    }

    /**
     * Button description whose type string is compared with the TYPE_ constants below; target,
     * params and title are kept as raw strings.
     */
    public static class Action implements JsonModel {

        /**
         * Type values the server may send; a value outside these four is still stored unchanged.
         */
        public static final String TYPE_FLOAT = "float";
        public static final String TYPE_URL = "url";
        public static final String TYPE_MSG = "block";
        public static final String TYPE_POPUP = "popup";

        @JsonField(value = "label")
        private String label;

        @JsonField(value = "type")
        private String type;

        @JsonField(value = "target")
        private String target;

        @JsonField(value = "params")
        private String params;

        // 标题
        @JsonField(value = "title")
        private String title;


        public String getLabel() {
            return label;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One cell of a card, either text or an image according to type, with value holding its
     * content.
     */
    public static class CardItem implements JsonModel {

        // 卡片 类型
        public static final String TYPE_TEXT = "text";
        public static final String TYPE_IMG = "image";

        // 标志 int 值
        public static final int FLAG_BOLD = 1;
        public static final int FLAG_ITALIC = 1 << 1;
        public static final int FLAG_UNDERLINE = 1 << 2;
        public static final int FLAG_SINGLE_LINE = 1 << 3;

        /**
         * Expected values of align; any other string is stored unchanged.
         */
        public static final String ALIGN_LEFT = "left";
        public static final String ALIGN_RIGHT = "right";
        public static final String ALIGN_CENTER = "center";

        // 对齐方式
        @JsonField(value = "align")
        private String align;

        /**
         * The color string is stored without being checked or parsed.
         */
        @JsonField(value = "color")
        private String color;

        // 内容
        @JsonField(value = "value")
        private String value;

        // 类型类型 text, image
        @JsonField(value = "type")
        private String type;

        // 标志位
        @JsonField(value = "flag")
        private int flag;

        public String getAlign() {
            return align;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * True if any bit in targetFlag is set in flag. For example, flag 5 gives true for
         * FLAG_BOLD and FLAG_UNDERLINE and false for FLAG_ITALIC. A flag of 0 gives false for
         * every mask.
         */
        public boolean hasFlag(int targetFlag) {
            return (targetFlag & flag) != 0;
        }
    }

}
