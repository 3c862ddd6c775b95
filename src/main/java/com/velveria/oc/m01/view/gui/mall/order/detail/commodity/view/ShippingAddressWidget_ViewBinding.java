/*
 * Wires a ShippingAddressWidget to its child views. The constructor looks up ten views in the
 * source hierarchy by id and stores them in the widget's fields. Unbind later clears every one of
 * those fields. The widget's view fields are therefore filled only between construction of this
 * binding and unbind, so widget code that reads them must run in that window. No click listeners
 * are set here.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.MailStoreInfoWidget;

/**
 * Binds the views and click handlers of ShippingAddressWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class ShippingAddressWidget_ViewBinding implements Unbinder {
    /**
     * The bound widget; null once unbind has run, which is how a second unbind is detected.
     */
    private ShippingAddressWidget target;

    @UiThread
    public ShippingAddressWidget_ViewBinding(final ShippingAddressWidget target, View source) {
        this.target = target;
        // Required lookups throw when an id is missing from the source hierarchy, with the quoted
        // description naming the field, so a layout without one of these ids fails at binding time
        // rather than on first use.
        target.mVSurvey = Utils.findRequiredView(source, R.id.v_survey, "field 'mVSurvey'");
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        // The typed lookups also throw when the view found has a different class, e.g. if
        // tv_shipping_name were not a TextView.
        target.mTvShappingName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_name, "field 'mTvShappingName'", TextView.class);
        target.mTvShappingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShappingAddress'", TextView.class);
        target.mTvStoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_store_detail, "field 'mTvStoreDetail'", TextView.class);
        target.mTvSurveyStatus = Utils.findRequiredViewAsType(source, R.id.tv_survey_status, "field 'mTvSurveyStatus'", TextView.class);
        target.mTvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'mTvSeeDetail'", TextView.class);
        target.mMailStoreInfoWidget = Utils.findRequiredViewAsType(source, R.id.mailstoreinfo_widget, "field 'mMailStoreInfoWidget'", MailStoreInfoWidget.class);
        target.mConstraintAddress = Utils.findRequiredViewAsType(source, R.id.constraint_address, "field 'mConstraintAddress'", ConstraintLayout.class);
        target.mLlModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'mLlModify'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressWidget target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the widget even though the
        // fields below still refer to views.
        this.target = null;
        target.mVSurvey = null;
        target.mView = null;
        target.mTvShappingName = null;
        target.mTvShappingAddress = null;
        target.mTvStoreDetail = null;
        target.mTvSurveyStatus = null;
        target.mTvSeeDetail = null;
        target.mMailStoreInfoWidget = null;
        target.mConstraintAddress = null;
        target.mLlModify = null;
    }
}
