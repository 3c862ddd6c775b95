/*
 * Stores page variables per class name in two maps, one filled by the Activity call and one by the
 * Fragment call. The two set methods merge new entries into any map already held for that class,
 * so later values overwrite earlier ones key by key. getPageVariable returns a fresh merged copy,
 * and clear drops both entries for the class. Every public method that touches the maps
 * synchronizes on the shared singleton, so the plain HashMaps are only used under that lock.
 */
package com.prilania.fed.sdk.track.auto;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务为页面（按类名）设置的页面变量，随该页面的自动采集事件一起上报。
 */
public class FedDataAutoTrackManage {
    private static final FedDataAutoTrackManage SINGLETON = new FedDataAutoTrackManage();
    private final Map<String, Map<String, Object>> mActivityVariables = new HashMap<>();
    private final Map<String, Map<String, Object>> mFragmentVariables = new HashMap<>();

    public static FedDataAutoTrackManage getSingleton() {
        return SINGLETON;
    }

    public synchronized void toPageVariable(String className, Map<String, Object> paramMap) {
        merge(mActivityVariables, className, paramMap);
    }

    public synchronized void toPageVariableFragment(String className, Map<String, Object> paramMap) {
        merge(mFragmentVariables, className, paramMap);
    }

    /** 页面变量：Activity 的与 Fragment 的合在一起，Fragment 的同名键优先。 */
    public synchronized Map<String, Object> getPageVariable(String className) {
        // A new map is built on each call, so a caller can change the result without changing the
        // stored variables; a class with no variables yields an empty map.
        Map<String, Object> result = new HashMap<>();
        if (mActivityVariables.containsKey(className)) result.putAll(mActivityVariables.get(className));
        if (mFragmentVariables.containsKey(className)) result.putAll(mFragmentVariables.get(className));
        return result;
    }

    public synchronized void clear(String className) {
        mActivityVariables.remove(className);
        mFragmentVariables.remove(className);
    }

    private static void merge(Map<String, Map<String, Object>> target, String className, Map<String, Object> paramMap) {
        // A null class name or a null map is ignored and nothing is stored.
        if (className == null || paramMap == null) return;
        Map<String, Object> vars = target.get(className);
        if (vars == null) {
            vars = new HashMap<>();
            target.put(className, vars);
        }
        // Merges into the existing entry, and a duplicate key keeps the newest value: {a=1}
        // followed by {a=2, b=3} leaves {a=2, b=3}.
        vars.putAll(paramMap);
    }
}
