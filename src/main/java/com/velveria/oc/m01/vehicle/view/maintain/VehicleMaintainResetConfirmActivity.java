/*
 * Reads the plan item from the intent, shows its name and explanation, and posts a first tick
 * (message 1) to ResetConfirmHandler on the main looper. The confirm button shows the seconds
 * left, starting at "3S", and is dimmed. A tap goes through only when the countdown is at most 1
 * and no tick is pending. The countdown can be read and set from outside through static accessors
 * that take the activity. Sending the reset disables the button until the request fails, and
 * onDestroy drops any pending tick.
 */
package com.velveria.oc.m01.vehicle.view.maintain;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.ResetMaintItemReq;
import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.base.SimpleActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the owner to confirm that a maintenance item is done (the maintenance plan page opens it with the item as
 * "vehicle_maintain_plans_bean"). The confirm button counts down three seconds first (ResetConfirmHandler); a
 * confirm then marks the item maintained for the current car on the vehicle service and answers result 1, which
 * has the plan page reload; cancel closes the screen.
 */
public class VehicleMaintainResetConfirmActivity extends SimpleActivity {

    TextView mTvSure;
    Handler mHandler;
    private int countdown = 3;
    private MainTainPlanRes.VehicleMaintPlansBean plan;

    /**
     * This reads the countdown of the given activity, and the matching setter writes it.
     */
    static int getCountdown(VehicleMaintainResetConfirmActivity activity) {
        return activity.countdown;
    }

    static void setCountdown(VehicleMaintainResetConfirmActivity activity, int countdown) {
        activity.countdown = countdown;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_maintain_reset_confirm;
    }

    @Override
    public void initEventAndData() {
        plan = (MainTainPlanRes.VehicleMaintPlansBean) getIntent().getSerializableExtra("vehicle_maintain_plans_bean");
        // A missing plan ends the screen before the handler is made. mHandler then stays null,
        // which is why onDestroy checks it.
        if (plan == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_maintain_reset_title)).setText(plan.getItemName());
        ((TextView) findViewById(R.id.tv_maintain_reset_content)).setText(plan.getItemExplain());
        findViewById(R.id.tv_maintain_reset_cancel).setOnClickListener(v -> finish());
        mTvSure = findViewById(R.id.tv_maintain_reset_sure);
        mTvSure.setText(countdown + "S");
        mTvSure.setAlpha(0.4f);
        mTvSure.setOnClickListener(this::onSureClick);
        mHandler = new ResetConfirmHandler(this, Looper.getMainLooper());
        // The first tick arrives one second after setup.
        mHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    /** Counts only once the countdown has ended (the handler has no tick left). */
    private void onSureClick(View view) {
        // At the start the countdown is 3 and message 1 is pending, so an early tap is ignored. A
        // tap counts only at a countdown of 1 or less with no tick still queued.
        if (countdown > 1 || mHandler.hasMessages(1)) {
            return;
        }
        VehiclesBaseBean car = VehicleManager.getInstance().getCurrentVehicle();
        // With no current car, the tap does nothing and the button stays enabled.
        if (car == null) {
            return;
        }
        ResetMaintItemReq req = new ResetMaintItemReq();
        req.vin = car.getVin();
        req.itemNo = plan.getItemNo();
        req.maintMileageType = plan.getMaintMileageType();
        // Disabling the button stops a second reset from being sent while the first is in flight.
        mTvSure.setEnabled(false);
        UserManager.getInstance().getVehicleManager().resetMaintenanceItem(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // A code other than 0 is handled as a failure: the button is enabled again
                        // and the server's message is shown.
                        if (response.getCode() == 0) {
                            setResult(1);
                            finish();
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        mTvSure.setEnabled(true);
                        ToastUtils.showToastText(response.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removing every message and callback keeps a late tick from running against a
            // destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
