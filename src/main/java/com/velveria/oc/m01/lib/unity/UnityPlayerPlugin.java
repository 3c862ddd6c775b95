package com.velveria.oc.m01.lib.unity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.service.IUnityService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

public class UnityPlayerPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "UnityPlayerPlugin";

    /**
     * Logs msg and forwards it unchanged to the IUnityService routed at "/unity/service". If the
     * route returns null, the _unityToNative call throws.
     */
    public static void UnityToNative(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 5018092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info(TAG, "UnityToNative:" + msg);
        IUnityService service = (IUnityService) ARouter.getInstance().build("/unity/service").navigation();
        service._unityToNative(msg);
    }
}
