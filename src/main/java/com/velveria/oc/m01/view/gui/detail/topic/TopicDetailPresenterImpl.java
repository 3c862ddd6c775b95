/*
 * Presenter that fetches one topic's detail and either passes the response to the view or, for
 * certain error codes, shuts the detail screen down. The request runs on the IO scheduler, and its
 * callbacks come back on the main thread, where each one first checks that the view is still
 * attached. Code 0 shows the data, or an error when the data is null; other codes show a message
 * or a toast.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.user.UserHttpStatus;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailPresenterImpl extends BasePresenter2<TopicDetailContract.TopicDetailView> implements TopicDetailContract.TopicDetailPresenter{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadTopicDetail(String topicId, Activity activity) {
        if (PatchProxy.proxy(new Object[]{topicId, activity}, this, changeQuickRedirect, false, 5008406, new Class[]{String.class, Activity.class}, void.class).isSupported) {
            return;
        }
        getDataManager().getUserApi().getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<TopicDetailRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<TopicDetailRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008404, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // The response can arrive after the view has detached, and in that case
                        // nothing touches the view.
                        if (isViewDetached()) {
                            return;
                        }
                        // This code's server message goes to showMessage rather than the toast
                        // used for unlisted codes.
                        if (response.getCode() == 244002) {
                            view.showMessage(response.getMsg());
                        }else if (response.getCode() == UserHttpStatus.ARTICLE_NOT_FOUND.value() ||
                                response.getCode() == UserHttpStatus.ARTICLE_AUDIT_FAILED.value() ||
                                response.getCode() == UserHttpStatus.ARTICLE_PERMISSION_DENIED.value()){
                            // The not-found, audit-failed and permission-denied codes share one
                            // path: show any non-empty message as a toast, broadcast the removal,
                            // then close the screen.
                            if (!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                            // Three EventBus posts go out, each under its own tag: the topic id
                            // for deletion listeners, an empty string under DETAIL_DESTROY, and a
                            // DelProduct sync event whose product id is the topic id. All three
                            // are sent before the activity finishes.
                            EventBus.getDefault().post(topicId, "delete_article");
                            EventBus.getDefault().post("", "DETAIL_DESTROY");
                            EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
                            eventSyncStateBean.setEventType(EventStateType.DelProduct);
                            EventDelProductBean delProductBean = new EventDelProductBean();
                            delProductBean.setProductId(topicId);
                            eventSyncStateBean.setDelProductBean(delProductBean);
                            EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
                            // With a null activity, the events still go out but no screen is
                            // closed.
                            if (activity != null){
                                activity.finish();
                            }
                        } else if (response.getCode() == 0){
                            // A success code with no data gets the error state rather than an
                            // empty header.
                            TopicDetailRes topicRecomData = response.getData();
                            if (topicRecomData == null) {
                                view.showError();
                            } else {
                                view.showTopicDetail(topicRecomData);
                            }
                        }else {
                            // Any other code shows the server message through the view's toast.
                            view.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<TopicDetailRes> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008405, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // A failed request gets the same error state as empty data, with no
                        // message.
                        if (isViewDetached()) return;
                        view.showError();
                    }
                });
    }
}
