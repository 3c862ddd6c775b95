/*
 * Keeps one process-wide React Native bridge Callback in a lazily created singleton, so code that
 * sets it and code that later reads it share one instance; the field starts null.
 */
package com.prilania.preview.helper;

import com.facebook.react.bridge.Callback;

public class CallbackHolder {
    public static class InstanceHolder{
        private static final CallbackHolder INSTANCE=new CallbackHolder();

        private InstanceHolder(){
        }

        static CallbackHolder getInstance(){
            return INSTANCE;
        }
    }

    public static CallbackHolder getInstance(){
        return InstanceHolder.getInstance();
    }

    public Callback getCallback() {
        return callback;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private CallbackHolder(){}
}
