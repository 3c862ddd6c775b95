package com.velveria.oc.m01.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The IM module's service ("/im/service"): the chat connection's state and the service group chat.
 */
public interface IIMService extends IProvider {

    /** Opens the group chat of the customer service line whose phone the service portal gave. */
    void openGroupChat(Activity activity, String phone);

    /** Whether the IM client is signed in and connected. */
    boolean isConnected();
}
