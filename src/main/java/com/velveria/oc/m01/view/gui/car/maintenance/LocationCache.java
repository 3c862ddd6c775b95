package com.velveria.oc.m01.view.gui.car.maintenance;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.util.android.AppContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The service locations picked before, newest first, kept in the app's preferences. A pick that is
 * already cached (same name and address) moves to the top; at most MAX_SIZE are kept.
 */
final class LocationCache {
    private static final String PREFS = "service_location_cache";
    private static final String KEY = "locations";
    static final int MAX_SIZE = 10;

    private LocationCache() {
    }

    static void initRecyclerView(XRecyclerView recyclerView) {
        recyclerView.setFootViewText("", "");
    }

    /** A new list each call (the caller may add to it); null when nothing was picked yet. */
    static List<ServiceLocationInfo> getCachedLocations() {
        String json = prefs().getString(KEY, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<ServiceLocationInfo> list = JSON.parseArray(json, ServiceLocationInfo.class);
        for (ServiceLocationInfo info : list) {
            info.setSource(ServiceLocationInfo.Source.CACHE);
        }
        return list;
    }

    static void cacheLocation(ServiceLocationInfo info) {
        List<ServiceLocationInfo> list = getCachedLocations();
        if (list == null) {
            list = new ArrayList<>();
        }
        Iterator<ServiceLocationInfo> it = list.iterator();
        while (it.hasNext()) {
            ServiceLocationInfo old = it.next();
            if (TextUtils.equals(old.getName(), info.getName()) && TextUtils.equals(old.getAddress(), info.getAddress())) {
                it.remove();
            }
        }
        list.add(0, info);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
