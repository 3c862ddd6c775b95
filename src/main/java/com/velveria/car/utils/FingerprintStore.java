/*
 * Persists a list of strings in a private SharedPreferences file by writing its length under the
 * key plus "size" and each item under the key plus its index. Saving clears the old entries first,
 * so a shorter list leaves no indexes from the earlier one behind. Reading rebuilds the list from
 * the stored length. Every write is committed immediately, one key at a time.
 */
package com.velveria.car.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 指纹相关的本地数据存储
 */
public class FingerprintStore implements FingerprintStorage {
    private static final String FINGER_KEY = "car_finger";
    private static final String PREFS_NAME = "my_sp_car";
    private Context context;

    public FingerprintStore(Context context) {
        this.context = context;
    }
    private int getIntPref(String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }
    private String getStringPref(String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }
    private void putIntPref(String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    private void putStringPref(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
    @Override
    public List<String> getFingerprints() {
        return getList(FINGER_KEY);
    }
    @Override
    public void saveFingerprints(List<String> carFinger) {
        if (carFinger == null) return;
        clearList(FINGER_KEY);
        int size = carFinger.size();
        putIntPref(FINGER_KEY + "size", size);
        for(int i=0; i<size; i++) {
            putStringPref(FINGER_KEY + i, carFinger.get(i));
        }
    }
    /**
     * Returns an empty list when no size is stored; an index whose entry is missing comes back as
     * null.
     */
    public List<String> getList(String key) {
        List<String> carFinger = new ArrayList<String>();
        int size = getIntPref(key + "size", 0);
        for(int i=0; i<size; i++) {
            carFinger.add(getStringPref(key + i, null));
        }
        return carFinger;
    }
    public void saveList(String key, List<String> carFinger) {
        if (carFinger == null) return;
        clearList(key);
        int size = carFinger.size();
        putIntPref(key + "size", size);
        for(int i=0; i<size; i++) {
            putStringPref(key + i, carFinger.get(i));
        }
    }

    public void removeKey(String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }
    /**
     * Uses the stored size to know which index keys exist; with no size recorded, nothing is
     * removed.
     */
    public void clearList(String key) {
        int size = getIntPref(key + "size", 0);
        if (size == 0) {
            return;
        }
        removeKey(key + "size");
        for(int i=0; i<size; i++) {
            removeKey(key + i);
        }
    }
    /**
     * Reads the stored list, drops every element equal to itemToRemove and writes the remainder
     * back through saveList.
     */
    public void removeItem(String key, String itemToRemove) {
        int size = getIntPref(key + "size", 0);
        if (size == 0) {
            return;
        }
        List<String> carFinger = getList(key);
        List<String> itemsFound = new ArrayList<String>();
        for(int i=0; i<size; i++) {
            if (itemToRemove.equals(carFinger.get(i))) {
                if (i >= 0 && i < size) {
                    itemsFound.add(carFinger.get(i));
                    removeKey(key + i);
                    putIntPref(key + "size", size - 1);
                }
            }
        }
        carFinger.removeAll(itemsFound);
        saveList(key, carFinger);
    }
}
