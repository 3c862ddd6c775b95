/*
 * Serializable holder for one int dayLeftCount, read and written through a plain getter and
 * setter; it reads 0 until set.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class SmsRes implements Serializable {

    private int dayLeftCount;

    public int getDayLeftCount() {
        return dayLeftCount;
    }

    public void setDayLeftCount(int dayLeftCount) {
        this.dayLeftCount = dayLeftCount;
    }
}
