/*
 * Fetches the latest posts for a topic page by page and feeds them to the fragment's view. refresh
 * resets the next/version cursor and requests the first page, and each successful response stores
 * the cursor it returned so loadMore can request the following page; a blank next means no more
 * pages and turns loadMore into a no-op. Both requests run on the io scheduler and deliver on the
 * Android main thread. Every bean has its topic list removed and its topic name blanked before the
 * view sees it.
 */
package com.velveria.oc.m01.view.gui.detail.topic.latests;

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

public class TopicLatestsPresenter extends RecommendPresenter<TopicLatestsContract.View2> implements TopicLatestsContract.Presenter {
    /**
     * Key passed to unsubscribe5 by both requests and to putSubscription by loadMore, so starting
     * either request cancels a pending load-more.
     */
    private String tag = "TopicLatestsPresenterTAG";
    /**
     * Paging cursor from the last successful response; it is empty before the first page, and once
     * it is blank loadMore returns at once.
     */
    private String next = "";
    /**
     * Sent back with next on each page request and reset together with it on refresh.
     */
    private String version = "";
    /**
     * Scratch list of converted beans: refresh clears and refills the same instance before passing
     * it to refreshList, while loadMore puts in a new list for each page.
     */
    List<RecommedBean> recommendList3 = new ArrayList<>();

    @Override
    public void refresh(String productId, String groupId) {
        unsubscribe5(tag);
        // Clearing the cursor makes this request ask for the first page, and it also keeps
        // loadMore inactive until this response stores a new cursor.
        next = "";
        version = "";
        getDataManager().getUserApi().getTopicLatests(productId, groupId, next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        // A view that was detached during the request receives nothing.
                        if (isViewDetached()) {
                            return;
                        }
                        // Checks run in order: a non-zero code shows the error state, a null body
                        // shows the empty state, and an empty result list shows empty twice, once
                        // through refreshList(null) and once directly, without clearing the
                        // adapter.
                        if (response.getCode() != 0) {
                            view.showError();
                            return;
                        }
                        HomePageRes data = response.getData();
                        if (data == null) {
                            view.showEmpty();
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = data.getResults();

                        if (CollectionUtils.isListEmpty(results)) {
                            view.refreshList(null);//刷新页面
                            view.showEmpty();
                            return;
                        }
                        recommendList3.clear();
                        // Converts each result into a RecommedBean with channel id 0 and appends
                        // it to the list just cleared.
                        RecommendHelper.addResultsWithChannelId(0, recommendList3, results);
                        // Every bean loses its topics list and gets its topic's name blanked, so
                        // getTopic must be non-null for each bean here.
                        for (int i = 0; i < recommendList3.size(); i++) {
                            RecommedBean bean = recommendList3.get(i);
                            TopicBean topic = bean.getTopic();
                            bean.setTopics(null);
                            topic.setName("");
                        }
                        view.refreshList(recommendList3);//刷新页面

                        // The cursor is stored only after refreshList, so a blank next can then
                        // mark the list as finished through appendData(null, true).
                        next = data.getNext();
                        version = data.getVersion();

                        if (StringUtils2.isBlank(next)) {
                            view.appendData(null, true);//设置加载到底
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showError();
                    }
                });

    }

    @Override
    public void loadMore(String productId, String groupId) {
        if (StringUtils2.isBlank(next)) {
            return;
        }
        // Cancels any earlier load-more under the same tag before starting this one, so only the
        // newest page request can deliver.
        unsubscribe5(tag);
        Subscription subscription = getDataManager().getUserApi().getTopicLatests(productId, groupId, next, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        HomePageRes data = response.getData();
                        // A non-zero code or a missing body returns silently, before the
                        // detachment check, and leaves the list and footer as onLoadMore set them.
                        if (response.getCode() != 0 || data == null) {
                            return;
                        }
                        if (isViewDetached()) {
                            return;
                        }
                        List<HomePageRes.ResultsBean> results = data.getResults();
                        // An empty page ends paging in the view through appendData(null, true),
                        // while next keeps its old value.
                        if (CollectionUtils.isListEmpty(results)) {
                            view.appendData(null, true);//设置加载到底

                            return;
                        }
                        recommendList3 = new ArrayList<>();
                        RecommendHelper.addResultsWithChannelId(0, recommendList3, results);
                        for (int i = 0; i < recommendList3.size(); i++) {
                            RecommedBean bean = recommendList3.get(i);
                            TopicBean topic = bean.getTopic();
                            bean.setTopics(null);
                            topic.setName("");
                        }
                        // Example: a page with five beans and a blank next stores the blank cursor
                        // and calls appendData with isNoMore true, so both the fragment and
                        // loadMore stop paging.
                        next = data.getNext();
                        version = data.getVersion();
                        view.appendData(recommendList3, StringUtils2.isBlank(next));//添加分页
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        // A failed page request only checks detachment and leaves the view as it
                        // is.
                        if (isViewDetached()) {
                            return;
                        }
                    }
                });
        // Stored under tag so the next refresh or loadMore can cancel it through unsubscribe5.
        putSubscription(tag, subscription);
    }

    @Override
    public void onFavorResult(boolean mIsFavour, String productId, int position, EventFavorBean seventFavorBean, HeaderFooterAdapter mAdapter) {
        // Only the favour flag, product id and event bean reach favorEvent in the base class;
        // position and the adapter go unused, and null is passed as the last argument.
        super.favorEvent(mIsFavour, productId, seventFavorBean, null);
    }

    /**
     * Empty body, so collect changes from the fragment stop here.
     */
    @Override
    public void onFavorListResult(boolean isCollect, String prodId, int position, HeaderFooterAdapter mAdapter) {

    }

    @Override
    public void onFollowResult(String prodId, boolean mIsFavour) {

    }

    /**
     * Empty body, so event detail pop requests from the fragment stop here.
     */
    @Override
    public void showEventDetailPop(EventDetailPopBean data) {

    }
}
