package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

/**
 * A report reason the user can pick, with its type code and name.
 */
public class ReportTypeRes implements Serializable {
    private String type;
    private String name;
    private boolean select;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
