/*
 * Binds the location container, the location info row and the location text of
 * RecommendLocationWidget by id, and nulls them on unbind. The constructor fails at once if any id
 * is missing or has the wrong view type.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

public class RecommendLocationWidget_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what makes a second unbind throw.
     */
    private RecommendLocationWidget target;

    @UiThread
    public RecommendLocationWidget_ViewBinding(RecommendLocationWidget target) {
        // Looks the views up under the widget itself, which holds the inflated layout.
        this(target, target);
    }

    @UiThread
    public RecommendLocationWidget_ViewBinding(RecommendLocationWidget target, View source) {
        this.target = target;

        // The typed lookup checks that the view exists and casts it to LinearLayout.
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        target.llLocationInfo = Utils.findRequiredViewAsType(source, R.id.ll_location_info, "field 'llLocationInfo'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendLocationWidget target = this.target;
        // Guards against a repeated unbind. The reference is then cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLocation = null;
        target.llLocationInfo = null;
        target.tvLocation = null;
    }
}
