package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.velveria.oc.m01.R;

/**
 * A small modal progress dialog: a spinning loading image and a text line (am_dialog_loading).
 */
public class CustomDialog extends Dialog {
    private final TextView tipTextView;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.am_dialog_loading);
        setCanceledOnTouchOutside(false);
        tipTextView = findViewById(R.id.tipTextView);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.iv_loading).startAnimation(spin);
    }

    /** The text under the spinner, e.g. a download's percentage. */
    public void setProgressText(CharSequence text) {
        tipTextView.setText(text);
    }
}
