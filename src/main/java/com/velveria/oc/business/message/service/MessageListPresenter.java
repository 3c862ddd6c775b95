package com.velveria.oc.business.message.service;

import android.content.Context;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.SetPushMsgStatusReq;
import com.jalsania.user.entity.responsebody.GetPushMsgStatusRes;
import com.velveria.oc.m01.model.UserManager;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The message center's inbox state kept in step with the server: a category opened on this phone is marked
 * read there, and the home screen's red dot gets the inbox's unread count (tag "msg_count").
 */
public class MessageListPresenter {

    private static final String APP_ID = "chj_app_m01";

    /** Sets status result 4 (read) on every message of the category for the signed-in user, then recounts. */
    public static void setCategoryPushStatus(String category) {
        SetPushMsgStatusReq req = new SetPushMsgStatusReq();
        req.setAppId(APP_ID);
        req.setChannelType(1);
        req.setStatusResult(4);
        req.setCategory(category);
        req.setUserId(UserManager.getInstance().getUserPreferences().getUserId());
        UserManager.getInstance().getCarManager().updatePushMsgStatus(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> data) {
                        new MessageListPresenter().updateUnreadCount(null);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> data) {
                    }
                });
    }

    /** Asks the server for the unread messages of the inbox and posts their number. */
    public void updateUnreadCount(Context context) {
        UserManager.getInstance().getCarManager().getPushMsgStatus(APP_ID, 1, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<GetPushMsgStatusRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GetPushMsgStatusRes> data) {
                        if (data != null && data.getData() != null) {
                            EventBus.getDefault().post(data.getData().getUnreadElements(), "msg_count");
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GetPushMsgStatusRes> data) {
                    }
                });
    }
}
