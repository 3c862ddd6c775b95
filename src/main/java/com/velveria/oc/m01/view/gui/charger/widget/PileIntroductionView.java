package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;

import com.velveria.oc.m01.R;

/**
 * The home charger page when no pile is bound to the account (R.string.pile_introduction_tip).
 */
public class PileIntroductionView extends PileStateView {

    public PileIntroductionView(Context context) {
        super(context, R.string.pile_introduction_tip);
    }
}
