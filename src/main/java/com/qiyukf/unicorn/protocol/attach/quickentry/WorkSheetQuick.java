/*
 * Quick entry for turning the chat into a work sheet, keyed by the id passed to its constructor.
 * getIconUrl returns the url field, which only JSON mapping sets, so a constructed instance
 * reports null. It is never highlighted.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

/**
 * 转工单
 */
public class WorkSheetQuick implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    public WorkSheetQuick(String name, long id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIconUrl() {
        return url;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }
}
