/*
 * Activity that takes the URI it was launched with, passes the full URI string to ARouter for
 * navigation, and finishes at once without showing anything of its own.
 */
package com.velveria.oc.m01.view.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SchemeDispatcher extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "SchemeDispatcher";
    private String fragment;
    private String host;
    private int pageIndex;
    private String path;
    private String query;
    private String scheme;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5007057, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without an intent or a data URI there is nothing to route, so the activity just closes.
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        // The whole URI string, scheme and query included, becomes the route. finish follows in
        // every case so this screen does not stay in the back stack.
        ARouter.getInstance().build(data.toString()).navigation();
        finish();
    }
}
