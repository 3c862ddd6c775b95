/*
 * Holds one step of a list: its name, an int status, and flags marking whether it is the first or
 * last item.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class BuyCarGuideBean implements Serializable {

    private String name;
    private int status;

    /**
     * Both position flags default to false and are set apart from name and status, e.g. in a
     * three-step list the first step needs setFirstItem(true) and the third setLastItem(true).
     */
    private boolean isFirstItem;
    private boolean isLastItem;

    public String getName() {
        // A null name is reported as an empty string.
        if (name == null) {
            return "";
        }
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
