package com.jalsania.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.common.service.IUserService;

/**
 * The base library's door to the app's services: the user service is the IUserService provider the user module
 * registers with ARouter.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public IUserService getUserService() {
        return ARouter.getInstance().navigation(IUserService.class);
    }
}
