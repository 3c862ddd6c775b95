package com.velveria.oc.m01.model.bean.search;

/**
 * Where a feed item was shown (page, list position) and what it points at (target id); the topic
 * views pass it to SearchHelper.trackClick when a topic is tapped.
 */
public class SearchTraceBean {

    private int page;
    private int position;
    private String target;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
