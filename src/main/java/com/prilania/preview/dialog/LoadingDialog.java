/*
 * Shows a non-cancellable dialog built from am_dialog_down_loading, with a single text view
 * (tv_persent) whose text callers replace through setMessage. Neither the back key nor an outside
 * touch closes it.
 */
package com.prilania.preview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.preview.R;

public class LoadingDialog  extends Dialog {

    private TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(String msg) {
        // Dialog.create() runs onCreate only on its first call, so messageText is bound here even
        // if show() has not been called yet.
        create();
        messageText.setText(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am_dialog_down_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        messageText = (TextView) findViewById(R.id.tv_persent);
    }

}
