/*
 * Shows an order list served from the web host inside M01WebView, with a loading view over it and
 * pull-to-refresh around it. initView builds the page URL, starts the load and attaches the JS
 * bridges. The page-finished callback clears both the loading view and the refresh spinner, and
 * the lifecycle methods pause, reload and destroy the web view.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import butterknife.BindView;

import com.jalsania.base.utils.NetworkUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.m01.view.base.BaseFragment;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.velveria.oc.m01.view.widget.web.WebViewCallback;
import com.velveria.oc.m01.web.delegate.DefaultWebJsBridgeListener;
import com.velveria.oc.m01.web.delegate.WebHandlerDelegate;
import com.jcodecraeer.xrecyclerview.ClassicsRefreshHeader;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的换电订单
 */
public class DisplaceOrderListFragment extends BaseFragment {
    @BindView(R2.id.load_view)
    LoadingView mLoadingView;
    @BindView(R2.id.m01_web_list)
    M01WebView mM01WebView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private WebHandlerDelegate webHandlerDelegate;
    private JsBridgeActionInject jsBridgeActionInject;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_displace_order_list;
    }

    @Override
    public void initView() {
        //订单列表
        String url = ApiConfig.WEB_HOST + AppConfig.DISPLACE_ORDER_LIST_PATH;
        // The spinner stays up until onPageFinish; onReceivedError does not change it, so only the
        // offline check below swaps it for an error state.
        mLoadingView.showLoading();

        mSmartRefreshLayout.setRefreshHeader(new ClassicsRefreshHeader(mContext));
        // Pull-to-refresh only reloads; onPageFinish is what ends the refresh animation.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> mM01WebView.reload());
        jsBridgeActionInject = new JsBridgeActionInject();
        mM01WebView.setCurWebUrl(url).loadWithCallback(new WebViewCallback() {

            @Override
            public void onPageStart() {
            }

            @Override
            public void onPageFinish() {
                mLoadingView.hideLoading();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        if (jsBridgeActionInject != null) {
            jsBridgeActionInject.injectViewRouter(mM01WebView);
        }

        // Both bridge registrations work on the inner WebView returned by getWebview, not on the
        // wrapper.
        jsBridgeActionInject.registerSelectDate(mM01WebView.getWebview());

        // Jssdk
        webHandlerDelegate = new WebHandlerDelegate();
        webHandlerDelegate.registerJsBridge(mM01WebView.getWebview());
        webHandlerDelegate.setWebJsBridgeListener(new DefaultWebJsBridgeListener());

        mM01WebView.getWebview().setHorizontalFadingEdgeEnabled(false);
        mLoadingView.setOnRetryClickListener(() -> mM01WebView.reload());
        // Offline at creation, state 0 replaces the spinner, and its retry reloads the page.
        if (!NetworkUtils.isConnected(mContext)) {
            mLoadingView.showState(0);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mM01WebView != null) {
            mM01WebView.getWebview().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mM01WebView != null) {
            // Each resume while online resumes and reloads the page, so the list is fetched again
            // when the user returns; offline it only shows state 0.
            if (!NetworkUtils.isConnected(mContext)) {
                mLoadingView.showState(0);
            } else {
                mM01WebView.getWebview().onResume();
                mM01WebView.reload();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mM01WebView != null) {
            // The web view is torn down before the fragment's views are released.
            mM01WebView.destroyWebView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
