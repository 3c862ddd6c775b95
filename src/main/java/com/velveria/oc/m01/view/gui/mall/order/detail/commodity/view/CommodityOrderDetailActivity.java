/*
 * Shows one mall commodity order. It reads the order id and traffic source from the launching
 * intent and asks the presenter for the order detail. When showOrderDetail receives the detail, a
 * fixed chain of bind methods picks which widgets and bottom buttons appear, based on the order
 * type, the status and the operation codes in the response. Button presses go back to the
 * presenter as check, cancel, delete, refund or modify calls, and some results post order-state
 * events on EventBus that send this screen back through refreshOrderData. mOperateType must be set
 * before the confirm dialog opens, because its confirm button reads that field to choose the
 * presenter call.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import app.booking.BookingUtils;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.mall.entity.requestbody.AddressReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderExtBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PointerButtonListBean;
import com.velveria.mall.entity.responsebody.RefundDetailRes;
import com.velveria.mall.entity.responsebody.RefundOrderRes;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.helper.CitySelectHelper;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.helper.OrderTrackHelper;
import com.velveria.oc.m01.model.bean.order.EventSyncStateOrderBean;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.mall.OrderButtonContents;
import com.velveria.oc.m01.view.gui.mall.order.address.select.SelectShippingAddressActivity;
import com.velveria.oc.m01.view.gui.mall.order.detail.commodity.presenter.CommodityOrderPresenter;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmEffectTimeWidget;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import com.velveria.oc.m01.web.WebLauncher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import address.ModifyAddressCallback;
import address.ModifyAddressPresenter;

import mvp.orderdetail.OrderDetailPresenter;
import mvp.orderdetail.OrderDetailView;

/**
 * Registered with ARouter at "/mall/commodity/order_detail". Callers pass the order id as the
 * "parameter1" extra and the traffic source as "parameter2". The OrderDetailView methods near the
 * end of the class receive the results of the presenter calls made here.
 */
@TrackerPageVariable(pageId = "p_mall_0F5amfAVA8")
@Route(path = "/mall/commodity/order_detail")
public class CommodityOrderDetailActivity extends BaseActivity
        implements OrderDetailView, AppBarLayout.OnOffsetChangedListener {

    /**
     * The BindView fields are filled from the layout returned by getLayout. initEventAndData uses
     * several of them directly, so they must already be bound when it runs.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_kefu)
    ImageView mIvKefu;
    @BindView(R.id.header_layout)
    AppBarLayout mAppBarLayout;
    /**
     * bindOperationButtons shows this bar when the order can be paid and shows mLlBottom2 instead
     * when the supplement refund or card coupon action applies. bindOrderInfo can hide this bar
     * again for install orders that are waiting to be sent or received.
     */
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @BindView(R.id.ll_bottom2)
    RelativeLayout mLlBottom2;
    /**
     * mStatusWidget and mInstallStatusWidget take turns: every type branch of bindOrderInfo makes
     * one of them visible and hides the other. That is why initEventAndData gives both the same
     * top margin.
     */
    @BindView(R.id.order_status_widget)
    OrderStatusWidget mStatusWidget;
    @BindView(R.id.install_status_widget)
    InstallStatusWidget mInstallStatusWidget;
    @BindView(R.id.shipping_address_widget)
    ShippingAddressWidget mShippingAddressWidget;
    @BindView(R.id.order_discount)
    OrderPackedWidget mPackedWidget;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @BindView(R.id.tv_book_now)
    TextView mTvBookNow;
    @BindView(R.id.tv_check)
    TextView mTvChecks;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_survey_refund)
    TextView mTvSurveyRefund;
    @BindView(R.id.associate_car_widget)
    AssociationCarWidget mAssociationCarWidget;
    @BindView(R.id.charging_pile_info_widget)
    ChargingPileInfoWidget mChargingPileInfoWidget;
    @BindView(R.id.install_info_widget)
    InstallInfoWidget mVInstallInfo;
    @BindView(R.id.order_info)
    OrderInfoWidget mVOrder;

    @BindView(R.id.order_invoice)
    CommodityInvoiceWidget mVInvoice;
    @BindView(R.id.virtual_commodity_type_widget)
    VirualCommodityTypeWidget mVirualCommodityTypeWidget;
    @BindView(R.id.remark_widget)
    CommodityRemarkWidget mCommodityRemarkWidget;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_save_money)
    TextView mTvSaveMoney;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.effect_widget)
    AffirmEffectTimeWidget mEffectTimeWidget;

    /**
     * These are the values stored in mOperateType. When the dialog is confirmed,
     * onCancelReasonSelected maps CANCEL to cancelOrder, DELETE to deleteOrder, and both REFUND
     * and SURVEY_REFUND to refundOrder.
     */
    public static final int ACTION_CANCEL = 1;
    public static final int ACTION_REFUND = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_SURVEY_REFUND = 4;
    /**
     * Created only by showPdf and kept so that onKeyDown can close it on back.
     */
    private ContractDialog mPdfDialog;
    /**
     * showCancelDialog builds a new dialog on every call and stores it here, so either of its
     * buttons dismisses the latest instance.
     */
    private AmDialog mAmDialog;
    /**
     * bindOrderInfo replaces this on each load, and it may be null. The pay click and
     * address-selection events read it to check the order type, status and id.
     */
    private OrderBean mOrder;

    /**
     * Used for the store lookup behind the install link in the install status callback.
     */
    private CitySelectHelper mCitySelectHelper;
    private final int mCancelCode = 1;
    private final int mRefundCode = 2;
    private final int mDeleteCode = 3;
    private final int mSurveyRefundCode = 4;
    /**
     * Taken from the first refund in each loaded detail and passed to the supplement refund page.
     * A load with no refunds keeps the value from the previous load.
     */
    private String mRefundId;
    /**
     * Holds the last ACTION_* value chosen by button binding, a packet cancel or the survey refund
     * button. mCancelOperateType keeps the cancel button's own value from the last binding.
     */
    private int mOperateType;
    private int mCancelOperateType;
    /**
     * Taken from the prepay transaction of the loaded detail and handed to PayParams when the user
     * pays. It keeps its old value if a later load has no prepay transaction.
     */
    private String mTransactionId;
    /**
     * Every presenter call and navigation on this screen uses this id. It comes straight from the
     * "parameter1" extra, so it is null when the caller did not set it.
     */
    private String mOrderId;
    /**
     * Passed to the tracking helpers and to several widgets through setSource.
     */
    private String mTrafficSource;
    /**
     * Refreshed on each load and sent only with the service portal click tracking.
     */
    private String mOrderStatus;
    /**
     * bindOperationButtons copies these three from the order address. confirmStoreSelect sends all
     * three back with the chosen store, while updateOrderAddress reuses only mAddressRecordId.
     */
    private String mAddressId;
    private String mAddressRecordId;
    private String mCityId;
    /**
     * Built when the install widget reports a contract click, and closed by onKeyDown on back.
     */
    private ContractDialog mContractDialog;


    /**
     * 商品退款判断  true 显示补充退款
     */
    private boolean mRefundOver = false;


    /**
     * 电子卡券判断  true 显示查看电子卡券
     */
    private boolean mGotoTicket = false;

    /**
     * 发票的程序模块
     */
    private static final String INVOICE_MODULE = "invoice";


    /**
     * Delegates to createPresenter, so the inherited presenter is an OrderDetailPresenter. Every
     * cast to OrderDetailPresenter in this class depends on that.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Sets up the helpers, bar styling and click listeners before calling refreshOrderData, so
     * retry and back work as soon as the first load starts.
     */
    @Override
    public void initEventAndData() {
        super.initEventAndData();
        mCitySelectHelper = new CitySelectHelper(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).navigationBarDarkIcon(true).statusBarColor(R.color.white).init();
        int statusHeight = DensityUtils3.getStatusBarHeight(this);
        // The toolbar is padded by the status bar height so its content sits below the status bar.
        // Both status widgets are then pushed down by the status bar height plus 60dp, so they
        // start below the toolbar. For example, a 72px status bar on a 3.0-density screen gives 72
        // + 180 = 252px.
        mToolbar.setPadding(0, statusHeight, 0, 0);
        ((LinearLayout.LayoutParams) mStatusWidget.getLayoutParams()).topMargin = statusHeight + DensityUtils2.dp2px(60.0F);
        ((LinearLayout.LayoutParams) mInstallStatusWidget.getLayoutParams()).topMargin = statusHeight + DensityUtils2.dp2px(60.0F);
        // Both extras are read once here. If the caller left them out they are null, and the null
        // value is passed on unchanged.
        mOrderId = getIntent().getStringExtra("parameter1");
        mTrafficSource = getIntent().getStringExtra("parameter2");
        mTvTitle.setText(R.string.order_detail);
        mIvKefu.setOnClickListener(this::onServicePortalClick);

        mIvBack.setOnClickListener(this::onBackClick);
        mLoadingView.setOnRetryClickListener(this::onRetryClick);

        refreshOrderData();
    }

    /**
     * The click is tracked before the login check, so it is recorded even when checkLogin stops
     * the flow. The service portal request names this order by mOrderId.
     */
    private void onServicePortalClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!AccountUtils.checkLogin()) {
            return;
        }
        OrderTrackHelper.trackServiceClick(mTrafficSource, mOrderStatus);
        ServicePortalReq req = new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("23", null, mOrderId));
        BookingUtils.openServicePortalFrom(this, req);
    }

    /**
     * Tracks the back press and then closes the screen without dismissing any dialog; onKeyDown
     * handles that for the hardware back key.
     */
    private void onBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        OrderTrackHelper.trackBackClick();
        finish();
    }

    /**
     * Goes back through refreshOrderData, which checks the network again before asking the
     * presenter.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        refreshOrderData();
    }

    /**
     * Opens the refund detail page for only the first refund of the packet, and does nothing when
     * the packet has none. The refund object must implement Serializable for the cast and
     * withSerializable to work.
     */
    private void navigateRefundDetail(OrderV2Bean.PacketOrderBean packetOrderBean) {
        if (CollectionUtils.isListEmpty(packetOrderBean.getRefunds())) {
            return;
        }
        ARouter.getInstance().build("/mall/commodity/refund/detail")
                .withSerializable("refund_detail_bean", (Serializable) packetOrderBean.getRefunds().get(0))
                .navigation();
    }

    /**
     * Opens the React Native component "PostSaleView" through the React route. The packet's sales
     * order id goes in a Bundle under "_React_Param_", and the toolbar and status bar flags are
     * both the string "true".
     */
    private void navigatePostSale(OrderV2Bean.PacketOrderBean packetOrderBean) {
        Bundle bundle = new Bundle();
        bundle.putString("salesOrderId", packetOrderBean.getSalesOrderId());
        ARouter.getInstance().build("/chjlibreactnative/react")
                .withString("_React_Component_", "PostSaleView")
                .withString("_React_ToolBar_", Boolean.TRUE.toString())
                .withString("_React_StatusBar_", Boolean.TRUE.toString())
                .withBundle("_React_Param_", bundle).navigation();
    }

    /**
     * Decides which action buttons and bars appear and what mOperateType holds. It runs first in
     * showOrderDetail, so later bind methods can override its visibility choices. When the detail
     * has no operation block, the bottom bars keep whatever state the previous load left.
     */
    private void bindOperationButtons(OrderV2Bean mainOrder) {
        if (mainOrder.getPerformance() != null) {
            boolean canStartSurvey = false;
            // Only the first performance button whose native code matches enables the survey
            // refund button. It takes that button's label and sets mOperateType to
            // ACTION_SURVEY_REFUND. The survey button is only shown or hidden when a performance
            // block is present.
            List<PointerButtonListBean> pointerButtonList = mainOrder.getPerformance().getButtonList();
            if (!CollectionUtils.isListEmpty(pointerButtonList)) {
                for (PointerButtonListBean pointerButtonBean : pointerButtonList) {
                    if (pointerButtonBean.getNativeCode().equals("homeChargingRefundNativeCode")) {
                        canStartSurvey = true;
                        mTvSurveyRefund.setText(pointerButtonBean.getShow());
                        mOperateType = ACTION_SURVEY_REFUND;
                        break;
                    }
                }
            }

            if (canStartSurvey) {
                mTvSurveyRefund.setVisibility(View.VISIBLE);
            } else {
                mTvSurveyRefund.setVisibility(View.GONE);
            }
        }
        OrderV2Bean.OperationBean operationBean = mainOrder.getOperation();
        if (operationBean != null) {
            List<String> others = operationBean.getOthers();
            List<String> mains = operationBean.getMains();

            boolean canCancel = false;
            boolean canDel = false;
            boolean canRefund = false;
            boolean canPay = false;
            boolean canEditInvoice = false;
            boolean canEditAddress = false;
            // Both flags are reset on every load so that codes from an earlier response do not
            // carry over.
            mRefundOver = false;
            mGotoTicket = false;

            // A code present in either others or mains turns its flag on. For example, others
            // ["CANCEL"] with mains ["PAY"] gives both canCancel and canPay.
            if (!CollectionUtils.isListEmpty(others)) {
                canCancel = others.contains("CANCEL");
                canDel = others.contains("DELETE");
                canRefund = others.contains("REFUND");
                canPay = others.contains("PAY");
                canEditInvoice = others.contains("MODIFY_INVOICE");
                canEditAddress = others.contains("MODIFY_ADDRESS");

                if (others.contains("REFUND_OVER")) {
                    mRefundOver = true;
                }
                if (others.contains("GOTO_TICKET")) {
                    mGotoTicket = true;
                }
            } else {
                mRefundOver = false;

            }
            if (!CollectionUtils.isListEmpty(mains)) {
                if (mains.contains("CANCEL")) {
                    canCancel = true;
                }
                if (mains.contains("DELETE")) {
                    canDel = true;
                }
                if (mains.contains("REFUND")) {
                    canRefund = true;
                }
                if (mains.contains("PAY")) {
                    canPay = true;
                }

                if (mains.contains("MODIFY_INVOICE")) {
                    canEditInvoice = true;
                }
                if (mains.contains("MODIFY_ADDRESS")) {
                    canEditAddress = true;
                }

                if (mains.contains("REFUND_OVER")) {
                    mRefundOver = true;
                }
                if (mains.contains("GOTO_TICKET")) {
                    mGotoTicket = true;
                }

            } else if (CollectionUtils.isListEmpty(others)) {
                mRefundOver = false;
            }

            // With no action available, both bars and the cancel button are hidden.
            if (!canCancel && !canDel && !canPay && !canRefund && !mRefundOver && !mGotoTicket) {
                mLlBottom.setVisibility(View.GONE);
                mLlBottom2.setVisibility(View.GONE);
                mTvCancelOrder.setVisibility(View.GONE);

            } else {
                // The checks run in order and each overwrites the text and the action. REFUND
                // therefore wins over DELETE, and DELETE wins over CANCEL. For example, CANCEL
                // together with DELETE shows the delete label and sets ACTION_DELETE. The result
                // is saved in mCancelOperateType so the cancel button can get it back after
                // another action changes mOperateType.
                if (canCancel || canDel || canRefund) {
                    mLlBottom.setVisibility(View.GONE);
                    mTvCancelOrder.setVisibility(View.VISIBLE);
                    if (canCancel) {
                        mTvCancelOrder.setText(getString(R.string.cancel_order));
                        mOperateType = ACTION_CANCEL;
                    }
                    if (canDel) {
                        mTvCancelOrder.setText(getString(R.string.delete_order));
                        mOperateType = ACTION_DELETE;
                    }
                    if (canRefund) {
                        mTvCancelOrder.setText(getString(R.string.request_refund));
                        mOperateType = ACTION_REFUND;
                    }
                    mCancelOperateType = mOperateType;

                } else {
                    mTvCancelOrder.setVisibility(View.GONE);
                }

                // mLlBottom was hidden just above, so it is shown again here. The refund-over and
                // ticket checks come after pay and each switch the view to mLlBottom2, and the
                // ticket check runs last. For example, PAY with GOTO_TICKET ends with mLlBottom
                // hidden and mLlBottom2 showing the card coupon label.
                if (canPay || mRefundOver || mGotoTicket) {
                    mLlBottom.setVisibility(View.VISIBLE);

                    if (canPay) {
                        mLlBottom.setVisibility(View.VISIBLE);
                        mLlBottom2.setVisibility(View.GONE);
                        mTvBookNow.setVisibility(View.VISIBLE);
                        mTvBookNow.setText(getString(R.string.order_list_order_statue_pay));
                        mTvBookNow.setVisibility(View.VISIBLE);

                        if (mainOrder.getOrder() != null) {
                            // The double is turned into text by concatenation before formatting,
                            // so 199.0 reaches formatPrice as "199.0".
                            double amount = mainOrder.getOrder().getAmount();
                            mTvPrice.setText(PriceFormatter.formatPrice("" + amount));
                        }

                        // The discount text is compared as a string with "0". Only that exact text
                        // hides the savings line; any other value is formatted and shown.
                        if (mainOrder.getOrder() != null && !mainOrder.getOrder().getDiscountAmount().equals("0")) {
                            String discountAmount = mainOrder.getOrder().getDiscountAmount();

                            mTvSaveMoney.setVisibility(View.VISIBLE);
                            mTvSaveMoney.setText(getString(R.string.totla_save_money, PriceFormatter.formatPrice(discountAmount)));
                        } else {
                            mTvSaveMoney.setVisibility(View.GONE);
                        }
                    }

                    if (mRefundOver) {
                        mLlBottom.setVisibility(View.GONE);
                        mLlBottom2.setVisibility(View.VISIBLE);
                        mTvChecks.setText(getString(R.string.supplement_refund));
                        mTvChecks.setVisibility(View.VISIBLE);
                    }

                    if (mGotoTicket) {
                        mLlBottom.setVisibility(View.GONE);
                        mLlBottom2.setVisibility(View.VISIBLE);
                        mTvChecks.setText(getString(R.string.view_card_coupons));
                        mTvChecks.setVisibility(View.VISIBLE);
                    }

                } else {
                    mTvChecks.setVisibility(View.GONE);
                    mLlBottom2.setVisibility(View.GONE);
                }
            }
            // The invoice and address edit permissions are only updated when an operation block is
            // present. onAddressListChecked can later override the address one.
            mVInvoice.setModifyInvoice(canEditInvoice);
            mShippingAddressWidget.setModifyAddress(canEditAddress);
        }
        // These ids are saved for confirmStoreSelect and updateOrderAddress. When the detail has
        // no address, the ids from an earlier load remain.
        AddressBean addressBean = mainOrder.getAddress();
        if (addressBean != null) {
            mAddressId = addressBean.getAddressId();
            mAddressRecordId = addressBean.getId();
            mCityId = addressBean.getCityId();
        }
    }

    /**
     * Stores the main order and, from its type and status, picks which information widgets are
     * visible. It then pushes the detail into every widget and attaches the callbacks. When the
     * detail has no order, none of this runs and the widgets keep their previous data.
     */
    private void bindOrderInfo(OrderV2Bean mainOrder) {
        mOrder = mainOrder.getOrder();
        if (mOrder != null) {
            String type = mOrder.getType();
            String status = mOrder.getStatus();
            // These three are shown unconditionally here. bindPacketOrders runs later in
            // showOrderDetail and can hide the charging pile widget again.
            mAssociationCarWidget.setVisibility(View.VISIBLE);
            mChargingPileInfoWidget.setVisibility(View.VISIBLE);
            mVOrder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    // A plain charging pile order shows the order status widget, the shipping
                    // address and the invoice, but no install info.
                    case "CHARGE_PILES":
                        mStatusWidget.setVisibility(View.VISIBLE);
                        mInstallStatusWidget.setVisibility(View.GONE);
                        mShippingAddressWidget.setVisibility(View.VISIBLE);
                        mVInstallInfo.setVisibility(View.GONE);
                        mVInvoice.setVisibility(View.VISIBLE);
                        break;
                    //充电桩安装订单
                    case "CHARGE_PILE_INSTALL":
                        // For install orders, only PRE_PAY and the two shipping statuses use the
                        // order status widget without install info. Every other status, including
                        // unknown ones, uses the install status widget with install info and no
                        // address. The exception is REFUNDED, which goes back to the order status
                        // widget and also hides the invoice.
                        if ("PRE_PAY".equals(status)) {
                            mStatusWidget.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.GONE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else if ("PRE_SEND".equals(status) || "PRE_RECEIVE".equals(status)) {
                            // Hiding the pay bar here overrides bindOperationButtons, because
                            // showOrderDetail calls this method after it.
                            mLlBottom.setVisibility(View.GONE);
                            mStatusWidget.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.VISIBLE);
                            mVInstallInfo.setVisibility(View.GONE);
                        } else if ("CP_PRE_INSTALL".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else if ("COMPLETED".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else if ("CANCELED".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else if ("PRE_REFUND".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else if ("REFUNDED".equals(status)) {
                            mStatusWidget.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.GONE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        } else {
                            mStatusWidget.setVisibility(View.GONE);
                            mVInvoice.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Survey orders always hide the address and always show install info and the
                    // invoice. Only PRE_PAY uses the order status widget; every other status,
                    // known or not, uses the install status widget.
                    case "CHARGE_PILE_SURVEY":
                        if ("PRE_PAY".equals(status)) {
                            mStatusWidget.setVisibility(View.VISIBLE);
                            mInstallStatusWidget.setVisibility(View.GONE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        } else if ("CP_PRE_SURVEY".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        } else if ("COMPLETED".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        } else if ("PRE_REFUND".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        } else if ("CANCELED".equals(status)) {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        } else {
                            mStatusWidget.setVisibility(View.GONE);
                            mInstallStatusWidget.setVisibility(View.VISIBLE);
                            mShippingAddressWidget.setVisibility(View.GONE);
                            mVInstallInfo.setVisibility(View.VISIBLE);
                            mVInvoice.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // For other order types, the shipping address appears only when the detail
                        // carries a non-empty address id.
                        if (mainOrder.getAddress() != null && !TextUtils.isEmpty(mainOrder.getAddress().getAddressId())) {
                            mShippingAddressWidget.setVisibility(View.VISIBLE);
                        } else {
                            mShippingAddressWidget.setVisibility(View.GONE);
                        }

                        mInstallStatusWidget.setVisibility(View.GONE);
                        mVInstallInfo.setVisibility(View.GONE);
                        mStatusWidget.setVisibility(View.VISIBLE);
                        mVInvoice.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // The server can hide the invoice through hideModules. This runs after the type
            // switch, so it overrides the visibility chosen there.
            if (!CollectionUtils.isListEmpty(mainOrder.getHideModules()) && mainOrder.getHideModules().contains(INVOICE_MODULE)) {
                ViewUtils.setViewVisibility(mVInvoice, View.GONE);
            }

            // Data is pushed into every widget whether or not it is visible, so a widget shown by
            // a later load already has its content.
            mStatusWidget.updateOrder(mOrderId, mainOrder);
            mStatusWidget.setSource(mTrafficSource);

            mChargingPileInfoWidget.setData(mainOrder);
            mChargingPileInfoWidget.setSource(mTrafficSource);

            mAssociationCarWidget.setData(mainOrder);
            mVOrder.setData(mainOrder);
            mVOrder.setSource(mTrafficSource);

            mVInvoice.bindInvoice(mOrderId, mainOrder);
            mVInvoice.setSource(mTrafficSource);

            mInstallStatusWidget.setData(mainOrder);
            mVInstallInfo.setData(mainOrder);
            mShippingAddressWidget.updateAddress(mOrderId, mainOrder);

            // A store picked in the mail store widget goes to confirmStoreSelect, which sends it
            // to the server as part of the order address.
            mShippingAddressWidget.getMailStoreInfoWidget().setIServiceCenterSelect(this::confirmStoreSelect);

            // A new callback is attached on every load. The install link is opened only after the
            // city helper returns a store with a non-empty id.
            mInstallStatusWidget.setInstallStatusCallBack(new InstallStatusWidget.InstallStatusCallBack() {
                @Override
                public void onPhoneClick(String phone) {
                    onCallPhone(phone);
                }

                @Override
                public void onInstallLinkClick(String iframeUrl) {
                    mCitySelectHelper.requestStore(store -> {
                            if (!StringUtils.isEmpty(store.getStoreId())) {
                                PriceFormatter.openInstallPage(iframeUrl, store.getAddress(), store.getStoreId(), null);
                            }
                        }
                    );
                }


                @Override
                public void onContractClick(String url) {
                    // The contract page address is AppConfig.CONTRACT_URL followed by the order id
                    // and ".html". For example, order 123 gives CONTRACT_URL + "123.html".
                    String pdfUrl = AppConfig.CONTRACT_URL + mOrderId + ".html";
                    mContractDialog = new ContractDialog(CommodityOrderDetailActivity.this, pdfUrl);
                    mContractDialog.showDialog();
                }


            });
        }
    }


    /**
     * Shows the effect-time widget only when the order extension has a non-empty takeEffectAt.
     * Otherwise the widget's visibility is left unchanged.
     */
    private void bindEffectTime(OrderV2Bean mainOrder) {
        OrderExtBean bean = mainOrder.getOrderExt();
        boolean timeAvaialbe = bean != null && !TextUtils.isEmpty(bean.getTakeEffectAt());
        if (timeAvaialbe) {
            mEffectTimeWidget.setVisibility(View.VISIBLE);
            Logger2.log("生效时间:  返回值time  " + bean.getTakeEffectAt());
            String takeEffectAt = bean.getTakeEffectAt();
            mEffectTimeWidget.setTime(takeEffectAt);
        }

    }

    /**
     * With packet orders present, the packed widget replaces the charging pile widget and each
     * packet action is routed to the matching helper in this class. Without them, the charging
     * pile widget is shown again.
     */
    private void bindPacketOrders(OrderV2Bean mainOrder) {
        if (CollectionUtils.isListEmpty(mainOrder.getPacketOrders())) {
            mPackedWidget.setVisibility(View.GONE);
            mChargingPileInfoWidget.setVisibility(View.VISIBLE);
        } else {
            mPackedWidget.setVisibility(View.VISIBLE);
            mChargingPileInfoWidget.setVisibility(View.GONE);
            mPackedWidget.setPackedData(mainOrder);
            mPackedWidget.setPackedButtonListener(new OrderPackedWidget.PackedButtonListerner() {
                @Override
                public void onPacketCancel(OrderV2Bean.PacketOrderBean bean) {
                    CommodityOrderDetailActivity.this.onPacketCancel(bean);
                }

                @Override
                public void onPacketInvoice(OrderV2Bean.PacketOrderBean bean) {
                    openInvoice(bean);
                }

                @Override
                public void onPacketRefund(OrderV2Bean.PacketOrderBean bean) {
                    navigateRefundDetail(bean);
                }

                @Override
                public void onPacketLogistics(OrderV2Bean.PacketOrderBean bean) {
                    openLogistics(bean);
                }

                @Override
                public void onPacketNavigate(OrderV2Bean.PacketOrderBean bean) {
                    navigatePostSale(bean);
                }
            });
        }
    }


    /**
     * The remark widget is shown only when the order exists and has a non-empty remark.
     */
    private void bindRemark(OrderV2Bean mainOrder) {
        if (mainOrder.getOrder() != null) {
            if (!TextUtils.isEmpty(mainOrder.getOrder().getRemark())) {
                mCommodityRemarkWidget.setVisibility(View.VISIBLE);
                mCommodityRemarkWidget.setRemark(mainOrder.getOrder().getRemark());
            } else {
                mCommodityRemarkWidget.setVisibility(View.GONE);
            }
        } else {
            mCommodityRemarkWidget.setVisibility(View.GONE);
        }
    }

    /**
     * The virtual delivery widget appears when either the mobile number or the delivery type is
     * non-empty. The mobile row is toggled separately, and setBuyType receives the delivery type
     * even when it is empty.
     */
    private void bindVirtualDelivery(OrderV2Bean mainOrder) {
        if (mainOrder.getVirtualDelivery() == null) {
            mVirualCommodityTypeWidget.setVisibility(View.GONE);
        } else {
            String deliveryType = mainOrder.getVirtualDelivery().getDeliveryType();
            String mobile = mainOrder.getVirtualDelivery().getMobile();
            if (!TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(deliveryType)) {
                mVirualCommodityTypeWidget.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mobile)) {
                    mVirualCommodityTypeWidget.showMobile(mobile);
                } else {
                    mVirualCommodityTypeWidget.hideMobile();
                }
                mVirualCommodityTypeWidget.setBuyType(deliveryType);
            } else {
                mVirualCommodityTypeWidget.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_commodity_order_detail;
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and becomes more negative as it
     * collapses. Icons and title turn white at 0 and black past -100. Offsets in between keep the
     * last colors. Toolbar opacity follows the share of the scroll range used: an offset of -150
     * on a 300px range gives 0.5, so white at alpha 127.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarLayout == null) {
            return;
        }
        if (verticalOffset == 0) {
            mIvBack.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_fanhui));
            mIvKefu.setImageDrawable(IconFontUtils.getWhiteIcon(this, R.string.icon_28_kefu));
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (verticalOffset < -100) {
            mIvBack.setImageDrawable(IconFontUtils.getBlackIcon(this, R.string.icon_28_fanhui));
            mIvKefu.setImageDrawable(IconFontUtils.getBlackIcon(this, R.string.icon_28_kefu));
            mTvTitle.setTextColor(getResources().getColor(R.color.black));
        }
        float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        mToolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.white), alpha));
    }

    /**
     * On back, the first open dialog in the order PDF, contract, then the order widget's protocol
     * dialog is closed and the key is consumed, so the screen stays open. Only when none is open
     * does the default back handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPdfDialog != null && mPdfDialog.isDialogShowing()) {
                mPdfDialog.dismissDialog();
                return true;
            }
            if (mContractDialog != null && mContractDialog.isDialogShowing()) {
                mContractDialog.dismissDialog();
                return true;
            }
            if (mVOrder.dismissProtocolDialog()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the red, green and blue parts and scales only alpha, truncating toward zero. For
     * example, opaque white with ratio 0.5 gives alpha (int) 127.5 = 127.
     */
    public int blendColor(int color1, float ratio) {
        int red = Color.red(color1);
        int green = Color.green(color1);
        int blue = Color.blue(color1);
        return Color.argb((int) (Color.alpha(color1) * ratio), red, green, blue);
    }

    /**
     * Every one of the four bottom buttons requires login first.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_book_now, R.id.tv_check, R.id.tv_survey_refund})
    public void onViewClicked(View view) {
        if (!AccountUtils.checkLogin()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_book_now) {
            OrderTrackHelper.trackPayClick();
            // The pay type is set only in two cases. Pile and install orders get 5, and only while
            // in PRE_PAY; any other type gets 6. When mOrder is null, or a pile or install order
            // is in another status, setPayType is never called.
            PayParams params = new PayParams();
            params.setOrderId(mOrderId);
            params.setTransactionId(mTransactionId);
            if (mOrder != null) {
                String type = mOrder.getType();
                String status = mOrder.getStatus();
                if ("CHARGE_PILE_INSTALL".equals(type) || "CHARGE_PILES".equals(type)) {
                    if ("PRE_PAY".equals(status)) {
                        params.setPayType(5);
                    }
                } else {
                    params.setPayType(6);
                }
            }
            params.setFromOrderDetail(true);
            PayLauncher.startPay(this, params);
        } else if (id == R.id.tv_cancel_order) {
            // mCancelOperateType is restored first, because a survey click or a packet cancel may
            // have changed mOperateType since the buttons were bound. Delete goes through
            // checkDeleteOrder; cancel and refund both go through checkCancelOrder.
            mOperateType = mCancelOperateType;
            //取消订单
            if (this.mOperateType == ACTION_DELETE) {
                //删除
                ((OrderDetailPresenter) presenter).checkDeleteOrder(mOrderId);
            } else {
                //取消
                ((OrderDetailPresenter) presenter).checkCancelOrder(mOrderId);
            }
        } else if (id == R.id.tv_check) {
            // mRefundOver is checked before mGotoTicket, so when both are set this opens the
            // supplement refund page.
            if (mRefundOver) {
                PriceFormatter.openSupplementRefund(mRefundId, mOrderId);
            } else if (mGotoTicket) {
                // The coupon list address is the web host plus the hybrid path with the order id
                // as the orderId query value.
                WebLauncher.open(this, ApiConfig.getWebHost() + "hybird/mall/service-coupon/list?" + "orderId=" + mOrderId);
            }
        } else if (id == R.id.tv_survey_refund) {
            // The survey refund uses the same check as cancel, but because mOperateType is
            // ACTION_SURVEY_REFUND, confirming the dialog calls refundOrder.
            mOperateType = ACTION_SURVEY_REFUND;
            ((OrderDetailPresenter) presenter).checkCancelOrder(mOrderId);
        }
    }

    /**
     * Whether the user has saved addresses decides if the address can be changed. This can
     * override the MODIFY_ADDRESS result applied in bindOperationButtons.
     */
    @Override
    public void onAddressListChecked(boolean isHaveList) {
        mShippingAddressWidget.setModifyAddress(isHaveList);
    }

    /**
     * Offline, it shows the error state and sends no request. Online, the loading view stays until
     * showOrderDetail hides it or onOrderDetailError replaces it with an error.
     */
    public void refreshOrderData() {
        if (!NetworkUtils.isConnected(M01Application.getAppContext())) {
            mLoadingView.showError(0);
            return;
        }
        mLoadingView.showLoading();
        ((OrderDetailPresenter) presenter).loadOrderDetail(mOrderId);
    }

    /**
     * Type 7 is the event onDeleteOrderResult posts just before finishing, so it is skipped
     * instead of reloading a deleted order. Every other type reloads, including the type 4 that
     * cancel and refund results post from this screen.
     */
    @Subscriber(tag = "EVENT_SYNC_PRODUCT_ORDER_STATE")
    public void syncOrder(EventSyncStateOrderBean orderStateEvent) {
        if (orderStateEvent.getType() != 7) {
            refreshOrderData();
        }
    }

    /**
     * Only a React Native event whose "target" is "CommodityDetail" reloads this screen; other
     * targets are ignored.
     */
    @Subscriber(tag = "refresh_page")
    public void refreshPage(ReadableMap readableMap) {
        String key = "target";
        if ("CommodityDetail".equals(readableMap.getString(key))) {
            refreshOrderData();
        }
    }

    /**
     * This handler and the ones after it reload on their tag and do not read the payload.
     */
    @Subscriber(tag = "AFFIR_BUY_ADD_INVOCIE")
    public void addInvoiceBean(AffirmBuyRes bean) {
        refreshOrderData();
    }

    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        refreshOrderData();
    }

    @Subscriber(tag = "edit_shipping_address")
    public void editSuccess(ShippingAddressRes bean) {
        refreshOrderData();
    }

    @Subscriber(tag = "cancel_maintence_order")
    public void maintenanceCancel(String bean) {
        refreshOrderData();
    }

    @Subscriber(tag = "maintenance_order_success")
    public void maintenanceSuccess(String bean) {
        refreshOrderData();
    }

    /**
     * The selected address is applied only to a loaded order that is not COMPLETED and only when
     * the event names this same order. An empty or different addressOrderId is ignored, so
     * selections made for other orders do not touch this one.
     */
    @Subscriber(tag = "select_shipping_address")
    public void selectAddressSuccess(ShippingAddressRes addressRes) {
        String addressOrderId = addressRes.getAddressOrderId();
        Logger2.logTag("订单详情", "selectAddressSuccess-------addressOrderId " + addressOrderId + " 原始的orderId "
                + (mOrder != null ? mOrder.getOrderId() : null));

        if (mOrder != null && !"COMPLETED".equals(mOrder.getStatus())) {
            if (StringUtils.isEmpty(addressOrderId)) {
                return;
            }
            if (addressOrderId.equals(mOrder.getOrderId())) {
                updateOrderAddress(addressRes);
            }
        }
    }

    /**
     * Sends the entered delivery contacts to the server as an order modification and shows the
     * loading view while it runs. A null result or no network stops before any request.
     */
    @Subscriber(tag = "input_contacts_result")
    public void updateContacts(AffirmDeliveryContactsBean bean) {
        if (bean == null) {
            return;
        }

        if (!NetworkUtils2.isConnected(this)) {
            mLoadingView.showError(0);
            return;
        }

        Logger2.log("确认订单 name: " + bean.getName() + " mobile: " + bean.getMobile());
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        req.setDeliveryContacts(bean);

        mLoadingView.showLoading();
        ((OrderDetailPresenter) presenter).modifyOrder(mOrderId, req);
    }

    /**
     * Uses a separate ModifyAddressPresenter, not the screen's presenter. The request carries the
     * new city and address ids with the record id saved by the last load. Neither callback updates
     * this screen, and the request is skipped when the order id or the new address id is empty.
     */
    private void updateOrderAddress(ShippingAddressRes addressRes) {
        Logger2.logClass(SelectShippingAddressActivity.class, "bindOrderAndAddress");
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(addressRes.getAddressId())) {
            Logger2.logClass(SelectShippingAddressActivity.class, "bindOrderAndAddress params error");
            return;
        }

        ModifyAddressPresenter presenter = new ModifyAddressPresenter();
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        AddressReqBean addressBean = new AddressReqBean();
        addressBean.setCityId(addressRes.getCityId());
        addressBean.setAddressId(addressRes.getAddressId());
        addressBean.setId(mAddressRecordId);
        req.setAddress(addressBean);
        presenter.modifyOrder(mOrderId, req, new ModifyAddressCallback() {
            @Override
            public void onSuccess(AffirmBuyRes bean) {

            }

            @Override
            public void onError(String s) {
            }
        });
    }


    /**
     * Posts a type 4 order-state event. syncOrder listens on the same tag, so this screen also
     * reloads when it receives it.
     */
    @Override
    public void onCancelOrderResult(boolean isHaveList) {
        //操作成功,通知其他页面刷新
        EventSyncStateOrderBean orderStateEvent = new EventSyncStateOrderBean();
        orderStateEvent.setOrderId(mOrderId);
        orderStateEvent.setType(4);
        EventBus.getDefault().post(orderStateEvent, "EVENT_SYNC_PRODUCT_ORDER_STATE");
    }

    /**
     * Only a true result posts the type 7 event and closes the screen. A false result leaves the
     * page as it is.
     */
    @Override
    public void onDeleteOrderResult(boolean isHaveList) {
        if (isHaveList) {
            //操作成功,通知其他页面刷新
            EventSyncStateOrderBean orderStateEvent = new EventSyncStateOrderBean();
            orderStateEvent.setOrderId(mOrderId);
            orderStateEvent.setType(7);
            EventBus.getDefault().post(orderStateEvent, "EVENT_SYNC_PRODUCT_ORDER_STATE");
            //关闭当前页面
            finish();
        }
    }

    /**
     * An empty message shows a fixed error toast instead of the confirm dialog, so no action can
     * be confirmed.
     */
    @Override
    public void showCancelTips(String message, String salesOrderId) {
        if (StringUtils.isEmpty(message)) {
            ToastUtils.show("服务器错误");
        } else {
            showCancelDialog(message, salesOrderId);

        }
    }

    /**
     * Builds a new dialog each time, 278dp wide, showing the given message. Only the cancel action
     * is tracked here. The salesOrderId is kept for the confirm button, which acts on it instead
     * of mOrderId.
     */
    public void showCancelDialog(String message, String salesOrderId) {
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        mAmDialog = new AmDialog(this, R.style.OrderDialog);
        mAmDialog.setContentLayout(this, R.layout.cancel_dialog_layout, width);
        TextView tvMessage = (TextView) mAmDialog.findViewById(R.id.tv_msg);
        tvMessage.setText(message);

        if (mOperateType == ACTION_CANCEL) {
            tvMessage.setText(message);
            Tracker.getInstance().trackClick("lxzz_40000006_Content_Click_cancelorder");
        }

        tvMessage.setText(message);
        TextView tvBack = (TextView) mAmDialog.findViewById(R.id.tv_back);
        TextView tvJumpVerify = (TextView) mAmDialog.findViewById(R.id.tv_jump_verify);
        tvBack.setText(getResources().getString(R.string.cancel));
        tvJumpVerify.setText(getResources().getString(R.string.confirm));
        tvBack.setOnClickListener(this::dismissCancelDialog);
        tvJumpVerify.setOnClickListener(view -> onCancelReasonSelected(salesOrderId, view));
        mAmDialog.show();
    }

    /**
     * The dialog closes first, and then the call is chosen from mOperateType as it stands at the
     * moment of the click. The id used is the sales order id handed to showCancelDialog.
     */
    private void onCancelReasonSelected(String salesOrderId, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        mAmDialog.dismiss();

        if (mOperateType == ACTION_CANCEL) {
            OrderTrackHelper.trackCancelOrder();
            ((OrderDetailPresenter) presenter).cancelOrder(salesOrderId);
        }

        if (mOperateType == ACTION_DELETE) {
            ((OrderDetailPresenter) presenter).deleteOrder(salesOrderId);
        }

        if (mOperateType == ACTION_REFUND || mOperateType == ACTION_SURVEY_REFUND) {
            ((OrderDetailPresenter) presenter).refundOrder(salesOrderId);
        }
    }

    /**
     * Closes the dialog without calling the presenter, so mOperateType keeps its value.
     */
    private void dismissCancelDialog(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        mAmDialog.dismiss();
    }


    /**
     * Posts the same type 4 event as a cancel, so this screen and any other subscriber to the tag
     * reload.
     */
    @Override
    public void onRefundResult(RefundOrderRes refundOrderRes) {
        //操作成功,通知其他页面刷新
        EventSyncStateOrderBean orderStateEvent = new EventSyncStateOrderBean();
        orderStateEvent.setOrderId(mOrderId);
        orderStateEvent.setType(4);
        EventBus.getDefault().post(orderStateEvent, "EVENT_SYNC_PRODUCT_ORDER_STATE");
    }

    /**
     * A NOT_FOUND status closes the screen. The error view is set in every case.
     */
    @Override
    public void onOrderDetailError(String status) {
        if ("NOT_FOUND".equals(status)) {
            finish();
        }
        mLoadingView.showError(2);
    }

    /**
     * Stores the refund, transaction and status values before the bind methods run. The bind order
     * matters: bindOrderInfo can hide the pay bar set by bindOperationButtons, and
     * bindPacketOrders can hide the charging pile widget that bindOrderInfo showed.
     */
    @Override
    public void showOrderDetail(OrderV2Bean mainOrder) {
        mLoadingView.hideLoading();
        List<RefundDetailRes> refundOrderResList = mainOrder.getRefunds();
        if (!CollectionUtils.isListEmpty(refundOrderResList)) {
            RefundDetailRes refundOrderBean = refundOrderResList.get(0);
            if (refundOrderBean != null) {
                mRefundId = refundOrderBean.getRefundId();
            }
        }
        if (mainOrder.getTransaction() != null) {
            if (mainOrder.getTransaction().getPrepayTransaction() != null) {
                mTransactionId = mainOrder.getTransaction().getPrepayTransaction().getTransactionId();
            }
        }
        if (mainOrder.getOrder() != null) {
            mOrderStatus = mainOrder.getOrder().getStatus();
        }

        bindOperationButtons(mainOrder);
        bindOrderInfo(mainOrder);
        bindEffectTime(mainOrder);
        bindVirtualDelivery(mainOrder);
        bindRemark(mainOrder);
        bindPacketOrders(mainOrder);
        trackOrderDetail(mainOrder);
    }

    @Override
    public void onOrderDetailUpdated(OrderV2Bean mainOrder) {

    }

    /**
     * Called from the install status callback and opens the call dialog for that number.
     */
    public void onCallPhone(String phone) {
        showCallDialog(phone);
    }

    /**
     * Sends the page event with the traffic source and, when present, the vehicle vin. "anzhuang"
     * is "1" when the others codes contain APPOINT_AB_SERVICE and "0" otherwise, and it is left
     * out when the detail has no operation block.
     */
    private void trackOrderDetail(OrderV2Bean mainOrder) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("traffic_source", mTrafficSource);
        if (mainOrder.getVehicle() != null) {
            pairs.put("vin", mainOrder.getVehicle().getVin());
        }
        if (mainOrder.getOperation() != null) {
            if (mainOrder.getOperation().getOthers() != null
                    && mainOrder.getOperation().getOthers().contains(OrderButtonContents.APPOINT_AB_SERVICE.code())) {
                pairs.put("anzhuang", "1");
            } else {
                pairs.put("anzhuang", "0");
            }
        }
        Tracker.getInstance().trackPage("p_4R5xF5Ih96", pairs);
    }

    /**
     * Sends the address ids saved by the last load together with the chosen store's shop id, so
     * the store changes while the address stays the same. A null store or no network stops before
     * any request.
     */
    public void confirmStoreSelect(MemberInfoRes.ServiceCenterVoBean bean) {
        if (bean == null) {
            return;
        }
        if (!NetworkUtils2.isConnected(this)) {
            mLoadingView.showError(0);
            return;
        }
        Logger2.log("确认订单 storeId: " + bean.getShopId());
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        AddressReqBean addressBean = new AddressReqBean();
        addressBean.setId(mAddressRecordId);
        addressBean.setAddressId(mAddressId);
        addressBean.setCityId(mCityId);
        addressBean.setStoreId(bean.getShopId());
        req.setAddress(addressBean);
        mLoadingView.showLoading();
        ((OrderDetailPresenter) presenter).modifyOrder(mOrderId, req);
    }

    /**
     * Returned through initPresenter, which makes the OrderDetailPresenter casts elsewhere valid.
     */
    public OrderDetailPresenter createPresenter() {
        return new CommodityOrderPresenter();
    }

    /**
     * The second listener that showCallDialog passes to DialogHelper calls this. It tracks the
     * click and copies the number to the clipboard.
     */
    private static void copyText(String message, DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
        ClipboardUtils.copy(message);
    }


    /**
     * Does nothing when the packet has no invoice. Otherwise it passes the packet status, the
     * invoice and the sales order id to the invoice page.
     */
    private void openInvoice(OrderV2Bean.PacketOrderBean packetOrderBean) {
        InvoiceBean invoiceBean = packetOrderBean.getInvoice();
        if (invoiceBean == null) {
            return;
        }
        ARouter.getInstance().build("/mall/see_invoice")
                .withString("parameter1", packetOrderBean.getStatus())
                .withSerializable("invoice_bean", invoiceBean)
                .withString("parameter2", packetOrderBean.getSalesOrderId())
                .navigation();
    }

    private void openLogistics(OrderV2Bean.PacketOrderBean packetOrderBean) {
        ARouter.getInstance().build("/mall/address/logistics_progress")
                .withString("parameter1", packetOrderBean.getSalesOrderId())
                .navigation();
    }

    /**
     * Sets ACTION_CANCEL and opens the confirm dialog at once with a fixed message, without the
     * presenter check the main cancel button makes. Confirming it cancels the packet's sales
     * order.
     */
    private void onPacketCancel(OrderV2Bean.PacketOrderBean packetOrderBean) {
        mOperateType = ACTION_CANCEL;
        showCancelDialog(getResources().getString(R.string.service_detail_sure_cancel), packetOrderBean.getSalesOrderId());
    }

    /**
     * An empty address is ignored. The dialog is kept in mPdfDialog so the back key can close it.
     */
    public void showPdf(String pdfUrl) {
        if (!StringUtils.isEmpty(pdfUrl)) {
            mPdfDialog = new ContractDialog(this, pdfUrl);
            mPdfDialog.showDialog();
        }
    }


    /**
     * Shows the number with cancel and call labels. The first listener only tracks the click, and
     * the second tracks it and copies the number.
     */
    private void showCallDialog(String finalPhone) {
        DialogHelper.createDialog(this, finalPhone, getString(R.string.cancel),
                getString(R.string.call), (dialog, which) ->
                        trackDialogClick(dialog, which), (dialog, which) ->
                        copyText(finalPhone, dialog, which)).show();
    }

    private static void trackDialogClick(DialogInterface dialog, int which) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
    }
}
