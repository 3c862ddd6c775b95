package com.velveria.oc.m01.vehicle.helper;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.app.AppConfig;

/** Opens the car's owner's manual (the web page at AppConfig.MANUAL_URL) in the app's web screen. */
public class ManualLauncher {

    public void open(Context context) {
        ARouter.getInstance().build("/base/webactivity").withString("web_url", AppConfig.MANUAL_URL).navigation(context);
    }
}
