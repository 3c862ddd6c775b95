package com.jalsania.base.widget;

import android.content.Context;
import android.view.View;

/**
 * Builds a CommonDialog from a title, a message and two buttons. A button with empty text is
 * hidden; a click calls the button's listener (if any) and closes the dialog.
 */
public class AlertDialogBuilder {
    private final CommonDialog dialog;

    public interface OnButtonClickListener {
        void onClick(View view);
    }

    public AlertDialogBuilder(Context context) {
        dialog = new CommonDialog(context);
        dialog.setHeaderText("");
        dialog.setCancelButton("", null);
        dialog.setConfirmButton("", null);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        dialog.setHeaderText(title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        dialog.setContent(message);
        return this;
    }

    /** The message's gravity (android.view.Gravity), e.g. 3 = left. */
    public AlertDialogBuilder setMessageGravity(int gravity) {
        dialog.setContentGravity(gravity);
        return this;
    }

    public AlertDialogBuilder setStyle(int gravity) {
        return setMessageGravity(gravity);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, OnButtonClickListener listener) {
        dialog.setCancelButton(text, listener == null ? null : () -> listener.onClick(null));
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        dialog.setConfirmButton(text, listener == null ? null : () -> listener.onClick(null));
        return this;
    }

    /** A color value, not a resource id. */
    public AlertDialogBuilder setPositiveButtonColor(int color) {
        dialog.setConfirmTextColor(color);
        return this;
    }

    public AlertDialogBuilder setPositiveButtonTextColor(int color) {
        return setPositiveButtonColor(color);
    }

    public CommonDialog show() {
        dialog.show();
        return dialog;
    }
}
