/*
 * Looks up the eight views of a ProductSingleView in source and stores them in the target's
 * fields, then clears those fields again on unbind. Binding runs on the UI thread and must finish
 * before the target reads any of these fields.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of ProductSingleView (as butterknife-compiler writes it); unbind undoes both.
 */
public class ProductSingleView_ViewBinding implements Unbinder {
    private ProductSingleView target;

    @UiThread
    public ProductSingleView_ViewBinding(final ProductSingleView target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field when the id is missing from
        // source or the view has another type, so a layout that lacks one of these ids fails at
        // bind time.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
        target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", UniversalView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.mLlGift = Utils.findRequiredViewAsType(source, R.id.llGift, "field 'mLlGift'", LinearLayout.class);
        target.mTvSeckill = Utils.findRequiredViewAsType(source, R.id.tvSeckill, "field 'mTvSeckill'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSingleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the target first, so a second unbind throws instead of clearing
        // twice. Nulling the fields afterwards leaves the target holding none of the views.
        this.target = null;
        target.llRoot = null;
        target.mView = null;
        target.mark = null;
        target.price = null;
        target.name = null;
        target.num = null;
        target.mLlGift = null;
        target.mTvSeckill = null;
    }
}
