package com.velveria.oc.m01.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The home-screen widgets' service ("/widget/utils").
 */
public interface IWidgetService extends IProvider {

    /** Redraws every placed widget with the current account's data. */
    void refreshWidgets(Context context);
}
