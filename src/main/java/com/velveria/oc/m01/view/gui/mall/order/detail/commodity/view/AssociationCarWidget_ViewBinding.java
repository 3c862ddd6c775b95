/*
 * Puts two TextViews of an AssociationCarWidget, found by id in a root view, into its fields and
 * clears them in unbind.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of AssociationCarWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AssociationCarWidget_ViewBinding implements Unbinder {
    private AssociationCarWidget target;

    @UiThread
    public AssociationCarWidget_ViewBinding(final AssociationCarWidget target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field if tv_s1_v is absent or not a TextView;
        // the same holds for tv_s2_v.
        target.mTvS1V = Utils.findRequiredViewAsType(source, R.id.tv_s1_v, "field 'mTvS1V'", TextView.class);
        target.mTvS2V = Utils.findRequiredViewAsType(source, R.id.tv_s2_v, "field 'mTvS2V'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssociationCarWidget target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvS1V = null;
        target.mTvS2V = null;
    }
}
