/*
 * Wires a ProductView to its two child views, the single-product view and the multi-product view,
 * found by id in source; unbind clears both fields.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of ProductView (as butterknife-compiler writes it); unbind undoes both.
 */
public class ProductView_ViewBinding implements Unbinder {
    private ProductView target;

    @UiThread
    public ProductView_ViewBinding(final ProductView target, View source) {
        this.target = target;
        // Both views are required: if either id is missing or has the wrong type, an
        // IllegalStateException names the field.
        target.mProductSingleView = Utils.findRequiredViewAsType(source, R.id.mProductSingleView, "field 'mProductSingleView'", ProductSingleView.class);
        target.mProductMoreView = Utils.findRequiredViewAsType(source, R.id.mProductMoreView, "field 'mProductMoreView'", ProductMoreView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw rather than pass
        // silently.
        this.target = null;
        target.mProductSingleView = null;
        target.mProductMoreView = null;
    }
}
