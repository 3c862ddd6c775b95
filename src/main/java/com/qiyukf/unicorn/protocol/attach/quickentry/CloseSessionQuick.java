/*
 * Quick entry for ending the session. The constructor sets only the name, and id is filled only
 * from JSON, so it stays 0 otherwise. It never reports an icon or highlight, and no method here
 * reads label or url.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

/**
 * 结束会话
 */
public class CloseSessionQuick implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    public CloseSessionQuick(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public String getIconUrl() {
        return null;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }
}
