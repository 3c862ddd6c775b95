/*
 * Keeps a reference to the plate screen and forwards each tap, with the tapped view, to the
 * activity's static onClearClicked.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import android.view.View;

/**
 * The clear icon: empties the plate input of SettingCarNumberActivity.
 */
public class ClearClickListener implements View.OnClickListener {
   final SettingCarNumberActivity activity;

   ClearClickListener(SettingCarNumberActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      SettingCarNumberActivity.onClearClicked(this.activity, view);
   }
}
