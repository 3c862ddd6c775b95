/*
 * Keeps one page listener and one card listener per string key, each registered with the
 * VehicleControlDockingDelegate2 singleton, and tracks click times per id to reject repeated taps.
 * Putting a listener under a key first unregisters whatever that key held before. A single
 * process-wide instance holds this state through the holder class.
 */
package com.velveria.oc.m01.widget.option;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 回调监听管理
 */
public class OptionEventRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ArrayMap<String, VehicleControlDockingDelegate2.DynamicInfoListener> pageListeners = new ArrayMap<>();
    private final ArrayMap<String, VehicleControlDockingDelegate2.OperateListener> cardListeners = new ArrayMap<>();
    /**
     * Maps a click id to the time in milliseconds of its last accepted click; rejected clicks
     * leave the entry unchanged.
     */
    private final ArrayMap<Integer,Long> lastClickTimes = new ArrayMap<>();

    public static OptionEventRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static final OptionEventRegistry INSTANCE = new OptionEventRegistry();

        private InstanceHolder() {
        }

        static OptionEventRegistry getInstance() {
            return INSTANCE;
        }
    }

    private OptionEventRegistry() {
    }
    public void putCardListener(String key,VehicleControlDockingDelegate2.OperateListener value){
        if(PatchProxy.proxy(new Object[]{key, value},this,changeQuickRedirect, false, 5012390,new Class[] {String.class, VehicleControlDockingDelegate2.OperateListener.class},Void.TYPE).isSupported){
            return;
        }
        // Empty or null keys are ignored, and both the map and the delegate stay unchanged.
        if (TextUtils.isEmpty(key)) return;
        VehicleControlDockingDelegate2.OperateListener operateListener = cardListeners.get(key);
        // The old listener leaves the delegate before the new one is stored and added, so this map
        // keeps one card listener per key registered; for a new key the lookup gives null.
        VehicleControlDockingDelegate2.getInstance().removeOperateListener(operateListener);
        cardListeners.put(key,value);
        VehicleControlDockingDelegate2.getInstance().addOperateListener(value);
    }

    public void putPageListener(String key, VehicleControlDockingDelegate2.DynamicInfoListener value) {
        //每个key只保留一个监听，之前的需要先移除
        if(PatchProxy.proxy(new Object[]{key, value},this,changeQuickRedirect, false, 5012389,new Class[] {String.class, VehicleControlDockingDelegate2.DynamicInfoListener.class},Void.TYPE).isSupported){
            return;
        }
        if (TextUtils.isEmpty(key)) return;
        VehicleControlDockingDelegate2.DynamicInfoListener dynamicInfoListener = pageListeners.get(key);
        VehicleControlDockingDelegate2.getInstance().removeDynamicListener(dynamicInfoListener);
        pageListeners.put(key, value);
        VehicleControlDockingDelegate2.getInstance().addDynamicListener(value);
    }

    /**
     * 防抖，同一id在1s内不响应重复点击
     */
    public boolean allowClick(int id){
        PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(id)},this,changeQuickRedirect, false, 5012391,new Class[]{Integer.TYPE},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        Long lastClickTime = lastClickTimes.get(id);
        long l = System.currentTimeMillis();
        if (lastClickTime == null){
            lastClickTimes.put(id, l);
            return true;
        }else {
            // Example: a click accepted at 10000 ms, then a tap at 10600 gives pass 600 and is
            // rejected without moving the stored time; a tap at 11000 gives pass 1000 and is
            // accepted.
            long pass = l - lastClickTime;
            //1s
            if (pass>=1000L){
                lastClickTimes.put(id, l);
                return true;
            }
        }
        return false;
    }
}
