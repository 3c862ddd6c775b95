/*
 * Fills SettingMaintenanceCarNumberActivity's view fields by id and routes taps on three views to
 * the single method onFlNumber through one listener. The three views are the number row, the save
 * button and the call button. The activity tells them apart by the View it receives. unbind clears
 * the six fields and the three listeners, and may run only once.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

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

public class SettingMaintenanceCarNumberActivity_ViewBinding implements Unbinder {

    private SettingMaintenanceCarNumberActivity target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewNumber;
    private View viewSave;
    private View viewCall;

    @UiThread
    public SettingMaintenanceCarNumberActivity_ViewBinding(SettingMaintenanceCarNumberActivity target) {
        // Searches the activity's whole decor view, so every id below must be somewhere in its
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingMaintenanceCarNumberActivity_ViewBinding(final SettingMaintenanceCarNumberActivity target, View source) {
        this.target = target;

        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.tb_usercenter, "field 'mAmToolBar'", AmToolBar.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
        target.mEdNickNumber = Utils.findRequiredViewAsType(source, R.id.ed_nick_number, "field 'mEdNickNumber'", EditText.class);
        // Save and call are bound both as fields here and, further down, as click targets, so each
        // of these two views is looked up twice.
        target.mCarNumberSave = Utils.findRequiredViewAsType(source, R.id.car_number_save, "field 'mCarNumberSave'", TextView.class);
        target.mCarNumberCall = Utils.findRequiredViewAsType(source, R.id.car_number_call, "field 'mCarNumberCall'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // A single listener instance serves all three views. The View argument passed to
        // onFlNumber is the only thing that tells them apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlNumber(p0);
            }
        };
        viewNumber = Utils.findRequiredView(source, R.id.fl_number, "method 'onFlNumber'");
        viewNumber.setOnClickListener(click);
        // Same id as mCarNumberSave above, so this click target and that field are the same view.
        viewSave = Utils.findRequiredView(source, R.id.car_number_save, "method 'onFlNumber'");
        viewSave.setOnClickListener(click);
        viewCall = Utils.findRequiredView(source, R.id.car_number_call, "method 'onFlNumber'");
        viewCall.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingMaintenanceCarNumberActivity target = this.target;
        // A second unbind throws, as in the other bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmToolBar = null;
        target.mTvCarNumber = null;
        target.mEdNickNumber = null;
        target.mCarNumberSave = null;
        target.mCarNumberCall = null;
        target.mIvClose = null;
        // Each listener is removed before its reference is dropped, so the views no longer point
        // at the activity through the shared listener.
        viewNumber.setOnClickListener(null);
        viewNumber = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
    }
}
