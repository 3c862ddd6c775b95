/*
 * Passes each finished edit of a text field to a SettingCarNameActivity. afterTextChanged turns
 * the Editable into a String and hands it, with the activity held since construction, to the
 * static SettingCarNameActivity.onNickTextChanged, unless PatchProxy.proxy reports the call as
 * supported. The other two TextWatcher callbacks forward nothing.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class CarNameTextWatcher implements TextWatcher {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set once in the constructor; every forwarded edit goes to this activity.
    */
   final SettingCarNameActivity activity;

   CarNameTextWatcher(final SettingCarNameActivity settingCarNameActivity) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      this.activity = settingCarNameActivity;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{editable}, this, CarNameTextWatcher.changeQuickRedirect, false, 164009783, new Class[]{Editable.class}, void.class).isSupported) {
         return;
      }

      // Appending an empty string gives the Editable's current text as a plain String.
      SettingCarNameActivity.onNickTextChanged(this.activity, editable + "");
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
   }  // 提供有关在 text 中即将发生更改的通知。

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
   }  // 提供有关已在 text 内发生更改的通知。
}
