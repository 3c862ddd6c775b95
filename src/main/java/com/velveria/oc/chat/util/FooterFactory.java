/*
 * Builds a load-more footer for an XRecyclerView. createFooter inflates the list footer layout and
 * exposes its root, text and Lottie progress views through a FooterBean. It also registers a
 * callback that the list drives as loading moves through its states. The callback closes over the
 * same three views found here, so the returned bean and the list act on one set of view instances.
 * While loading or on completion, footer visibility depends on the network at call time; the
 * no-more and placeholder states set text and progress regardless of connectivity.
 */
package com.velveria.oc.chat.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.chat.bean.FooterBean;
import com.hyphenate.helpdesk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

public class FooterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FooterBean createFooter(XRecyclerView list) {
        // When PatchProxy reports the call as supported, its result is returned as the footer and
        // none of the inflation or callback registration below runs; every callback method opens
        // with the same kind of guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 5014628, new Class[]{XRecyclerView.class}, FooterBean.class);
        if (proxy.isSupported) {
            return (FooterBean) proxy.result;
        }
        FooterBean footerViewBean = new FooterBean();
        // The string is the layout inflater service name, looked up on the application instance,
        // so no activity or list context is needed to build the footer.
        LayoutInflater localInflater = (LayoutInflater) BaseApplication.getInstance().getSystemService("layout_inflater");
        // Inflating with a null parent and attachToRoot false returns the detached footer root,
        // which is then handed to setFootView below.
        View footerView = localInflater.inflate(R.layout.base_list_footer, null, false);
        TextView footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
        View placeHolder = footerView.findViewById(R.id.place_holder);
        // placeHolder is forced visible only when list.isAddFooterPlaceHolder() is true. Otherwise it keeps the
        // visibility set in the layout.
        if (list.isAddFooterPlaceHolder()) {
            ViewUtils.setViewVisibility(placeHolder, View.VISIBLE);
        }
        LottieAnimationView footerProgress = (LottieAnimationView) footerView.findViewById(R.id.listview_foot_progress);
        footerViewBean.setFooterView(footerView);
        footerViewBean.setFooterText(footerText);
        footerViewBean.setFooterProgress(footerProgress);
        // Footer callbacks toggle progress and text according to the load-more state
        list.setFootView(footerView, new com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadingMore(View yourFooterView) {
                if (!PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5014624, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AppLogger.debugFormat("列表  onLoadingMore");
                    // With no network the whole footer is hidden instead of showing the progress
                    // indicator and loading text.
                    if (NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                        ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
                        ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        // "加载中" ("Loading") is shown alongside the visible progress animation.
                        footerText.setText("加载中");
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                        return;
                    }
                    ViewUtils.setViewVisibility(footerView, View.GONE);
                }
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
                if (!PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5014625, new Class[]{View.class}, Void.TYPE).isSupported) {
                    AppLogger.debugFormat("列表  onLoadMoreComplete");
                    // Only the footer root is toggled here; progress and text keep whatever state
                    // the last onLoadingMore or onSetNoMore left, so the loading text stays until
                    // another state call changes it.
                    if (NetworkUtils2.isNetworkAvailable(BaseApplication.getInstance())) {
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                    } else {
                        ViewUtils.setViewVisibility(footerView, View.GONE);
                    }
                }
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if (!PatchProxy.proxy(new Object[]{yourFooterView, new Byte(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014627, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    AppLogger.debugFormat("列表  onSetNoMore  noMore " + noMore);
                    // The footer is shown before the branch and without a network check, so both
                    // the end-of-list and the loading state stay visible even offline.
                    ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                    // A noMore of true hides the progress and shows "已显示全部内容" (all content shown);
                    // false restores the progress with the loading text.
                    if (noMore) {
                        ViewUtils.setViewVisibility(footerProgress, View.GONE);
                        ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        footerText.setText("已显示全部内容");
                        return;
                    }
                    ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
                    ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                    footerText.setText("加载中");
                }
            }

            @Override
            public void onSetPlaceHolder(View yourFooterView) {
                if (!PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5014626, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Only progress and text are hidden; the footer root and the placeholder keep
                    // their visibility, so a placeholder made visible in createFooter remains the
                    // visible part.
                    ViewUtils.setViewVisibility(footerProgress, View.GONE);
                    ViewUtils.setViewVisibility(footerText, View.GONE);
                }
            }
        });
        // The bean holds the same views the callback changes, so updates made through the bean and
        // through the list's callbacks affect one footer.
        return footerViewBean;
    }
}
