/*
 * Exposes to React Native, under the name LXPickerManager, a date picker that JavaScript builds
 * with init and then drives with show, hide and isPickerShow. These methods share the one
 * mTimePickerView field: init fills it, and the other three do nothing or report an error while it
 * is null. Host pause and destroy hide the picker and clear the field, so init has to be called
 * again before show works. Every method first consults PatchProxy and returns without running its
 * body when the result is marked supported.
 */
package com.velveria.oc.m01.rn.view.timepick;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.jetbrains.annotations.NotNull;

import pickerbuilder.DatePickerBuilder;

import pickerlistener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 已弃用，请勿再使用
 */
@Deprecated
public class PickerViewModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    /**
     * Module name registered with the bridge; JavaScript looks the module up by this string.
     */
    private static final String REACT_CLASS = "LXPickerManager";
    private static final String PICKER_DATA = "pickerData";
    private static final String PICKER_TITLE = "pickerTitle";
    /**
     * Sent as the callback's only argument by isPickerShow while no picker has been built.
     */
    private static final String ERROR_NOT_INIT = "please initialize the component first";

    public static ChangeQuickRedirect changeQuickRedirect;
    private TimePickerView mTimePickerView;
    private OptionsPickerView<String> mOptionsPickerView;

    public PickerViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
        //监听生命周期回调
        reactContext.addLifecycleEventListener(this);
    }

    @NotNull
    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void init(final ReadableMap props) {
        if (PatchProxy.proxy(new Object[]{props}, this, changeQuickRedirect, false, 5006795, new Class[]{ReadableMap.class}, Void.TYPE).isSupported) return;

        // With no current activity, init returns without building anything, so any picker built
        // earlier stays in the field.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // Only the presence of the pickerData key is checked and its value is never read; without
        // the key no picker is built.
        if (props.hasKey(PICKER_DATA)) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The month is zero-based, so this is 1 January 1920, and the hour, minute and second
            // keep the values from getInstance. endDate stays at the current moment, so the range
            // runs from 1920 up to now and the picker starts on now.
            startDate.set(1920, 0, 1);

            DatePickerBuilder builder = new DatePickerBuilder(currentActivity, new OnTimeSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTimeSelect(Date date, View v) {

                }
            });

            if (props.hasKey(PICKER_TITLE)) {
                builder.setTitleText(props.getString(PICKER_TITLE));
            }

            builder.setRangeDate(startDate, endDate)
                    .setDate(endDate)
                    .setOptionEnabled(true);
            // A second init replaces the stored picker without calling hide on the previous one.
            mTimePickerView = builder.build();
        }
    }

    @ReactMethod
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006796, new Class[0], Void.TYPE).isSupported) return;

        if (mTimePickerView == null) {
            return;
        }
        
        // x is called only while r returns false, so repeated show calls do not call it again.
        if (!mTimePickerView.r()) {
            mTimePickerView.x();
        }
    }

    @ReactMethod
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006797, new Class[0], Void.TYPE).isSupported) return;

        if (mTimePickerView == null) {
            return;
        }
        if (mTimePickerView.r()) {
            mTimePickerView.f();
        }
    }


    @ReactMethod
    public void isPickerShow(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006798, new Class[]{Callback.class}, Void.TYPE).isSupported) return;

        if (callback == null) {
            return;
        }

        if (mTimePickerView == null) {
            callback.invoke(ERROR_NOT_INIT);
            return;
        }

        // A null first argument marks success, and the second is the boolean returned by r.
        callback.invoke(null, mTimePickerView.r());
    }

    @Override
    public void onHostResume() {
        // Activity `onResume`
    }

    @Override
    public void onHostPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006799, new Class[0], Void.TYPE).isSupported) return;

        // hide has to run before the field is cleared, because once the field is null hide returns
        // without touching the picker.
        hide();
        mTimePickerView = null;
    }

    @Override
    public void onHostDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006800, new Class[0], Void.TYPE).isSupported) return;

        hide();
        mTimePickerView = null;
    }
}
