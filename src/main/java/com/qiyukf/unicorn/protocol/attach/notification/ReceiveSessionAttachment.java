/*
 * Turns the "result" string of command 502 into a map from shop id to session status, built once
 * in afterParse and read through getSessionStatusMap.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(value = 502, offline = false)
public class ReceiveSessionAttachment extends YsfAttachmentBase {

    @JsonField("result")
    private String result;

    /**
     * Not bound to JSON. It stays null unless afterParse finds a non-empty array, and it is empty
     * rather than null when no element has a sessionStatus object.
     */
    private Map<String, Integer> sessionStatusMap;

    // Builds a map of shop id to session status from the "result" JSON array.
    @Override
    protected void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        JSONArray array = null;
        if (!TextUtils.isEmpty(this.result)) {
            array = JsonUtils.parseArray(this.result);
        }
        if (array != null && array.length() > 0) {
            this.sessionStatusMap = new HashMap<>(array.length());
            // Example: result [{"shop":{"id":"a"},"sessionStatus":{"status":2}}] yields {a=2}. If
            // a shop id repeats, put overwrites, so the map keeps the status of the later element.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = JsonUtils.getObject(array, i);
                String shopId = JsonUtils.getString(JsonUtils.getJsonObject(object, "shop"), "id");
                JSONObject sessionStatus = JsonUtils.getJsonObject(object, "sessionStatus");
                if (sessionStatus != null) {
                    int status = JsonUtils.getInt(sessionStatus, "status");
                    this.sessionStatusMap.put(shopId, status);
                }
            }
        }
    }

    public Map<String, Integer> getSessionStatusMap() {
        return this.sessionStatusMap;
    }
}
