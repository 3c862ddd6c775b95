/*
 * Declares the two sides of the address list: a presenter that refreshes from the first page or
 * loads the next one, and a view that shows pages, empty or error states.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.select;

import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

public interface ShippingAddressContract {
    public interface Presenter extends com.velveria.oc.m01.view.base.BaseListPresenter<ShippingAddressContract.View2> {
        void loadMore();
        void onRefresh();
    }

    public interface View2 extends LoadingView2 {

        void showError();

        /**
         * isCompleted tells the view that no further pages should be requested.
         */
        void onMoreDataLoaded(List<ShippingAddressRes> data, boolean isCompleted);

        void onRefreshDataLoaded(List<ShippingAddressRes> data);

        void showEmpty();
    }
}
