package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;

import com.velveria.oc.m01.R;

/**
 * The home charger page when the pile is in state "Restart" (R.string.pile_restart_tip).
 */
public class PileRestartView extends PileStateView {

    public PileRestartView(Context context) {
        super(context, R.string.pile_restart_tip);
    }
}
