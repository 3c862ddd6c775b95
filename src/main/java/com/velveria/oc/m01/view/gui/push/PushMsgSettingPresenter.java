/*
 * Fetches and saves the account's notification categories over the network, and keeps the station
 * new-message switch in local user preferences under a per-account key. Both network calls
 * subscribe on the io scheduler and deliver on the main thread, and each result reaches the view
 * only while it is attached; otherwise it is dropped. The station switch has no network step:
 * saving writes the preference and reports the new state at once, and loadStationStatus reads the
 * stored value back.
 */
package com.velveria.oc.m01.view.gui.push;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.responsebody.NotificationSettingRes;
import com.jalsania.user.entity.responsebody.UpdateNotificationRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads and saves the account's push categories (mms-api notification setting) and keeps the
 * station's new-message switch, which lives on the phone per account.
 */
public class PushMsgSettingPresenter extends BasePresenter<BaseModel, PushMsgSettingContract.PushMsgSettingView> {

    /**
     * Prefix of the preference key. stationKey appends the account id, so account 42 reads and
     * writes station_new_msg_open_42, and each account on the phone keeps its own switch.
     */
    static final String KEY_STATION_OPEN = "station_new_msg_open_";

    @Override
    public BaseModel createModel() {
        // No model; the presenter reaches its data through getDataManager() instead.
        return null;
    }

    public void loadNotificationSetting(String userId, String appId) {
        getDataManager().getCarManager().getNotificationSetting(userId, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<NotificationSettingRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<NotificationSettingRes> response) {
                        if (!isViewDetached()) {
                            // On success the settings body goes to the screen; on failure the
                            // handler below passes the server's message to showLoadError.
                            view.onSettingLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<NotificationSettingRes> response) {
                        if (!isViewDetached()) {
                            view.showLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the whole settings object back. The outcome reaches the screen as onUpdateSuccess or
     * showSaveError, never as a load error.
     */
    public void updateNotificationSetting(NotificationSettingRes res) {
        getDataManager().getCarManager().updateNotificationSetting(res)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<UpdateNotificationRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<UpdateNotificationRes> response) {
                        if (!isViewDetached()) {
                            view.onUpdateSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<UpdateNotificationRes> response) {
                        if (!isViewDetached()) {
                            view.showSaveError(response.getMsg());
                        }
                    }
                });
    }

    public void loadStationStatus() {
        // Reads the stored switch for the current account and reports it, without writing
        // anything.
        reportStation(getDataManager().getUserPreferences().getBooleanByKey(stationKey()));
    }

    public void openStationMessage() {
        saveStation(true);
    }

    public void closeStationMessage() {
        saveStation(false);
    }

    /**
     * Writes before reporting, so the view is told only after the value has been stored.
     */
    private void saveStation(boolean open) {
        getDataManager().getUserPreferences().setBooleanByKey(stationKey(), open);
        reportStation(open);
    }

    private void reportStation(boolean open) {
        // Shared by load and save, so both skip the view once it is detached.
        if (!isViewDetached()) {
            view.onStationStatusChanged(open);
        }
    }

    private static String stationKey() {
        // The current account is looked up on every call, so after the account changes, the next
        // read or write uses the new account's key.
        return KEY_STATION_OPEN + ModelManager.getInstance().getAccount().getAccountId();
    }
}
