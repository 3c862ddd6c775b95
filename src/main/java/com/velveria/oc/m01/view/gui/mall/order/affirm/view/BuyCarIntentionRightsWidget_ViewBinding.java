/*
 * Binds the two LinearLayouts of BuyCarIntentionRightsWidget by numeric id and nulls them on
 * unbind, which may run once.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the views and click handlers of BuyCarIntentionRightsWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class BuyCarIntentionRightsWidget_ViewBinding implements Unbinder {
    private BuyCarIntentionRightsWidget target;

    @UiThread
    public BuyCarIntentionRightsWidget_ViewBinding(final BuyCarIntentionRightsWidget target, View source) {
        this.target = target;
        // The ids are int literals, not R constants, so they must equal the ids in the widget's
        // layout. A mismatch shows up only at bind time, as an IllegalStateException naming the
        // field.
        target.mRootView = Utils.findRequiredViewAsType(source, 9167, "field 'mRootView'", LinearLayout.class);
        target.mLayoutRights = Utils.findRequiredViewAsType(source, 8041, "field 'mLayoutRights'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCarIntentionRightsWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRootView = null;
        target.mLayoutRights = null;
    }
}
