/*
 * Fills OptionalDetailActivity's view fields from the source view and attaches a debounced click
 * handler to the book-now text that calls the activity's onViewClicked. viewtv_book_now keeps the
 * clicked view so unbind can remove the handler. After that the view no longer references the
 * activity through the listener. unbind may be called once per binding.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.widget.AmToolBar;

/**
 * Binds the views and click handlers of OptionalDetailActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class OptionalDetailActivity_ViewBinding implements Unbinder {
    private OptionalDetailActivity target;
    /**
     * Held only so unbind can reach the view and clear its listener; the activity's own field is
     * nulled separately.
     */
    private View viewtv_book_now;

    @UiThread
    public OptionalDetailActivity_ViewBinding(final OptionalDetailActivity target, View source) {
        this.target = target;
        target.mTbOptional = Utils.findRequiredViewAsType(source, R2.id.tb_optional, "field 'mTbOptional'", AmToolBar.class);
        target.mRvYourOptional = Utils.findRequiredViewAsType(source, R2.id.rv_your_optional, "field 'mRvYourOptional'", RecyclerView.class);
        target.mTvUnifiedPrice = Utils.findRequiredViewAsType(source, R2.id.tv_unified_price, "field 'mTvUnifiedPrice'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R2.id.sv_optional, "field 'mScrollView'", ScrollView.class);
        target.mTvYourSelectTitle = Utils.findRequiredViewAsType(source, R2.id.tv_your_select_title, "field 'mTvYourSelectTitle'", TextView.class);
        target.mLlYourOptional = Utils.findRequiredViewAsType(source, R2.id.ll_your_optional, "field 'mLlYourOptional'", LinearLayout.class);
        target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R2.id.tv_total_price_s, "field 'mTvTotalPrices'", TextView.class);
        // tv_book_now is looked up twice: once typed as mTvBookNow, and once below as a plain View
        // for the click. Both lookups return the same view.
        target.mTvBookNow = Utils.findRequiredViewAsType(source, R2.id.tv_book_now, "field 'mTvBookNow'", TextView.class);
        target.mLlBook = Utils.findRequiredViewAsType(source, R2.id.ll_book, "field 'mLlBook'", RelativeLayout.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R2.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvYourOptional = Utils.findRequiredViewAsType(source, R2.id.tv_your_optional, "field 'mTvYourOptional'", TextView.class);
        viewtv_book_now = Utils.findRequiredView(source, R2.id.tv_book_now, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap books only once.
        viewtv_book_now.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked can check its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTbOptional = null;
        target.mRvYourOptional = null;
        target.mTvUnifiedPrice = null;
        target.mScrollView = null;
        target.mTvYourSelectTitle = null;
        target.mLlYourOptional = null;
        target.mTvTotalPrices = null;
        target.mTvBookNow = null;
        target.mLlBook = null;
        target.mTvTotalPrice = null;
        target.mTvYourOptional = null;
        // The anonymous listener captures target, so clearing it here keeps the view from holding
        // the activity after unbind.
        viewtv_book_now.setOnClickListener(null);
        viewtv_book_now = null;
    }
}
