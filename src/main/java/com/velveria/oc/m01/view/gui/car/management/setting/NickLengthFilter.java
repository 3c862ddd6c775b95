package com.velveria.oc.m01.view.gui.car.management.setting;

import android.text.InputFilter;

/**
 * Caps the plate input of SettingCarNumberActivity at the given length.
 */
public class NickLengthFilter extends InputFilter.LengthFilter {
   final SettingCarNumberActivity activity;

   NickLengthFilter(SettingCarNumberActivity activity, int max) {
      super(max);
      this.activity = activity;
   }
}
