/*
 * Quick entry for a custom event that holds the name and url given to its constructor, while id
 * comes only from JSON and is otherwise 0. The url is returned by getUrl, but getIconUrl always
 * returns null, so the url is never used as an icon.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

/**
 * 自定义事件
 */
public class CustomEventQuick implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    public CustomEventQuick(String name, String url) {
        this.name = name;
        this.url = url;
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

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isHighLight() {
        return false;
    }
}
