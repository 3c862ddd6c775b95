package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;

import com.velveria.oc.m01.R;

/**
 * The home charger page when the pile is in state "Update" (R.string.pile_update_tip).
 */
public class PileUpdateView extends PileStateView {

    public PileUpdateView(Context context) {
        super(context, R.string.pile_update_tip);
    }
}
