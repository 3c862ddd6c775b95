package com.velveria.oc.m01.view.gui.push;

import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.InteractiveMsgBean;

/**
 * Flips the private-message (chat) notification of the signed-in account off the main thread: a
 * switch showing status 1 (notified) mutes the chat, status 0 unmutes it; the screen then shows
 * the new state.
 */
class SwitchRequestThread extends Thread {
    private final PushMsgSettingActivity activity;
    private final InteractiveMsgBean bean;

    SwitchRequestThread(PushMsgSettingActivity activity, InteractiveMsgBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        String uid = ModelManager.getInstance().getAccount().getAccountId();
        UserManager.getInstance().getAppPreferences().setUserPrivateMsgNotification(uid, bean.getStatus() == 0);
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            activity.refreshSwitches();
        });
    }
}
