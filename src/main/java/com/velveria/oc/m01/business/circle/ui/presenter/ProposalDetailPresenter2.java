/*
 * Loads a cursor-paged feed for a topic name and sort order and passes it to the topic search
 * view. search sets the cursor and version to empty and requests the first page. loadMore sends
 * the cursor and version saved from the last successful page, so it does nothing until a non-blank
 * cursor has been stored. Both requests run on the io scheduler and report on the Android main
 * thread. First-page items go to appendResults, and later pages go to showResults with their topic
 * names cleared.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

import community2.TopicSearchContract;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProposalDetailPresenter2
        extends RecommendPresenter<TopicSearchContract.TopicSearchView> implements TopicSearchContract.TopicSearchPresenter {

    /**
     * Holds converted items for the view. search clears and refills the current instance in place,
     * while loadMore assigns a fresh list before filling it.
     */
    private List<RecommedBean> recommendList2 = new ArrayList<>();
    /**
     * Paging cursor from the last successful response; a blank value makes loadMore return at
     * once.
     */
    private String nextCursor = "";
    /**
     * Version string from the server, sent back together with the cursor on every page request.
     */
    private String version = "";
    /**
     * Key under which loadMore stores its subscription, so a later search or loadMore can cancel
     * it through unsubscribe5.
     */
    private String subscriptionTag = "ProposalDetailPresenterTag";

    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {
    }

    @Override
    public void onFavorResult(boolean z, String str, int i, EventFavorBean eventFavorBean,
                              HeaderFooterAdapter headerFooterAdapter) {
        // Forwards to the base favorEvent; the index and adapter arguments are not passed on, and
        // null is given as the last argument.
        super.favorEvent(z, str, eventFavorBean, null);

    }

    @Override
    public void onFollowResult(String str, boolean z) {
    }

    @Override
    public void onFavorListResult(boolean b, String str, int i,
                                  HeaderFooterAdapter headerFooterAdapter) {

    }

    @Override
    public void search(String topicName, String order) {
        // Cancels any loadMore request still stored under subscriptionTag before starting over.
        unsubscribe5(subscriptionTag);
        // An empty cursor and version ask the server for the first page.
        nextCursor = "";
        version = "";
        CircleManager.getInstance().getCircleApi()
                .getProposalDetailFeedList(topicName, order, nextCursor, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        // Skips all handling once the view has been detached.
                        if (isViewDetached()) return;
                        // Code 244002 is handled apart from other non-zero codes: its message is
                        // shown instead of hiding the empty state.
                        if (response.getCode() == 244002) {
                            view.showMessage(response.getMsg());
                            return;
                        }
                        if (response.getCode() != 0) {
                            view.hideEmptyResult();
                            return;
                        }

                        HomePageRes data = response.getData();
                        if (data == null) {
                            view.showNoMore();
                            return;
                        }

                        List<HomePageRes.ResultsBean> results = data.getResults();

                        // An empty first page still calls appendResults with null before showing
                        // the no-more state.
                        if (CollectionUtils.isListEmpty(results)) {
                            view.appendResults(null);
                            view.showNoMore();
                            return;
                        }
                        recommendList2.clear();
                        // Converts the server results into RecommedBean items with channel id 0
                        // and adds them to the just-cleared list.
                        RecommendHelper.addResultsWithChannelId(0, recommendList2, results);
                        view.appendResults(recommendList2);
                        // Cursor and version are saved only after a non-empty first page, so an
                        // empty or failed first page leaves them empty and loadMore stays inert.
                        nextCursor = data.getNext();
                        version = data.getVersion();
                        // With no next cursor, showResults(null, true) marks the end of the list
                        // right after the first page.
                        if (StringUtils2.isBlank(nextCursor)) {
                            view.showResults(null, true);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) return;
                        // A failure only hides the empty state; cursor and version keep the empty
                        // values set above.
                        view.hideEmptyResult();
                    }
                });
    }

    @Override
    public void loadMore(String topicName, String order) {
        // A blank cursor means either no first page has been stored yet or the last page was
        // already reached.
        if (StringUtils2.isBlank(nextCursor)) return;
        unsubscribe5(subscriptionTag);
        Subscription subscription = CircleManager.getInstance().getCircleApi()
                .getProposalDetailFeedList(topicName, order, nextCursor, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {
                        HomePageRes data = response.getData();
                        if (isViewDetached()) return;

                        // Non-zero codes fall through without any view call.
                        if (response.getCode() == 0) {
                            if (data == null) return;
                            List<HomePageRes.ResultsBean> results = data.getResults();
                            if (CollectionUtils.isListEmpty(results)) {//网络结束时调
                                view.showResults(null, true);
                                return;
                            }
                            // Builds a new list for each page rather than clearing the previous
                            // one.
                            recommendList2 = new ArrayList<RecommedBean>();
                            RecommendHelper.addResultsWithChannelId(0, recommendList2, results);
                            for (int i = 0; i < recommendList2.size(); i++) {
                                // Items from later pages are shown with an empty topic name.
                                recommendList2.get(i).getTopic().setName("");
                            }
                            // Advancing cursor and version here makes the next loadMore ask for
                            // the page after this one.
                            nextCursor = data.getNext();
                            version = data.getVersion();
                            view.showResults(recommendList2, StringUtils2.isBlank(nextCursor));
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) return;
                        // Shows the server message as a toast when there is one, then shows the
                        // empty state.
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShort(response.getMsg());
                        }
                        view.showEmptyResult();
                    }
                });
        // Stored so the next search or loadMore can cancel this request.
        putSubscription(subscriptionTag, subscription);
    }
}
