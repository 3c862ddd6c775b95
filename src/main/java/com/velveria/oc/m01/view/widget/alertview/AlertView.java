/*
 * A wrapper that builds a platform AlertDialog once, in its constructor, from a title, a message,
 * a cancel label and two arrays of button labels. Positions passed to the listener index the
 * combined list of destructive labels then other labels, and cancel reports CANCEL_POSITION. The
 * dialog is dismissed before the listener is called.
 */
package com.velveria.oc.m01.view.widget.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A message box with a title, a message and buttons: destructive ones first, then the others, then
 * cancel. Alert shows them as dialog buttons (up to three, else as a list), ActionSheet always as a
 * list. A tap closes it and tells the listener the button's position.
 */
public class AlertView {

    public static final int CANCEL_POSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        // For example, destructive {"Delete"} and others {"Edit","Copy"} give Delete 0, Edit 1 and
        // Copy 2.
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Cancel counts toward the three slots: two buttons plus cancel still fit, while three
        // buttons plus cancel switch to a list.
        if (style == Style.Alert && buttons.size() + (cancel != null ? 1 : 0) <= 3) {
            // The message is set only on this branch, so list mode shows no message.
            if (!TextUtils.isEmpty(msg)) {
                builder.setMessage(msg);
            }
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0), (d, w) -> click(onItemClickListener, 0));
            }
            if (buttons.size() > 1) {
                builder.setNeutralButton(buttons.get(1), (d, w) -> click(onItemClickListener, 1));
            }
            if (buttons.size() > 2) {
                builder.setNegativeButton(buttons.get(2), (d, w) -> click(onItemClickListener, 2));
            }
        } else {
            builder.setItems(buttons.toArray(new String[0]), (d, which) -> click(onItemClickListener, which));
        }
        if (cancel != null) {
            // In button mode a cancel means at most two buttons, so the negative slot is still
            // free for it.
            builder.setNegativeButton(cancel, (d, w) -> click(onItemClickListener, CANCEL_POSITION));
        }
        dialog = builder.create();
        // Outside taps do not close it, and a close by the back key reaches no listener, because
        // no cancel listener is set.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void click(OnItemClickListener listener, int position) {
        // Dismissing first lets the listener open another dialog right away.
        dialog.dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
