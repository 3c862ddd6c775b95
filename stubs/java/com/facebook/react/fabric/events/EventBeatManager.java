package com.facebook.react.fabric.events;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.events.BatchEventDispatchedListener;

/**
 * Stand-in for Fabric's event beat (which ticks the C++ event queue towards JS): a JVM host has no C++
 * renderer; the manager counts the dispatched batches its beats would carry.
 */
public final class EventBeatManager implements BatchEventDispatchedListener {
    private int mBeats;

    public EventBeatManager() {
    }

    public EventBeatManager(ReactApplicationContext reactApplicationContext) {
    }

    @Override
    public void onBatchEventDispatched() {
        mBeats++;
    }
}
