/*
 * Holds the attention fragment's list widget and adapter, and connects the widget's loading
 * callbacks, merged paging data and a spinning loading icon back to the fragment.
 * setRecyclerWidget must run before setAdapter or bindLoadingListener, since both dereference the
 * widget. Paging builds a CommonFeedQuery from the fragment's type and filter list and hands it to
 * the fragment's presenter, while refresh, retry and empty callbacks go to the fragment's own
 * methods. The rotation loop runs on the fragment's isLoading flag, which rotateView raises.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.widget.CommonRecyclerViewWidget;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

/**
 * 布局辅助类
 *
 */
public class AttentionViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AttentionFragment fragment;
    private CommonRecyclerViewWidget recyclerWidget;
    /**
     * Null until setAdapter runs; setData does nothing while it is null.
     */
    private HeaderFooterAdapter adapter;

    /**
     * 获取适配器
     *
     * @return {@link HeaderFooterAdapter}
     */
    public HeaderFooterAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取列表控件
     *
     * @return {@link CommonRecyclerViewWidget}
     */
    public CommonRecyclerViewWidget getRecyclerWidget() {
        return recyclerWidget;
    }

    public AttentionViewHelper(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 设置数据
     *
     * @param items 项目
     */
    public void setData(final List<RecommedBean> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 5008619, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Duplicate removal against the adapter's current items happens before the append, so the
        // order of these two calls matters.
        if (adapter != null) {
            RecommendHelper.removeDuplicates(adapter.getDataItems(), items);
            adapter.addDataItemList(items);
        }
    }

    /**
     * 绑定加载监听器
     */
    public void bindLoadingListener() {
        // Without a loading view the method returns before anything else, so no initial request is
        // made and no loading listener is installed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008618, new Class[0], Void.TYPE).isSupported || recyclerWidget.mLoadingView == null) {
            return;
        }
        // Binding also starts the first load: offline shows loading state 0, otherwise the
        // fragment requests data at once.
        if (!NetworkUtils.isNetworkAvailable(recyclerWidget.getContext())) {
            recyclerWidget.mLoadingView.showState(0);
        } else {
            fragment.requestData();
        }
        recyclerWidget.setLoadingListener(new CommonRecyclerViewWidget.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 上拉加载
             */
            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008614, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each page uses a fresh query built from the fragment's current type and filters,
                // so a tab change made earlier applies to later pages.
                CommonFeedQuery condition = new CommonFeedQuery();
                condition.setType(fragment.type);
                condition.setFilter(fragment.getFilterList());
                fragment.presenter.showMoreList(condition);
            }

            /**
             * 刷新
             */
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008613, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                fragment.requestData();
            }

            /**
             * 重试
             */
            @Override
            public void onRetry() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008615, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Retry and empty-state taps go to two separate fragment methods, onRetry and
                // onEmptyRetry.
                fragment.onRetry();
            }

            /**
             * 无数据时重试
             */
            @Override
            public void onEmpty() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008616, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                fragment.onEmptyRetry();
            }
        });
    }

    /**
     * 旋转视图
     *
     * @param loadingImageView 加载图像视图
     */
    public void rotateView(final View loadingImageView) {
        if (PatchProxy.proxy(new Object[]{loadingImageView}, this, changeQuickRedirect, false, 5008621, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // isLoading is raised here and read at the end of each pass; clearing it on the fragment
        // ends the loop after the current 1000 ms pass.
        fragment.isLoading = true;
        // The view rotates about its own centre, 0 to 180 degrees in each 1000 ms pass.
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingImageView.setAnimation(rotateAnimation);
        rotateAnimation.setDuration(1000);
        loadingImageView.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5008617, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                boolean available = NetworkUtils.isNetworkAvailable(fragment.getContext());
                // The same animation restarts only while the network is available and loading
                // continues; going offline stops the loop after the current pass.
                if (available && fragment.isLoading) {
                    loadingImageView.startAnimation(rotateAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 5008620, new Class[]{HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is stored before it is attached, so getAdapter and setData work on the one
        // the widget shows.
        this.adapter = adapter;
        recyclerWidget.setAdapter(adapter);
    }

    /**
     * 设置列表控件
     *
     * @param recyclerViewWidget 列表控件
     */
    public void setRecyclerWidget(CommonRecyclerViewWidget recyclerViewWidget) {
        this.recyclerWidget = recyclerViewWidget;
    }
}
