/*
 * Quick entry for a custom link that holds a target url and a display name. getUrl returns the
 * link, while getIconUrl always returns null. The id stays 0 unless filled from JSON.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

/**
 * 自定义链接
 */
public class LinkQuick implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    /**
     * Takes url before name, the reverse of CustomEventQuick, so swapping the two string arguments
     * still compiles.
     */
    public LinkQuick(String url, String name) {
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
