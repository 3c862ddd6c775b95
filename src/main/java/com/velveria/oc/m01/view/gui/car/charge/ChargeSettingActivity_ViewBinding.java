/*
 * Fills ChargeSettingActivity's nineteen view fields from its window and makes four views call
 * onViewClicked: the time row, the charge and battery titles, and the finish-time row. rl_time and
 * ll_finish_time are bound both as fields and as click targets. Construction needs the layout
 * already set; unbind clears fields and listeners and works only once.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for ChargeSettingActivity's @BindView fields and @OnClick method. */
public class ChargeSettingActivity_ViewBinding implements Unbinder {

    /**
     * Nulled at unbind; a second unbind finds it null and throws.
     */
    private ChargeSettingActivity target;
    /**
     * view0 to view3 keep the four click targets so unbind can strip their listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
        // Looks through the decor view, so views anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
        this.target = target;

        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", android.widget.RelativeLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", android.widget.TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", android.widget.TextView.class);
        // Bound as a plain View, so a view of any class with this id is accepted.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mAmToolBar'", com.velveria.oc.m01.view.widget.AmToolBar.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", android.widget.TextView.class);
        target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", android.widget.TextView.class);
        target.mTvStartReservationHint = Utils.findRequiredViewAsType(source, R.id.tv_start_reservation_hint, "field 'mTvStartReservationHint'", android.widget.TextView.class);
        // Looked up as SwitchCompat; a view of another class under this id makes the constructor
        // throw.
        target.mScReservationCharge = Utils.findRequiredViewAsType(source, R.id.sc_reservation_charge, "field 'mScReservationCharge'", androidx.appcompat.widget.SwitchCompat.class);
        target.mScBatteryInsulation = Utils.findRequiredViewAsType(source, R.id.sc_battery_insulation, "field 'mScBatteryInsulation'", androidx.appcompat.widget.SwitchCompat.class);
        // The two seek bars come from separate ids, bsb_charge_battery and bsb_charge_battery2,
        // and map to the fields numbered 1 and 2 in that order.
        target.mBubbleSeekBar1 = Utils.findRequiredViewAsType(source, R.id.bsb_charge_battery, "field 'mBubbleSeekBar1'", com.velveria.oc.m01.view.widget.BubbleSeekBar.class);
        target.mBubbleSeekBar2 = Utils.findRequiredViewAsType(source, R.id.bsb_charge_battery2, "field 'mBubbleSeekBar2'", com.velveria.oc.m01.view.widget.BubbleSeekBar.class);
        target.mTvChargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_charge_limit, "field 'mTvChargeLimit'", android.widget.TextView.class);
        target.mLlChargeTime = Utils.findRequiredViewAsType(source, R.id.ll_charge_time, "field 'mLlChargeTime'", android.widget.LinearLayout.class);
        target.mLlBatteryInsulation = Utils.findRequiredViewAsType(source, R.id.ll_battery_insulation, "field 'mLlBatteryInsulation'", android.widget.LinearLayout.class);
        target.mLlFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'mLlFinishTime'", android.widget.LinearLayout.class);
        target.mTvStartChargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_charge_label, "field 'mTvStartChargeLabel'", android.widget.TextView.class);
        target.mTvChargeModeHint = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode_hint, "field 'mTvChargeModeHint'", android.widget.TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        // rl_time is looked up again as a click target, so the rlTime field and view0 refer to the
        // same view.
        view0 = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All four targets call the same onViewClicked, so the activity must branch on the clicked
        // view's id.
        view1 = Utils.findRequiredView(source, R.id.tv_charge_title, "method 'onViewClicked'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_battery_title, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like rl_time, ll_finish_time is both a field and a click target.
        view3 = Utils.findRequiredView(source, R.id.ll_finish_time, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeSettingActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer references the activity even if a later step
        // throws.
        this.target = null;

        target.rlTime = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.mView = null;
        target.mAmToolBar = null;
        target.mTvStartTime = null;
        target.mTvFinishTime = null;
        target.mTvStartReservationHint = null;
        target.mScReservationCharge = null;
        target.mScBatteryInsulation = null;
        target.mBubbleSeekBar1 = null;
        target.mBubbleSeekBar2 = null;
        target.mTvChargeLimit = null;
        target.mLlChargeTime = null;
        target.mLlBatteryInsulation = null;
        target.mLlFinishTime = null;
        target.mTvStartChargeLabel = null;
        target.mTvChargeModeHint = null;
        target.loadingView = null;
        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing at the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
