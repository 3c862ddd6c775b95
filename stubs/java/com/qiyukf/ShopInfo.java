package com.qiyukf;

import org.json.JSONObject;

/**
 * Stand-in for the Qiyu customer-service SDK (not served). The shop a customer-service staff/group menu belongs to, as the server sends it (a JSON string).
 */
public class ShopInfo {

    private JSONObject json;

    /** Reads the shop JSON; text that isn't JSON leaves an empty shop. */
    public void parse(String text) {
        JSONObject parsed = JsonUtils.parseObject(text);
        json = parsed == null ? new JSONObject() : parsed;
    }
}
