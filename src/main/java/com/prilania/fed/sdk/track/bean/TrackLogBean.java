/*
 * Carries one tracking record in the shape used by log files, the local store and the live
 * channel. The constructor sets every field, and device id and device info are the only fields
 * that can be replaced afterwards. toJSON flattens the record into a JSONObject whose fifteen keys
 * match the field names one to one.
 */
package com.prilania.fed.sdk.track.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条埋点日志记录：写入日志文件、本地库或实时通道的统一格式。
 */
public class TrackLogBean {
    private String platform;
    private String level;
    private String device_id;
    private long timestamp;
    private String event_id;
    private String session_id;
    private String device_info;
    private String data;
    private String project_id;
    private String login_id;
    private String geo;
    private String account_id_sup;
    private String event_class;
    private String hash_id;
    private int session_index;

    public TrackLogBean(String platform, String level, String device_id, long timestamp, String event_id, String session_id,
                        String device_info, String data, String project_id, String login_id, String geo,
                        String account_id_sup, String event_class, String hash_id, int session_index) {
        this.platform = platform;
        this.level = level;
        this.device_id = device_id;
        // A timestamp of 0 means none was given, so it is replaced with the current epoch
        // milliseconds at construction. Any other value, including a negative one, is kept as
        // passed.
        this.timestamp = timestamp == 0 ? System.currentTimeMillis() : timestamp;
        this.event_id = event_id;
        this.session_id = session_id;
        this.device_info = device_info;
        this.data = data;
        this.project_id = project_id;
        this.login_id = login_id;
        this.geo = geo;
        this.account_id_sup = account_id_sup;
        this.event_class = event_class;
        this.hash_id = hash_id;
        this.session_index = session_index;
    }

    public String getLevel() { return level; }
    public String getDevice_id() { return device_id; }
    /**
     * Device id and info are the only fields with setters, so they are the only values that can
     * change after construction.
     */
    public void setDevice_id(String device_id) { this.device_id = device_id; }
    public String getDevice_info() { return device_info; }
    public void setDevice_info(String device_info) { this.device_info = device_info; }
    public String getEvent_id() { return event_id; }
    public String getData() { return data; }

    /**
     * Builds a new JSONObject on each call and never returns null. If a put throws JSONException,
     * the exception is swallowed and the keys added up to that point are returned, so the result
     * can be partial.
     */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", platform);
            json.put("level", level);
            json.put("device_id", device_id);
            json.put("timestamp", timestamp);
            json.put("event_id", event_id);
            json.put("session_id", session_id);
            json.put("device_info", device_info);
            json.put("data", data);
            json.put("project_id", project_id);
            json.put("login_id", login_id);
            json.put("geo", geo);
            json.put("account_id_sup", account_id_sup);
            json.put("event_class", event_class);
            json.put("hash_id", hash_id);
            json.put("session_index", session_index);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
