package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;

import com.velveria.oc.m01.R;

/**
 * The home charger page when the pile is in state "Offline" (R.string.pile_offline_tip).
 */
public class PileOfflineView extends PileStateView {

    public PileOfflineView(Context context) {
        super(context, R.string.pile_offline_tip);
    }
}
