package com.velveria.oc.m01.view.gui.car.management.setting;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows the plate input in capitals while it keeps what was typed; the length stays the same, so
 * the cursor and selection keep their places. Save upper-cases the text itself.
 */
public class CarNumberTransformationMethod implements TransformationMethod {
   final SettingCarNumberActivity activity;

   CarNumberTransformationMethod(SettingCarNumberActivity activity) {
      this.activity = activity;
   }

   @Override
   public CharSequence getTransformation(CharSequence source, View view) {
      StringBuilder builder = new StringBuilder(source.length());
      for (int i = 0; i < source.length(); i++) {
         char c = source.charAt(i);
         builder.append(c >= 'a' && c <= 'z' ? (char) (c - 32) : c);
      }
      return builder.toString();
   }

   @Override
   public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
   }
}
