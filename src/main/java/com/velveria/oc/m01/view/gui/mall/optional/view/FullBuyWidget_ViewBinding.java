/*
 * Looks up FullBuyWidget's three text views in the source view and stores them in the widget's
 * fields, then clears them on unbind. The binding keeps the widget in target from the constructor
 * until the first unbind, and unbind may run only once.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import com.velveria.oc.m01.R2;

/**
 * Binds the views and click handlers of FullBuyWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class FullBuyWidget_ViewBinding implements Unbinder {
    private FullBuyWidget target;

    @UiThread
    public FullBuyWidget_ViewBinding(final FullBuyWidget target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from source or the view is of another type, so the layout must declare these three views
        // with matching classes.
        target.mTvTail = Utils.findRequiredViewAsType(source, R2.id.tv_tail, "field 'mTvTail'", TextView.class);
        target.mTvTails = Utils.findRequiredViewAsType(source, R2.id.tv_tails, "field 'mTvTails'", TextView.class);
        target.mTvTailTip = Utils.findRequiredViewAsType(source, R2.id.tv_tail_tip, "field 'mTvTailTip'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullBuyWidget target = this.target;
        // target also works as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTail = null;
        target.mTvTails = null;
        target.mTvTailTip = null;
    }
}
