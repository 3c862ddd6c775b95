/*
 * Looks up the plate screen's toolbar, input field, clear icon and plate label by id into the
 * activity's fields, and routes taps on the fl_number container to onFlNumber; unbind reverses
 * both. Either constructor may be used, and the one-argument form searches the activity's window.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;

public class SettingCarNumberActivity_ViewBinding implements Unbinder {

    private SettingCarNumberActivity target;
    private View viewNumber;

    @UiThread
    public SettingCarNumberActivity_ViewBinding(SettingCarNumberActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingCarNumberActivity_ViewBinding(final SettingCarNumberActivity target, View source) {
        this.target = target;

        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.tb_usercenter, "field 'mAmToolBar'", AmToolBar.class);
        target.mEdNickNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number, "field 'mEdNickNumber'", EditText.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_nick_clear, "field 'mIvClose'", ImageView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
        viewNumber = Utils.findRequiredView(source, R.id.fl_number, "method 'onFlNumber'");
        // ButterKnife's debouncing listener lets one tap through and ignores another that follows
        // at once, so a double tap calls onFlNumber once.
        viewNumber.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlNumber(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCarNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmToolBar = null;
        target.mEdNickNumber = null;
        target.mIvClose = null;
        target.mTvCarNumber = null;
        // The listener is removed so the kept view no longer refers to the activity after
        // teardown.
        viewNumber.setOnClickListener(null);
        viewNumber = null;
    }
}
