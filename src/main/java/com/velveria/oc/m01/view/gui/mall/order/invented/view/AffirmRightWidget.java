/*
 * Shows one text line with the selected right's name, and hides itself when the answer lists no
 * available rights.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;

/**
 * The rights line of the confirm order: the name of the right used, hidden when the selection offers none.
 */
public class AffirmRightWidget extends LinearLayout {

    private final TextView mTvRightName;

    public AffirmRightWidget(Context context) {
        super(context);
        mTvRightName = new TextView(context);
        addView(mTvRightName);
    }

    public void setData(AffirmBuyRes affirmBuyRes) {
        AffirmBuyRes.Rights rights = affirmBuyRes.getRights();
        // A null rights block, a null list and an empty list all hide the line; the return leaves
        // the old text in place.
        if (rights == null || rights.getAvailable() == null || rights.getAvailable().isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Visibility is set back on each call because an earlier answer may have hidden the line.
        // With two rights available and none selected, the line shows with empty text.
        setVisibility(VISIBLE);
        setRightName(rights.getSelected() == null ? "" : rights.getSelected().getName());
    }

    public void setRightName(String name) {
        mTvRightName.setText(name);
    }
}
