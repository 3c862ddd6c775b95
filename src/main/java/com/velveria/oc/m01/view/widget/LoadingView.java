/*
 * Wraps the shared LoadingView with a state field that records which error is showing, or -1 while
 * loading or showing content. Most error entry points lead to showError(int), which sets the state
 * and picks either the empty view or the network/server view; a message with a non-empty type goes
 * to showDataError instead. showLoading and showContent reset the state to -1. The retry adapters
 * read the state at tap time, so a listener learns which error it is retrying, and hide differs
 * from the other content calls by also setting the view GONE.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The m01 screens' loading/state view: the shared fish-bone LoadingView plus the state codes its
 * callers pass (0 no network, 1 empty, 2 load failed) and a retry listener that learns the state.
 */
public class LoadingView extends com.prilania.android.view.loading.LoadingView {
    /**
     * These are the codes stored in state; -1 means none of them applies.
     */
    public static final int ERROR_TYPE_NET = 0;
    public static final int ERROR_TYPE_EMPTY = 1;
    public static final int ERROR_TYPE_EXCEPTION = 2;

    /** Retry on an error state; implement either form. */
    public interface OnRetryClickListener {
        /**
         * The default forwards to onClick, so an implementer that needs only a plain callback can
         * override onClick and ignore the type.
         */
        default void onRetryClick(int type, View loadingView) {
            onClick();
        }

        default void onClick() {
        }
    }

    public interface RetryClickListener {
        void onRetry();
    }

    /**
     * Holds -1 while loading or showing content; otherwise it holds the last error type passed to
     * a showError variant.
     */
    private int state = -1;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return state;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        // The state is read when the tap happens, not when the listener is set, so the type passed
        // matches the error on screen at that moment.
        setOnRetryClickListener(v -> listener.onRetryClick(state, this));
    }

    public void setOnRetryClickListener(RetryClickListener listener) {
        setOnRetryClickListener(v -> listener.onRetry());
    }

    public void showLoading() {
        state = -1;
        setVisibility(VISIBLE);
        resetBackground();
    }

    /** Loading over the background of the given type (LoadingView.TYPE_*). */
    public void showLoading(int backgroundType) {
        state = -1;
        setVisibility(VISIBLE);
        setBackgroundType(backgroundType);
    }

    public void startLoading() {
        showLoading();
    }

    public void show() {
        showLoading();
    }

    public void showError() {
        showError(ERROR_TYPE_EXCEPTION);
    }

    public void showError(int type) {
        setVisibility(VISIBLE);
        state = type;
        // Only ERROR_TYPE_EMPTY gets the empty view; 0, 2 and any other code all share the
        // network/server error view.
        if (type == ERROR_TYPE_EMPTY) {
            showDefaultEmpty();
        } else {
            showNetOrServerError();
        }
    }

    public void showError(int type, String message) {
        // When there is no message, or the type is empty, any message is dropped and the plain
        // view for that type is shown.
        if (message == null || type == ERROR_TYPE_EMPTY) {
            showError(type);
            return;
        }
        setVisibility(VISIBLE);
        state = type;
        showDataError(type, message);
    }

    @Override
    public void showErrorByCode(int code) {
        // Codes passed here go through the same mapping, so any code other than 1 shows the
        // network/server error.
        showError(code);
    }

    public void showEmpty() {
        showError(ERROR_TYPE_EMPTY);
    }

    public void showState(int type) {
        showError(type);
    }

    public void showStatus(int type) {
        showError(type);
    }

    public void setState(int type) {
        showError(type);
    }

    public void setStatus(int type) {
        showError(type);
    }

    @Override
    public void showContent() {
        // Content means no error is showing, so the state goes back to -1 before the parent
        // switches views.
        state = -1;
        super.showContent();
    }

    /** The list holds all there is (no further page): the state view steps aside for it. */
    public void showNoMoreState() {
        showContent();
    }

    public void hideLoading() {
        showContent();
    }

    public void hide() {
        showContent();
        // Unlike showContent and its aliases, hide also takes the view out of layout with GONE.
        setVisibility(GONE);
    }

    public void dismiss() {
        hide();
    }
}
