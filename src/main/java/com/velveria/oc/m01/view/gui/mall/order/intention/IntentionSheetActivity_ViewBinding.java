/*
 * Binds IntentionSheetActivity's thirteen view fields from its layout and sets the modify button's
 * click handler, which calls the activity's onViewClicked. Unbind nulls the fields and removes
 * that handler. The modify view is looked up twice: once typed for the field and once as a plain
 * View kept by this binding. That second reference lets unbind detach the listener after the field
 * is nulled. The source must already contain every id, since all lookups are required.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.BuyCarOtherPricesWidget;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.DescribeWidget;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.PriceAndPreceptWidget;
import com.velveria.oc.m01.view.gui.mall.order.intention.view.DetailBottomIntentionSheetWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.velveria.oc.m01.view.widget.web.M01WebView;

/**
 * Binds the views and click handlers of IntentionSheetActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class IntentionSheetActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind.
     */
    private IntentionSheetActivity target;
    /**
     * The modify view as the click target, kept here so unbind can remove its listener.
     */
    private View viewmTvModify;

    @UiThread
    public IntentionSheetActivity_ViewBinding(final IntentionSheetActivity target, View source) {
        this.target = target;
        // Any missing id or wrong view class throws here and names the field, so binding fails
        // whole rather than leaving some fields null.
        target.mTbIntention = Utils.findRequiredViewAsType(source, R.id.tb_intention, "field 'mTbIntention'", AmToolBar.class);
        target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
        target.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", MyNestedScrollView.class);
        target.mTvIntentionTip = Utils.findRequiredViewAsType(source, R.id.tv_intention_tip, "field 'mTvIntentionTip'", TextView.class);
        target.mLlBottomCancelInfo = Utils.findRequiredViewAsType(source, R.id.mLlBottomCancelInfo, "field 'mLlBottomCancelInfo'", DetailBottomIntentionSheetWidget.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.mTvModify, "field 'mTvModify'", TextView.class);
        target.priceAndPreceptWidget = Utils.findRequiredViewAsType(source, R.id.priceAndPreceptWidget, "field 'priceAndPreceptWidget'", PriceAndPreceptWidget.class);
        target.mBuyCarOtherPricesWidget = Utils.findRequiredViewAsType(source, R.id.mBuyCarOtherPricesWidget, "field 'mBuyCarOtherPricesWidget'", BuyCarOtherPricesWidget.class);
        target.widgetDes = Utils.findRequiredViewAsType(source, R.id.widgetDes, "field 'widgetDes'", DescribeWidget.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", M01WebView.class);
        target.mWebviewRoot = Utils.findRequiredViewAsType(source, R.id.mWebviewRoot, "field 'mWebviewRoot'", LinearLayout.class);
        // The description names the method, so a missing view reports which handler could not be
        // bound.
        viewmTvModify = Utils.findRequiredView(source, R.id.mTvModify, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores taps that arrive before the main thread has finished
        // with the previous one, so a fast double tap runs onViewClicked once.
        viewmTvModify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener, which keeps
                // the activity reachable until unbind removes the listener.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionSheetActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTbIntention = null;
        target.loading_view = null;
        target.layout_scroll = null;
        target.mTvIntentionTip = null;
        target.mLlBottomCancelInfo = null;
        target.mTvModify = null;
        target.priceAndPreceptWidget = null;
        target.mBuyCarOtherPricesWidget = null;
        target.widgetDes = null;
        target.tv_tip = null;
        target.rl_root = null;
        target.mWebView = null;
        target.mWebviewRoot = null;
        // Removing the listener drops the anonymous listener, and with it its reference to the
        // activity.
        viewmTvModify.setOnClickListener(null);
        viewmTvModify = null;
    }
}
