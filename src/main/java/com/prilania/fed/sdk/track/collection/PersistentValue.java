/*
 * Wraps one key in a private SharedPreferences file that every instance shares, and returns a
 * default until a value has been stored. commit chooses the typed put from the value's runtime
 * class and writes with apply. A get right after commit in the same process sees the new value
 * even while the disk write is still pending.
 */
package com.prilania.fed.sdk.track.collection;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化在 SharedPreferences 中的一个 SDK 值（String、Long、Boolean 或 Integer）。
 */
public class PersistentValue<T> {
    private static final String PREFS = "com.prilania.fed.sdk.track.prefs";
    private final SharedPreferences mPrefs;
    private final String mKey;
    private final T mDefault;

    public PersistentValue(Context context, String key, T defaultValue) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mKey = key;
        mDefault = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (!mPrefs.contains(mKey)) return mDefault;
        // Reads through getAll, so the object comes back in the type it was written with; the cast
        // to T is unchecked.
        Object value = mPrefs.getAll().get(mKey);
        return value == null ? mDefault : (T) value;
    }

    public void commit(T value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        // A null value removes the key, so later calls to get return the default again. A value
        // that is not a Long, Boolean or Integer is stored as its String.valueOf text.
        if (value == null) editor.remove(mKey);
        else if (value instanceof Long) editor.putLong(mKey, (Long) value);
        else if (value instanceof Boolean) editor.putBoolean(mKey, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(mKey, (Integer) value);
        else editor.putString(mKey, String.valueOf(value));
        editor.apply();
    }
}
