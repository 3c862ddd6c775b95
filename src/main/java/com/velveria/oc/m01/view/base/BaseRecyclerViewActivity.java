/*
 * Base list activity built on an XRecyclerView with pull-to-refresh, load-more and an optional
 * header, inside the activity_notification_list layout. Subclasses supply the adapter and the
 * onRefresh and onLoadMore work. The setters for the flags, the title and the header are read
 * once, in initEventAndData, so they only take effect when called before it. Setup hides the
 * toolbar if titles are off, creates the adapter, attaches a vertical layout manager, then
 * configures the list and attaches the adapter; onDestroy releases the XRecyclerView.
 */
package com.velveria.oc.m01.view.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 列表Base
 *
 * @param <T>
 */
public abstract class BaseRecyclerViewActivity<T extends BaseListPresenter> extends BaseActivity<T> implements FeedListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three default to true, so a subclass that never calls the setters gets refresh,
     * load-more and a visible toolbar.
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean showTitle = true;

    @BindView(R.id.title)
    public AmToolBar title;

    @BindView(R.id.rv_notification)
    public XRecyclerView mRecyclerView;
    @BindView(R.id.mainView)
    public LinearLayout mainView;

    @BindView(R.id.loadingView)
    public LoadingView mLoadingView;

    public HeaderFooterAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Added above the list only if set before initRecyclerView runs; null means no header.
     */
    private View header;

    @Override
    public void initEventAndData() {
        // createAdapter must run before initRecyclerView, which hands the adapter to the list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006995, new Class[0], void.class).isSupported) {
            return;
        }
        super.initEventAndData();
        if (!isTitleShown()) {
            ViewUtils.setViewVisibility(title, View.GONE);
        }
        adapter = createAdapter();
        initLayoutManager();
        initRecyclerView();
    }

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public boolean isTitleShown() {
        return showTitle;
    }

    public void setLoadingMoreEnabled(boolean loadingMoreEnabled) {
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setTitleShown(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public abstract HeaderFooterAdapter createAdapter();

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006996, new Class[0], void.class).isSupported) {
            return;
        }
        // Flags and header are applied before the adapter is set; a header set afterwards is not
        // added by this class.
        mRecyclerView.setPullRefreshEnabled(pullRefreshEnabled);
        mRecyclerView.setLoadingMoreEnabled(loadingMoreEnabled);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        FooterHelper.createFooter(mRecyclerView);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        if (header != null) {
            mRecyclerView.addHeaderView(header);
        }
        mRecyclerView.setAdapter(adapter);

        // Forwards the list's events to the activity's abstract methods; the anonymous listener
        // has its own changeQuickRedirect.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006993, new Class[0], void.class).isSupported) {
                    return;
                }
                // Reads the field at call time and stops if unbind has already cleared it.
                XRecyclerView refreshListView = mRecyclerView;
                if (refreshListView == null) {
                    return;
                }
                // refreshComplete runs before the subclass's onRefresh, so the header leaves its
                // refreshing state at once rather than when new data arrives.
                refreshListView.refreshComplete();
                BaseRecyclerViewActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006994, new Class[0], void.class).isSupported) {
                    return;
                }
                // Unlike onRefresh there is no null check and no completion call here; the
                // subclass's onLoadMore handles both.
                BaseRecyclerViewActivity.this.onLoadMore();
            }
        });
    }

    private void initLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006997, new Class[0], void.class).isSupported) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006998, new Class[0], void.class).isSupported) {
            return;
        }
        // The null check covers a binding that has already been cleared.
        super.onDestroy();
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }
    @Override
    public int getLayout() {
        // Fixed layout; it must contain title, rv_notification, mainView and loadingView, since
        // the view binding requires each of them.
        return R.layout.activity_notification_list;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public View getHeader() {
        return header;
    }

}
