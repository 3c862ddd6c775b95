/*
 * Fetches the moving-service list page by page on an IO thread and reports to the view on the main
 * thread. onRefresh asks for page 1 and loadMore for the page after the last one received; both
 * read the shared page counter and service type.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.presenter;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BasePresenter2;

import java.util.List;

import contract.OrderServiceListContract;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the user's moving-service (pick-up and delivery) orders, of the service type last picked
 * (0: all). A refresh starts again from the first page.
 */
public class OrderMovingServicePresenter extends BasePresenter2<OrderServiceListContract.IView>
        implements OrderServiceListContract.Presenter {
    /**
     * Items asked for per page; a page shorter than this means the list has ended.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Last page that came back successfully, even if it was empty; a failure leaves it unchanged,
     * so the next loadMore asks for the same page again.
     */
    private int page = 1;
    private int serviceType = 0;

    /**
     * Only stores the type and sends no request, so the new type is used from the next onRefresh
     * or loadMore.
     */
    public void switchServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        load(page + 1);
    }

    private void load(final int pageNo) {
        ModelManager.getInstance().getMallApi().getServiceOrders(pageNo, PAGE_SIZE, serviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<List<OrderSeviceBean>>(this) {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<List<OrderSeviceBean>> response) {
                        if (!isViewDetached()) {
                            getView().showLoadError();
                        }
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<List<OrderSeviceBean>> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        List<OrderSeviceBean> list = response.getData();
                        // For example, 7 items on page 3 set noMore; exactly 10 do not, so a later
                        // loadMore may come back empty and end the list through onLoadMoreEnd.
                        boolean noMore = list == null || list.size() < PAGE_SIZE;
                        page = pageNo;
                        if (pageNo == 1) {
                            getView().showContentView();
                            getView().onRefreshSuccess(list, noMore);
                        } else if (list == null || list.isEmpty()) {
                            getView().onLoadMoreEnd();
                        } else {
                            getView().onLoadMoreSuccess(list, noMore);
                        }
                    }
                });
    }
}
