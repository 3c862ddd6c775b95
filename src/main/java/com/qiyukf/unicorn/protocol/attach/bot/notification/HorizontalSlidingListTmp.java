/*
 * Models a horizontal sliding list template built on BaseListTemplate, with the same product
 * fields as the label variant plus a local scroll flag. It keeps the raw parsed JSON so that
 * getTemplate can hand that object back with the template id added. If no parse has happened,
 * getTemplate returns a fresh object that holds only the id.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("horizontal_sliding_label")
public class HorizontalSlidingListTmp extends BaseTemplate {
    /**
     * Has no getter; it is set only by afterParse and is read by getTemplate.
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
    /**
     * Has no JsonField annotation, so it starts false and changes only through setSetScroll.
     */
    private boolean isSetScroll = false;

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

    public String getVersion() {
        return version;
    }

    public boolean isSetScroll() {
        return isSetScroll;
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

    public void setSetScroll(boolean setScroll) {
        isSetScroll = setScroll;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    protected void afterParse(JSONObject object) {
        this.json = object;
    }

    /**
     * Writes into the stored object itself rather than a copy, so the parsed JSON gains or
     * overwrites its "id" key. Calling this twice returns the same object.
     */
    @Override
    public JSONObject getTemplate() {
        JSONObject jsonObject = this.json;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String id = getTmpId();
        // The try is needed because put declares JSONException. The exception is dropped, and the
        // object is returned either way.
        try {
            jsonObject.put("id", id);
        } catch (JSONException ignore) {
        }

        return jsonObject;
    }
}
