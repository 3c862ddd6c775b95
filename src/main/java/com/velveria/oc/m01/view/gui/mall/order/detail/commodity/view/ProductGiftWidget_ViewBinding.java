/*
 * Looks up the gift image, name and count views in the source view and stores them in
 * ProductGiftWidget's fields. unbind nulls all three and throws if called twice.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of ProductGiftWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class ProductGiftWidget_ViewBinding implements Unbinder {
    private ProductGiftWidget target;

    @UiThread
    public ProductGiftWidget_ViewBinding(final ProductGiftWidget target, View source) {
        this.target = target;
        // Each lookup fails at construction if the id is missing or the view is not of the given
        // class.
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
        target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductGiftWidget target = this.target;
        // The null target is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvGift = null;
        target.mTvGiftName = null;
        target.mTvGiftNum = null;
    }
}
