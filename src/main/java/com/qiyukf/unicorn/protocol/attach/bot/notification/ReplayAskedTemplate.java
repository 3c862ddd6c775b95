/*
 * Models a reply_asked template: a label plus a list of items bound from the "list" key, where
 * each item carries a numeric id, a knowledge string, a params string and a type. It has setters
 * as well as getters, so instances can be built or edited in code as well as bound from JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("reply_asked")
public class ReplayAskedTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    /**
     * The Java name differs from the JSON key: the items come from "list", not "labelList".
     */
    @JsonField("list")
    private List<ReplayAskedItem> labelList;

    public String getLabel() {
        return label;
    }

    public List<ReplayAskedItem> getLabelList() {
        return labelList;
    }

    /**
     * One entry of the list; each field is bound from the key named on it, or set directly through
     * its setter.
     */
    public static class ReplayAskedItem implements JsonModel {

        @JsonField("id")
        private long id;

        @JsonField("knowledge")
        private String knowledge;

        @JsonField("params")
        private String params;

        @JsonField("type")
        private String type;

        public long getId() {
            return id;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public String getParams() {
            return params;
        }

        public String getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelList(List<ReplayAskedItem> labelList) {
        this.labelList = labelList;
    }
}
