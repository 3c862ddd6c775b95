/*
 * Edits a vehicle's licence plate as a prefix label, chosen through a CarNumberDialog, plus a
 * typed remainder in an EditText. onCreate reads the vehicle id and current plate from the intent,
 * splits the plate into prefix and remainder, and wires up the watcher, filters and click
 * listeners. Each text change runs updateConfirmState, which sets the save title colour and the
 * clear icon by the trimmed length. Saving sends prefix plus cleaned text in an UpdateCarReq
 * through CarNumberPresenter, and onUpdateCarResult updates cached vehicle data, posts an event
 * and closes the screen. Most methods return early when PatchProxy.proxy reports the call as
 * supported.
 */
package com.velveria.oc.m01.view.gui.car.management.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.NonNull2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.CarNumberDialog;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

/**
 * Registered under this route path so ARouter can open it by path rather than by class.
 */
@Route(path = "/vehicle/plate")
public class SettingCarNumberActivity extends BaseActivity implements CarNumberContract.View {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Vehicle id from the intent extra "parameter1"; it is sent with every update request and
    * compared with the current vehicle before cached plate values are changed.
    */
   private String vin;
   @BindView(9451)
   AmToolBar mAmToolBar;
   @BindView(7255)
   EditText mEdNickNumber;
   @BindView(7841)
   ImageView mIvClose;
   @BindView(9706)
   TextView mTvCarNumber;
   /**
    * Applied in onCreate together with a standard 7-character LengthFilter on the remainder field.
    */
   private InputFilter.LengthFilter nickLengthFilter = new NickLengthFilter(this, 7);
   /**
    * Full plate from the intent extra "parameter2". Once the user picks a prefix, selectNumber
    * replaces it with just that prefix, which onFlNumber then finds again by substring match.
    */
   private String plateText;
   /**
    * Routes each change of the remainder field to updateConfirmState through onNickTextChanged. It
    * is attached only after onCreate has filled in the initial text, so that fill does not reach
    * it, and onCreate calls updateConfirmState itself.
    */
   private TextWatcher nickTextWatcher = new TextWatcher() {
      public static ChangeQuickRedirect changeQuickRedirect;

      {
         if(this == null) {
            AccessHelper.access$0();
         }
         Exist.started();
      }

      @Override
      public void afterTextChanged(Editable editable) {
         if(this == null) {
            AccessHelper.access$0();
         }
         Exist.started();
         Exist.started = Exist.enabled ? 1 : 0;
         if(PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 164009795, new Class[]{Editable.class}, void.class).isSupported) {
            return;
         }

         onNickTextChanged(SettingCarNumberActivity.this, editable + "");
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         if(this == null) {
            AccessHelper.access$0();
         }
         Exist.started();
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
         if(this == null) {
            AccessHelper.access$0();
         }
         Exist.started();
      }
   };

   public SettingCarNumberActivity() {
      super();
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
   }

   /**
    * Emptying the field fires the watcher, so updateConfirmState("") then greys the save title and
    * hides the clear icon again.
    */
   private void clearNumberInput(View view) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      FedDataAutoTrackHelper.fedTrackViewOnClick(view);
      if(PatchProxy.proxy(new Object[]{view}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009805, new Class[]{View.class}, void.class).isSupported) {
         return;
      }

      this.mEdNickNumber.setText("");
   }

   /**
    * Returns the proxy's result when it is supported, otherwise a fresh CarNumberPresenter.
    * saveCarNumber casts this.presenter to CarNumberPresenter, so the two types must agree.
    */
   public CarNumberPresenter newPresenter() {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, SettingCarNumberActivity.changeQuickRedirect, false, 164009796, new Class[0], CarNumberPresenter.class);
      return patchProxyResult.isSupported ? (CarNumberPresenter)patchProxyResult.result : new CarNumberPresenter();
   }

   @Override
   public int getLayout() {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      return com.velveria.oc.m01.R.layout.activity_setting_car_number;
   }

   @Override
   public BasePresenter createPresenter() {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      return this.newPresenter();
   }

   /**
    * Opens the prefix picker with the prefix already in plateText preselected, falling back to the
    * default prefix string.
    */
   @OnClick({7467})
   public void onFlNumber(View view) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{view}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009800, new Class[]{View.class}, void.class).isSupported) {
         return;
      }

      KeyboardUtils.hideKeyboardFromView(this.mEdNickNumber);
      CarNumberDialog numberDialog = new CarNumberDialog();
      String[] prefixes = this.getResources().getStringArray(com.velveria.oc.m01.R.array.car_number);
      int index = 0;
      if(!TextUtils.isEmpty(this.plateText)) {
         // There is no break, so if several prefixes occur in plateText, the last matching one in
         // the array is the one the dialog gets.
         while(index < prefixes.length) {
            if(this.plateText.contains(prefixes[index])) {
               numberDialog.setNumber(prefixes[index]);
            }

            ++index;
         }
      }
      else {
         numberDialog.setNumber(this.getResources().getString(com.velveria.oc.m01.R.string.car_deft_number));
      }

      // Covers a non-empty plateText that contains none of the prefixes, so the dialog gets the
      // default prefix in that case as well.
      if(TextUtils.isEmpty(numberDialog.getNumber())) {
         numberDialog.setNumber(this.getResources().getString(com.velveria.oc.m01.R.string.car_deft_number));
      }

      numberDialog.show(this.getSupportFragmentManager(), "mCarNumberFragment");
   }

   /**
    * Static entry point that reaches the private saveCarNumber from outside the class.
    */
   public static void onSaveClicked(SettingCarNumberActivity activity, View view) {
      if(activity != activity) {
         AccessHelper.access$0();
      }
      Exist.started();
      activity.saveCarNumber(view);
   }

   /**
    * Static entry point that reaches the private clearNumberInput from outside the class.
    */
   public static void onClearClicked(SettingCarNumberActivity activity, View view) {
      if(activity != activity) {
         AccessHelper.access$0();
      }
      Exist.started();
      activity.clearNumberInput(view);
   }

   /**
    * Package-private bridge the text watcher uses to reach the private updateConfirmState.
    */
   static void onNickTextChanged(SettingCarNumberActivity settingCarNumberActivity, String s) {
      if(settingCarNumberActivity != settingCarNumberActivity) {
         AccessHelper.access$0();
      }
      Exist.started();
      settingCarNumberActivity.updateConfirmState(s);
   }

   @Override
   public void onPause() {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[0], this, SettingCarNumberActivity.changeQuickRedirect, false, 164009801, new Class[0], void.class).isSupported) {
         return;
      }

      // Hides the soft keyboard before the activity leaves the foreground.
      KeyboardUtils.hideKeyboardFromView(this.mEdNickNumber);
      super.onPause();
   }

   private void saveCarNumber(View view) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      FedDataAutoTrackHelper.fedTrackViewOnClick(view);
      if(PatchProxy.proxy(new Object[]{view}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009806, new Class[]{View.class}, void.class).isSupported) {
         return;
      }

      // Only leading and trailing spaces are trimmed here; spaces inside the text survive and
      // count toward the 6 to 7 length check below.
      String input = this.mEdNickNumber.getText().toString().trim();
      // Text outside 6 to 7 characters is dropped silently with no message, which matches the
      // greyed save title from updateConfirmState.
      if(!TextUtils.isEmpty(input) && input.trim().length() >= 6 && input.trim().length() <= 7) {
         if(!NetworkUtils2.isNetworkAvailable(M01Application.getAppContext())) {
            ToastUtils.show(this.getResources().getString(com.velveria.oc.m01.R.string.net_error_tip));
            return;
         }

         // Spaces are removed only after the length check, so "ab 12c" passes as 6 characters and
         // is sent as the 5-character "AB12C".
         String number = input.replaceAll(" ", "").toUpperCase();
         // Loading stays shown until onUpdateCarResult calls hideLoading.
         this.showLoading();
         UpdateCarReq updateCarReq = new UpdateCarReq();
         // The plate sent is the prefix label's text followed by the cleaned remainder; with
         // prefix "P" and input "ab123c" it is "PAB123C".
         updateCarReq.plateNumber = this.mTvCarNumber.getText().toString() + number;
         ((CarNumberPresenter)this.presenter).updateCar(this.vin, updateCarReq);
      }
   }

   /**
    * Wraps the whole hint in an AbsoluteSizeSpan whose size is in dip (second argument true), so
    * the hint size can differ from the typed text.
    */
   public void setHintText(String content, int fontSize) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{content, Integer.valueOf(fontSize)}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009798, new Class[]{String.class, Integer.TYPE}, void.class).isSupported) {
         return;
      }

      SpannableString ss = new SpannableString(content);
      AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);
      ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.mEdNickNumber.setHint(new SpannedString(ss));
   }

   @Override
   public void onCreate(@NonNull2 Bundle savedInstanceState) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009799, new Class[]{Bundle.class}, void.class).isSupported) {
         return;
      }

      super.onCreate(savedInstanceState);
      this.mAmToolBar.setTitle(com.velveria.oc.m01.R.string.car_manger_number);
      this.mAmToolBar.getRightTitle().setVisibility(View.VISIBLE);
      this.mAmToolBar.getRightTitle().setText(com.velveria.oc.m01.R.string.finish);
      this.mAmToolBar.getRightTitle().setTextColor(ContextCompat.getColor(this.activity, com.velveria.oc.m01.R.color.black_191919));
      this.vin = this.getIntent().getStringExtra("parameter1");
      this.plateText = this.getIntent().getStringExtra("parameter2");
      // The toolbar's right title acts as the save button.
      this.mAmToolBar.getRightTitle().setOnClickListener(new SaveClickListener(this));
      // For each prefix found in the plate, the label gets that prefix and the field gets the text
      // after it. The loop has no break, so a later matching prefix overwrites an earlier one.
      if(!TextUtils.isEmpty(this.plateText)) {
         String[] prefixes = this.getResources().getStringArray(com.velveria.oc.m01.R.array.car_number);
         for(int index = 0; index < prefixes.length; ++index) {
            if(this.plateText.contains(prefixes[index])) {
               this.mTvCarNumber.setText(prefixes[index]);
               // split treats the prefix as a pattern, and the -1 limit keeps trailing empty
               // parts. For "P12345" with prefix "P" the parts are "" and "12345", so rest is
               // "12345"; for "AP" they are "A" and "", so rest is empty.
               String rest = this.plateText.split(prefixes[index], -1)[1];
               // Called directly because the watcher is not attached yet.
               this.updateConfirmState(rest);
               this.mEdNickNumber.setText(rest);
               this.mEdNickNumber.setSelection(rest.length());
            }
         }
      }

      this.mEdNickNumber.addTextChangedListener(this.nickTextWatcher);
      // setFilters replaces any existing filters, so both length filters are passed together.
      this.mEdNickNumber.setFilters(new InputFilter.LengthFilter[]{this.nickLengthFilter, new InputFilter.LengthFilter(7)});
      // The hint is shown at 16 dip through setHintText.
      this.setHintText(this.getResources().getString(com.velveria.oc.m01.R.string.car_setting_number), 16);
      this.mEdNickNumber.setTransformationMethod(new CarNumberTransformationMethod(this));
      this.mIvClose.setOnClickListener(new ClearClickListener(this));
   }

   /**
    * Receives the presenter's reply to updateCar; once past the proxy check, loading is hidden in
    * every case.
    */
   @Override
   public void onUpdateCarResult(boolean isSucc, BaseResponse<VehiclesInfoRes> data) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{Byte.valueOf(isSucc ? ((byte)1) : 0), data}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009802, new Class[]{Boolean.TYPE, BaseResponse.class}, void.class).isSupported) {
         return;
      }

      this.hideLoading();
      // On success the screen closes even when the response holds no data.
      if(isSucc) {
         if(data != null && data.getData() != null) {
            String plateNumber = data.getData().getPlateNumber();
            if(!TextUtils.isEmpty(plateNumber)) {
               ModelManager.getInstance().getVehicleInfo().getVin();
               // Cached plate values change only when the edited vehicle is the current one, so
               // editing another vehicle leaves them untouched.
               if(!TextUtils.isEmpty(this.vin) && this.vin.equals(VehicleManager.getInstance().getCurrentVehicle().getVin())) {
                  ModelManager.getInstance().getVehicleInfo().setPlateNo(plateNumber);
                  VehicleManager.getInstance().getCurrentVehicle().setPlateNo(data.getData().getPlateNumber());
               }
            }

            // Posted whenever data is present, even if plateNumber is empty.
            EventBus.getDefault().post(plateNumber, "event_set_car_no_success");
         }

         this.finish();
      }
      else {
         // On failure the screen stays open and shows the server message.
         ToastUtils.show(data.getMsg());
      }
   }

   /**
    * EventBus subscriber for tag "select_number". It stores the chosen prefix in plateText and
    * shows it in the label, skipping the label while the view is not bound.
    */
   @Subscriber(tag = "select_number")
   public void selectNumber(String number) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{number}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009804, new Class[]{String.class}, void.class).isSupported) {
         return;
      }

      this.plateText = number;
      if(this.mTvCarNumber != null) {
         this.mTvCarNumber.setText(number);
      }
   }

   @Override
   public void setStatusBar() {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[0], this, SettingCarNumberActivity.changeQuickRedirect, false, 164009797, new Class[0], void.class).isSupported) {
         return;
      }

      StatusBarUtils.setTranslucent(this);
      StatusBarUtils.setLightMode(this);
   }

   /**
    * Three-way check on the trimmed text. Empty text, or text outside 6 to 7 characters, greys the
    * right title and hides the clear icon; 6 or 7 characters turn the title black and show the
    * icon. For example "12345" stays grey and "123456" turns black.
    */
   private void updateConfirmState(String s) {
      if(this == null) {
         AccessHelper.access$0();
      }
      Exist.started();
      Exist.started = Exist.enabled ? 1 : 0;
      if(PatchProxy.proxy(new Object[]{s}, this, SettingCarNumberActivity.changeQuickRedirect, false, 164009803, new Class[]{String.class}, void.class).isSupported) {
         return;
      }

      if(TextUtils.isEmpty(s.trim())) {
         this.mAmToolBar.setRightColor(ContextCompat.getColor(this.activity, R.color.gray_666));
         this.mIvClose.setVisibility(View.GONE);
      }
      else if(!TextUtils.isEmpty(s.trim()) && s.trim().length() >= 6 && s.trim().length() <= 7) {
         this.mAmToolBar.setRightColor(ContextCompat.getColor(this.activity, R.color.black_191919));
         this.mIvClose.setVisibility(View.VISIBLE);
      }
      else {
         this.mAmToolBar.setRightColor(ContextCompat.getColor(this.activity, R.color.gray_666));
         this.mIvClose.setVisibility(View.GONE);
      }
   }
}
