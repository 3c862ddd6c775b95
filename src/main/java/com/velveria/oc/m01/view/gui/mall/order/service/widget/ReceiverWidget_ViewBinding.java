/*
 * Finds nine views of the receiver block and stores them in the widget's fields; unbind nulls all
 * nine. Two of them are nested custom widgets, an AddressSelectWidget and a MailStoreInfoWidget,
 * next to layouts and texts. The nested widgets are only stored here, and this binder does not
 * bind their inner views. Every id must exist under source with its stated class, or the
 * constructor throws and leaves the later fields unset.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of ReceiverWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class ReceiverWidget_ViewBinding implements Unbinder {
    private ReceiverWidget target;

    @UiThread
    public ReceiverWidget_ViewBinding(final ReceiverWidget target, View source) {
        this.target = target;
        // The no-receiver and have-receiver layouts are both required lookups.
        target.mRlUnHaveReceiver = Utils.findRequiredViewAsType(source, R.id.rl_un_have_receiver, "field 'mRlUnHaveReceiver'", RelativeLayout.class);
        target.mRlHaveReceiver = Utils.findRequiredViewAsType(source, R.id.rl_have_receiver, "field 'mRlHaveReceiver'", RelativeLayout.class);
        // The view at address_select_widget must be an AddressSelectWidget or a subclass of it, so
        // putting another view type there in the layout throws here.
        target.mAddressSelectWidget = Utils.findRequiredViewAsType(source, R.id.address_select_widget, "field 'mAddressSelectWidget'", AddressSelectWidget.class);
        target.mMailStoreInfoWidget = Utils.findRequiredViewAsType(source, R.id.mail_store_info_widget, "field 'mMailStoreInfoWidget'", MailStoreInfoWidget.class);
        target.mRlMailInfo = Utils.findRequiredViewAsType(source, R.id.rl_mail_info, "field 'mRlMailInfo'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvSurveyStatus = Utils.findRequiredViewAsType(source, R.id.tv_survey_status, "field 'mTvSurveyStatus'", TextView.class);
        target.mTvAddAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_add_address_tips, "field 'mTvAddAddressTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiverWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;
        target.mRlUnHaveReceiver = null;
        target.mRlHaveReceiver = null;
        target.mAddressSelectWidget = null;
        target.mMailStoreInfoWidget = null;
        target.mRlMailInfo = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvSurveyStatus = null;
        target.mTvAddAddressTips = null;
    }
}
