package com.velveria.oc.m01.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The user module's service ("/usermodule/service"): login state and the cached user info.
 */
public interface IUserService extends IProvider {

    /** Fetches the signed-in user's info again and stores it. */
    void refreshUserInfo();

    boolean isLoggedIn();
}
