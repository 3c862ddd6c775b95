/*
 * Receives an OtaUpgradeHelper's results for a charge limit change and acts on the ChargeActivity
 * held by the SeekBarChangeHandler it wraps. When the helper succeeds it sends the activity's
 * current chargeLimit and vin through updateChargeLimit. On failure it clears the limit widget's
 * busy state, and a change in loading visibility shows or hides a connecting dialog that cannot be
 * cancelled.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import com.velveria.car.entity.requestbody.ThresholdUpdateReq;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;

public class ChargeCommandCallback implements OtaUpgradeHelper.Callback {
    final SeekBarChangeHandler handler;

    ChargeCommandCallback(final SeekBarChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onThresholdUpdated(boolean success) {

        if (handler.chargeActivity.isDestroyed()) {
            return;
        }

        if (success) {
            if (handler.chargeActivity.presenter != null) {
                ThresholdUpdateReq updateReq = new ThresholdUpdateReq();

                // The limit is read when the helper finishes, not when it started, and goes out as
                // text: 40 becomes "40".
                updateReq.target = handler.chargeActivity.getChargeLimit() + "";
                updateReq.vin = handler.chargeActivity.getVin();

                handler.chargeActivity.presenter
                        .updateChargeLimit(updateReq);
            }
        } else {
            handler.chargeActivity.mChargeLimitSettingWidget.setSettingChargeLimit(false);
        }
    }

    @Override
    public void onLoadingVisibilityChanged(boolean visible) {

        if (visible) {
            handler.chargeActivity.showMessageDialog(R.string.vehicle_connecting);
        } else {
            handler.chargeActivity.hideLoading();
        }
    }
}
