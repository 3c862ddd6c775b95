/*
 * Binds twenty-six views of a CommodityOrderDetailActivity to its fields. It also wires four
 * bottom-bar buttons (cancel order, book now, check and survey refund) to the activity's single
 * onViewClicked method, which receives the tapped view. Each button is looked up twice: once as a
 * typed field for the activity, and once as a plain View kept here so unbind can remove its
 * listener after the activity's fields are nulled. Construction runs on the main thread against a
 * view tree holding every id, and unbind may run once.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmEffectTimeWidget;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views and click handlers of CommodityOrderDetailActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class CommodityOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards, which the guard in unbind checks.
     */
    private CommodityOrderDetailActivity target;
    /**
     * These four hold the click targets only so that unbind can detach their listeners; the
     * activity never sees them.
     */
    private View viewtv_cancel_order;
    private View viewtv_book_now;
    private View viewtv_check;
    private View viewtv_survey_refund;

    @UiThread
    public CommodityOrderDetailActivity_ViewBinding(final CommodityOrderDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view's class differs. All twenty-six ids must therefore be in the activity's layout.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'mIvKefu'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
        target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'mLlBottom2'", RelativeLayout.class);
        // Custom widgets are checked the same way, so the layout must declare order_status_widget
        // as an OrderStatusWidget or a subclass.
        target.mStatusWidget = Utils.findRequiredViewAsType(source, R.id.order_status_widget, "field 'mStatusWidget'", OrderStatusWidget.class);
        target.mInstallStatusWidget = Utils.findRequiredViewAsType(source, R.id.install_status_widget, "field 'mInstallStatusWidget'", InstallStatusWidget.class);
        target.mShippingAddressWidget = Utils.findRequiredViewAsType(source, R.id.shipping_address_widget, "field 'mShippingAddressWidget'", ShippingAddressWidget.class);
        // The id order_discount is bound to the field mPackedWidget. Because the id and field
        // names differ, renaming one does not rename the other.
        target.mPackedWidget = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'mPackedWidget'", OrderPackedWidget.class);
        target.mTvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
        target.mTvBookNow = Utils.findRequiredViewAsType(source, R.id.tv_book_now, "field 'mTvBookNow'", TextView.class);
        target.mTvChecks = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvChecks'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSurveyRefund = Utils.findRequiredViewAsType(source, R.id.tv_survey_refund, "field 'mTvSurveyRefund'", TextView.class);
        target.mAssociationCarWidget = Utils.findRequiredViewAsType(source, R.id.associate_car_widget, "field 'mAssociationCarWidget'", AssociationCarWidget.class);
        target.mChargingPileInfoWidget = Utils.findRequiredViewAsType(source, R.id.charging_pile_info_widget, "field 'mChargingPileInfoWidget'", ChargingPileInfoWidget.class);
        target.mVInstallInfo = Utils.findRequiredViewAsType(source, R.id.install_info_widget, "field 'mVInstallInfo'", InstallInfoWidget.class);
        target.mVOrder = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'mVOrder'", OrderInfoWidget.class);
        target.mVInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'mVInvoice'", CommodityInvoiceWidget.class);
        target.mVirualCommodityTypeWidget = Utils.findRequiredViewAsType(source, R.id.virtual_commodity_type_widget, "field 'mVirualCommodityTypeWidget'", VirualCommodityTypeWidget.class);
        target.mCommodityRemarkWidget = Utils.findRequiredViewAsType(source, R.id.remark_widget, "field 'mCommodityRemarkWidget'", CommodityRemarkWidget.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.mEffectTimeWidget = Utils.findRequiredViewAsType(source, R.id.effect_widget, "field 'mEffectTimeWidget'", AffirmEffectTimeWidget.class);
        // This is the same view as mTvCancelOrder, fetched again untyped. Its description names
        // the handler method, so a missing id is reported against that method.
        viewtv_cancel_order = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives before the re-enable task it posted
        // on the last accepted click has run. That flag is shared by all such listeners, so two
        // fast taps on different buttons reach the activity only once.
        viewtv_cancel_order.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, so onViewClicked can tell the four buttons apart
                // by its id.
                target.onViewClicked(p0);
            }
        });
        viewtv_book_now = Utils.findRequiredView(source, R.id.tv_book_now, "method 'onViewClicked'");
        viewtv_book_now.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same handler as cancel; only the view passed in differs.
                target.onViewClicked(p0);
            }
        });
        viewtv_check = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
        viewtv_check.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewtv_survey_refund = Utils.findRequiredView(source, R.id.tv_survey_refund, "method 'onViewClicked'");
        viewtv_survey_refund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fourth and last button that shares onViewClicked.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityOrderDetailActivity target = this.target;
        // A second unbind throws here, since the first has nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fields are nulled before the listeners are removed. After unbind, the activity must not
        // touch any of these fields.
        target.mToolbar = null;
        target.mIvBack = null;
        target.mIvKefu = null;
        target.mAppBarLayout = null;
        target.mLlBottom = null;
        target.mLlBottom2 = null;
        target.mStatusWidget = null;
        target.mInstallStatusWidget = null;
        target.mShippingAddressWidget = null;
        target.mPackedWidget = null;
        target.mTvCancelOrder = null;
        target.mTvBookNow = null;
        target.mTvChecks = null;
        target.mTvTitle = null;
        target.mTvSurveyRefund = null;
        target.mAssociationCarWidget = null;
        target.mChargingPileInfoWidget = null;
        target.mVInstallInfo = null;
        target.mVOrder = null;
        target.mVInvoice = null;
        target.mVirualCommodityTypeWidget = null;
        target.mCommodityRemarkWidget = null;
        target.mTvPrice = null;
        target.mTvSaveMoney = null;
        target.mLoadingView = null;
        target.mEffectTimeWidget = null;
        // Detaching the listener stops the anonymous class, which holds target, from staying
        // reachable through the view after unbind.
        viewtv_cancel_order.setOnClickListener(null);
        // Dropped after detaching, so the binding itself no longer references the view.
        viewtv_cancel_order = null;
        viewtv_book_now.setOnClickListener(null);
        viewtv_book_now = null;
        viewtv_check.setOnClickListener(null);
        viewtv_check = null;
        viewtv_survey_refund.setOnClickListener(null);
        viewtv_survey_refund = null;
    }
}
