/*
 * Bubble list template registered under "bubble_list" that holds a title, a list of product
 * entries, one action, a hint for an empty list, a label and a version string. Every field has
 * both a getter and a setter, so values parsed from JSON can be replaced after parsing.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

@TmpId("bubble_list")
public class BubbleListTemplate extends BaseTemplate {
    @JsonField(value = "title")
    private String title;

    @JsonField(value = "list")
    private List<BotProductListBean> list;

    /**
     * Single action object for the whole list, not one per entry.
     */
    @JsonField(value = "action")
    private BotProductActionBean action;

    /**
     * Text meant for the case where "list" is missing or empty; this class does not pick between
     * the two itself.
     */
    @JsonField(value = "empty_list_hint")
    private String emptyListHint;

    @JsonField(value = "label")
    private String label;

    /**
     * Kept as a plain string and never compared or parsed here.
     */
    @JsonField(value = "version")
    private String version;


    public BotProductActionBean getAction() {
        return action;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public String getLabel() {
        return label;
    }

    public List<BotProductListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
