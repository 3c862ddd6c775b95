package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert: a message and a positive button whose listener runs
 * before the dialog closes.
 */
public class AMPAlertDialog {

    private AMPAlertDialog() {
    }

    public static class Builder {
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;

        private final Context context;
        private boolean titleVisible = true;
        private String message;
        private String positive;
        private int buttonLocation = HORIZONTAL;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleVisiability(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public Builder messageString(String message) {
            this.message = message;
            return this;
        }

        public Builder positiveStr(String positive) {
            this.positive = positive;
            return this;
        }

        /** HORIZONTAL or VERTICAL: how the buttons line up (one button looks the same either way). */
        public Builder buttonLocation(int location) {
            this.buttonLocation = location;
            return this;
        }

        public Builder positiveBtnClickListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public AlertDialog build() {
            // No title is given to this builder: a hidden title and a shown one look the same.
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(positive, positiveListener)
                    .create();
        }
    }
}
