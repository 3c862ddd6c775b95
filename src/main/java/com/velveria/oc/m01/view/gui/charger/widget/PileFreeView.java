package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;

import com.velveria.oc.m01.R;

/**
 * The home charger page when the pile is in state "Free" (R.string.pile_free_tip).
 */
public class PileFreeView extends PileStateView {

    public PileFreeView(Context context) {
        super(context, R.string.pile_free_tip);
    }
}
