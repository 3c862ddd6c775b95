/*
 * Drives a circle screen's view through five independent network requests: hot topics, circle
 * detail, internal info, a questionnaire URL and leaving a circle. The four circle requests come
 * from CircleManager's circle API. Each runs on the io scheduler, delivers on the Android main
 * thread, and hands the result to a HttpResponseSubscriber whose onAmFailed or onAmSucceed turns
 * response codes and payloads into calls on the inherited view. In those four, each callback first
 * returns when isViewDetached is true, so a late result is dropped. Apart from one constant, no
 * state is kept between requests.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.business.circle.CircleManager;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.DetailCircleRes;
import com.velveria.oc.m01.business.circle.api.responsebody.InternalRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;
import community2.TopicContract;
import logging3.AppLogger;
import topic.TopicApi;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclePresenter extends BasePresenter2<TopicContract.TopicView> implements TopicContract.TopicPresenter {

    /**
     * getDetailCircleInfo handles this response code apart from other non-zero codes: it passes
     * the server message to showName instead of hiding the topics.
     */
    public static final int CIRCLE_ERROR_CODE = 244001;

    @Override
    public void refreshTopics() {
        // This request goes through TopicApi instead of CircleManager, and the value 2 is passed
        // straight to fetchHotTopics.
        new TopicApi().fetchHotTopics(2, new HttpResponseSubscriber<List<TopicRes>>(this) {
            @Override
            public void onAmFailed(BaseResponse<List<TopicRes>> baseResponse) {
                // A failure is only logged, so the view keeps whatever topics it was already
                // showing.
                AppLogger.debugFormat("onAmFailed: " + baseResponse.getMsg());
            }

            @Override
            public void onAmSucceed(BaseResponse<List<TopicRes>> baseResponse) {
                // Only code 0 reaches the view. Any other code ends without a view call, and the
                // data list is passed on without an empty check.
                if (baseResponse.getCode() == 0) {
                    List<TopicRes> list = baseResponse.getData();
                    view.showTopics(list);
                }
            }
        });
    }

    @Override
    public void getDetailCircleInfo(String circleId) {
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view calls below happen on the UI thread; the three methods that follow use the same
        // chain.
        CircleManager.getInstance()
                .getCircleApi()
                .getDetailCircleInfo(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<CircleInfoRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<CircleInfoRes> baseResponse) {
                        // Once isViewDetached is true, every view call is skipped, because the
                        // response can arrive after the view has gone.
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideTopics();
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<CircleInfoRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (baseResponse == null) {
                            view.hideTopics();
                            return;
                        }
                        // This test must come before the general non-zero test. With it, a
                        // response coded 244001 shows its message through showName, while any
                        // other non-zero code hides the topics.
                        if (baseResponse.getCode() == CIRCLE_ERROR_CODE) {
                            view.showName(baseResponse.getMsg());
                            return;
                        }
                        if (baseResponse.getCode() != 0) {
                            view.hideTopics();
                            return;
                        }
                        CircleInfoRes circleInfoRes = baseResponse.getData();
                        // A code 0 response without data is still handled like a failure and hides
                        // the topics.
                        if (circleInfoRes == null) {
                            view.hideTopics();
                            return;
                        }
                        view.showCircleInfo(circleInfoRes);
                    }
                });
    }

    @Override
    public void getInternalInfo(String circleId) {
        CircleManager.getInstance()
                .getCircleApi()
                .getInternalInfo(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<InternalRes>>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<List<InternalRes>> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Null tells showInternal there is nothing to display, and every failure
                        // path in this method sends that same signal.
                        view.showInternal(null);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<List<InternalRes>> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Only the first list element is ever used. A non-zero code, or a list
                        // that CollectionUtils.isListEmpty reports empty, ends in
                        // showInternal(null).
                        if (baseResponse.getCode() != 0 || CollectionUtils.isListEmpty(baseResponse.getData())) {
                            view.showInternal(null);
                            return;
                        }
                        InternalRes internalRes = baseResponse.getData().get(0);
                        if (internalRes == null) {
                            view.showInternal(null);
                            return;
                        }
                        view.showInternal(internalRes);

                    }
                });
    }

    @Override
    public void getQuestionnaireUrl(String id) {
        CircleManager.getInstance()
                .getCircleApi()
                .getQuestionnaireUrl(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<DetailCircleRes>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<DetailCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Every failure path reports the requested id together with a null url.
                        view.showJoinResult(id, null);
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<DetailCircleRes> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (baseResponse.getCode() != 0) {
                            view.showJoinResult(id, null);
                            return;
                        }
                        DetailCircleRes detailCircleRes = baseResponse.getData();
                        if (detailCircleRes == null) {
                            view.showJoinResult(id, null);
                            return;
                        }

                        // A null url field is passed on as null, so showJoinResult treats it as a
                        // failed join.
                        final String url = detailCircleRes.url == null ? null : detailCircleRes.url + "";
                        view.showJoinResult(id, url);
                    }
                });
    }

    @Override
    public void quitCircle(String circleId) {
        CircleManager.getInstance()
                .getCircleApi()
                .quitCircle(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<Object>(this) {
                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A missing response or an empty message falls back to the
                        // circle_quit_exit_error string from the application resources. Otherwise
                        // the server message is shown as it is.
                        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMsg())) {
                            view.onQuitResult(M01Application.getInstance().getResources().getString(R.string.circle_quit_exit_error));
                        } else {
                            view.onQuitResult(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Only code 0 counts as success and calls onDone. A non-zero code passes
                        // the server message to onQuitResult, the same callback the failure path
                        // uses.
                        if (baseResponse == null) {
                            view.onQuitResult(M01Application.getInstance().getResources().getString(R.string.circle_quit_exit_error));
                        } else if (baseResponse.getCode() != 0) {
                            view.onQuitResult(baseResponse.getMsg());
                        } else {
                            view.onDone();
                        }
                    }
                });
    }

}
