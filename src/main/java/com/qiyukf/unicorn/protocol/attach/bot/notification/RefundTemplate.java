/*
 * Holds the data of a refund_detail template, filled from the JSON keys named on its fields: a
 * state object, a label string and a list of extra strings, all read-only through getters.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("refund_detail")
public class RefundTemplate extends BaseTemplate {

    @JsonField("state")
    private State state;

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<String> extraList;

    public List<String> getExtraList() {
        return extraList;
    }

    public String getLabel() {
        return label;
    }

    public State getState() {
        return state;
    }

    /**
     * Nested object bound from the "state" key; it has no setters, so its type and name come only
     * from binding.
     */
    public static class State implements JsonModel {

        @JsonField("type")
        private String type;

        @JsonField("name")
        private String name;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
