/*
 * Plain bean recording one search-related action: action and type strings, app id, search word,
 * target, trace, a datetime string and an int offset. It has no logic beyond getters and setters.
 */
package com.jalsania.community.entity.requestbody;

public class SearchActionReq {

    private String action;
    private String appId;
    private String word;
    /**
     * Kept as a String; the bean neither parses nor formats it, so its format is whatever the
     * caller supplies.
     */
    private String datetime;
    /**
     * An int that reads 0 when unset, so an unset offset and an explicit 0 are indistinguishable.
     */
    private int offset;
    private String target;
    private String trace;
    private String type;

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getOffset() {
        return offset;
    }

    public String getTarget() {
        return target;
    }

    public String getTrace() {
        return trace;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
