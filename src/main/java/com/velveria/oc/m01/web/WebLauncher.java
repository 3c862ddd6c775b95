package com.velveria.oc.m01.web;

import android.content.Context;

/**
 * Opens a url in the app's web page (LiWebActivity), through WebActivityBuilder.
 */
public class WebLauncher {
    private final WebActivityBuilder builder;

    private WebLauncher(WebActivityBuilder builder) {
        this.builder = builder;
    }

    /** A new launcher each call: it is used once. */
    public static WebLauncher getInstance() {
        return new WebLauncher(WebActivityBuilder.newBuilder());
    }

    public static WebLauncher create() {
        return getInstance();
    }

    public static WebLauncher builder() {
        return getInstance();
    }

    public static WebLauncher newBuilder() {
        return getInstance();
    }

    public static void open(Context context, String url) {
        new WebLauncher(WebActivityBuilder.newBuilder(context)).setUrl(url).open();
    }

    public WebLauncher setUrl(String url) {
        builder.withUrl(url);
        return this;
    }

    public WebLauncher url(String url) {
        return setUrl(url);
    }

    /** The page type, e.g. "2" for a page with its own transparent title bar. */
    public WebLauncher setType(String type) {
        builder.withUrlType(type);
        return this;
    }

    public WebLauncher withType(String type) {
        return setType(type);
    }

    public void open() {
        builder.navigate();
    }

    public void launch() {
        open();
    }

    public void load(String url) {
        setUrl(url).open();
    }
}
