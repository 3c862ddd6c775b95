/*
 * Concurrent map from a state class to a pair of a string and a state instance, with getPair as a
 * typed lookup that first defers to PatchProxy.
 */
package com.velveria.lib.vehicle.m.model.state;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public class VehicleStateMap extends ConcurrentHashMap<Class<? extends IVehicleState>, Pair<String, IVehicleState>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public <T extends IVehicleState> Pair<String, T> getPair(Class<? extends IVehicleState> klass) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{klass}, this, changeQuickRedirect, false, 5021906, new Class[]{Class.class}, Pair.class);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        Pair<String, IVehicleState> pair = super.get(klass);
        // Returns null for a missing key or value, and when the stored instance's class name
        // differs from klass, so a subclass instance stored under its parent's key is rejected
        // rather than cast.
        if (pair == null || pair.getSecond() == null || !klass.getName().equals(pair.getSecond().getClass().getName())) {
            return null;
        } else {
            return new Pair<>(pair.getFirst(), (T) pair.getSecond());
        }
    }
}
