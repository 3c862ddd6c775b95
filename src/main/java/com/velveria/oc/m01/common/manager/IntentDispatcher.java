/*
 * Routes Intents to callbacks by their "intent_business_key" extra: register stores one callback
 * per tag in a process-wide static map, dispatch looks the tag up and calls it, and unregister
 * drops it.
 */
package com.velveria.oc.m01.common.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.intents.IntentKeys;
import app.net.IntentCallback;

public class IntentDispatcher {

    private static final ArrayMap<String, IntentCallback> handlers = new ArrayMap<>();

    public static void dispatch(Intent intent) {
        if (intent == null) {
            return;
        }
        String tag = intent.getStringExtra("intent_business_key");
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        // A tag with no registered callback is ignored, as are a null intent and an empty tag
        // above.
        IntentCallback callback = handlers.get(tag);
        if (callback != null) {
            callback.onIntent(intent);
        }
    }

    public static void register(@IntentKeys.ShortcutKeys.ShortcutTag String tag, IntentCallback callback) {
        // Put replaces any earlier callback stored for this tag.
        handlers.put(tag, callback);
    }

    public static void unregister(@IntentKeys.ShortcutKeys.ShortcutTag String tag) {
        handlers.remove(tag);
    }

}
