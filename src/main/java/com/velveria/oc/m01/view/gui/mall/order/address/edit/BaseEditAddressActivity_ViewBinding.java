/*
 * Binds BaseEditAddressActivity's view fields to layout views by id and routes clicks on
 * ll_choose_city through a DebouncingOnClickListener to chooseCity. findRequiredViewAsType throws
 * when a view is missing or of the wrong type, so a layout mismatch fails at bind time instead of
 * later. unbind reverses the work: it nulls the fields and detaches the listener. It is marked
 * @CallSuper, and AddShippingAddressActivity_ViewBinding calls it last.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BaseEditAddressActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseEditAddressActivity target;
    private View cityView;

    @UiThread
    public BaseEditAddressActivity_ViewBinding(BaseEditAddressActivity target) {
        // With no explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseEditAddressActivity target = this.target;
        // The field is null after the first unbind, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mAmToolBar = null;
            target.mTvCity = null;
            target.mEtStreet = null;
            target.mEtName = null;
            target.mEtPhone = null;
            target.mSthDefaultAddress = null;
            target.mFlDeleteAddress = null;
            target.mTvConfirm = null;
            // The anonymous listener captures target, so removing it keeps the view from holding
            // on to the activity.
            this.cityView.setOnClickListener(null);
            this.cityView = null;
        }
    }

    @UiThread
    public BaseEditAddressActivity_ViewBinding(final BaseEditAddressActivity target, View source) {
        this.target = target;
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAmToolBar'", AmToolBar.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'mEtStreet'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mSthDefaultAddress = Utils.findRequiredViewAsType(source, R.id.sth_default_address, "field 'mSthDefaultAddress'", Switch.class);
        target.mFlDeleteAddress = Utils.findRequiredViewAsType(source, R.id.fl_delete_address, "field 'mFlDeleteAddress'", FrameLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'chooseCity'");
        this.cityView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too closely, so a rapid
        // double tap opens chooseCity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5009430, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.chooseCity(p0);
            }
        });
    }
}
