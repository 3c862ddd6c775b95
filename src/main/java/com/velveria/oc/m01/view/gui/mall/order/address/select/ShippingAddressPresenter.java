/*
 * Loads the shipping-address list page by page for a View2 and tells it how to display each
 * result. onRefresh resets to the first page and loadMore moves on to the next, and both go
 * through loadPage with their own callbacks. The page index is the only state shared between
 * calls. In these callbacks, the one named onSuccess shows the error state, while onError5 checks
 * the response code and delivers the data when it is 0.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.select;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import app.network3.BaseResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShippingAddressPresenter extends BasePresenter2<ShippingAddressContract.View2> implements ShippingAddressContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分页的时候起始
     */
    private int pageIndex;

    /**
     * 默认分页加载个数
     */
    private int pageSize = 10;

    /**
     * Requests pageSize items starting at offset pageIndex * pageSize. For example, page 2 asks
     * for offset 20, limit 10. The request is subscribed on the IO scheduler and the results
     * arrive on the Android main thread, where the view is touched.
     */
    private void loadPage(final BaseResponseSubscriber<List<ShippingAddressRes>> listenerV2) {
        if (PatchProxy.proxy(new Object[]{listenerV2}, this, changeQuickRedirect, false, 5009501,
                new Class[]{BaseResponseSubscriber.class}, void.class).isSupported) {
            return;
        }
        getDataManager().getMetaApi()
                .listAddresses(pageIndex * pageSize, this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listenerV2);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009500, new Class[0], void.class).isSupported) {
            return;
        }
        // The index is incremented before the request is sent. After a refresh, the first loadMore
        // asks for offset 10.
        pageIndex++;

        loadPage(new BaseResponseSubscriber<List<ShippingAddressRes>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RestApiBaseResponseV2<List<ShippingAddressRes>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009498,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                // view is checked for null in each callback because the response can arrive after
                // the view is no longer attached.
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public void onError5(RestApiBaseResponseV2<List<ShippingAddressRes>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009497,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                if (view == null) {
                    return;
                }

                // Unlike the refresh path, a null response or a non-zero code here returns without
                // calling the view at all.
                if (response == null) {
                    return;
                }

                if (response.getCode() != 0 ) {
                    return;
                }

                List<ShippingAddressRes> data = response.getData();
                // Marks the end when data is null or shorter than pageSize. For example, 7 items
                // against a pageSize of 10 stops further loading.
                view.onMoreDataLoaded(data, data == null || data.size() < pageSize);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009499, new Class[0], void.class).isSupported) {
            return;
        }
        // Resets paging so the request starts at offset 0.
        pageIndex = 0;

        loadPage(new BaseResponseSubscriber<List<ShippingAddressRes>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RestApiBaseResponseV2<List<ShippingAddressRes>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009496,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public void onError5(RestApiBaseResponseV2<List<ShippingAddressRes>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009495,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                if (view == null) {
                    return;
                }

                if (response == null) {
                    // A missing response or a non-zero code on refresh shows the error state.
                    view.showError();
                    return;
                }

                if (response.getCode() != 0) {
                    view.showError();
                    return;
                }

                List<ShippingAddressRes> data = response.getData();

                // An empty result first clears the list through onRefreshDataLoaded, then switches
                // to the empty state.
                if (CollectionUtils.isListEmpty(data)) {
                    view.onRefreshDataLoaded(data);
                    view.showEmpty();
                    return;
                }

                view.onRefreshDataLoaded(data);

                // A short first page, for example 4 addresses, is already the whole list.
                // onMoreDataLoaded(null, true) only turns off load-more and adds nothing.
                if (data.size() < pageSize) {
                    view.onMoreDataLoaded(null, true);
                }
            }
        });
    }

}
