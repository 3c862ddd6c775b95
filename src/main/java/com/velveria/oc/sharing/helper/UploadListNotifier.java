package com.velveria.oc.sharing.helper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.RNInitHelper;

/**
 * Tells React Native's publish pages that the upload queue changed after a task was cancelled
 * and its local files dropped; the event names the upload cache folder.
 */
final class UploadListNotifier {

    private UploadListNotifier() {
    }

    static void notifyChanged(String cachePath) {
        WritableMap map = Arguments.createMap();
        map.putString("type", "type_upload_list_changed");
        map.putString("cachePath", cachePath);
        RNInitHelper.sendEventToRN("publishUGCUploadChanged", map);
    }
}
