/*
 * Captures every argument of a call to AlbumRouterHandler.openAlbumWithPermission in final fields,
 * so that the call can be made later by whatever runs this Runnable. The constructor and run take
 * the same fifteen values in the same order. run passes them through unchanged to the static
 * method, the handler instance included.
 */
package com.velveria.oc.m01.router;

import android.app.Activity;

import app.router3.ResultCallback2;

public final class AlbumRouterRunnable implements Runnable {
    public final Activity activity;
    public final boolean singleSelect;
    public final boolean showCamera;
    public final boolean enableEdit;
    public final int maxCount;
    public final String title;
    public final boolean enableSave;
    public final boolean enableShare;
    public final boolean enableUpload;
    public final long timestamp;
    public final String albumId;
    public final boolean needLogin;
    public final ResultCallback2 callback;
    public final long requestId;
    public final AlbumRouterHandler handler;

    public AlbumRouterRunnable(final Activity activity, final boolean singleSelect, final boolean showCamera,
                        final boolean enableEdit, final int maxCount, final String title,
                        final boolean enableSave, final boolean enableShare, final boolean enableUpload,
                        final long timestamp, final String albumId, final boolean needLogin,
                        final ResultCallback2 callback, final long requestId, final AlbumRouterHandler handler) {
        // No argument is checked here: a zero or negative maxCount, null strings and a null
        // callback all pass straight through to run.
        this.activity = activity;
        this.singleSelect = singleSelect;
        this.showCamera = showCamera;
        this.enableEdit = enableEdit;
        this.maxCount = maxCount;
        this.title = title;
        this.enableSave = enableSave;
        this.enableShare = enableShare;
        this.enableUpload = enableUpload;
        this.timestamp = timestamp;
        this.albumId = albumId;
        this.needLogin = needLogin;
        this.callback = callback;
        this.requestId = requestId;
        this.handler = handler;
    }

    /**
     * Nothing is cleared after running, so running this twice makes the same call twice with the
     * same captured values.
     */
    @Override
    public final void run() {
        AlbumRouterHandler.openAlbumWithPermission(activity, singleSelect, showCamera,
                enableEdit, maxCount, title,
                enableSave, enableShare, enableUpload,
                timestamp, albumId, needLogin,
                callback, requestId, handler);
    }
}
