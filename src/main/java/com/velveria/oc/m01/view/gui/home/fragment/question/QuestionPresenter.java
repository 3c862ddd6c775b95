/*
 * Loads a paged feed of recommended answers for the question tab, shows it in the view, and then
 * adds operation details to the cards with a second request. loadQuestions (refresh) clears and
 * refills recommendList4 in place, while requestData (load more) builds a new list for each page;
 * both store the next cursor and version that the following page request sends. Each page then
 * goes through loadOperationDetails, which fills in the details and calls setData on refresh or
 * appendData on load more. A blank next means the last page has arrived. Refresh and load-more
 * requests each cancel the earlier request of the same kind by tag.
 */
package com.velveria.oc.m01.view.gui.home.fragment.question;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问答--Presenter
 */
public class QuestionPresenter extends RecommendPresenter<QuestionContract.QuestionView> implements QuestionContract.Presenter {
    /**
     * Paging cursor from the last successful response. It is empty for the first page (onRefresh
     * resets it), and when it is blank, requestData does nothing.
     */
    private String next = "";

    /**
     * Cards of the latest page. A refresh clears and refills this same list, but a load more
     * points it at a new list, so after paging it holds only the newest page. Whether it is empty
     * decides between a full error state and a toast.
     */
    public List<RecommedBean> recommendList4 = new ArrayList<>();

    /**
     * 分页字段 版本号 version
     */
    private String version = "";

    /**
     * Subscription keys. Refresh and load more use different tags, so each cancels only its own
     * earlier request and never the other's.
     */
    private String requestTag = "getQuestionTag";

    private String loadMoreTag = "loadMoreQuestionTag";

    public void loadQuestions() {
        unsubscribe5(requestTag);
        // The request sends the current next and version, so onRefresh must clear next before
        // calling this method to get the first page.
        Subscription rxSubscription = getDataManager().getUserApi()
                .getRecommendedAnswers(next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> responseRes) {
                        if (view == null) {
                            return;
                        }
                        // On a non-zero code or a null body, the full error state is shown only
                        // when there is nothing to show; otherwise old cards stay and a
                        // server-error toast appears.
                        if(responseRes.getCode()!= 0){
                            if (CollectionUtils.isListEmpty(recommendList4)) {
                                view.showErrorState();
                            } else {
                                view.showMessage(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                            }
                            return;
                        }
                        HomePageRes responseBody = responseRes.getData();
                        if(responseBody == null) {
                            if (CollectionUtils.isListEmpty(recommendList4)) {
                                view.showErrorState();
                            } else {
                                view.showMessage(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                            }
                            return;
                        }
                        // The list is cleared only once a usable body has arrived, so a failed
                        // refresh keeps the cards already shown.
                        recommendList4.clear();
                        List<HomePageRes.ResultsBean> results = responseBody.getResults();
                        // An empty page shows no data and hides the error state; next and version
                        // are not updated in this case.
                        if (CollectionUtils.isListEmpty(results)) {
                            view.setData(null);
                            view.hideErrorState();
                            return;
                        }
                        RecommendHelper.addResultsWithChannelId(6, recommendList4, results);
                        next = responseBody.getNext();
                        version = responseBody.getVersion();
                        // The page is shown at once without operation details.
                        // loadOperationDetails shows it again once details are filled in, or
                        // straight away if there are no operation ids.
                        view.setData(recommendList4);
                        // A blank cursor means this page is the last, and appendData(null, true)
                        // marks the end of the list.
                        if (StringUtils2.isBlank(next)) {
                            view.appendData(null, true);
                        }

                        List<Integer> operationIds = RecommendHelper.getOperationIds(recommendList4);
                        loadOperationDetails(operationIds, true);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> responseRes) {
                        AppLogger.warnForClass(QuestionPresenter.class, "问答--请求数据,请求失败");
                        if (view != null) {
                            dispatchRequestError(responseRes);
                        }
                    }
                });

        putSubscription(requestTag, rxSubscription);
    }


    //最后分发接口
    private void dispatchRequestError(BaseResponse<HomePageRes> responseRes) {
        // If no cards are shown, the full error state is shown; otherwise the status code picks
        // the toast: no network, request timeout, or a general server error for any other code.
        if (CollectionUtils.isListEmpty(recommendList4)) {
            view.showErrorState();
        } else {
            int statusCode = responseRes.getCode();
            if (statusCode == ApiGatewayHttpStatus.NO_NETWORK.value()) {
                view.showMessage(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            } else if (statusCode == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                view.showMessage(M01Application.getInstance3().getResources().getString(R.string.net_time_out_tip));
            } else {
                view.showMessage(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
            }
        }
    }

    /**
     * With no operation ids, the page is sent to the view at once. Otherwise, all ids are joined
     * into one request, and the returned details are filled into this page's cards before it is
     * sent. isRefresh picks setData (replace) or appendData (add), and appendData's second
     * argument is true when next is blank, that is, on the last page.
     */
    public void loadOperationDetails(List<Integer> operationIds, final boolean isRefresh) {
        //运营位为空,分发给view
        if (CollectionUtils.isListEmpty(operationIds)) {
            if (isRefresh) {
                view.setData(recommendList4);
                if (StringUtils2.isBlank(next)) {
                    view.appendData(null, true);
                }
            } else {
                if (StringUtils2.isBlank(next)) {
                    view.appendData(recommendList4, true);
                } else {
                    view.appendData(recommendList4, false);
                }
            }
            return;
        }
        String joinIds = RecommendHelper.joinIds(operationIds);
        // Keeps the list this call was made for, because requestData may replace recommendList4
        // before the response arrives.
        final List<RecommedBean> pageList = recommendList4;
        getDataManager().getUserApi().getOperationDetails(joinIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> responseRes) {
                        if (view == null) {
                            return;
                        }
                        // On a non-zero code or a failure, the cards stay without operation
                        // details. A load-more page is still appended.
                        if(responseRes.getCode()!= 0){
                            if (!isRefresh) {
                                view.appendData(pageList, StringUtils2.isBlank(next));
                            }
                            return;
                        }
                        // The details are filled into the captured page list, even if
                        // recommendList4 now points elsewhere.
                        List<OperationDetailRes> operationDetailList = responseRes.getData();
                        RecommendHelper.fillOperationDetails(operationDetailList, pageList);
                        // For a refresh, if a load more has since replaced recommendList4, the
                        // view is not reset, so a newer page is not overwritten by this one.
                        if (isRefresh && pageList != recommendList4) {
                            return;
                        }
                        if (isRefresh) {
                            view.setData(recommendList4);
                            if (StringUtils2.isBlank(next)) {
                                view.appendData(null, true);
                            }
                        } else {
                            if (StringUtils2.isBlank(next)) {
                                view.appendData(pageList, true);
                            } else {
                                view.appendData(pageList, false);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> responseRes) {
                        // A refresh page was already shown before this request, so only a
                        // load-more page needs appending, without details.
                        if (!isRefresh && view != null) {
                            view.appendData(pageList, StringUtils2.isBlank(next));
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Only the cursor is reset; version keeps its last value and is sent with the empty
        // cursor.
        this.next = "";
        loadQuestions();
    }

    @Override
   public void onFollowResult(String productId, boolean mIsFavour) {

   }

    @Override
   public void onFavorResult(boolean mIsFavour, String productId, int position, EventFavorBean requestBody, HeaderFooterAdapter mAdapter) {
        // The position and adapter are ignored, and null is passed on in their place.
        favorEvent(mIsFavour, productId, requestBody, null);
    }

    @Override
  public void onFavorListResult(boolean isCollect, String productId, int position, HeaderFooterAdapter mAdapter) {
        loadFavorList(isCollect, productId, null);
    }

    @Override
    public void showEventDetailPop(EventDetailPopBean requestBody) {
        // The result of the pop-up request is not used here.
        loadEventDetailPop(requestBody, new ResultCallback2() {
            @Override
            public void onResult(boolean isCollect, int favorCount) {}
        });
    }

    @Override
    public void requestData() {
        // A blank cursor means no further pages exist, so the request is skipped.
        if (StringUtils2.isBlank(next)) {
            AppLogger.warnForClass(QuestionPresenter.class, "问答--加载更多,next值为空");
            return;
        }
        unsubscribe5(loadMoreTag);
        Subscription rxSubscription = getDataManager().getUserApi()
                .getRecommendedAnswers(next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> responseRes) {
                        if (view == null) {
                            return;
                        }
                        HomePageRes body = responseRes.getData();
                        // appendData(null, false) ends the loading state without marking the list
                        // as finished, so paging can be retried after the error state.
                        if (responseRes.getCode() != 0 || body == null) {
                            view.appendData(null, false);
                            view.showErrorState();
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = body.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            // An empty page marks the end of the list; next is left unchanged.
                            view.appendData(null, true);
                            return;
                        }

                        // Each load-more page gets its own list, so the cards appended to the view
                        // are not changed by a later refresh, which clears only this newest list.
                        recommendList4 = new ArrayList<>();
                        next = body.getNext();
                        version = body.getVersion();
                        RecommendHelper.addResultsWithChannelId(6, recommendList4, results);

                        List<Integer> operationIds = RecommendHelper.getOperationIds(recommendList4);
                        loadOperationDetails(operationIds, false);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> responseRes) {
                        AppLogger.warnForClass(QuestionPresenter.class, "问答--加载更多,请求失败");
                        if (view != null) {
                            // Unlike a failed refresh, a load-more failure always shows the error
                            // state, whether or not cards are already shown.
                            view.showErrorState();
                        }
                    }
                });
        putSubscription(loadMoreTag, rxSubscription);
    }
}
