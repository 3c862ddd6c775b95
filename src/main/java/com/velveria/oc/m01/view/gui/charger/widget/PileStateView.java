package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A state of the home charger page: a column with the state's message first.
 */
abstract class PileStateView extends LinearLayout {

    final TextView message;

    PileStateView(Context context, int messageRes) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        message = new TextView(context);
        message.setText(messageRes);
        addView(message);
    }
}
