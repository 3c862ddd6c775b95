/*
 * A full-screen white panel built in code that centers a bold title over a smaller gray message.
 * Callers fill both texts through setTitle and setMsg. Because the panel is clickable it consumes
 * touches, so the views beneath it get none.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The server's notice (e.g. maintenance) laid over a whole page: a title and a message on white,
 * taking every touch so the page under it can't be used.
 */
public class ServerNoticeView extends LinearLayout {
    private final TextView titleView;
    private final TextView msgView;

    public ServerNoticeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // A clickable view consumes every touch, so nothing reaches the page under it.
        setClickable(true);
        int pad = dp(32);
        setPadding(pad, pad, pad, pad);
        // Fills its parent in both directions to cover the whole page.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF1A1A1A);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        msgView = new TextView(context);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgView.setTextColor(0xFF666666);
        msgView.setGravity(Gravity.CENTER);
        // A top gap of 12 dp separates the message from the title.
        msgView.setPadding(0, dp(12), 0, 0);
        addView(msgView);
    }

    private int dp(int v) {
        // Converts dp to pixels and rounds; for example, at density 3, 32 dp is 96 px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }
}
