/*
 * Applies view updates to app widget RemoteViews through one fan-out rule, and decides from a
 * cached control status whether a widget needs redrawing. Every setter writes to each RemoteViews
 * in the remoteViews list when that list is non-empty, and otherwise to the single views object
 * given to the constructor. setRemoteViews must therefore run before the setters for them to reach
 * several layouts. getControlStatus reads the last saved status as JSON from VehicleCache, and
 * isNeedUpdate2 compares an incoming status against it. onValueChanged, handleOperate and
 * setClickAction do nothing here; updateWidget and setImageUrl2 are left to subclasses.
 */
package com.velveria.oc.m01.widget.option;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.google.gson.Gson;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import car.control.ControlButtonStatus;
import androidx.annotation.IdRes;
import androidx.annotation.DrawableRes;
import logging3.AppLogger;

import java.util.ArrayList;

public abstract class BaseRemoteViewOption implements RemoteViewOptionContract{
    /**
     * Passed to every PatchProxy.proxy call below. When that call reports isSupported, the method
     * returns at once, with the proxied result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG="a";
    protected final Context context;

    /**
     * Fallback target, used by each setter only while remoteViews is null or empty.
     */
    protected final RemoteViews views;
    protected int index;

    /**
     * Layouts that receive the same update together. setRemoteViews ignores null, so once a list
     * is set it stays in place.
     */
    protected ArrayList<RemoteViews> remoteViews;

    public BaseRemoteViewOption(Context context, RemoteViews views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public void setRemoteViews(ArrayList<RemoteViews> remoteViews) {
        if (remoteViews == null) return;
        this.remoteViews = remoteViews;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setText(@IdRes int viewId, CharSequence text) {
        if(PatchProxy.proxy(new Object[]{new Integer(viewId), text},this,changeQuickRedirect, false, 5012372,new Class[] {Integer.TYPE, CharSequence.class},Void.TYPE).isSupported){
            return;
        }
        // Fan-out rule shared by every setter: a non-empty list takes all updates and views is
        // skipped; an empty or null list sends the update to views only.
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                remoteView.setTextViewText(viewId, text);
            }
        } else {
            views.setTextViewText(viewId, text);
        }
    }

    @Override
    public void setTextColor(@IdRes int viewId, int color) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Integer(color)},this,changeQuickRedirect, false, 5012373,new Class[] {Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                remoteView.setTextColor(viewId, color);
            }
        } else {
            views.setTextColor(viewId, color);
        }
    }

    @Override
    public void onValueChanged(String info, int value) {
    }

    @Override
    public void handleOperate(Context context, OperateReq req) {

    }

    @Override
    public void setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Integer(resId)},this,changeQuickRedirect, false, 5012374,new Class[] {Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                remoteView.setImageViewResource(viewId, resId);
            }
        } else {
            views.setImageViewResource(viewId, resId);
        }
    }
    @Override
    public void setAlpha(int viewId, float alpha) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Float(alpha)},this,changeQuickRedirect, false, 5012378,new Class[] {Integer.TYPE, Float.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                // setFloat names the view method to invoke, here setAlpha with the given float,
                // which is applied when the host renders the layout.
                remoteView.setFloat(viewId, "setAlpha", alpha);
            }
        } else {
            views.setFloat(viewId, "setAlpha", alpha);
        }
    }
    @Override
    public ControlButtonStatus getControlStatus(){
        PatchProxyResult result = PatchProxy.proxy(new Object[] {},this,changeQuickRedirect, false, 5012376,new Class[] {},ControlButtonStatus.class);
        if(result.isSupported){
            return (ControlButtonStatus) result.result;
        }
        //获取缓存的控制状态
        String widgetControlButtonStatus = VehicleCache.getInstance().getWidgetControlButtonStatus();
        // An empty cache means no status has been saved yet, and the null result makes
        // isNeedUpdate2 ask for an update.
        if (TextUtils.isEmpty(widgetControlButtonStatus)){
            return null;
        }else {
            Gson gson = new Gson();
            ControlButtonStatus lastControlButtonStatus=null;
            // Malformed JSON is printed and null is returned, the same result as an empty cache.
            try {
                lastControlButtonStatus = gson.fromJson(widgetControlButtonStatus, ControlButtonStatus.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return lastControlButtonStatus;
        }
    }

    @Override
    public boolean isNeedUpdate2(ControlButtonStatus controlButtonStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controlButtonStatus},this,changeQuickRedirect, false, 5012377,new Class[] {ControlButtonStatus.class},Boolean.TYPE);
        if(result.isSupported){
            return ((Boolean) result.result).booleanValue();
        }
        // The saved status is read on each call, so the comparison is against the value last
        // stored through VehicleCache.
        ControlButtonStatus lastControlButtonStatus = getControlStatus();
        // Without both statuses there is nothing to compare, so the widget is redrawn.
        if (controlButtonStatus == null || lastControlButtonStatus == null) {
            return true;
        }
        AppLogger.debug(TAG, "isNeedUpdate() controlButtonStatus = " + controlButtonStatus);
        AppLogger.debug(TAG, "isNeedUpdate() lastControlButtonStatus = " + lastControlButtonStatus);
        // The update is filtered only when some field of the new status equals 2; it then happens
        // only if door, window, temperature or whistle differs from the cache. Example: new door
        // 2, window 1, and a cache with the same four values gives false; a cached door of 1 gives
        // true. With no field at 2 the result is true.
        if (controlButtonStatus.getDoor() == 2
                || controlButtonStatus.getWindow() == 2
                || controlButtonStatus.getTemperature() == 2
                || controlButtonStatus.getWhistle() == 2) {
            return lastControlButtonStatus.getDoor() != controlButtonStatus.getDoor() || lastControlButtonStatus.getWindow() != controlButtonStatus.getWindow()
                    || lastControlButtonStatus.getTemperature() != controlButtonStatus.getTemperature() || lastControlButtonStatus.getWhistle() != controlButtonStatus.getWhistle();
        } else {
            return true;
        }
    }
    @Override
    public void setClickAction(int id, int caseId) {

    }
    @Override
    public void setViewVisibility(@IdRes int viewId, int visibility) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Integer(visibility)},this,changeQuickRedirect, false, 5012371,new Class[] {Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                remoteView.setViewVisibility(viewId, visibility);
            }
        } else {
            views.setViewVisibility(viewId, visibility);
        }
    }

    @Override
    public void setProgressBar(@IdRes int viewId, int max, int progress) {
        if(PatchProxy.proxy(new Object[] {new Integer(viewId), new Integer(max), new Integer(progress)},this,changeQuickRedirect, false, 5012375,new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        if (!CollectionUtils.isListEmpty(remoteViews)) {
            for (RemoteViews remoteView : remoteViews) {
                // The final false keeps the bar determinate, so max and progress are shown.
                remoteView.setProgressBar(viewId, max, progress,false);
            }
        } else {
            views.setProgressBar(viewId, max, progress,false);
        }
    }
}
