/*
 * Puts the popup arrow back to the down icon whenever the city popup closes, whatever dismissed
 * it: a tap outside, the keyword field or a city pick.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.widget.PopupWindow;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontUtils;

/** Closing the city popup turns the arrow back down. */
class CityPopDismissListener implements PopupWindow.OnDismissListener {
    final SelectServiceLocationActivity activity;

    CityPopDismissListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.mIVArrow.setImageDrawable(IconFontUtils.getIconDrawable(activity, R.string.icon_20_xiajiantou, 20));
    }
}
