/*
 * Makes a button's text pulse with trailing dots while the button reports that it is animating,
 * stepping every 500 ms through base, base+".", base+".." and base+"...". Each run reposts itself
 * on the button before any check, so the cycle keeps going for as long as the runnable stays
 * posted.
 */
package com.velveria.oc.m01.view.gui.charger.widget;

import android.annotation.SuppressLint;

public class LoadingDotsRunnable implements Runnable{

    final ChargingLoadingButton button;

    LoadingDotsRunnable(final ChargingLoadingButton button) {
        this.button = button;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        // Reposting comes first, so a missing text view or a paused animation skips one step but
        // does not end the loop.
        button.postDelayed(this,500);
        if (ChargingLoadingButton.getTextView(button) == null){
            return;
        }
        if (ChargingLoadingButton.isAnimating(button)) {
            if (ChargingLoadingButton.getTextView(button).getText().toString().equals(ChargingLoadingButton.getBaseText(button))) {
                ChargingLoadingButton.getTextView(button).setText(ChargingLoadingButton.getBaseText(button) + ".");
            } else if (ChargingLoadingButton.getTextView(button).getText().toString().equals(ChargingLoadingButton.getBaseText(button) + ".")) {
                ChargingLoadingButton.getTextView(button).setText(ChargingLoadingButton.getBaseText(button) + "..");
            } else if (ChargingLoadingButton.getTextView(button).getText().toString().equals(ChargingLoadingButton.getBaseText(button) + "..")) {
                ChargingLoadingButton.getTextView(button).setText(ChargingLoadingButton.getBaseText(button) + "...");
            } else {
                ChargingLoadingButton.getTextView(button).setText(ChargingLoadingButton.getBaseText(button));
            }
        }
    }
}
