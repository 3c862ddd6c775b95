/*
 * Wraps one refer_page_id value and exposes it through toMap as a one-entry map, unless the
 * PatchProxy check supplies a map first.
 */
package com.prilania.android.tracker.bean;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录访问的页面信息类
 */
public class TrackerPageEx {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor in this class. It may be null.
     */
    String refer_page_id;

    public TrackerPageEx(String refer_page_id) {
        this.refer_page_id = refer_page_id;
    }

    public Map<String,Object> toMap() {
        // When the proxy result reports isSupported, its result is returned and the map below is
        // never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5021236, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // HashMap accepts a null value, so a null refer_page_id still gives a one-entry map.
            map.put("refer_page_id", refer_page_id);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
