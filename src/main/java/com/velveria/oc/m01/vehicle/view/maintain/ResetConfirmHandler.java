/*
 * Drives a one-second countdown on the owner activity's mTvSure text. Each message either lowers
 * the count and schedules the next tick, or, once the count is 1 or less, shows the confirm string
 * at full opacity.
 */
package com.velveria.oc.m01.vehicle.view.maintain;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

class ResetConfirmHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VehicleMaintainResetConfirmActivity owner;

    ResetConfirmHandler(VehicleMaintainResetConfirmActivity vehicleMaintainResetConfirmActivity, Looper looper) {
        super(looper);
        this.owner = vehicleMaintainResetConfirmActivity;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 164022143, new Class[]{Message.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.handleMessage(message);
        // A null mTvSure returns without scheduling another message, which ends the countdown.
        if (this.owner.mTvSure == null) {
            return;
        }
        // Example: starting at 3, the first two messages show "2S" and then "1S" at alpha 0.4,
        // each posting message 1 to owner.mHandler after 1000 ms. The third message finds 1 and
        // switches to the confirm text.
        if (VehicleMaintainResetConfirmActivity.getCountdown(this.owner) > 1) {
            TextView textView = this.owner.mTvSure;
            VehicleMaintainResetConfirmActivity activity = this.owner;
            int remaining = VehicleMaintainResetConfirmActivity.getCountdown(activity) - 1;
            VehicleMaintainResetConfirmActivity.setCountdown(activity, remaining);
            textView.setText(remaining + "S");
            this.owner.mTvSure.setAlpha(0.4f);
            this.owner.mHandler.sendEmptyMessageDelayed(1, 1000L);
            return;
        }
        VehicleMaintainResetConfirmActivity activity = this.owner;
        activity.mTvSure.setText(activity.getString(R.string.confirm));
        this.owner.mTvSure.setAlpha(1.0f);
    }
}
