/*
 * Wraps the base loading view with shorthand calls that pick a status icon and message, map a type
 * code to a background drawable, and tint the error and empty frames. Most public methods forward
 * straight to one base-class method. showNetOrServerError checks connectivity first to choose
 * between a no-network message and a server message. Every background choice goes through
 * setBackgroundType, which resolves a drawable and hands it to showLoadingWithBackground.
 */
package com.prilania.android.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prilania.android.view.R;

import com.jalsania.base.utils.NetworkUtils;

public class LoadingView extends BaseLoadingView {
    public static final int TYPE_EMPTY = 0;
    /**
     * TYPE_EMPTY and TYPE_COMMON share the value 0, and TYPE_ONE and TYPE_OTHER share 2, so each
     * pair selects the same branch in setBackgroundType.
     */
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_COMMUNITY = 1;
    public static final int TYPE_ONE = 2;
    public static final int TYPE_MESSAGE = 3;
    public static final int TYPE_OTHER = 2;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideAll() {
        showDefaultEmpty();
    }

    public void showStatusWithMessage(int iconId, String text) {
        showEmptyWithImage(iconId, text);
    }

    /**
     * Only the icon and the text reach the base view; bgName is never read.
     */
    private void showStatus(String text, int iconId, String bgName) {
        showErrorWithImage(iconId, text);
    }

    public void showNetOrServerError() {
        // With no network this shows the no-net retry text with the net-error icon; otherwise it
        // shows the server retry text with the data-error icon.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showStatus(getResources().getString(R.string.base_loading_error_view_no_net_retry),R.drawable.icon_loading_view_net_error, "");
        } else {
            showStatus(getResources().getString(R.string.base_loading_error_view_server_retry),R.drawable.icon_loading_view_data_error, "");
        }
    }

    /**
     * The code is not read; the message depends only on current connectivity.
     */
    public void showErrorByCode(int code) {
        showNetOrServerError();
    }

    public void showDataError(int code, String text) {
        showStatus(text,R.drawable.icon_loading_view_data_error, "");
    }

    public void showContent() {
        hideAllViews();
    }

    public void showCommonBackground() {
        setBackgroundType(TYPE_COMMON);
    }

    @Deprecated
    public void showLoadingLegacy() {
        hideAll();
    }

    @Deprecated
    public void showErrorByCodeLegacy(int errorCode) {
        showErrorByCode(errorCode);
    }

    @Deprecated
    public void showCommonBackgroundLegacy() {
        showCommonBackground();
    }

    public void showCommunityBackground() {
        setBackgroundType(TYPE_COMMUNITY);
    }

    public void setBackgroundType(int type) {
        int res;
        switch (type) {
            case TYPE_COMMON:
                res = R.drawable.fish_common_bg;
                break;
            case TYPE_COMMUNITY:
                res = R.drawable.fish_community_bg;
                break;
            case TYPE_ONE:
                res = R.drawable.fish_one_bg;
                break;
            case TYPE_MESSAGE:
                res = R.drawable.fish_message_bg;
                break;
            default:
                // Any type outside 0 to 3 passes -1 in place of a drawable id.
                res = -1;
        }
        showLoadingWithBackground(res);
    }

    /**
     * 重置背景图
     */
    public void resetBackground() {
        // Because TYPE_EMPTY equals TYPE_COMMON, this selects fish_common_bg.
        setBackgroundType(TYPE_EMPTY);
    }

    public View getEmptyView() {
        return getBaseEmptyLayout();
    }

    /**
     * 设置背景颜色
     * @param color 背景颜色
     */
    public void setContentBgColor(int color) {
        View viewFlError = findViewById(R.id.fl_content_error);
        // findViewById returns null when the id is absent from this view's hierarchy, so each
        // frame is tinted only if it is present.
        if (viewFlError != null) {
            viewFlError.setBackgroundColor(color);
        }
        View viewFlEmpty = findViewById(R.id.fl_content_empty);
        if (viewFlEmpty != null) {
            viewFlEmpty.setBackgroundColor(color);
        }
    }

    public boolean isEmpty() {
        View emptyView = getBaseEmptyLayout();
        // Returns false when the layout is absent or is INVISIBLE or GONE.
        return emptyView != null && emptyView.getVisibility() == View.VISIBLE;
    }
}
