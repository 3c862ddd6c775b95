/*
 * Handles the opening of a system push notification. onCreate logs the intent that launched the
 * activity, and onSysNoticeOpened wraps the notice's title and content in a PushContext, hands it
 * to PushDispatcher and closes the activity. Both methods ask PatchProxy.proxy first and do
 * nothing further when it reports isSupported.
 */
package com.prilania.push;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.prilania.push.bean.PushContext;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.Map;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssistPushActivity extends AndroidPopupActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NotNull
    private final String TAG = "AssistPushActivity";

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 307006159, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // This runs before anything else, including super.onCreate, so the dispatcher is
        // initialized before onSysNoticeOpened can dispatch to it.
        PushDispatcher.INSTANCE.initialize();
        String tag = this.TAG;
        // Each getIntent result is null-checked on its own, so a missing intent only puts null
        // into the log line.
        Intent intent = getIntent();
        ComponentName component = intent == null ? null : intent.getComponent();
        Intent actionIntent = getIntent();
        String action = actionIntent == null ? null : actionIntent.getAction();
        Intent dataIntent = getIntent();
        Uri data = dataIntent == null ? null : dataIntent.getData();
        Logger.log(tag, "onCreate component:" + ((Object) component) + ",action:" + ((Object) action) + ",data:" + ((Object) data));
        Intent extrasIntent = getIntent();
        Bundle extras = extrasIntent == null ? null : extrasIntent.getExtras();
        if (extras != null) {
            // Each extra key and value is only logged, and nothing from the extras is passed on.
            for (String key : extras.keySet()) {
                Logger.log(this.TAG, "getIntentData key:" + key + ",content:" + extras.get(key));
            }
        }
        super.onCreate(bundle);
        Logger.log(this.TAG, "onCreate");
    }

    @Override // com.alibaba.sdk.android.push.AndroidPopupActivity
    public void onSysNoticeOpened(@Nullable String title, @Nullable String content, @Nullable Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{title, content, map}, this, changeQuickRedirect, false, 307006160, new Class[]{String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.log(this.TAG, "onSysNoticeOpened title:" + ((Object) title) + ",content:" + ((Object) content) + ",extras:" + map);
        // Only the title and content are forwarded, while the extras map is logged but left out of
        // the PushContext.
        PushDispatcher.INSTANCE.dispatch(new PushContext(title, content, null, true));
        // Closes the activity once the notice has been handed to the dispatcher.
        finish();
    }
}
