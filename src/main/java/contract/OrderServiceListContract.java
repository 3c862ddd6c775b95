package contract;

import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

/**
 * The order list's moving-service tab: the presenter pages the user's service orders, the view
 * shows each page.
 */
public interface OrderServiceListContract {

    interface IView extends LoadingView2 {
        void showLoadError();

        void showContentView();

        void onRefreshSuccess(List<OrderSeviceBean> list, boolean noMore);

        void onLoadMoreSuccess(List<OrderSeviceBean> list, boolean noMoreData);

        void onLoadMoreEnd();
    }

    interface Presenter {
        void onRefresh();

        void loadMore();
    }
}
