/*
 * A plain holder of public, mutable event fields with no constructor or methods. Callers set only
 * the fields one event needs and leave the rest null. Most fields are strings, while location,
 * status, type, number and pageType take any object.
 */
package com.prilania.android.tracker.bean;

/**
 * 埋点事件参数：调用方填写用到的公开字段，TrackerManager 读取非空字段作为事件数据。
 */
public class TrackerModel {
    public String page_id;
    public String product_id;
    /**
     * Declared as Object, not String, so a number or another value type can be stored as it is.
     */
    public Object location;
    public String content_type;
    public Object status;
    public String video_id;
    public String content_id;
    public String to_account_id;
    public String order;
    public Object type;
    public String author_id;
    public String content;
    public String seats_id;
    public String direction;
    public String Wheel_type;
    public String result_num;
    public Object number;
    public String unique_code;
    public String content_ids;
    public String p1;
    public String pic_id;
    public String collect_type;
    public String report_type;
    public String color_type;
    public String account_id;
    public Object pageType;
    public String replay_id;
}
