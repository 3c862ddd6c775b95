/*
 * Keeps a reference to the plate screen and forwards each tap, with the tapped view, to the
 * activity's static onSaveClicked.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import android.view.View;

/**
 * The toolbar's Finish: saves the plate through SettingCarNumberActivity.
 */
public class SaveClickListener implements View.OnClickListener {
   final SettingCarNumberActivity activity;

   SaveClickListener(SettingCarNumberActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      SettingCarNumberActivity.onSaveClicked(this.activity, view);
   }
}
