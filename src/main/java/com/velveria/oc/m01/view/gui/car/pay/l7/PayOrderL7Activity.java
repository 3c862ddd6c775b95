/*
 * Runs a checkout screen that loads cashier info for an order, lists the payment channels it
 * returns, sends the chosen channel to the presenter and then settles the outcome.
 * initEventAndData reads PayParams from the intent and asks the presenter for cashier info.
 * onCashierInfoLoaded then either applies at once for a zero amount or builds one row per known
 * channel, filling the shared cashierDesk2. onPay passes cashierDesk2 to onItemSelected, and
 * onCashierApplied hands the reply data to the WeChat, Alipay or wallet launcher. Success signals
 * from the event bus or a returning intent start polling on the timer tag time_tag7, and
 * handlePayResult posts bus events, opens the next screen by pay type and finishes.
 */
package com.velveria.oc.m01.view.gui.car.pay.l7;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.util.SecurityUtils;
import com.velveria.oc.m01.component.ComponentConstants;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.WxPayResult;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.EvvaRexRouter;
import com.velveria.oc.m01.view.base.BasePayActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.DownOrFinalPaymentSuccessActivity;
import com.velveria.oc.m01.view.gui.car.pay.PayOrderPresenter;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.alertview.AlertView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.NonNull2;

import decp.DecpIntentHelper;

import order.state.OrderState;

import logging.Logger2;

import order.OrderCancelHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The same Page_Cashier id is also set as a page variable in trackPageView.
 */
@TrackerPageVariable(pageId = "Page_Cashier")
public class PayOrderL7Activity extends BasePayActivity {
    /**
     * Passed to every PatchProxy.proxy call below. Each method returns early whenever that call
     * reports isSupported, returning the proxy's result where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.title_bar)
    AmToolBar titleBar;

    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.tv_bottom_pay)
    TextView mTVBottomPay;
    @BindView(R2.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;

    /**
     * Built on the first polling timeout and reused afterwards; it is shown only when it is not
     * already showing.
     */
    private AlertView alertView;

    /**
     * Recreated on each showPayResultErrorDialog call unless the previous one is still showing.
     */
    private AmDialog orderDialog;
    /**
     * Built once, on the first show, so its texts and the pay type its listeners capture all come
     * from that first build.
     */
    private AmDialog cancelPayDialog;
    /**
     * Read once from the pay_params intent extra; initEventAndData finishes the screen when it is
     * null, and the other methods dereference it without checks.
     */
    private PayParams payParams;
    /**
     * Opens order detail screens for failed or abandoned payments; it is created only after
     * payParams has been found.
     */
    private OrderCancelHelper payHelper;
    /**
     * The channel choice sent when paying. addPayChannelItem fills its type, code and tip for the
     * preselected row, onChannelSelected overwrites them, and the zero-amount path sets only the
     * code.
     */
    private CashierDeskBean cashierDesk2;
    /**
     * Check icon of the current row, kept so that a new pick can reset it to the unselected image.
     */
    private ImageView selectedChannelView;


    /**
     * Number of status polls left. startPolling resets it to 5 and pollCashierResult counts it
     * down, so a value below zero means polling has ended.
     */
    private int countdown = 5;

    @Override
    public int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return createPayPresenter();
    }

    /**
     * Supplies the presenter as a PayOrderPresenter; other methods cast presenter to this type
     * before calling getCashierInfo, cashierApply or cashierResult.
     */
    public PayOrderPresenter createPayPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010401, new Class[0], PayOrderPresenter.class);
        if (result.isSupported) {
            return (PayOrderPresenter) result.result;
        }
        return new PayOrderPresenter();
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 164010394, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SecurityUtils.registerEnterBackgroundTip(this);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Applied after super.setStatusBar, so these two settings are the last ones made.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initEventAndData();
        // activity_pay_order also holds PayOrderActivity's bar, state view and pay button.
        findViewById(R.id.am_title).setVisibility(View.GONE);
        findViewById(R.id.rl_status_layout).setVisibility(View.GONE);
        findViewById(R.id.mTVBottomPay).setVisibility(View.GONE);
        titleBar.setTitle(R.string.checkout_counter);
        // Toolbar navigation goes through the same abandon-payment dialog as the hardware back
        // key.
        titleBar.setNavOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelPayDialog();
            }
        });

        // Must run before the null check. payParams stays null when the extra is missing or when
        // reading it throws.
        loadPayParams();
        if (payParams == null) {
            Logger2.warn(PayOrderL7Activity.class, "支付参数异常");
            finish();
            return;
        }
        payHelper = new OrderCancelHelper();
        Logger2.log("支付参数  : " + JsonUtils.toJson(payParams));
        // A fresh selection holder, filled by addPayChannelItem once the channels arrive.
        cashierDesk2 = new CashierDeskBean();
        // Stays visible until onCashierInfoLoaded switches the view to content or empty, or the
        // free path applies directly.
        loadingView.showLoading();
        // Pay type 11 is looked up by its global order number instead of the order id; both calls
        // pass the same transaction id.
        if(payParams.getPayType() != 11) {
            ((PayOrderPresenter) presenter).getCashierInfo(payParams.getOrderId(), payParams.getTransactionId());
        }else{
            ((PayOrderPresenter) presenter).getCashierInfo(payParams.getGlobalOrderNo(), payParams.getTransactionId());
        }
        // Runs after payParams is known, because it reads the pay type and the scene.
        trackPageView();
    }

    /**
     * 加载支付参数
     */
    private void loadPayParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A missing extra yields null. A failed read or cast is logged and leaves payParams
            // null, which the caller handles.
            payParams = (PayParams) getIntent().getSerializableExtra("pay_params");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.getMessage(), e);
        }
    }

    @Override
    public void onCashierInfoLoaded(CashierInfoRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164010402, new Class[]{CashierInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response leaves the loading view as it is.
        if (res == null) {
            return;
        }

        // Stored on payParams so that handlePayResult and reportPaySuccess can tell a zero-amount
        // order from a paid one.
        payParams.setPayableAmount(res.getPayableAmount());

        // For a zero or negative amount no channel is offered. The apply is sent at once with only
        // the cashier code, so cashierDesk2 has no channel type, onCashierApplied matches none of
        // its channel branches, and only a PAY_SUCCESS reply moves things on.
        if (res.getPayableAmount() <= 0) {
            tvPayTitle.setText(R.string.billing);
            llPayType.setVisibility(View.GONE);
            mTVBottomPay.setVisibility(View.GONE);
            cashierDesk2.setCode(res.getCashierCode());
            ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), cashierDesk2);
            return;
        }

        tvPayTitle.setText(res.getTransactionName());
        // The amount is concatenated with an empty string so that PriceFormatter receives its text
        // form.
        mTvPrice.setText(PriceFormatter.formatPrice(res.getPayableAmount() + ""));
        // With no channels, the empty state is shown and nothing can be paid.
        if (res.getCashierChannelList() == null || res.getCashierChannelList().isEmpty()) {
            loadingView.showEmpty();
            llPayType.setVisibility(View.GONE);
            return;
        }
        loadingView.showContent();
        llPayType.setVisibility(View.VISIBLE);
        // Pay types 1, 7, 8, 11 and 12 hide the expiry reminder; every other type shows it with
        // the expiry time formatted from the response.
        int type = payParams.getPayType();
        if (type == 1 ||
                type == 7 ||
                type == 8 ||
                type == 11 ||
                type == 12) {
            tvRemind.setVisibility(View.GONE);
        } else {
            tvRemind.setVisibility(View.VISIBLE);
            String time = PayLauncher.formatExpireTime(res.getExpiredAt());
            tvRemind.setText(activity.getResources().getString(R.string.pay_order, time));
        }
        // Clears rows from an earlier load, so a repeated callback does not add duplicate rows.
        llPayType.removeAllViews();
        // Only three channel types get a row, and any other type is skipped. The list position i,
        // not the count of rows added, is passed as index, so the default pick goes only to the
        // entry at position 0.
        for (int i = 0; i < res.getCashierChannelList().size(); i++) {
            CashierInfoRes.CashierChannelListBean bean = res.getCashierChannelList().get(i);
            // Each known type uses the server's name when one is present and falls back to a local
            // label. Every row shares the response's single cashier code.
            if ("T040402".equals(bean.getPayChannelType())) {
                addPayChannelItem(bean,
                        TextUtils.isEmpty(bean.getPayChannelName()) ? getResources().getString(R.string.wx_pay) : bean.getPayChannelName(),
                        res.getCashierCode(),
                        R.drawable.icon_wx_pay,
                        i);
            } else if ("T040401".equals(bean.getPayChannelType())) {
                addPayChannelItem(bean,
                        TextUtils.isEmpty(bean.getPayChannelName()) ? getResources().getString(R.string.alipay_pay) : bean.getPayChannelName(),
                        res.getCashierCode(),
                        R.drawable.icon_alipay,
                        i);
            } else if("T040111".equals(bean.getPayChannelType())) {
                addPayChannelItem(bean,
                        TextUtils.isEmpty(bean.getPayChannelName()) ? getResources().getString(R.string.decp_pay) : bean.getPayChannelName(),
                        res.getCashierCode(),
                        R.drawable.icon_decp,
                        i);
            }
        }
    }

    /**
     * Left empty; this screen does nothing with that detail.
     */
    @Override
    public void onEvvaRexDetailLoaded(EvvaRexDetailRes res) {
    }

    @Override
    public void onCashierApplied(CashierApplyRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164010404, new Class[]{CashierApplyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // cashierDesk2 is null only before initEventAndData assigns it.
        if (res == null || cashierDesk2 == null) {
            return;
        }
        // Stores the trade id in the inherited orderId field; pollCashierResult queries with it
        // and handlePayResult passes it on as pay_trade_id.
        orderId = res.getTradeId();
        // A reply already marked PAY_SUCCESS, as expected for a zero-amount order, skips launching
        // any channel.
        if ("PAY_SUCCESS".equals(res.getDataType())) {
            handlePayResult(payParams.getOrderId(), true);
            return;
        }
        // The branch follows the channel stored in cashierDesk2, not anything in the reply; the
        // wallet type goes through openPayIntent and sends no tracking event.
        if ("T040402".equals(cashierDesk2.getType())) {
            payByWeChat(res.getData());
            Tracker.getInstance().track("c_mall_N0s2jC6e53");
        } else if ("T040401".equals(cashierDesk2.getType())) {
            payByAliPay(res.getData());
            Tracker.getInstance().track("c_mall_4Q177W73jL");
        } else if("T040111".equals(cashierDesk2.getType())) {
            openPayIntent(res.getData());
        }
    }

    @Override
    public void onPayError(String errorMessage) {
        if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 164010412, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any presenter error shows its message and closes the screen without posting a pay
        // result.
        ToastUtils.showMessage(errorMessage);
        hideLoading();
        finish();
    }

    @Override
    public void onCashierResult(CashierResultRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 164010406, new Class[]{CashierResultRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 10 counts as paid, and the timer is cancelled before handlePayResult so no
        // further poll runs. Other statuses are ignored while polls remain; the error dialog
        // appears only for a reply that arrives after countdown has gone below zero.
        if (res != null && res.getPayStatus() == 10) {
            hideLoading();
            TimerManager.getInstance().cancel("time_tag7");
            ToastUtils.show(getResources().getString(R.string.pay_success));
            handlePayResult(payParams.getOrderId(), true);
        } else if (countdown < 0) {
            hideLoading();
            showPayResultErrorDialog();
        }
    }

    /**
     * 处理支付结果
     */
    private void handlePayResult(String orderId, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{orderId, new Byte(isSuccess ? (byte) 1 : 0)},
                this, changeQuickRedirect, false, 164010407,
                new Class[]{String.class, boolean.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        Logger2.log("支付回调", "isSuccess: " + isSuccess + " payParams.getPayType()  " + payParams.getPayType() +
                " 是否从详情进来 " + payParams.isFromOrderDetail());
        // Every call posts a PayResult on success_pay carrying payParams: type 0 for success, type
        // 1 for failure.
        PayResult result = new PayResult(orderId, 0);
        result.setPayParams(payParams);
        // Mirrors isSuccess as 0 for success and 1 for failure; it is handed to the navigation
        // helpers below.
        int resultCode;
        if (isSuccess) {
            reportPaySuccess();
            EventBus.getDefault().post(result, "success_pay");
            resultCode = 0;
        } else {
            result.setType(1);
            EventBus.getDefault().post(result, "success_pay");
            resultCode = 1;
        }

        // Pay type 12 opens an order web page. For example, orderId A1 gives WEB_HOST +
        // ORDER_PAGE_PATH + "A1.html". The NavCallback does nothing on arrival.
        if (payParams.getPayType() == 12) {
            String webUrl = ApiConfig.WEB_HOST + ComponentConstants.ORDER_PAGE_PATH + orderId + ".html";
            ARouter.getInstance()
                    .build("/base/webactivity")
                    .withString("web_url", webUrl)
                    .navigation(PayOrderL7Activity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });

        } else if (payParams.getPayType() == 1) {
            PriceFormatter.openCarOrderPayResult(this, payParams.isFromOrderDetail(), orderId, resultCode);
        } else if (payParams.getPayType() == 10) {
            // For pay type 10, a success is handed to a new OrderCancelHelper. On failure, the
            // order detail opens only for a logged-in account.
            if (resultCode == 0) {
                new OrderCancelHelper().onPaySucceeded(0, orderId, PayOrderL7Activity.this);
            } else if (AccountUtils.isLogin()) {
                payHelper.openOrderDetail(orderId);
            }
        } else if (payParams.getPayType() == 11) {
            // Pay type 11 also reports to event_charge_mesh_pay_result listeners, and it opens the
            // success page only when paid.
            OrderState payResult = new OrderState();
            payResult.setOrderId(payParams.getOrderId());
            // 成功为 1，失败为 0
            payResult.setStatus(resultCode ^ 1);
            EventBus.getDefault().post(payResult, "event_charge_mesh_pay_result");
            if (isSuccess) {
                Intent intent = new Intent(this, DownOrFinalPaymentSuccessActivity.class);
                // The success page receives every original extra plus the trade id. If the intent
                // had no extras, the page starts with none, not even the trade id.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    bundle.putString("pay_trade_id", this.orderId);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }


        } else if (resultCode == 0 && (!TextUtils.isEmpty(this.orderId) || payParams.getPayableAmount() <= 0)) {
            // The remaining types reach the success page only when paid and when a trade id was
            // stored or the order was free. For example, a paid order whose apply reply had an
            // empty trade id and whose amount is above zero falls to the detail branch.
            Intent intent = new Intent(this, DownOrFinalPaymentSuccessActivity.class);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.putString("pay_trade_id", this.orderId);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            // Failures, and the case just described, open a detail screen chosen by pay type, but
            // only when the user did not come from an order detail.
            if (!payParams.isFromOrderDetail()) {
                if (payParams.getPayType() == 7) {
                    PriceFormatter.openWorkOrderDetail(payParams.getWordOrderId(), payParams.getOrderId(), payParams.getBillCode());
                } else if (payParams.getPayType() == 9) {
                    ARouter.getInstance()
                            .build("/car/service_order_detail")
                            .withString("parameter1", payParams.getOrderId())
                            .navigation();
                } else {
                    PriceFormatter.openOrderDetail(orderId);
                }
            }
        }
        // Every branch ends by closing the cashier.
        finish();
    }

    @Override
    public void onPayStatusChanged(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : 0)}, this,
                changeQuickRedirect, false, 164010400, new Class[]{boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Reached from a returning intent. Success starts polling only while a presenter exists;
        // in every other case the loading indicator is just hidden.
        if (presenter != null && isSuccess) {
            startPolling();
        } else {
            hideLoading();
        }
    }

    private void startPolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                164010413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset on each start, so a second success signal restarts the full five polls.
        countdown = 5;
        showLoading();
        // Ticks call pollCashierResult under tag time_tag7, the same tag that is cancelled on
        // success, on timeout and in onDestroy.
        TimerManager.getInstance().start(1000L,
                "time_tag7", time -> pollCashierResult(time));
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect,
                false, 164010403, new Class[]{Intent.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // The returning intent's data URI carries procSts; intents without data, or without that
        // parameter, are ignored.
        Uri data = intent.getData();
        if (data != null) {
            String procSts = data.getQueryParameter("procSts");
            Logger2.debug("数币支付", "  procSts: " + procSts);
            if (TextUtils.isEmpty(procSts)) {
                return;
            }
            // 0000 is handled as paid and 0001 as failed. 0002 is posted to wx_pay_result as a
            // type 1 result, which wxPayResult handles by hiding loading and showing the retry
            // message. Other codes do nothing.
            if (TextUtils.equals("0000", procSts)) {
                onPayStatusChanged(true);
            } else if (TextUtils.equals("0001", procSts)) {
                onPayStatusChanged(false);
            } else if (TextUtils.equals("0002", procSts)) {
                EventBus.getDefault().post(new WxPayResult(1,
                        getString(R.string.payment_not_successful_retry)),
                        "wx_pay_result");
            }
        }
    }

    private void pollCashierResult(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this,
                changeQuickRedirect, false, 164010419, new Class[]{long.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Trace: after startPolling sets 5, the ticks see 4, 3, 2, 1 and 0 and query five times
        // with the stored trade id; the sixth tick sees -1 and stops.
        countdown--;
        if (countdown >= 0) {
            ((PayOrderPresenter) presenter).cashierResult(orderId);
        } else {
            // On timeout the timer is cancelled and a processing alert is shown; its confirm
            // button leads to onResultExtraImp.
            hideLoading();
            TimerManager.getInstance().cancel("time_tag7");
            // Created once, with the confirm label as its only button and an empty title.
            if (alertView == null) {
                alertView = new AlertView("", getResources().getString(R.string.pay_loding),
                        null, new String[]{getString(R.string.confirm)}, null,
                        this, AlertView.Style.Alert, (o, position) -> onResultExtraImp(o, position));
            }
            if (!alertView.isShowing()) {
                alertView.show();
            }
        }
    }

    /**
     * 显示支付结果错误弹窗
     */
    private void showPayResultErrorDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                164010408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Prevents a second dialog from stacking on the first when several late replies arrive.
        if (orderDialog != null && orderDialog.isShowing()) {
            return;
        }
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        orderDialog = new AmDialog(this, R.style.OrderDialog);
        orderDialog.setContentLayout(this, R.layout.dialog_transfer_remind, width);
        // Not cancelable, so the only way out is the confirm button, which opens the order detail.
        orderDialog.setCancelable(false);
        TextView mTVMsg =
                orderDialog.findViewById(R.id.tv_msg);
        mTVMsg.setText(R.string.pay_result_error_remind);

        TextView btnConfirm = orderDialog.findViewById(R.id.tv_confirm);
        btnConfirm.setText(R.string.iknow);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
                payHelper.openOrderDetail(payParams.getOrderId());
            }
        });
        orderDialog.show();
    }

    /**
     * 放弃支付点击
     */
    private void abandonPay(int payType) {
        if (PatchProxy.proxy(new Object[]{new Integer(payType)}, this,
                changeQuickRedirect, false, 164010410, new Class[]{int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Type 2 on success_pay marks an abandoned payment, distinct from the 0 and 1 that
        // handlePayResult uses.
        EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 2), "success_pay");

        // The failed status is posted for every pay type, so event_charge_mesh_pay_result
        // listeners hear it as well.
        OrderState payResult = new OrderState();
        payResult.setOrderId(payParams.getOrderId());
        payResult.setStatus(0);
        EventBus.getDefault().post(payResult, "event_charge_mesh_pay_result");

        // finish does not stop this method, so the logging and navigation below still run.
        finish();
        Logger2.log("放弃支付 isCreateOrder " + payParams.isCreateOrder() + "  isFromOrderDetail " + payParams.isFromOrderDetail());
        // A detail screen opens only for an order created in this flow and not reached from a
        // detail screen. Pay types other than 1, 11, 5, 6 and 7 open nothing.
        if (payParams.isCreateOrder() && !payParams.isFromOrderDetail()) {
            switch (payType) {
                case 1:
                    payHelper.openOrderDetail(payParams.getOrderId());
                    break;
                case 11:
                    EvvaRexRouter.openOrderDetail(payParams.getOrderId());
                    break;
                case 5:
                case 6:
                    PriceFormatter.openOrderDetail(payParams.getOrderId());
                    break;
                case 7:
                    PriceFormatter.openWorkOrderDetail(payParams.getWordOrderId(), payParams.getOrderId(), payParams.getBillCode());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Tracks the click, then applies with whatever channel cashierDesk2 holds at that moment.
     */
    @OnClick({R2.id.tv_bottom_pay})
    public void onPay(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010405, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TrackerModel model = new TrackerModel();
        model.order = payParams.getOrderId();
        Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_confirmpayment", model);
        Tracker.getInstance().track("c_mall_451688YOl3");
        onItemSelected(cashierDesk2);
    }

    @Override
    public void onItemSelected(CashierDeskBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164010399, new Class[]{CashierDeskBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a presenter the tap is ignored and nothing is saved.
        if (presenter == null) {
            return;
        }
        // The channel is saved before any install check, so it becomes the default row next time
        // even if the check then fails.
        ModelManager.getInstance().getPreferences().setPayChannelType(bean.getType());
        if ("T040402".equals(bean.getType())) {
            // WeChat requires its app to be installed; otherwise only a toast is shown and nothing
            // is applied.
            if (LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                showLoading();
                // Each applying branch stamps the transaction id on the bean, because the channel
                // rows do not carry it.
                bean.setTransactionId(payParams.getTransactionId());
                ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), bean);
            } else {
                ToastUtils.show(getResources().getString(R.string.wx_no));
            }
        } else if ("T040111".equals(bean.getType())) {
            // For the wallet type, a missing wallet shows an install dialog instead of applying.
            if(DecpIntentHelper.isWalletInstalled(activity)) {
                showLoading();
                bean.setTransactionId(payParams.getTransactionId());
                ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), bean);
            }else{
                showInstallDialog();
            }
        } else {
            // Alipay and any unmatched type apply directly. This includes a null type, which
            // occurs when no row was preselected.
            showLoading();
            bean.setTransactionId(payParams.getTransactionId());
            ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), bean);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this,
                changeQuickRedirect, false, 164010411, new Class[]{int.class, KeyEvent.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The back key opens the abandon dialog instead of reaching super.onKeyDown, and the
        // method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelPayDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 放弃支付弹窗
     */
    private void showCancelPayDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010409, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Built only on the first call; later calls just show it again and send the tracking
        // event.
        if (cancelPayDialog == null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            cancelPayDialog = new AmDialog(this, R.style.OrderDialog);
            cancelPayDialog.setContentLayout(this, R.layout.cancel_pay_dialog_layout, width);

            TextView tvMsg = cancelPayDialog.findViewById(R.id.tv_msg);
            tvMsg.getPaint().setFakeBoldText(true);
            TextView mTvBack = cancelPayDialog.findViewById(R.id.tv_back);
            mTvBack.setText(getResources().getString(R.string.no_pay));
            TextView mTVJumpVerify = cancelPayDialog.findViewById(R.id.tv_jump_verify);
            mTVJumpVerify.setText(getResources().getString(R.string.go_pay));
            TextView mTVContent = cancelPayDialog.findViewById(R.id.tv_content);
            // Pay types 1 and 12 hide the body text, 7, 8 and 11 get the service reminder, and all
            // other types get the goods reminder.
            int payType = payParams.getPayType();
            if (payType == 1 || payType == 12) {
                mTVContent.setVisibility(View.GONE);
            } else if (payType == 7 || payType == 8 || payType == 11) {
                mTVContent.setText(R.string.buy_service_give_up_payment_dialog_reminder);
            } else {
                mTVContent.setText(getString(R.string.buy_goods_give_up_payment_dialog_reminder));
            }
            mTvBack.setTextColor(getResources().getColor(R.color.base_black_60));
            mTVJumpVerify.setTextColor(getResources().getColor(R.color.order_green));
            // The left button abandons payment with the captured pay type; the right one only
            // dismisses the dialog and leaves the user on the cashier.
            mTvBack.setOnClickListener(v -> onCancelPayConfirm(payType, v));
            mTVJumpVerify.setOnClickListener(v -> onCancelPayBack(v));
        }
        cancelPayDialog.show();
        Tracker.getInstance().track("c_mall_3016hZHsZN");
    }

    /**
     * 追踪页面
     */
    private void trackPageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Tracker.getInstance().track("p_mall_y5Q1X336aP");
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Cashier");
        // The Car_Deposit order type is tagged only for pay type 1.
        if (payParams.getPayType() == 1) {
            Tracker.getInstance().setPageVariable(this, "order_type_pvar", "Car_Deposit");
        }
        // The booking scene sends one extra page event.
        if ("booking".equals(payParams.getScene())) {
            Tracker.getInstance().trackPageEvent("p_default_19D1196181", null, 0);
        }
    }

    /**
     * 添加支付通道
     */
    private void addPayChannelItem(CashierInfoRes.CashierChannelListBean bean,
                                   String name, String payCode, int icon, final int index) {
        if (PatchProxy.proxy(new Object[]{bean, name, payCode, new Integer(icon), new Integer(index)}, this,
                changeQuickRedirect, false, 164010398, new Class[]{CashierInfoRes.CashierChannelListBean.class,
                        String.class, String.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams lpToolbar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so layout params are set explicitly before the row is added.
        View headView = LayoutInflater.from(activity).inflate(R.layout.item_pay_type, null);
        TextView title = headView.findViewById(R.id.tv_title);
        TextView subTitle = headView.findViewById(R.id.subTitleView);
        ImageView state = headView.findViewById(R.id.iv_choice);
        ImageView typeIcon = headView.findViewById(R.id.iv_type);
        title.setText(name);
        typeIcon.setImageResource(icon);
        if (TextUtils.isEmpty(bean.getPayChannelSubTitle())) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(bean.getPayChannelSubTitle());
            subTitle.setVisibility(View.VISIBLE);
        }

        // 上次使用的支付通道，没有时默认选中第一个
        String payChannelType = ModelManager.getInstance()
                .getPreferences()
                .getPayChannelType();
        // With no saved channel, index 0 is preselected. With a saved one, only a row of the same
        // type is preselected; if no row matches, none is selected and cashierDesk2 keeps whatever
        // it held.
        if (TextUtils.isEmpty(payChannelType)) {
            if (index == 0) {
                selectedChannelView = state;
                // Preselection fills cashierDesk2, so tapping pay without touching any row still
                // applies with this channel.
                cashierDesk2.setTip(bean.getPayTips());
                cashierDesk2.setType(bean.getPayChannelType());
                cashierDesk2.setCode(payCode);
                state.setImageResource(R.drawable.comm_icon_selected);
            } else {
                state.setImageResource(R.drawable.comm_icon_unselected);
            }
        } else {
            if (payChannelType.equals(bean.getPayChannelType())) {
                selectedChannelView = state;
                cashierDesk2.setTip(bean.getPayTips());
                cashierDesk2.setType(bean.getPayChannelType());
                cashierDesk2.setCode(payCode);
                state.setImageResource(R.drawable.comm_icon_selected);
            } else {
                state.setImageResource(R.drawable.comm_icon_unselected);
            }
        }
        headView.setLayoutParams(lpToolbar);
        // The lambda captures this row's bean, code and check icon for onChannelSelected.
        headView.setOnClickListener(v -> onChannelSelected(bean, payCode, state, v));
        llPayType.addView(headView);
    }

    /**
     * 上报支付成功
     */
    private void reportPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (payParams == null) {
            return;
        }
        String payType;
        // Free orders report the free label; paid ones report the current title text, which
        // onCashierInfoLoaded set to the transaction name.
        if (payParams.getPayableAmount() <= 0) {
            payType = getString(R.string.free_price);
        } else {
            payType = tvPayTitle.getText().toString();
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("transaction_type", payType);
            properties.put("amount", payParams.getPayableAmount());
            Tracker.getInstance().trackEvent("Deposit_Pay_Success", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付监听
     *
     * @param wxPayResult
     */
    @Subscriber(tag = "wx_pay_result")
    public void wxPayResult(WxPayResult wxPayResult) {
        if (PatchProxy.proxy(new Object[]{wxPayResult}, this, changeQuickRedirect, false, 164010418, new Class[]{WxPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 0 starts polling when a presenter exists. Any other type, or a missing presenter,
        // hides loading and shows the message.
        if (wxPayResult != null) {
            if (wxPayResult.type == 0 && presenter != null) {
                startPolling();
            } else {
                hideLoading();
                ToastUtils.showMessage(wxPayResult.msg);
            }
        }
    }


    /**
     * 支付通道选中监听
     */
    private void onChannelSelected(CashierInfoRes.CashierChannelListBean info, String channelCode, ImageView state, View v) {
        // The click is tracked before the proxy check, so it is recorded even when the proxy
        // returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{info, channelCode, state, v}, this, changeQuickRedirect,
                false, 164010423, new Class[]{CashierInfoRes.CashierChannelListBean.class,
                        String.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous check icon is reset first. Then this row's data replace cashierDesk2's
        // fields, and its icon becomes the selected one.
        if (selectedChannelView != null) {
            selectedChannelView.setImageResource(R.drawable.comm_icon_unselected);
        }

        // Only WeChat and Alipay taps send a click event; the wallet channel sends none.
        if ("T040402".equals(info.getPayChannelType())) {
            TrackerModel model = new TrackerModel();
            model.order = payParams.getOrderId();
            Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_WeChatpay", model);
        } else if ("T040401".equals(info.getPayChannelType())) {
            TrackerModel model = new TrackerModel();
            model.order = payParams.getOrderId();
            Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_Alipay", model);
        }
        cashierDesk2.setTip(info.getPayTips());
        cashierDesk2.setType(info.getPayChannelType());
        cashierDesk2.setCode(channelCode);
        state.setImageResource(R.drawable.comm_icon_selected);
        selectedChannelView = state;
    }

    /**
     * 取消支付弹窗确认放弃支付
     */
    private void onCancelPayConfirm(int payType, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{new Integer(payType), v}, this, changeQuickRedirect, false, 164010422, new Class[]{int.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissed before abandonPay finishes the screen.
        cancelPayDialog.dismiss();
        abandonPay(payType);
    }

    /**
     * 取消支付弹窗继续支付
     */
    private void onCancelPayBack(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164010421, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cancelPayDialog.dismiss();
    }

    /**
     * 支付处理中弹窗确认
     */
    private void onResultExtraImp(Object tag,
                                  int msgType) {
        if (PatchProxy.proxy(new Object[]{tag, new Integer(msgType)}, this,
                changeQuickRedirect, false, 164010420, new Class[]{Object.class,
                        int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posts type 1, the failure type, on success_pay, since polling ended without a paid
        // status.
        EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 1), "success_pay");
        finish();

        // Users who came from an order detail just leave. Others get a detail screen chosen by pay
        // type, and pay type 12 only calls finish a second time.
        if (payParams.isFromOrderDetail())
            return;
        switch (payParams.getPayType()) {
            case 1:
                payHelper.openOrderDetail(payParams.getOrderId());
                break;
            case 12:
                finish();
                break;
            case 11:
                EvvaRexRouter.openOrderDetail(payParams.getOrderId());
                break;
            case 8:
                PriceFormatter.openServiceOrderDetail(payParams.getOrderId());
                break;
            case 5:
            case 6:
                PriceFormatter.openOrderDetail(payParams.getOrderId());
                break;
            case 9:
                PriceFormatter.openOspOrderDetail(payParams.getOspOrderId(), payParams.getPkId(), payParams.geteOrderId());
                break;
            default:
                break;
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Loading is hidden whenever the screen leaves the foreground, for example when a payment
        // app opens over it.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the polling timer, so no tick calls pollCashierResult after the screen is gone.
        TimerManager.getInstance().cancel("time_tag7");
    }


}
