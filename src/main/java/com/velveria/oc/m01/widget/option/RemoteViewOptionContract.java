/*
 * Operations a widget option implements to update one or several RemoteViews layouts, set click
 * actions, load images, and decide from a cached control status whether to push an update. View
 * ids come from the widget layout.
 */
package com.velveria.oc.m01.widget.option;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.velveria.car.entity.requestbody.OperateReq;

import car.control.ControlButtonStatus;
import androidx.annotation.IdRes;
import androidx.annotation.DrawableRes;

import java.util.ArrayList;

public interface RemoteViewOptionContract {
    //不同的远程view（同一事件并发不同尺寸widget）
    void setRemoteViews(ArrayList<RemoteViews> remoteViews);
    void setClickAction(@IdRes int id, int caseId);
    void setIndex(int index);
    void setText(@IdRes int viewId, CharSequence text);
    void onValueChanged(String info, int value);
    //对应widget
    void updateWidget(AppWidgetManager manager, ControlButtonStatus controlButtonStatus);
    //获取当前控制状态
    ControlButtonStatus getControlStatus();
    //是否需要更新
    boolean isNeedUpdate2(ControlButtonStatus controlButtonStatus);
    //二次确认业务的键盘输密
    void handleOperate(Context context, OperateReq req);
    //设置图片
    void setImageResource(@IdRes int viewId, @DrawableRes int resId);
    /**
     * Loads an image from a URL into the given view. The implementation shown returns early when
     * no widget instance is placed.
     */
    void setImageUrl2(@IdRes int viewId, String imageUrl);
    void setTextColor(@IdRes int viewId, int color);
    void setViewVisibility(@IdRes int viewId, int visibility);
    void setProgressBar(@IdRes int viewId, int max, int progress);
    void setAlpha(@IdRes int viewId, float alpha);
}
