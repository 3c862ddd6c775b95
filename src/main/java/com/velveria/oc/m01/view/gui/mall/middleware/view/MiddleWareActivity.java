/*
 * Confirms a change to an existing order. start packs the order id, config id and order bean into
 * intent extras. initData reads them back, along with the title, text and top image from the mall
 * config, and initView displays them. Buy-now checks the network, then asks the presenter to
 * change the order. The view callbacks either toast an error or broadcast an order-state sync,
 * cancel the original order through OrderCancelHelper and close the page.
 */
package com.velveria.oc.m01.view.gui.mall.middleware.view;

import app.booking.BookingUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import order.OrderCancelHelper;

import image.ImageOptions;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.bean.order.EventSyncStateOrderBean;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.mall.middleware.presenter.MiddleWarePresenterImpl;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.io.Serializable;

import logging.Logger2;

import middleware.MiddleWareContract.MiddleWarePresenter;
import middleware.MiddleWareContract.MiddleWareView;

import org.simple.eventbus.EventBus;

public class MiddleWareActivity extends BaseActivity implements MiddleWareView {

    private String orderId;
    private OrderV2Bean orderBean;
    @BindView(R2.id.iv_icon)
    UniversalView mIvIcon;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    private String configId ;
    private String title;
    private String info;
    private String imageUrl;
    private ImageOptions imageOptions = new ImageOptions(1);


    /**
     * The extra keys must match the ones initData reads.
     */
    public static void start(Activity context,String orderId,String configId,OrderV2Bean orderV2Bean) {
        Intent intent = new Intent(context, MiddleWareActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("config_id", configId);
        intent.putExtra("parameter1", orderV2Bean);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Returns a MiddleWarePresenter, the type submitChange casts presenter to.
     */
    public MiddleWarePresenter buildPresenter() {
        return new MiddleWarePresenterImpl();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_middle_ware;
    }

    @Override
    public void initEventAndData() {
        // initData must run first because initView displays the title, info and imageUrl it fills
        // in.
        initData();
        initView();
    }

    @Override
    public void onConfirm() {
        // The sync event is posted before the null check. Listeners on EVENT_SYNC_ORDER_STATE get
        // type 3 for this order even when no bean was passed, but then the page stays open and
        // nothing is cancelled.
        EventSyncStateOrderBean syncStateBean = new EventSyncStateOrderBean();
        syncStateBean.setOrderId(orderId);
        syncStateBean.setType(3);
        EventBus.getDefault().post(syncStateBean, "EVENT_SYNC_ORDER_STATE");
        if (null == orderBean) return;
        OrderCancelHelper orderCancelHelper = new OrderCancelHelper();
        orderCancelHelper.setOrderBean(orderBean);
        orderCancelHelper.execute(false);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(errorMsg)){
            ToastUtils.showMessage(errorMsg);
        }
    }


    private void submitChange() {
        // When offline it shows the network tip and never reaches the presenter.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getContext())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
            return;
        }
        ((MiddleWarePresenter) presenter).changeOrder(orderId);
    }

    private void initData() {
        orderId = getIntent().getStringExtra("ORDER_ID");
        configId = getIntent().getStringExtra("config_id");
        Serializable orderBean = getIntent().getSerializableExtra("parameter1");
        // The instanceof check also rejects a missing extra, leaving orderBean null so onConfirm
        // skips the cancellation.
        if (orderBean instanceof OrderV2Bean){
            this.orderBean = (OrderV2Bean) orderBean;
        }
        ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
        if (null != chjMallConfigBean){
            // Each config text falls back to "" when it is null or empty, so setText never gets
            // null.
            this.title = TextUtils.isEmpty(chjMallConfigBean.getChangeToOrderTitle())?"":chjMallConfigBean.getChangeToOrderTitle();
            this.info = TextUtils.isEmpty(chjMallConfigBean.getChangeToOrderInfo())?"":chjMallConfigBean.getChangeToOrderInfo();
            this.imageUrl = TextUtils.isEmpty(chjMallConfigBean.getChangeToOrderTopImageURL())?"":chjMallConfigBean.getChangeToOrderTopImageURL();
        }else {
            // imageUrl stays null on this path, and initView then skips loading because
            // TextUtils.isEmpty treats null as empty.
            this.title = "";
            this.info = "";
        }
    }

    private void initView(){
        Logger2.debug("url====>" + imageUrl);
        if (!TextUtils.isEmpty(imageUrl)){
            imageOptions.setLocalPath(imageUrl);
            mIvIcon.displayImage(imageOptions);
        }
        mTvTitle.setText(title);
        mTvContent.setText(info);
    }

    @OnClick({R2.id.tv_think_more, R2.id.tv_buy_now,R2.id.iv_back, R2.id.iv_customer})
    public void onClick(View v) {
        // When AccountUtils.canProceed is false, all four buttons do nothing, including back.
        if (!AccountUtils.canProceed()) return;
        int i = v.getId();
        if (i == R.id.tv_think_more) {
            finish();

        } else if (i == R.id.tv_buy_now) {
            submitChange();

        } else if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.iv_customer) {
            // The service portal request carries this order's id so the portal opens for this
            // order.
            ServicePortalReq servicePortalReq = new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("5",null,orderId));
            BookingUtils.openServicePortalFrom(this, servicePortalReq);

        }
    }
}
