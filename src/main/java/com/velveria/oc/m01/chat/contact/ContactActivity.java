/*
 * Screen that lists the user's contacts page by page so one can be picked as the target of a
 * share. initEventAndData reads the optional share payload, builds the views, then initData
 * requests the first page. The presenter answers through showResults, appendResults, showEmpty and
 * hideLoading5, and nextCursor carries the paging position between those callbacks and onLoadMore.
 * Pull-to-refresh re-runs the first-page search. Tapping a contact hands the payload to
 * ShareContactHelper, and an event-bus event closes the page after sharing. Most methods first ask
 * PatchProxy whether a replacement handles the call and return early if so.
 */
package com.velveria.oc.m01.chat.contact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.jalsania.user.entity.responsebody.FriendsResV2;
import com.velveria.oc.m01.ChatBaseActivity;
import com.velveria.oc.m01.chat.adapter.ContactAdapter;
import com.velveria.oc.m01.chat.adapter.SeparatorItemDecoration;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.chat.util.FooterFactory;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.hyphenate.helpdesk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;

/**
 * <p>
 * 通讯录
 * </P>
 */
@TrackerPageVariable(pageId = "Page_My_LxFriends")
public class ContactActivity extends ChatBaseActivity<SearchPresenter> implements SearchContract.View2, XRecyclerView.LoadingListener {

    /**
     * Passed to every PatchProxy.proxy call below. When the result reports isSupported, the method
     * skips its own body, and createPresenter uses proxy.result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private AmToolBar toolBar;
    /**
     * Null when the page was opened without a share payload; initView picks the toolbar title from
     * this.
     */
    private ShareMessageBean shareMessage;
    private LoadingView loadingView;
    private XRecyclerView recyclerView;
    private TextView searchView;

    private ContactAdapter adapter;
    /**
     * Cursor taken from the latest server page. showResults and appendResults write it and
     * onLoadMore reads it, and an empty value stops appendResults from adding rows.
     */
    private String nextCursor;

    /**
     * Also run again by the retry button. Without a network it shows the error view and sends no
     * request. Otherwise it shows the loading background and asks for the first page with an empty
     * keyword and cursor, not as a refresh.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(this, false)) {
            loadingView.showNetOrServerError();
            return;
        }
        loadingView.showCommonBackground();
        presenter.search("", "", false);

    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        toolBar = findViewById(R.id.title);
        loadingView = findViewById(R.id.loadingView);
        recyclerView = findViewById(R.id.rv_notification);
        searchView = findViewById(R.id.et_search);
        // The title depends on whether a share payload arrived, so shareMessage must be read
        // before this method runs.
        if (shareMessage != null) {
            toolBar.setTitle(getResources().getString(R.string.hd_share_title1));
        } else {
            toolBar.setTitle(getResources().getString(R.string.hd_share_title2));
        }
        // 初始化列表适配器
        adapter = new ContactAdapter();
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SeparatorItemDecoration(this));
        FooterFactory.createFooter(recyclerView);
        recyclerView.setAdapter(adapter);
        loadingView.setOnRetryClickListener(v -> onRetryClick(v));
        adapter.setItemOnClickListener((view, data) -> {
            onItemClick(view, data);
        });
        searchView.setOnClickListener(v -> onSearchClick(v));

    }

    /**
     * 打开通讯录界面
     */
    public static void start(Context context, ShareMessageBean shareMessage) {
        // A fresh empty ShareBean replaces the one held by ShareResultManager before the page
        // opens. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity Context.
        if (PatchProxy.proxy(new Object[]{context, shareMessage}, null, changeQuickRedirect, true, 5014473, new Class[]{Context.class, ShareMessageBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        ShareResultManager.getInstance().setShareBean(shareBean);
        Intent chatIntent = new Intent(context, ContactActivity.class);
        chatIntent.putExtra("chatShareMessage", shareMessage);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }

    private void onRetryClick(View view) {
        // The click is recorded before the patch check, so it is tracked even when a patch
        // replaces the rest of the method.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014487, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //通讯录点击重试，再次加载
        initData();

    }

    private void onItemClick(View v, ChatUserInfoRes data) {
        if (PatchProxy.proxy(new Object[]{v, data}, this, changeQuickRedirect, false, 5014486, new Class[]{View.class, ChatUserInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        //防止快速点击
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The activity is passed as a WeakReference, so that reference alone does not keep the
        // activity alive.
        ShareContactHelper.getInstance().shareContact(new WeakReference<>(ContactActivity.this), data, shareMessage);
    }

    private void onSearchClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014485, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //防止快速点击
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The search page gets the same share payload, so a contact picked there is shared with
        // the same content.
        SearchContactActivity.start(ContactActivity.this, shareMessage);
    }


    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Asks for the next page with an empty keyword and the stored cursor; the rows arrive in
        // appendResults.
        if (presenter != null) {
            presenter.loadMore("", nextCursor);
        }
    }

    @Override
    public void hideLoading5() {
        // This method shows the network or server error state on the loading view, not a hidden
        // one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingView != null) {
            loadingView.showNetOrServerError();
        }
    }


    /*
     * 分享完成后关闭当前页面
     */
    @Subscriber(tag = "event_send_share_chat")
    public void closeActivity(String model) {
        // The page finishes whatever value model carries.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5014483, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }


    @Override
    public void appendResults(FriendsResV2 data, boolean isComplete) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isComplete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014479, new Class[]{FriendsResV2.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any one of four cases ends paging without adding rows: no data, an empty result list, an
        // incomplete response, or an empty nextCursor. For example, if the first page left
        // nextCursor empty, a later page is dropped even when it has rows.
        if (data == null ||
                CollectionUtils.isListEmpty(data.results) ||
                !isComplete ||
                TextUtils.isEmpty(nextCursor)) {
            // 没有更多数据
            recyclerView.setNoMore(true);
            recyclerView.loadMoreComplete();
            return;
        }
        // The cursor is saved before the rows are added, so the next onLoadMore continues from
        // this page.
        nextCursor = data.next;
        adapter.addContacts(data.results);
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showResults(FriendsResV2 data, boolean isComplete, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isComplete ? (byte) 1 : (byte) 0), new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014480, new Class[]{FriendsResV2.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // With no data, the list is marked as having no more pages and the refresh and load-more
        // indicators stop. The loading view is left as it was.
        if (data == null) {
            recyclerView.scrollToPosition(0);
            recyclerView.loadMoreComplete();
            // 没有更多数据
            recyclerView.setNoMore(true);
            if (isRefresh) {
                recyclerView.refreshComplete();
            }
            return;
        }
        // setContacts replaces the rows instead of appending, so a refresh drops earlier pages and
        // paging restarts from this response's cursor.
        adapter.setContacts(data.results);
        nextCursor = data.next;
        loadingView.showContent();
        recyclerView.scrollToPosition(0);
        if (isRefresh) {
            recyclerView.refreshComplete();
        }
        recyclerView.loadMoreComplete();

        // "No more" is set only when the response is complete and has no next cursor; otherwise
        // load-more stays enabled.
        if (isComplete && TextUtils.isEmpty(data.next)) {
            // 没有更多数据
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.hd_activity_contact;
    }

    @Override
    public void showEmpty() {
        // Hiding every loading state leaves only the list area visible.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingView != null) {
            loadingView.hideAll();
        }
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order matters: the base setup runs first, page tracking is bound, and the share
        // extra is read before initView, which needs it to pick the title.
        super.initEventAndData();
        TrackerManager.getInstance().bindActivity(this, "page_id_pvar", "Page_My_LxFriends");
        shareMessage = (ShareMessageBean) getIntent().getSerializableExtra("chatShareMessage");
        this.initView();
        this.initData();

    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 移除条目点击监听
        if (this.adapter != null)
            this.adapter.setItemOnClickListener(null);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            // The true flag makes showResults call refreshComplete and stop the pull-to-refresh
            // indicator.
            presenter.search("", "", true);

        }
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // A light status bar is set first, then the translucent status bar.
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setTranslucentStatus(this);
    }

    @Override
    public SearchPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014472, new Class[0], SearchPresenter.class);
        // Returns the patch's presenter when a patch handles the call, otherwise a new
        // SearchPresenter.
        return proxy.isSupported ? (SearchPresenter) proxy.result : new SearchPresenter();
    }
}
