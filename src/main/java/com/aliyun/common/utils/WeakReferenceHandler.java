package com.aliyun.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *
 * Prevents leak by using weak reference of object.
 * You should implement onMessage to handle message.
 * Conditions to use this class may include:
 * 1.  Handler defined as an inner class; 2.  Handler uses a Looper other than the main looper(which the Android system creates
 *      for the UI thread); 3.  Handler uses the main looper but doesn’t handle all callbacks and messages and therefore must guard against
 *      new message types being added in the future(these will be delivered on the main looper and could cause unexpected results).
 * Conditions not to use this class may include:
 * 1.  HandlerThread-handler;  2.  TimerTask/Timer-handler;  3.  ...other
 * </pre>
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    private WeakReference<T> target;

    public WeakReferenceHandler(Looper looper, T t) {
        super(looper);
        // Only a weak reference is kept, so the target can be collected while messages are still
        // queued.
        target = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = target.get();
        // Messages that arrive after the target is collected are dropped without calling
        // onMessage.
        if (t == null) {
            return;
        }
        onMessage(t, msg);
    }

    /**
     * t is strongly reachable only for the duration of this call.
     */
    protected abstract void onMessage(T t, Message msg);

}
