/*
 * Holds one cached value together with its lifetime in seconds and its write time in milliseconds;
 * SpCache writes it as JSON and parses it back into this type.
 */
package com.jalsania.base.cache.sp;

import com.prilania.shield.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 缓存数据的包装：有效期（秒）、保存的值及写入时的时间戳（毫秒）
 */
public class SpSaveModel<T> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
 
    private int saveTime;
 
    private long currentTime;
 
    private T value;
 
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
 
    /**
     * Arguments are lifetime, value, write time, the order every SpCache put uses.
     */
    public SpSaveModel(int saveTime, T value, long currentTime) {
        this.saveTime = saveTime;
        this.value = value;
        this.currentTime = currentTime;
    }
}
