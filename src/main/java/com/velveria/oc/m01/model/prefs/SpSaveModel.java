/*
 * Holds one cached value together with its lifetime in seconds and its write time in epoch
 * milliseconds, which SpCacheManager compares on read. The no-argument constructor and the setters
 * let fastjson rebuild it when parsing; the put methods use the three-argument constructor.
 */
package com.velveria.oc.m01.model.prefs;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

public class SpSaveModel<T> implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 保存的时间
     */
    private int saveTime ;
    /**
     * 此时的系统时间毫秒值
     */
    private long currentTime ;

    /**
     * Generic, so one class wraps booleans, numbers, strings or any other object.
     */
    private T value ;

    public SpSaveModel() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getSaveTime() {
        return saveTime;
    }

    public T getValue() {
        return value;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setSaveTime(int saveTime) {
        this.saveTime = saveTime;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public SpSaveModel(int saveTime, T value, long currentTime) {
        this.saveTime = saveTime;
        this.value = value;
        this.currentTime = currentTime;
    }

}
