// Stand-in for the Oppo/OnePlus carlink wallet-key SDK (shortened name c_2 = the key manager): keys are
// kept in memory; the phone counts as an Oppo carlink phone only when its brand says so.
package com.oplus.ocs.carlink;

import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final Map<String, a_2> keys = new LinkedHashMap<>();
    private final List<f_2> listeners = new ArrayList<>();

    public static c_2 a() {
        return INSTANCE;
    }

    /** Whether this phone runs the Oppo carlink service. */
    public static boolean c() {
        String brand = String.valueOf(Build.BRAND).toLowerCase();
        return brand.equals("oppo") || brand.equals("oneplus") || brand.equals("realme");
    }

    /** Whether the carlink service offers the bluetooth key. */
    public static boolean e() {
        return c();
    }

    public synchronized void m(f_2 listener) {
        listeners.add(listener);
        if (c()) {
            listener.onSdkInitComplete();
        }
    }

    public synchronized boolean h(a_2 key, boolean replace) {
        if (!e() || (!replace && keys.containsKey(key.id()))) {
            return false;
        }
        keys.put(key.id(), key);
        return true;
    }

    public synchronized boolean b(a_2 key) {
        return keys.containsKey(key.id());
    }

    public synchronized boolean j(a_2 key) {
        return keys.remove(key.id()) != null;
    }

    /** Releases the company's keys and listeners. */
    public synchronized void f(String companyId) {
        keys.values().removeIf(k -> companyId.equals(k.companyId));
        listeners.clear();
    }

    /** Records a key's state (state, reason) as the car reports it. */
    public synchronized void i(String companyId, String vin, int state, int reason) {
        a_2 key = keys.get(companyId + "/" + vin);
        if (key != null) {
            key.state = state;
        }
    }
}
