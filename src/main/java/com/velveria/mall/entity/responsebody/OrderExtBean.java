/*
 * Holds one takeEffectAt string with a plain getter and setter; the getter returns null when
 * nothing was set.
 */
package com.velveria.mall.entity.responsebody;

import java.io.Serializable;

public class OrderExtBean implements Serializable {

    private String takeEffectAt;

    public String getTakeEffectAt() {
        return takeEffectAt;
    }

    public void setTakeEffectAt(String takeEffectAt) {
        this.takeEffectAt = takeEffectAt;
    }
}
