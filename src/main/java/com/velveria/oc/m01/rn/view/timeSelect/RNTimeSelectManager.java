/*
 * Connects a React Native component to a native two-wheel time picker. createViewInstance builds
 * an RNTimeSelectView, and the three ReactProp setters pass the start index, the end index and two
 * string lists from a map into the view they are given. getIndex sends both indices back to JS
 * through a callback. Each method first offers its call to PatchProxy and returns early if that
 * reports the call as supported. getIndex reads the view stored by createViewInstance, so a view
 * must have been created before JS calls it.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native view manager for the time picker. It keeps a reference to the last view it created,
 * and getIndex acts on that view; the prop setters act on the view argument they are given.
 */
public class RNTimeSelectManager extends SimpleViewManager {
    /**
     * getName returns this string, and the JS side must use exactly this name to mount the
     * component.
     */
    private static final String NAME = "M01ATTimePickerView";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overwritten on each createViewInstance, so with several pickers mounted it refers to the
     * newest one; it stays null until the first view is created.
     */
    private RNTimeSelectView mRNTimeSelectView;

    /**
     * 创建View
     */
    @NonNull
    @Override
    public View createViewInstance(@NonNull ThemedReactContext reactContext) {
        // When the proxy reports the call as supported, its result is returned instead of the view
        // built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reactContext}, this, changeQuickRedirect, false,
                5006780, new Class[]{ThemedReactContext.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Stored so that getIndex, which receives no view argument, has a view to read.
        mRNTimeSelectView = new RNTimeSelectView(reactContext);
        return mRNTimeSelectView;
    }

    /**
     * RN端使用的模块名
     */
    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * RN传给Android的数据属性
     */
    @ReactProp(name = "startIndex")
    public void setStartTime(View view, int index) {
        // The cast below relies on every view of this manager coming from createViewInstance;
        // setStartIndex keeps the index even when the wheel has too few items to show it.
        if (PatchProxy.proxy(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, 5006781,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        ((RNTimeSelectView) view).setStartIndex(index);
    }

    @ReactProp(name = "endIndex")
    public void setEndTime(View view, int index) {
        // Same path as startIndex, but for the second wheel and its list.
        if (PatchProxy.proxy(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, 5006782,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        ((RNTimeSelectView) view).setEndIndex(index);
    }

    @ReactProp(name = "dataSource")
    public void setSource(View view, ReadableMap data) {
        if (PatchProxy.proxy(new Object[]{view, data}, this, changeQuickRedirect, false, 5006783,
                new Class[]{View.class, ReadableMap.class}, void.class).isSupported) {
            return;
        }
        // Both keys are read without checks, and each element is read as a string in array order.
        ReadableArray startTimeArr = data.getArray("startTimeArr");
        ReadableArray endTimeArr = data.getArray("endTimeArr");

        // Copies into Java lists because setTimeLists takes List<String>; the view then reapplies
        // its stored indices to the new wheels.
        List<String> startArr = new ArrayList<>();
        for (int i = 0; i < startTimeArr.size(); i++) {
            startArr.add(startTimeArr.getString(i));
        }
        List<String> endArr = new ArrayList<>();
        for (int i = 0; i < endTimeArr.size(); i++) {
            endArr.add(endTimeArr.getString(i));
        }
        ((RNTimeSelectView) view).setTimeLists(startArr, endArr);
    }

    /**
     * JS端调用的方法
     */
    @ReactMethod
    public void getIndex(Callback callback) {
        // mRNTimeSelectView is null until createViewInstance has run.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5006784,
                new Class[]{Callback.class}, void.class).isSupported) {
            return;
        }
        // The map keys match the prop names, so JS reads back the same names it sets.
        WritableMap params = Arguments.createMap();
        params.putInt("startIndex", mRNTimeSelectView.getStartIndex());
        params.putInt("endIndex", mRNTimeSelectView.getEndIndex());
        // The callback receives two arguments, the empty string and then the index map.
        callback.invoke("", params);
    }

}
