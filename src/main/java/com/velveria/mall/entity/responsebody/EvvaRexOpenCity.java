/*
 * Holds one open-status flag; as a primitive boolean it reads false when never set, the same as an
 * explicit false.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class EvvaRexOpenCity implements Serializable {
    private boolean openStatus;

    public boolean isOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }
}
