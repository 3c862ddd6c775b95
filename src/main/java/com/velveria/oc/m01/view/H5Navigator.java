/*
 * Opens a page by building a WebActivityBuilder from the URL and calling navigate on it. open,
 * openUrl and navigate all take the same path.
 */
package com.velveria.oc.m01.view;

import android.content.Context;
import android.text.TextUtils;

import com.velveria.oc.m01.web.WebActivityBuilder;

/**
 * Opens an H5 page in the app's web page from a screen.
 */
public class H5Navigator {
    private final Context context;

    public H5Navigator(Context context) {
        this.context = context;
    }

    public void open(String url) {
        // A null or empty URL is dropped without opening anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Without a context, the builder comes from the no-argument factory.
        WebActivityBuilder builder = context == null ? WebActivityBuilder.newBuilder() : WebActivityBuilder.newBuilder(context);
        builder.withUrl(url).navigate();
    }

    public void openUrl(String url) {
        open(url);
    }

    public void navigate(String url) {
        open(url);
    }
}
