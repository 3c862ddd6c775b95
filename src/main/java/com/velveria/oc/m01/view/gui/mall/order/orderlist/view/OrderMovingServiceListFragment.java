/*
 * Shows a paged list of service orders and keeps it in step with an OrderServiceListContract
 * presenter, which answers through onRefreshSuccess, onLoadMoreSuccess and onLoadMoreEnd. A reload
 * is requested on lazy init, on each visible transition, on resume once the page has been shown,
 * on the "success_pay" event, and when the "MAIN_TANCE_LIST_DIALOG" event brings a new service
 * name. Each reload first checks the network and shows the error state when offline. A select
 * button shows or hides a second-level service list, and each row's button opens a car screen
 * through ARouter, chosen by its button type.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderSeviceBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseListFragment;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.adapter.OrderMovingServiceListDelegate;
import com.velveria.oc.m01.view.gui.car.delivery.ReservationDeliveryV2Activity;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.SecondMaintanceListWidget;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.presenter.OrderMovingServicePresenter;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.List;

import contract.OrderServiceListContract;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "Page_My_Order")
public class OrderMovingServiceListFragment extends BaseListFragment implements OrderServiceListContract.IView {

    /**
     * Created in createAdapter and given its row click listener in onPageShow, so createAdapter
     * must have run before the page is first shown.
     */
    private OrderMovingServiceListDelegate orderDelegate;
    @BindView(R.id.slsw)
    SecondMaintanceListWidget mSecondMaintanceListWidget;

    @BindView(R.id.strv)
    ServiceListSplitWidget mServiceListSplitWidget;


    /**
     * Set in onPageShow and never cleared here, so once the page has been shown, every later
     * onResume asks the presenter to refresh.
     */
    private boolean needRefresh = false;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_maintance_list;
    }

    @Override
    public void initLazyView() {
        super.initLazyView();
        refreshOrderList();
    }

    public void onPageStop() {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Visibility changes are the only path to onPageShow, so data reloads, tracking variables
        // and listeners are all set up again on each show.
        if (visible) {
            onPageShow();
        } else {
            onPageStop();
        }
    }

    @Override
    public void onEmptyRetry() {
        refreshOrderList();
    }

    @Override
    public void onRetry() {
        refreshOrderList();
    }

    public static void trackViewClick(View view) {
        trackClickInternal(view);
    }

    /**
     * Static bridge that takes the fragment explicitly; the anonymous listener in onPageShow calls
     * it to reach the private toggle.
     */
    public static void onSelectClick(OrderMovingServiceListFragment fragment, View view) {
        fragment.toggleListVisibility(view);
    }

    private void toggleListVisibility(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // The select-text background flag is always set to the opposite of the list's new
        // visibility: opening the list clears it, closing it sets it.
        if (mSecondMaintanceListWidget.getVisibility() == View.GONE) {
            mServiceListSplitWidget.setSelectTextBg(false);
            ViewUtils.setViewVisibility(mSecondMaintanceListWidget, View.VISIBLE);
        } else {
            mServiceListSplitWidget.setSelectTextBg(true);
            ViewUtils.setViewVisibility(mSecondMaintanceListWidget, View.GONE);
        }
    }

    /**
     * 刷新
     */
    private void refreshOrderList() {
        // When offline the presenter is not called at all, so the list keeps its current rows
        // under the error view.
        if (!NetworkUtils.isConnected(getActivity())) {
            //无网络连接状态页面
            loadingView.showError();
        } else {
            ((OrderServiceListContract.Presenter) presenter).onRefresh();
        }
        // Installed on every call, whichever branch ran, so the empty view's retry handler is
        // always in place after a refresh attempt.
        loadingView.setOnEmptyClickListener(new EmptyViewClickListener());
    }

    public OrderMovingServicePresenter providePresenter() {
        return new OrderMovingServicePresenter();
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        // A single delegate renders every row; its reference is kept so onPageShow can attach the
        // row click listener.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter<>();
        orderDelegate = new OrderMovingServiceListDelegate(getActivity());
        adapter.addDelegate(orderDelegate);
        return adapter;
    }

    /**
     * Asks the presenter for the next page; its answer arrives in onLoadMoreSuccess or
     * onLoadMoreEnd.
     */
    @Override
    public void loadData() {
        ((OrderServiceListContract.Presenter) presenter).loadMore();
    }

    @Override
    public void refreshData() {
        ((OrderServiceListContract.Presenter) presenter).onRefresh();
    }

    @Override
    public Presenter createPresenter() {
        return providePresenter();
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showLoadError() {
        loadingView.showError();
    }

    /**
     * 显示正常数据
     */
    @Override
    public void showContentView() {
        loadingView.showContent();
    }

    @Override
    public void onRefreshSuccess(List<OrderSeviceBean> centerArticleBaseBeen, boolean noMore) {
        // An empty or null result clears the old rows and shows the empty state;
        // refreshComplete still runs so the pull indicator stops.
        if (!CollectionUtils.isListEmpty(centerArticleBaseBeen)) {
            loadingView.showContent();
            // Clearing before adding makes a refresh replace the list instead of appending to it.
            this.getAdapter2().clearDataItems();
            this.getAdapter2().addDataItems(centerArticleBaseBeen);
        } else {
            this.getAdapter2().clearDataItems();
            this.getAdapter2().notifyDataSetChanged();
            loadingView.showEmpty();
        }
        this.getRecyclerView2().refreshComplete();
        // The no-more flag is only ever switched on here, never off.
        if (noMore) {
            this.getRecyclerView2().setNoMore(true);
        }
    }

    public void onPageShow() {
        needRefresh = true;
        // The service name in the shared order model is reset to the default on each show, which
        // the comparison in showMaintanceDialog later reads.
        ModelManager.getInstance().getOrderModel().setServiceMainName(SecondMaintanceListWidget.DEFAULT_SERVICE_NAME);
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_My_Order");
        Tracker.getInstance().setPageVariable(this, "sub_tab_pvar", "Order_Goods");
        refreshOrderList();
        // These listeners are replaced, not stacked, each time the page is shown.
        mServiceListSplitWidget.mRlSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectClick(OrderMovingServiceListFragment.this, view);
            }
        });
        orderDelegate.setOnAdapterRootItemClickListener(new OrderRootItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            ((OrderServiceListContract.Presenter) presenter).onRefresh();
        }
    }

    /**
     * Any payment success posted under this tag reloads the list from the first page.
     */
    @Subscriber(
            tag = "success_pay"
    )
    public void paySuccess(PayResult result) {
        // 我的订单列表刷新
        ((OrderServiceListContract.Presenter) presenter).onRefresh();
    }

    /**
     * 服务列表切换
     */
    @Subscriber(
            tag = "MAIN_TANCE_LIST_DIALOG"
    )
    public void showMaintanceDialog(int dialogType) {

        Logger2.d("展示---服务订单列表" + dialogType);
        // The service name chosen in the shared order model is compared with the label text; only
        // a non-empty, different name triggers a reload. For example, label "A" and model "B"
        // update the label, hide the list and switch the service type, while model "A" leaves the
        // data alone.
        String serviceName = ModelManager.getInstance().getOrderModel().getServiceMainName();
        // Runs whether or not the name changed, so the button always returns to its closed look.
        mServiceListSplitWidget.setSelectTextBg(true);
        if (!TextUtils.isEmpty(serviceName) && mServiceListSplitWidget.pTvName != null
                && mServiceListSplitWidget.pTvName.getText() != null
                && !serviceName.equals(mServiceListSplitWidget.pTvName.getText().toString())) {
            mServiceListSplitWidget.pTvName.setText(serviceName);
            ViewUtils.setViewVisibility(mSecondMaintanceListWidget, View.GONE);
            //列表点击后成功，刷新当前数据
            ((OrderMovingServicePresenter) presenter).switchServiceType(dialogType);
            // switchServiceType runs before the refresh so the reload uses the new service type.
            loadingView.showLoading();
            refreshOrderList();
        }
    }

    /**
     * 用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Page tracking fires only when the fragment becomes visible to the user.
            Tracker.getInstance().trackPage("p_community_151x7mz58d");
        }
    }

    @Override
    public void onLoadMoreSuccess(List<OrderSeviceBean> reservationBeanList, boolean noMoreData) {
        loadingView.showContent();
        if (!CollectionUtils.isListEmpty(reservationBeanList)) {
            // Footers are removed before the new page is appended; an empty page leaves footers
            // and the load-more indicator untouched unless noMoreData is set.
            getAdapter2().clearFooterItems();
            getAdapter2().addDataItems(reservationBeanList);
            this.getRecyclerView2().loadMoreComplete();
            this.getRecyclerView2().refreshComplete();
        }
        if (noMoreData) {
            this.getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void onLoadMoreEnd() {
        // Called when there is no further page: stops the indicator and blocks further load-more
        // requests.
        this.getRecyclerView2().refreshComplete();
        this.getRecyclerView2().setNoMore(true);
    }

    private static void trackClickInternal(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
    }


    /**
     * Package-level static entry that forwards a row's order bean to navigateByButton.
     */
    static void dispatchButtonAction(OrderMovingServiceListFragment orderListFragment, OrderSeviceBean bean) {
        orderListFragment.navigateByButton(bean);
    }

    /**
     * 按按钮类型跳转：4 预约送车，5 服务进行中，6 取车
     */
    private void navigateByButton(OrderSeviceBean bean) {
        // A missing bean or button info does nothing.
        if (bean == null) {
            return;
        }
        OrderSeviceBean.ButtonInfo buttonInfo = bean.getButtonInfo();
        if (buttonInfo == null) {
            return;
        }
        int buttonType = buttonInfo.getButtonType();
        // Type 4 opens reservation delivery with VIN, plate number and shop code; without
        // extension data it returns before navigating.
        if (buttonType == 4) {
            ReservationDeliveryV2Activity.SendCarParams sendCarParams = new ReservationDeliveryV2Activity.SendCarParams();
            sendCarParams.setVin(bean.getVin());
            OrderSeviceBean.ExtensionBean extension = bean.getExtension();
            if (extension == null) {
                return;
            }
            sendCarParams.setCardNo(extension.getPlateNumber());
            sendCarParams.setShopId(extension.getShopCode());
            ARouter.getInstance()
                    .build("/car/reservation_delivery")
                    .withSerializable("send_car_params", sendCarParams)
                    .navigation();
        } else if (buttonType == 5) {
            // Type 5 opens the in-progress service screen with VIN as parameter1 and plate number
            // as parameter2.
            String vin = bean.getVin();
            OrderSeviceBean.ExtensionBean extension = bean.getExtension();
            if (extension == null) {
                return;
            }
            String plateNumber = extension.getPlateNumber();
            ARouter.getInstance()
                    .build("/car/in_progress_service")
                    .withString("parameter1", vin)
                    .withString("parameter2", plateNumber)
                    .navigation();
        } else if (buttonType == 6) {
            // Type 6 opens pick-up with the same two values plus the service order id as
            // parameter3; any other button type is ignored.
            String vin = bean.getVin();
            OrderSeviceBean.ExtensionBean extension = bean.getExtension();
            if (extension == null) {
                return;
            }
            String plateNumber = extension.getPlateNumber();
            ARouter.getInstance()
                    .build("/car/pick_up_car_activity")
                    .withString("parameter1", vin)
                    .withString("parameter2", plateNumber)
                    .withString("parameter3", bean.getServiceOrderId())
                    .navigation();
        }

    }


}
