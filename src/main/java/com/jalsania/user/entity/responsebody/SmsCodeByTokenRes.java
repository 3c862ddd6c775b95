/*
 * Holds a single int dayLeftCount with a getter and setter; unlike SmsRes it does not implement
 * Serializable.
 */
package com.jalsania.user.entity.responsebody;

public class SmsCodeByTokenRes {

    private int dayLeftCount;

    public int getDayLeftCount() {
        return dayLeftCount;
    }

    public void setDayLeftCount(int dayLeftCount) {
        this.dayLeftCount = dayLeftCount;
    }
}
