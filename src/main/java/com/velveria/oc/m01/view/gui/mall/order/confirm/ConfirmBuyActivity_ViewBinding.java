/*
 * Connects ConfirmBuyActivity to eleven views: a toolbar, eight project widgets, a remind text and
 * a loading view. Each view is found by R.id under the source view and checked against its class.
 * A missing or mistyped view makes the constructor throw IllegalStateException naming the field,
 * so the activity's layout must hold all eleven before binding. unbind nulls each field so the
 * activity stops referencing its views, and throws if it is called again.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.BuyCarOtherPricesWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.CarDescriptionAndPriceWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyDeliveryInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyInviterInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyLoanResultWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyOwnerInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyPlanWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmPayBottomPayWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

/**
 * Binds the views and click handlers of ConfirmBuyActivity (as butterknife-compiler writes it); unbind undoes both.
 */
public class ConfirmBuyActivity_ViewBinding implements Unbinder {
    private ConfirmBuyActivity target;

    /**
     * Marked to run on the UI thread, since it reads views and assigns them to the activity.
     */
    @UiThread
    public ConfirmBuyActivity_ViewBinding(final ConfirmBuyActivity target, View source) {
        this.target = target;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", AmToolBar.class);
        // The field name and the type differ in wording: widgetAccountInfo holds a
        // ConfirmBuyOwnerInfoWidget, and buyCarInfoWidget below holds a
        // ConfirmBuyDeliveryInfoWidget, so search by type when tracing their use.
        target.widgetAccountInfo = Utils.findRequiredViewAsType(source, R.id.widgetAccountInfo, "field 'widgetAccountInfo'", ConfirmBuyOwnerInfoWidget.class);
        target.buyCarInfoWidget = Utils.findRequiredViewAsType(source, R.id.buyCarInfoWidget, "field 'buyCarInfoWidget'", ConfirmBuyDeliveryInfoWidget.class);
        target.mBuyCarPlanWidget = Utils.findRequiredViewAsType(source, R.id.mBuyCarPlanWidget, "field 'mBuyCarPlanWidget'", ConfirmBuyPlanWidget.class);
        target.carDescriptionAndPriceWidget = Utils.findRequiredViewAsType(source, R.id.carDescriptionAndPriceWidget, "field 'carDescriptionAndPriceWidget'", CarDescriptionAndPriceWidget.class);
        // BuyCarOtherPricesWidget comes from the affirm view package, not from the confirm widget
        // package like its neighbours.
        target.mBuyCarOtherPricesWidget = Utils.findRequiredViewAsType(source, R.id.mBuyCarOtherPricesWidget, "field 'mBuyCarOtherPricesWidget'", BuyCarOtherPricesWidget.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.confirmBuyLoanResultWidget = Utils.findRequiredViewAsType(source, R.id.confirmBuyLoanResultWidget, "field 'confirmBuyLoanResultWidget'", ConfirmBuyLoanResultWidget.class);
        // This is the only id here written in snake case, so the id confirm_pay_bottom_pay_widget
        // does not match the field name confirmPayBottomPayWidget.
        target.confirmPayBottomPayWidget = Utils.findRequiredViewAsType(source, R.id.confirm_pay_bottom_pay_widget, "field 'confirmPayBottomPayWidget'", ConfirmPayBottomPayWidget.class);
        target.mConfirmBuyInviterInfoWidget = Utils.findRequiredViewAsType(source, R.id.mConfirmBuyInviterInfoWidget, "field 'mConfirmBuyInviterInfoWidget'", ConfirmBuyInviterInfoWidget.class);
        // Typed as the app's LoadingView widget, which is a different type from the LoadingView2
        // interface that the confirm view contract extends.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws at the null check
        // instead of clearing the fields twice.
        this.target = null;
        target.toolBar = null;
        target.widgetAccountInfo = null;
        target.buyCarInfoWidget = null;
        target.mBuyCarPlanWidget = null;
        target.carDescriptionAndPriceWidget = null;
        target.mBuyCarOtherPricesWidget = null;
        target.tvRemind = null;
        target.confirmBuyLoanResultWidget = null;
        target.confirmPayBottomPayWidget = null;
        target.mConfirmBuyInviterInfoWidget = null;
        target.loadingView = null;
    }
}
