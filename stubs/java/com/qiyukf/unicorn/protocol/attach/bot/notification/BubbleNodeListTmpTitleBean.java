// Stand-in for the Qiyu customer-service SDK (com.qiyukf): not served; the title object of its step-list template, written from the callers.
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;

/** The "title" object of a bubble_node_list template: its label text. */
public class BubbleNodeListTmpTitleBean implements JsonModel {

    @JsonField(value = "label")
    private String label;

    public String getLabel() {
        return label;
    }
}
