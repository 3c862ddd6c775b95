/*
 * Builds query maps for two store-list requests and sends them through the vehicle manager on an
 * IO thread, delivering the results to the caller's subscriber on the Android main thread. It also
 * builds a load-more footer for an XRecyclerView. The footer view, its text and its Lottie
 * progress view are packed into a FooterBean. The same views are captured by a callback that the
 * list invokes as loading starts, finishes or runs out, and it toggles their visibility and text.
 * Each method first asks PatchProxy and returns early when the proxy result reports support.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.FooterBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;
import app.network3.BaseResponseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintenanceHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fetchStoresByProducts(List<String> productId, int orderType, String testlng, String testlat, String cityCode, String cityName, BaseResponseSubscriber listener){
        if (PatchProxy.proxy(new Object[]{productId, new Integer(orderType), testlng, testlat, cityCode, cityName, listener}, null, changeQuickRedirect, true, 5007706, new Class[]{List.class, Integer.TYPE, String.class, String.class, String.class, String.class, BaseResponseSubscriber.class}, Void.TYPE).isSupported) {
            return;
        }

        // Capacity 16 holds the at most six keys this method adds without a resize.
        Map<String, String> map = new HashMap<>(16);

        // An empty or null coordinate is sent as "0.0" rather than left out, so lng and lat are
        // always present; for example, testlng = "" sends lng=0.0.
        if (!TextUtils.isEmpty(testlng)) {
            map.put("lng", testlng);
        } else {
            map.put("lng", "0.0");
        }
        if (!TextUtils.isEmpty(testlat)) {
            map.put("lat", testlat);
        } else {
            map.put("lat", "0.0");
        }


        // City code and name are sent only when non-empty; unlike the coordinates, they get no
        // default.
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }

        if (!TextUtils.isEmpty(cityName)) {
            map.put("cityName", cityName);
        }

        // Product ids go out as one comma-joined string, so ["12","34"] becomes "12,34". When
        // CollectionUtils reports the list empty, the key is left out.
        if (!CollectionUtils.isListEmpty(productId)) {
            map.put("productIds", TextUtils.join(",", productId));
        }
        // Always declares the coordinates as GCJ-02, so the lng and lat passed in are read in that
        // system.
        map.put("coordinateSystem", "GCJ-02");

        // subscribeOn runs the request on an IO thread and observeOn hands results to the main
        // thread, so the listener may touch views. This method returns before any response
        // arrives.
        UserManager.getInstance().getVehicleManager().listServiceCenterSupported(map)
                //分发
                .subscribeOn(Schedulers.io())
                //观察
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);


    }

    /**
     * Builds the same location and city query as fetchStoresByProducts, but keyed by order type
     * instead of product ids and with no coordinate-system key, and sends it to
     * listServiceCenters.
     */
    public static void fetchStoresByOrderType(int orderType, String testlng, String testlat, String cityCode, String cityName, HttpResponseSubscriber listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(orderType), testlng, testlat, cityCode, cityName, listener}, null, changeQuickRedirect, true, 5007705, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, HttpResponseSubscriber.class}, Void.TYPE).isSupported) {
            return;
        }

        Map map = new HashMap<>(16);
        // The order type is sent as its decimal string, so 2 becomes "2".
        map.put("orderType", orderType + "");

        // Same "0.0" fallback for a missing longitude or latitude as in fetchStoresByProducts.
        if (!TextUtils.isEmpty(testlng)) {
            map.put("lng", testlng);
        } else {
            map.put("lng", "0.0");
        }
        if (!TextUtils.isEmpty(testlat)) {
            map.put("lat", testlat);
        } else {
            map.put("lat", "0.0");
        }

        if (!TextUtils.isEmpty(cityCode)) {
            map.put("cityCode", cityCode);
        }

        if (!TextUtils.isEmpty(cityName)) {
            map.put("cityName", cityName);
        }
        UserManager.getInstance().getVehicleManager().listServiceCenters(map)
                //分发
                .subscribeOn(Schedulers.io())
                //观察
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }


    /**
     * Inflates the footer layout with the application's inflater, installs it on the list together
     * with a callback, and returns the FooterBean holding its views so the caller can reach them.
     */
    public static FooterBean createFooter(final XRecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 5007707, new java.lang.Class[]{XRecyclerView.class}, FooterBean.class);
        if (result.isSupported) {
            return (FooterBean) result.result;
        } else {
            FooterBean footerBean = new FooterBean();

            LayoutInflater layoutInflater = (LayoutInflater) M01Application.getInstance3().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The view is inflated with no root and without attaching; the XRecyclerView receives
            // it through setFootView below.
            final View footerView = layoutInflater.inflate(R.layout.list_footer, null, false);

            //最后一条布局
            final TextView footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
            final View placeHolder = footerView.findViewById(R.id.place_holder);
            // The placeholder is made visible only when the list asks for one; otherwise it keeps
            // the visibility set in the layout.
            if (recyclerView.isAddFooterPlaceHolder()) {
                ViewUtils.setViewVisibility(placeHolder, View.VISIBLE);
            }
            final LottieAnimationView footerProgress = (LottieAnimationView) footerView.findViewById(R.id.listview_foot_progress);

            footerBean.setFooterView(footerView);

            footerBean.setFooterText(footerText);
            footerBean.setFooterProgress(footerProgress);

            // The anonymous callback captures footerView, footerText, footerProgress and
            // recyclerView, so it drives the same views stored in the FooterBean.
            recyclerView.setFootView(footerView, new com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void onLoadingMore(View yourFooterView) {
                    if (PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5007701, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.debugFormat("列表  onLoadingMore");
                    // On load-more, the footer, spinner and loading text are shown only while a
                    // network is available; without one, the whole footer is hidden.
                    if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                        ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
                        ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        footerText.setText(M01Application.getInstance3().getString(R.string.loading));
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                    } else {
                        ViewUtils.setViewVisibility(footerView, View.GONE);
                    }
                }


                @Override
                public void onSetNoMore(View yourFooterView, boolean noMore) {
                    if (PatchProxy.proxy(new Object[]{yourFooterView, new Byte(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007704, new java.lang.Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    AppLogger.debugFormat("列表  onSetNoMore  noMore " + noMore);
                    ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                    // With no more data, the spinner goes and the end text appears, but when the
                    // adapter holds zero items the text is hidden as well, so an empty list shows
                    // no end message. With more data, both the spinner and the refreshing text
                    // show.
                    if (noMore) {
                        ViewUtils.setViewVisibility(footerProgress, View.GONE);
                        ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        footerText.setText(M01Application.getInstance3().getString(R.string.refresh_end));
                        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0) {
                            ViewUtils.setViewVisibility(footerText, View.GONE);
                        } else {
                            ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        }
                    } else {
                        ViewUtils.setViewVisibility(footerProgress, View.VISIBLE);
                        ViewUtils.setViewVisibility(footerText, View.VISIBLE);
                        footerText.setText(M01Application.getInstance3().getString(R.string.refresh_ing));
                    }
                }


                @Override
                public void onSetPlaceHolder(View yourFooterView) {
                    if (PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5007703, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Placeholder mode hides the spinner and the text but leaves the footer view's
                    // own visibility unchanged.
                    ViewUtils.setViewVisibility(footerProgress, View.GONE);
                    ViewUtils.setViewVisibility(footerText, View.GONE);
                }


                @Override
                public void onLoadMoreComplete(View yourFooterView) {
                    if (PatchProxy.proxy(new Object[]{yourFooterView}, this, changeQuickRedirect, false, 5007702, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    AppLogger.debugFormat("列表  onLoadMoreComplete");
                    // After a load finishes, the footer stays visible only if a network is
                    // available.
                    if (NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                        ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                    } else {
                        ViewUtils.setViewVisibility(footerView, View.GONE);
                    }
                }


            });

            return footerBean;
        }
    }
}
