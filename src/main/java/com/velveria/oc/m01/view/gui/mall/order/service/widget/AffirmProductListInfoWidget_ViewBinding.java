/*
 * Finds the one container for the product rows and stores it in the widget; unbind nulls it again.
 * After unbind the widget's field is null, so any later use of it needs a new binding first.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the views and click handlers of AffirmProductListInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class AffirmProductListInfoWidget_ViewBinding implements Unbinder {
    private AffirmProductListInfoWidget target;

    @UiThread
    public AffirmProductListInfoWidget_ViewBinding(final AffirmProductListInfoWidget target, View source) {
        this.target = target;
        // Must be a LinearLayout; another view class at this id throws, and so does a missing id.
        target.mLlDetailProducts = Utils.findRequiredViewAsType(source, R.id.ll_detail_products, "field 'mLlDetailProducts'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmProductListInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlDetailProducts = null;
    }
}
