/*
 * Models a horizontal sliding product list. It holds a label, a version, a list of products, a
 * hint for an empty list and an action. After parsing it also keeps the raw JSON object it was
 * built from, which callers can read through getJson.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

import org.json.JSONObject;

@TmpId("horizontal_sliding_list")
public class HorizontalSlidingLabelTmp extends BaseTemplate {
    /**
     * Has no JsonField annotation, so it is filled only by afterParse or setJson.
     */
    private transient JSONObject json;
    @JsonField("label")
    private String label;
    @JsonField("version")
    private String version;
    @JsonField("list")
    private List<BotProductListBean> list;
    @JsonField("empty_list_hint")
    private String emptyListHint;
    @JsonField("action")
    private BotProductActionBean action;

    public BotProductActionBean getAction() {
        return action;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getLabel() {
        return label;
    }

    public List<BotProductListBean> getList() {
        return list;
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

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Stores the parsed object by reference. Any later change to that object shows through
     * getJson.
     */
    @Override
    protected void afterParse(JSONObject object) {
        this.json = object;
    }
}
