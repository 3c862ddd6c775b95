/*
 * Models one bot quick-entry button that is filled from JSON by its JsonField keys and exposed
 * through QuickEntry, so it can be shown alongside the other quick entries. Its display name is
 * the label, and highlighting comes from an integer flag. When action is 3, url holds a JSON
 * object instead of a link. getTemplateIds and isOpenUrge each parse that object again on every
 * call, and nothing is cached.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.QuickEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BotAction implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    /**
     * button的标签名称
     */
    @JsonField("label")
    private String label;

    /**
     * button的action类型
     */
    @JsonField("action")
    private int action;

    /**
     * action=3的时候url为包含ids和reminder的Json
     */
    @JsonField("url")
    private String url;

    /**
     * button是否高亮展示, 0=否, 1=是
     */
    @JsonField("highLight")
    private int highLight;

    /**
     * A single id kept apart from the list that getTemplateIds parses out of url; the two are
     * never merged here.
     */
    @JsonField("templateId")
    private long templateId;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return label; // 这里使用的是label, 并没有使用name
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public int getHighLight() {
        return highLight;
    }

    @Override
    public boolean isHighLight() {
        // Any value other than 1 reads as not highlighted, including the int default 0 when the
        // key is missing.
        return highLight == 1;
    }

    public long getTemplateId() {
        return templateId;
    }

    public List<Long> getTemplateIds() {
        List<Long> templateIds = new ArrayList<>();
        // Any other action, or a null or empty url, gives an empty list rather than null. For
        // example, url {"ids":[5,7],"reminder":1} gives [5, 7].
        if (action == 3 && !TextUtils.isEmpty(url)) {
            JSONObject jsonObject = JsonUtils.parseObject(url);
            JSONArray jsonArray = JsonUtils.getJsonArray(jsonObject, "ids");
            for (int i = 0; i < jsonArray.length(); i++) {
                templateIds.add(JsonUtils.getLong(jsonArray, i));
            }
        }
        return templateIds;
    }

    public boolean isOpenUrge() {
        // Short-circuit order means url is parsed only for action 3 with a non-empty url. A
        // reminder of 1 turns urging on, and any other value leaves it off.
        return action == 3 && !TextUtils.isEmpty(url) && JsonUtils.getInt(JsonUtils.parseObject(url), "reminder") == 1;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHighLight(int highLight) {
        this.highLight = highLight;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
