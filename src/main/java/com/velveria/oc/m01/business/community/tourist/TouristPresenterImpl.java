/*
 * Loads the home page, flattens its results into the inherited recommendList and then fetches
 * comments for those items, so the view gets the list only after the second request. Each response
 * callback first returns if the view is detached. A failed home page request always shows an
 * error. A non-zero code or null data shows one only when recommendList is empty, leaving content
 * already on screen in place. A failed comment request still shows the list, without comments.
 */
package com.velveria.oc.m01.business.community.tourist;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import app.service.ApiServiceHolder;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TouristPresenterImpl extends RecommendPresenter<TouristContract.TouristView> implements TouristContract.TouristPresenter {
    @Override
    public void showEventDetailPop(EventDetailPopBean detailPop) {

    }

    @Override
    public void onFavorResult(boolean isSucceed, String token, int position, EventFavorBean favorBean, HeaderFooterAdapter adapter) {

    }

    @Override
    public void onFavorListResult(boolean isSucceed, String token, int position, HeaderFooterAdapter adapter) {

    }

    @Override
    public void onFollowResult(String token, boolean isSucceed) {

    }

    @Override
    public void onRefresh() {
        ApiServiceHolder.getService().getHomePage().compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        if (response.getCode() != 0) {
                            if (CollectionUtils.isListEmpty(recommendList)) {//没有数据才显示
                                view.showError();
                            }
                            return;
                        }
                        HomePageRes data = response.getData();
                        // Results are always tagged with channel id 1.
                        processHomePage(data, 1, true);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A request failure shows the error even over content that is already
                        // listed.
                        view.showError();
                    }
                });
    }

    private void processHomePage(HomePageRes data, int channelId, boolean isLoadLocal) {
        if (null == data) {
            if (CollectionUtils.isListEmpty(recommendList)) {
                view.showError();
            }
            return;
        }
        // The list is cleared before the results are checked, so an empty reply drops earlier
        // items; the view then gets a null list, followed by showEmpty.
        recommendList.clear();
        List<HomePageRes.ResultsBean> results = data.getResults();
        if (CollectionUtils.isListEmpty(results)) {
            view.showRecommendList(null, true);
            view.showEmpty();
            return;
        }
        //分成列表
        RecommendHelper.addResultsWithChannelId(channelId, recommendList, results);
        //请求评论
        loadFeedCommend(RecommendHelper.getIds(recommendList), true);
    }

    /**
     * The list reaches the view only after comments are fetched. When isLoadLocal is false, the
     * view is not updated.
     */
    public void loadFeedCommend(List<Integer> ids, boolean isLoadLocal) {
        // The ids of the flattened items are joined into one comment request. Unlike onRefresh,
        // threading is set explicitly: the request runs on the io scheduler and the callbacks run
        // on the main thread.
        getDataManager().getUserApi().getFeedComments(RecommendHelper.joinIds(ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<FeedCommendRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<FeedCommendRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Duplicates are dropped from recommendList on every successful reply,
                        // even when isLoadLocal is false and the view is left unchanged.
                        RecommendHelper.removeDuplicates(recommendList);
                        //填充评论数据
                        if (isLoadLocal) {
                            // With a non-zero code the list is shown without comments filled in.
                            if (response.getCode() == 0) {
                                RecommendHelper.fillFeedComment(response.getData(), recommendList);
                            }
                            view.showRecommendList(recommendList, true);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<FeedCommendRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // The failure path shows the list without filling in comments, whatever
                        // isLoadLocal is.
                        view.showRecommendList(recommendList, true);
                    }
                });
    }
}
