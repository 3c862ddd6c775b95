/*
 * Shows the paged list of "notice" notifications, backed by NotificationListPresenter.
 * initEventAndData wires the XRecyclerView so that pull-to-refresh calls loadFirstPage and
 * scrolling near the end calls loadNextPage. Both methods build the same request and pass it to
 * the presenter, which calls back refreshElements or appendElements on the main thread. The
 * pageNumber field is the shared paging cursor: refreshElements sets it to 1 once page 0 arrives,
 * and appendElements advances it for each non-empty page. A scroll-visibility helper sends a
 * tracker event for each shown item, read from the adapter's current elements.
 */
package com.velveria.oc.m01.view.gui.push.notificationlist;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.user.entity.requestbody.GetPushMsgListReq;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.velveria.oc.business.message.service.MessageListPresenter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.adapter.NotificationAdapter;
import com.velveria.oc.m01.view.gui.home.helper.ScrollVisibilityHelper;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.SpaceItemDecoration;
import com.jalsania.base.utils.NetworkUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 消息列表
 */
@Route(path = "/community/message")
@TrackerPageVariable(pageId = "p_community_1mf6LCfY12")
public class NotificationListActivity extends BaseActivity<NotificationListPresenter> implements NotificationListContract.View2 {
    public static final String CONTENT_KEY = "content";
    public static final String TIME_KEY = "time";
    public static final String IMAGE_KEY = "img";
    public static final String TITLE_KEY = "title";

    @BindView(R.id.rv_notification)
    XRecyclerView mRvNotification;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.am_notification)
    AmToolBar mAmToolBar;

    private int pendingPosition;
    private NotificationAdapter adapter;
    /**
     * Zero-based index of the page the next loadNextPage asks for. It is 1 after a refresh and
     * grows by one after each non-empty appended page.
     */
    private int pageNumber = 0;

    /**
     * 加载下一页
     */
    private void loadNextPage(){
        // When offline, the loading view shows its error state and no request is sent, so
        // pageNumber stays as it was.
        if(!NetworkUtils.isConnected(M01Application.getInstance3())){
            mLoadingView.showError(0);
        }else {
            // Uses the same fields as loadFirstPage, except that the page number comes from
            // pageNumber instead of 0.
            GetPushMsgListReq getPushMsgListReq = new GetPushMsgListReq();
            getPushMsgListReq.setAppId("chj_app_m01");
            getPushMsgListReq.setChannelType("1");
            getPushMsgListReq.setStatus("3");
            getPushMsgListReq.setCategory("notice");
            getPushMsgListReq.setPageNumber(pageNumber);
            String userId = UserManager.getInstance().getUserPreferences().getUserId();
            // A blank user id makes the request also carry the device id; the user id is set
            // either way, even when blank.
            if (StringUtils2.isBlank(userId)) {
                getPushMsgListReq.setDeviceId(DeviceUtils2.getDeviceId2(M01Application.getInstance3()));
            }
            getPushMsgListReq.setUserId(userId);
            presenter.loadMorePushList(getPushMsgListReq);
        }
    }

    /**
     * 设置滑动停留时埋点
     */
    private void setupScrollTracking() {
        ScrollVisibilityHelper helper = new ScrollVisibilityHelper();
        helper.attachRecyclerView(mRvNotification);
        helper.setOnScrollStatusListener(new ScrollVisibilityHelper.ScrollStatusListener() {
            @Override
            public void onItemShown(int postion) {
                // Positions 0 and 1 are not list elements, so position p maps to element p - 2.
                if (postion < 2) {
                    return;
                }
                // With 10 elements the last valid position is 11, which maps to element 9;
                // position 12 and above return without tracking.
                if (postion > adapter.getElements().size() + 1) {
                    return;
                }
                GetPushMsgListRes.Elements elements = adapter.getElements().get(postion - 2);
                Map<String, Object> args = new HashMap<>();
                // A null element still sends the event, with an empty argument map. The router is
                // added only when the presenter parsed the action into an ActionPushBean.
                if (elements != null) {
                    args.put("notification_title", elements.getTitle());
                    ActionPushBean actionPushBean = elements.getActionPushBean();
                    if (actionPushBean != null) {
                        args.put("router", actionPushBean.getRouter());
                    }
                }
                TrackerManager.getInstance().trackEventWithData("c_default_yMB45Dx57V", args);
            }

            @Override
            public void onItemHidden(int postion) {

            }
        });
    }

    /**
     * 刷新消息列表(首屏)
     */
    public void loadFirstPage() {
        if(!NetworkUtils.isConnected(M01Application.getInstance3())){
            mLoadingView.showError(0);
        }else {
            GetPushMsgListReq getPushMsgListReq = new GetPushMsgListReq();
            getPushMsgListReq.setAppId("chj_app_m01");
            getPushMsgListReq.setChannelType("1");
            getPushMsgListReq.setStatus("3");
            getPushMsgListReq.setCategory("notice");
            // The first screen always requests page 0. pageNumber is reset only when the response
            // arrives, in refreshElements.
            getPushMsgListReq.setPageNumber(0);
            String userId = UserManager.getInstance().getUserPreferences().getUserId();
            if (StringUtils2.isBlank(userId)) {
                getPushMsgListReq.setDeviceId(DeviceUtils2.getDeviceId2(M01Application.getInstance3()));
            }
            getPushMsgListReq.setUserId(userId);
            presenter.refreshPushList(getPushMsgListReq);
            // Runs right after the request is dispatched, not after it succeeds.
            MessageListPresenter.setCategoryPushStatus("notice");
        }
    }

    @Override
    public void appendElements(GetPushMsgListRes data, boolean isLastPage) {
        // An empty page switches the loading view to its empty state and leaves pageNumber
        // unchanged, so the next load-more asks for the same page again.
        if(CollectionUtils.isListEmpty(data.getElements())){
            mLoadingView.showEmpty();
        }else {
            mLoadingView.showContent();
            adapter.addElements(data.getElements());
            mRvNotification.loadMoreComplete();
            // isLastPage comes from the presenter's pageNumber + 1 == totalPages check. Once set,
            // the list stops offering load-more until refreshElements resets the flag.
            if (isLastPage) {
                mRvNotification.setNoMore(true);
            }
            pageNumber ++;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notification_lists;
    }

    @Override
    public void initEventAndData() {
        mAmToolBar.setTitle(getString(R.string.sys_notification));
        // The adapter must exist before setupScrollTracking runs, because the tracking callback
        // reads adapter.getElements().
        adapter = new NotificationAdapter(this, "notice");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNotification.setLayoutManager(manager);
        mRvNotification.setPullRefreshEnabled(true);
        mRvNotification.setLoadingMoreEnabled(true);
        mRvNotification.setLimitNumberToCallLoadMore(3);
        //设置item间距
        mRvNotification.addItemDecoration(new SpaceItemDecoration(DeviceUtils2.dpToPxSystem(20)));
        mRvNotification.setLoadingMoreProgressStyle(25);
        FooterHelper.createFooter(mRvNotification);
        mRvNotification.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRvNotification.setAdapter(adapter);
        mRvNotification.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        // The loading state is shown before the first request; the view callbacks later replace it
        // with content, empty or error.
        mLoadingView.showLoading();
        // Retry records the click with the auto tracker, then restarts from page 0.
        mLoadingView.setOnRetryClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            loadFirstPage();
        });
        loadFirstPage();
        setupScrollTracking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check ensures destroy runs at most once; the field is cleared right after.
        if (mRvNotification != null) {
            mRvNotification.destroy();
            mRvNotification = null;
        }
    }


    @Override
    public void showNoMoreData() {
        // Called when a load-more page comes back empty. It ends the footer's loading state and
        // marks the list as complete.
        mRvNotification.loadMoreComplete();
        mRvNotification.setNoMore(true);
    }

    @Override
    public void showLoadError() {
        // Reached on refresh failures and on responses whose code is not 0.
        mLoadingView.showError(2);
    }

    @Override
    public void refreshElements(GetPushMsgListRes data, boolean isLastPage) {
        if(CollectionUtils.isListEmpty(data.getElements())){
            mLoadingView.showEmpty();
        }else {
            mLoadingView.showContent();
            // setElements replaces the whole list, whereas appendElements adds to it.
            adapter.setElements(data.getElements());
            mRvNotification.scrollToPosition(0);
            mRvNotification.refreshComplete();
            // Passing isLastPage also clears any no-more flag left over from earlier paging.
            mRvNotification.setNoMore(isLastPage);
            ((LinearLayoutManager)mRvNotification.getLayoutManager()).scrollToPositionWithOffset(0,0);
            // Posts the string "notice" with the tag "news_refresh" on the default EventBus, so
            // subscribers registered for that tag can react.
            EventBus.getDefault().post("notice", "news_refresh");
            // Page 0 is now shown, so the next load-more requests page 1.
            pageNumber = 1;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public NotificationListPresenter createPresenter() {
        return new NotificationListPresenter();
    }

}
