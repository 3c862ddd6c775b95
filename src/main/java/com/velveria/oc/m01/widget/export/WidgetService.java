/*
 * Widget helper service registered with ARouter at /widget/utils; refreshWidgets hands the context
 * to AppStateInitializer.initialize unless the patch proxy takes the call.
 */
package com.velveria.oc.m01.widget.export;

import android.content.Context;

import appstate.AppStateInitializer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.m01.common.service.IWidgetService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * @description: 小组件相关工具
 */
@Route(path = "/widget/utils")
public class WidgetService implements IWidgetService {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing; refreshWidgets does not rely on it having run.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void refreshWidgets(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012356, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        AppStateInitializer.initialize(context);
    }
}
