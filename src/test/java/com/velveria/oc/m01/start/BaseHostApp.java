package com.velveria.oc.m01.start;

import com.jalsania.base.base.BaseApplication;
import com.prilania.android.util.android.AppContextHolder;

/**
 * The app's base Application with the holders MainApplication fills first, for tests of the base
 * layer while MainApplication is not yet in the build.
 */
public class BaseHostApp extends BaseApplication {

    @Override
    public void init() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this, false);
    }
}
