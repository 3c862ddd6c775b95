/*
 * Callbacks the push settings presenter makes on its screen: the loaded settings, load and save
 * errors with the server's message, the station switch's state and the save result; loading states
 * come from LoadingView2.
 */
package com.velveria.oc.m01.view.gui.push;

import com.jalsania.user.entity.responsebody.NotificationSettingRes;
import com.jalsania.user.entity.responsebody.UpdateNotificationRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/** The push settings screen and what its presenter reports to it. */
public interface PushMsgSettingContract {

    interface PushMsgSettingView extends LoadingView2 {
        void onSettingLoaded(NotificationSettingRes setting);

        void showLoadError(String message);

        void showSaveError(String message);

        void onStationStatusChanged(boolean open);

        void onUpdateSuccess(UpdateNotificationRes response);
    }
}
