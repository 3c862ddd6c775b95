/*
 * Turns seek bar moves into a charge limit on ChargeActivity and starts the limit change when the
 * touch ends, through a new OtaUpgradeHelper.
 */
package com.velveria.oc.m01.view.gui.car.charge;

import android.widget.SeekBar;

import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.view.widget.BubbleSeekBar;

public class SeekBarChangeHandler implements BubbleSeekBar.OnSeekBarInnerChangeListener {

    final ChargeActivity chargeActivity;

    SeekBarChangeHandler(final ChargeActivity chargeActivity) {
        this.chargeActivity = chargeActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Integer division maps progress to a limit: progress 0 gives 80, 7 gives 81 and 50 gives
        // 90.
        chargeActivity.setChargeLimit(progress / 5 + 80);

        String limitText = chargeActivity.getChargeLimit() + "%";
        chargeActivity.mChargeLimitSettingWidget.setLimitText(limitText);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // The callback wraps this handler, so on success it sends whatever chargeLimit the last
        // drag set.
        chargeActivity.mChargeLimitSettingWidget.setSettingChargeLimit(true);

        chargeActivity.setChargeHelper(new OtaUpgradeHelper(chargeActivity.getHostActivity(), chargeActivity.getVin(), new ChargeCommandCallback(SeekBarChangeHandler.this)));
        chargeActivity.getChargeHelper().start();
    }

}
