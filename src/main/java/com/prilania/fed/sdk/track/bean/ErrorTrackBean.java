/*
 * Carries one Error log from the business side as four strings: event id, level, class and
 * content. They are set only in the constructor and read back through getters, since the class has
 * no setters.
 */
package com.prilania.fed.sdk.track.bean;

/**
 * 业务方上报的一条Error日志：事件编号、级别、分类与内容。
 */
public class ErrorTrackBean {
    private String event_id;
    private String level;
    private String event_class;
    private String data;

    public ErrorTrackBean(String event_id, String level, String event_class, String data) {
        this.event_id = event_id;
        this.level = level;
        this.event_class = event_class;
        this.data = data;
    }

    public String getEvent_id() { return event_id; }
    public String getLevel() { return level; }
    public String getEvent_class() { return event_class; }
    public String getData() { return data; }
}
