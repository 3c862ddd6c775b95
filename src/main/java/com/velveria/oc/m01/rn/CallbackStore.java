/*
 * Holds one React Native Callback in a process-wide singleton, so code that stores it and code
 * that later reads it share one slot. Each set overwrites the previous callback rather than
 * queueing it.
 */
package com.velveria.oc.m01.rn;

import com.facebook.react.bridge.Callback;
import com.prilania.shield.ChangeQuickRedirect;

/**
 * @describe rn回调管理
 */
public class CallbackStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Callback successCallback;
    private CallbackStore() {
    }


    public static CallbackStore getInstance() {
        return CallbackStore.InstanceHolder.getInstance();
    }


    public Callback getSuccessCallback() {
        return successCallback;
    }
    public void setSuccessCallback(Callback successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * 单例对象
     */
    public static class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialised on the first getInstance call.
         */
        private final static CallbackStore INSTANCE = new CallbackStore();

        static CallbackStore getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
