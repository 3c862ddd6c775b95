/*
 * Abstract application base that stores itself in a static field when created, so getInstance,
 * getContext and getAppContext return it from anywhere afterwards; before onCreate runs they
 * return null. Each method first offers the call to PatchProxy and, when the result is supported,
 * returns that result and skips its own body. The init hook from Initializable is left to
 * subclasses.
 */
package com.jalsania.base.base;

import androidx.multidex.MultiDexApplication;

import com.jalsania.base.AppContext;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import routing.DefaultManager;
import app.prefs.MmkvPrefs;

/**
 * Application基类，初始化方法由子类实现
 */

public abstract class BaseApplication extends MultiDexApplication implements Initializable {

    private static BaseApplication instance;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Deprecated
    public static DefaultManager defaultManager;

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The application as a context (getInstance under the names the screens use). */
    public static BaseApplication getContext() {
        return instance;
    }

    public static BaseApplication getAppContext() {
        return instance;
    }

    private MmkvPrefs helper;

    /**
     * 获取AppContext
     */
    public AppContext getAppComponent(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019828, new Class[0], AppContext.class);
        if (result.isSupported) {
            return (AppContext) result.result;
        }
        return AppContext.getInstance();
    }

    public MmkvPrefs getHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019829, new Class[0], MmkvPrefs.class);
        if (result.isSupported) {
            return (MmkvPrefs) result.result;
        }
        // Created on the first call and reused by later calls.
        if (helper == null) {
            helper = new MmkvPrefs();
        }
        return helper;
    }

    @Override
    public void onCreate(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019827, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onCreate();
        // Assigned only after super.onCreate, so the static getters return null until this point.
        instance = this;
    }
}
