/*
 * Base activity that fills a bound RecyclerView with a subclass-supplied HeaderFooterAdapter in a
 * vertical LinearLayoutManager. initEventAndData runs the base setup, asks createAdapter for the
 * adapter, attaches the layout manager and then the adapter, and makes the list non-focusable.
 */
package com.velveria.oc.m01.view.base;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public abstract class BaseNormalRecyclerViewActivity<T extends BaseListPresenter> extends BaseActivity<T> implements FeedListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderFooterAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mainView)
    public LinearLayout mainView;

    @BindView(R.id.loadingView)
    public LoadingView mLoadingView;

    public LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayout() {
        // Returns 0, so this class names no layout of its own, unlike BaseRecyclerViewActivity.
        return 0;
    }

    @Override
    public void initEventAndData() {
        // mRecyclerView must be bound before this runs, since each step after super dereferences
        // it; the layout manager is attached before the adapter.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006914, new Class[0], void.class).isSupported) {
            return;
        }
        super.initEventAndData();
        adapter = createAdapter();
        initLayoutManager();
        bindAdapter();
        mRecyclerView.setFocusable(false);

    }

    /**
     * Called once per initEventAndData; its result is stored in adapter and handed to the list,
     * and getAdapter returns it.
     */
    public abstract HeaderFooterAdapter createAdapter();

    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void bindAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006915, new Class[0], void.class).isSupported) {
            return;
        }
        mRecyclerView.setAdapter(adapter);
    }

    private void initLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006916, new Class[0], void.class).isSupported) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

}
