/*
 * Fetches topic recommendations page by page for a product and group id and hands them to the
 * view. Each page from the server carries a next cursor and a version. loadFirstPage clears both
 * before asking, and loadMoreData sends the stored pair and stops once next is blank. Both
 * requests run on the io scheduler, deliver on the main thread, and are stored under one tag. Each
 * result list is converted by RecommendHelper with channel id 0, and every item's topic name and
 * topics list are blanked before the view sees it. Replies that arrive after the view detaches are
 * dropped.
 */
package com.velveria.oc.m01.view.gui.detail.topic.recommend;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicRecommendPresenter extends RecommendPresenter<BatchUploadCallback.View2> implements BatchUploadCallback.Presenter {

    /**
     * Items of the latest page: loadFirstPage clears and refills this list in place, while
     * loadMoreData assigns a new list.
     */
    List<RecommedBean> recommends = new ArrayList<>();
    /**
     * Cursor from the last successful page. A blank value stops loadMoreData, both before any page
     * has loaded and after the last page.
     */
    private String next = "";
    private String version = "";
    /**
     * Key passed to unsubscribe5 and putSubscription by both the first-page and load-more
     * requests.
     */
    private String tag = "TopicRecommendPresenterTAG";

    @Override
    public void loadMoreData(String productId, String groupId) {
        //判断 next 是否到底
        if (StringUtils2.isBlank(next)) {
            return;
        }
        unsubscribe5(tag);
        Subscription subscriptionUploadInfo = getDataManager().getUserApi().getTopicRecommends(productId, groupId, next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        HomePageRes data = response.getData();
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code or missing data leaves the cursor as it is and ends the
                        // view's loading, so the page can be asked for again.
                        if (response.getCode() != 0 || data == null) {
                            view.showMoreData(null, false);
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = data.getResults();
                        // An empty result list ends paging even though next was not blank when the
                        // request went out.
                        if (CollectionUtils.isListEmpty(results)) {
                            // 列表结束
                            view.showMoreData(null, true);
                            return;
                        }
                        // A new list is built, so the list an earlier page handed to the view is
                        // not cleared here.
                        recommends = new ArrayList<>();

                        RecommendHelper.addResultsWithChannelId(0, recommends, results);
                        for (int index = 0; index < recommends.size(); index++) {
                            RecommedBean recommedBean = recommends.get(index);
                            TopicBean topicBean = recommedBean.getTopic();
                            recommedBean.setTopics(null);
                            topicBean.setName("");
                        }
                        // The cursor moves only after a non-empty page. Example: a page with next
                        // "p2" is stored and the view gets complete=false; a later page with a
                        // blank next gives complete=true, and loadMoreData returns early from then
                        // on.
                        next = data.getNext();
                        version = data.getVersion();
                        view.showMoreData(recommends, StringUtils2.isBlank(next));
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        //请求失败了
                        if (isViewDetached()) {
                            return;
                        }
                        view.showMoreData(null, false);
                    }
                });
        putSubscription(tag, subscriptionUploadInfo);
    }

    @Override
    public void onFavorListResult(boolean isCollect, String eventId, int position, HeaderFooterAdapter adapter) {

    }

    @Override
    public void onFavorResult(boolean isFavor, String mclickType, int position, EventFavorBean favorBean, HeaderFooterAdapter adapter) {
        // Only isFavor, the click type and the bean reach favorEvent; position and adapter are not
        // passed on, and null goes in the last argument.
        super.favorEvent(isFavor, mclickType, favorBean, null);
    }

    @Override
    public void onFollowResult(String mclickType, boolean isFavor) {

    }

    @Override
    public void loadFirstPage(String productId, String groupId) {
        //重置next
        next = "";
        version = "";
        // Cancels any pending load-more request and stores this subscription under the same tag.
        unsubscribe5(tag);
        Subscription subscriptionFirstPage = getDataManager().getUserApi().getTopicRecommends(productId, groupId, next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A non-zero code shows the error state and null data shows the no-data
                        // state. An empty result list shows an empty first page and then no data,
                        // and next stays empty, so later loadMoreData calls do nothing.
                        if (response.getCode() != 0) {
                            view.showLoadFailed();
                            return;
                        }
                        HomePageRes data = response.getData();
                        if (data == null) {
                            view.showNoData();
                            return;
                        }
                        //加载第一页
                        List<HomePageRes.ResultsBean> results = data.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            view.showFirstPage(null);
                            view.showNoData();
                            return;
                        }
                        recommends.clear();
                        RecommendHelper.addResultsWithChannelId(0, recommends, results);

                        for (int index = 0; index < recommends.size(); index++) {
                            RecommedBean recommedBean = recommends.get(index);
                            TopicBean topicBean = recommedBean.getTopic();
                            topicBean.setName("");
                            recommedBean.setTopics(null);
                        }

                        // The view gets the page before next is updated. If the new next is blank,
                        // the showMoreData(null, true) call that follows marks this first page as
                        // the last.
                        view.showFirstPage(recommends);
                        //更新参数
                        next = data.getNext();
                        version = data.getVersion();
                        if (StringUtils2.isBlank(next)) {
                            //已经没有数据
                            view.showMoreData(null, true);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        //请求失败了
                        if (isViewDetached()) {
                            return;
                        }
                        view.showLoadFailed();
                    }
                });
        putSubscription(tag, subscriptionFirstPage);
    }

    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {

    }
}
