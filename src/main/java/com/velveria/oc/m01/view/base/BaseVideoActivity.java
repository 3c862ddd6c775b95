/*
 * Base activity for video screens that listens on the event bus for full-screen requests and acts
 * on them only while isForeground reports the screen as visible. Subclasses supply the view that
 * holds the player through getVideoContainer.
 */
package com.velveria.oc.m01.view.base;

import android.view.ViewGroup;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import org.simple.eventbus.Subscriber;

public abstract class BaseVideoActivity<T extends Presenter> extends BaseActivity<T> implements LoadingView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FULL_SCREEN_TAG = "FULL_SCREEN";
    public static final String CLEAR_FULL_SCREEN_TAG = "CLEAR_FULL_SCREEN";
    public static final String CHILD_CLEAR_FULL_SCREEN_TAG = "CHILD_CLEAR_FULL_SCREEN";
    public boolean fullScreen;

    @Subscriber(tag = CLEAR_FULL_SCREEN_TAG)
    public void clearFloatScreen(String msg) {

    }

    @Subscriber(tag = FULL_SCREEN_TAG)
    public void startWindowFullscreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A background activity ignores the event, so only the visible screen reacts when several
        // screens are subscribed.
        if (isForeground()) {
            enterFullScreen();
        }
    }

    private void enterFullScreen() {
    }

    /**
     * Uses the same tag as the no-argument handler but takes a String payload; the foreground
     * state is logged before the check.
     */
    @Subscriber(tag = FULL_SCREEN_TAG)
    public void startWindowFullscreen(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5007021, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean foreground = isForeground();
        AppLogger.debugForClass(BaseVideoActivity.class, "  视频哈哈startWindowFullscreen  " + foreground);
        if (isForeground()) {
            enterFullScreen();
        }
    }

    public abstract ViewGroup getVideoContainer();
}
