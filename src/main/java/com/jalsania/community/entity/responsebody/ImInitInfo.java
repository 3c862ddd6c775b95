/*
 * Serializable holder for a single int imType, which reads as 0 until set.
 */
package com.jalsania.community.entity.responsebody;

import java.io.Serializable;

public class ImInitInfo implements Serializable {
    private int imType;

    public int getImType() {
        return imType;
    }

    public void setImType(int imType) {
        this.imType = imType;
    }

}
