/*
 * Quick entry for evaluation, built from a name alone. Its id stays 0 unless filled from JSON. It
 * reports no icon and is never highlighted, and no method here reads its label or url fields.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.QuickEntry;

public class EvaluatorQuick implements JsonModel, QuickEntry {

    @JsonField("id")
    private long id;

    @JsonField("name")
    private String name;

    @JsonField("label")
    private String label;

    @JsonField("url")
    private String url;

    public EvaluatorQuick(String name) {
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
