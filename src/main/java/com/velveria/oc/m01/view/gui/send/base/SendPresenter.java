/*
 * Runs the send screen's three network calls through the user API and reports each outcome to the
 * attached view. Topic creation shows a loading state, passes the returned ids on as strings, and
 * hides loading on every path it takes while the view is attached. Search forwards only responses
 * that have data and ignores failures. The name check first clears anything stored under a fixed
 * tag, then stores its own subscription under that tag.
 */
package com.velveria.oc.m01.view.gui.send.base;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.gui.send.SendContentPresenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendPresenter extends BasePresenter2<SendContract.View2> implements SendContract.Presenter {

    /**
     * The key under which the current name-check subscription is stored and later cleared.
     */
    private String requestTag = "mQuestionNameCheck";

    @Override
    public void submitTopics(List<TopicRes> topics) {
        // Loading is shown before the request; each callback below hides it unless the view has
        // detached by then.
        view.showLoading();
        TopicsReq req = new TopicsReq();
        req.setTopics(topics);
        getDataManager()
                .getUserApi()
                .createTopics(req)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<List<Long>>() {
                    @Override
                    public void onAmSucceed(com.jalsania.apigetway.response.BaseResponse<List<Long>> res) {
                        // Returning early keeps a late response from touching a view that is gone.
                        if (isViewDetached()) return;

                        try {
                            // Code 0 is treated as success; any other code shows the error state
                            // and the server's message.
                            if (res.getCode() == 0) {
                                // A success code with null data shows neither result nor error,
                                // but loading is still hidden below.
                                if (res.getData() != null) {
                                    List<Long> topicIds = res.getData();
                                    // The view receives the ids converted by toStringList, while
                                    // the emptiness check below runs on the original Long list.
                                    List<String> tids = SendContentPresenter.toStringList(topicIds);
                                    if (!CollectionUtils.isListEmpty(topicIds)) {
                                        view.showTopicNames(tids);
                                    } else {
                                        view.showRequestError();
                                        ToastUtils.showShort(res.getMsg());
                                    }
                                }
                            } else {
                                view.showRequestError();
                                ToastUtils.showShort(res.getMsg());
                            }
                            view.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showRequestError();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onAmFailed(com.jalsania.apigetway.response.BaseResponse res) {
                        if (isViewDetached()) return;

                        // Hides loading before showing the error, and the server message is shown
                        // as a toast.
                        view.hideLoading();
                        view.showRequestError();
                        ToastUtils.showShort(res.getMsg());
                    }
                });
    }

    @Override
    public void searchQuestions(final String keyword) {
        // The subscription is not stored, so overlapping searches are not cancelled, and each
        // response with data reaches the view as it arrives.
        getDataManager()
                .getUserApi()
                .searchQuestions(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<QuestionsSerchRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<QuestionsSerchRes> res) {
                        if (isViewDetached()) return;

                        if (res.getData() != null) {
                            view.showSearchResult(res);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<QuestionsSerchRes> res) {
                    }
                });
    }

    /**
     * 检测问题重名
     */
    @Override
    public void checkQuestionName(final String questionName, String brandId) {
        // Clears whatever is stored under requestTag before this request's subscription is stored
        // under the same tag at the end of this method.
        unsubscribe5(requestTag);
        Subscription subscription = getDataManager()
                .getUserApi()
                .checkQuestionName(questionName, brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> res) {
                        // This callback tests the view for null rather than calling
                        // isViewDetached.
                        if (view == null) return;

                        if (res.getCode() == 0) {
                            // The response data is cast to Boolean: true when the name passes the
                            // check (no other question has it).
                            view.showNameCheckResult(questionName, (Boolean) res.getData());
                        } else {
                            ToastUtils.showShort(res.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> res) {
                        if (isViewDetached()) return;

                        // A failed check only shows the message and does not call
                        // showNameCheckResult.
                        ToastUtils.showShort(res.getMsg());
                    }
                });
        // Stored after subscribe returns, so the next check can clear it by the same tag.
        putSubscription(requestTag, subscription);
    }
}
