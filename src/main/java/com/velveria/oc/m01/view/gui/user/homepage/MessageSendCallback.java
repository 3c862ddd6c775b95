/*
 * Handles the chat service's answer to the profile page's send-message tap. On success it tracks
 * an event and opens a private chat with the shown user on the UI thread. On failure it logs the
 * code and message and shows the message as a toast when it is non-empty.
 */
package com.velveria.oc.m01.view.gui.user.homepage;

import android.text.TextUtils;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.customer.CustomerServiceManager;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;
import com.prilania.android.tracker.Tracker;

import logging.Logger2;

public class MessageSendCallback implements CustomerServiceManager.Callback {
    final HomePageActivity homePage;

    MessageSendCallback(HomePageActivity parent){
        homePage = parent;
    }

    @Override
    public void onSuccess(String ycId) {
        Tracker.getInstance().trackEvent("click_aR3773ECe3");
        homePage.runOnUiThread(() -> sendPrivateMessage());
    }

    private void sendPrivateMessage()
    {
        // The recipient is the profile's current account id; the send button only starts a chat
        // once that profile is non-null.
        PrivateChatActivity.start(homePage, HomePageActivity.getUserInfo2(homePage).getAccountId(), true);
    }

    @Override
    public void onError(int code, String errorMessage) {
        Logger2.error("环信登陆异常，异常code：" + code + ",异常信息：" + errorMessage);
        homePage.runOnUiThread(() -> showToast(errorMessage));
    }

    private static void showToast(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage))
            ToastUtils.show(errorMessage);
    }
}
