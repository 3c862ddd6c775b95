/*
 * Runs a checkout screen: it reads PayParams from the launching intent, asks PayOrderPresenter for
 * cashier info, shows one selectable row for each supported pay channel, and on confirm asks the
 * presenter to apply for payment with the chosen channel. The apply response decides how payment
 * is launched: app SDK, wallet intent, web page or mini program. The outcome comes back through
 * onNewIntent, the wx_pay_result bus event or onResume, and starts a timer-driven poll of the
 * payment status. cashierSelection is the state that rows write and the apply code reads, and
 * orderId, taken from the apply response's trade id, decides which status query the poll sends.
 * Every exit path posts a PayResult on the event bus, may open a follow-up screen chosen by pay
 * type, and finishes the activity.
 */
package com.velveria.oc.m01.view.gui.car.pay;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.loginsharelib.LoginShareManager;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.common.util.SecurityUtils;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.WxPayResult;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.EvvaRexRouter;
import com.velveria.oc.m01.view.base.BasePayActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.PayView;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.alertview.AlertView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import annotation.NonNull2;

import decp.DecpIntentHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import order.state.OrderState;

import order.OrderCancelHelper;

/**
 * The same Page_Cashier id is also set at runtime as page_id_pvar in trackPageView.
 */
@TrackerPageVariable(pageId = "Page_Cashier")
public class PayOrderActivity extends BasePayActivity implements PayView {

    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_price)
    TextView mTvPrice;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.mTVBottomPay)
    TextView mTVBottomPay;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rl_status_layout)
    LoadingView loadingView;
    @BindView(R.id.am_title)
    AmToolBar titleBar;

    /**
     * Read once from the intent in initEventAndData, which finishes the activity when it is
     * missing; later methods dereference it without checks.
     */
    private PayParams payParams;

    /**
     * Check mark of the row currently shown as selected, kept so selectChannel can switch it back
     * to the unselected drawable when another row is tapped.
     */
    private ImageView selectedChannelIcon;
    /**
     * Current channel choice (tip, type, cashier code). It is created empty in initEventAndData
     * and filled by addChannelView's default pick or by selectChannel. onPay, onItemSelected and
     * onCashierApplied read it to decide how to launch payment.
     */
    private CashierDeskBean cashierSelection;
    /**
     * Built on the first back or nav press and reused afterwards, so its body text reflects the
     * pay type at that first build.
     */
    private AmDialog cancelPayDialog;
    /**
     * Result-unknown dialog; showPayErrorDialog builds no new one while this one is still showing.
     */
    private AmDialog remindDialog;
    /**
     * Pay-pending alert shown when the poll runs out; created once and shown again only when it is
     * not already visible.
     */
    private AlertView payWaitAlert;
    private OrderCancelHelper orderPayHelper;
    /**
     * Last cashier response, kept for the mini program launch in onItemSelected.
     */
    private CashierInfoRes cashierInfo;
    /**
     * Remaining status queries in the current poll. startPolling resets it to 5, and each tick
     * decrements it before checking, so ticks see 4, 3, 2, 1 and 0 and send five queries. The
     * sixth tick drives it to -1 and ends the poll. The result callbacks show the error dialog
     * only when it is already negative.
     */
    private int pollCountdown = 5;
    /**
     * Set when payment continues outside this activity in a web page or mini program. While true,
     * onResume restarts polling on every return, and an exhausted poll hides the loader without
     * showing the wait alert.
     */
    private boolean jumpingToPay;

    @Override
    public BasePresenter createPresenter() {
        // The rest of the class casts presenter to PayOrderPresenter, so the object returned here
        // must be one.
        return createOrderPresenter();
    }

    /**
     * Confirm button handler: it records the click and a purchase event, then hands the current
     * cashierSelection to onItemSelected, which does the channel-specific launch.
     */
    @OnClick(R.id.mTVBottomPay)
    public void onPay(View view) {
        TrackerModel model = new TrackerModel();
        model.order = payParams.getOrderId();
        Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_confirmpayment", model);
        Map<String, String> trackerMap = new HashMap<>();
        if (payParams != null){
            trackerMap.put("traffic_source", payParams.getSource());
        }
        // type_id encodes the chosen channel: T040402 gives 1, T040401 gives 2 and T040111 gives
        // 3. Other types, such as T040414 or T040415, send no type_id.
        if ("T040402".equals(cashierSelection.getType())) {
            trackerMap.put("type_id", "1");
        } else if ("T040401".equals(cashierSelection.getType())) {
            trackerMap.put("type_id", "2");
        } else if ("T040111".equals(cashierSelection.getType())) {
            trackerMap.put("type_id", "3");
        }
        if (!TextUtils.isEmpty(payParams.getVin())){
            trackerMap.put("vin", payParams.getVin());
        }
        // Products are serialized to JSON only when the list has entries.
        if (!CollectionUtils.isListEmpty(payParams.getProducts())){
            trackerMap.put("productJson", JsonUtils.toJson(payParams.getProducts()));
        }
        Tracker.getInstance().trackEvent("c_mall_451688YOl3", trackerMap);
        onItemSelected(cashierSelection);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // activity_pay_order also holds PayOrderL7Activity's bar, state view and pay button.
        findViewById(R.id.title_bar).setVisibility(View.GONE);
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        findViewById(R.id.tv_bottom_pay).setVisibility(View.GONE);
        titleBar.setTitle(R.string.checkout_counter);
        // The toolbar back arrow goes through the same cancel dialog as the hardware back key.
        titleBar.setNavOnClickListener(v -> showCancelPayDialog());
        readPayParams();
        // readPayParams leaves payParams null when the extra is missing or unreadable; finishing
        // here stops the rest of setup, which dereferences it.
        if (payParams == null) {
            Logger2.warn(PayOrderActivity.class, "支付参数异常");
            finish();
            return;
        }
        orderPayHelper = new OrderCancelHelper();
        Logger2.log("支付参数  : " + JsonUtils.toJson(payParams));
        // Must exist before the cashier info arrives, because addChannelView writes the default
        // choice into it.
        cashierSelection = new CashierDeskBean();
        loadingView.showLoading();
        // Pay type selects the cashier query. Type 7 queries by a list of order ids and finishes
        // if that list is null. Types 11 and 13 query by the global order number, and every other
        // type by the single order id; both of these also pass the transaction id.
        if (payParams.getPayType() == 7) {
            if (payParams.getOrderIds() == null) {
                Logger2.warn(PayOrderActivity.class, "支付参数异常");
                finish();
                return;
            }
            ((PayOrderPresenter) presenter).getCashierInfoByOrderIds(payParams.getOrderIds());
        } else if (payParams.getPayType() == 11 || payParams.getPayType() == 13){
            ((PayOrderPresenter) presenter).getCashierInfo(payParams.getGlobalOrderNo(), payParams.getTransactionId());
        } else {
            ((PayOrderPresenter) presenter).getCashierInfo(payParams.getOrderId(), payParams.getTransactionId());
        }
        // payParams is non-null here because of the earlier returns, which trackPageView relies
        // on.
        trackPageView();
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecurityUtils.registerEnterBackgroundTip(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the poll timer by its tag, so no tick calls the presenter after the activity is
        // gone.
        TimerManager.getInstance().cancel("time_tag7");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the cancel-payment dialog and returns false without calling super, so the key
        // does not close the screen directly; leaving goes through the dialog's give-up button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelPayDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // Intents without a data URI are ignored.
        if (uri == null) return;
        // result code of the digital currency payment
        String procSts = uri.getQueryParameter("procSts");
        Logger2.debug("数币支付", "  procSts: " + procSts);
        if (TextUtils.isEmpty(procSts)) return;
        // 0000 starts polling for the confirmed status, and 0001 only drops the loader. 0002 is
        // reported as a failed payment under the wx_pay_result tag, which wxPayResult turns into a
        // toast with the retry message. Any other value is ignored.
        if (TextUtils.equals("0000", procSts)) {
            onPayStatusChanged(true);
        } else if (TextUtils.equals("0001", procSts)) {
            onPayStatusChanged(false);
        } else if (TextUtils.equals("0002", procSts)) {
            EventBus.getDefault().post(new WxPayResult(1, getString(R.string.payment_not_successful_retry)), "wx_pay_result");
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Adds a translucent, light-mode status bar on top of the base setup.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onEvvaRexDetailLoaded(EvvaRexDetailRes data) {
        // Poll response used while no trade id is known. Status 30 is the only value treated as
        // paid: it stops the timer and reports success. Any other status waits for the next tick,
        // unless the countdown is already below zero; then the result-unknown dialog appears.
        if (data != null && data.getStatus() == 30){
            hideLoading();
            TimerManager.getInstance().cancel("time_tag7");
            ToastUtils.show(getResources().getString(R.string.pay_success));
            postPayResult(payParams.getOrderId(),true);
        }else {
            if (pollCountdown < 0){
                hideLoading();
                showPayErrorDialog();
            }
        }

    }

    @Override
    public void onCashierInfoLoaded(CashierInfoRes data) {
        // A null response leaves the loading view as it is. The payable amount is copied into
        // payParams first, because postPayResult and trackDepositSuccess later branch on it.
        if (data == null) return;
        cashierInfo = data;
        payParams.setPayableAmount(data.getPayableAmount());
        // Free order: there is nothing to choose, so the channel area and pay button are hidden
        // and payment is applied at once with only the cashier code set. Because cashierSelection
        // has no type, onCashierApplied acts only on a PAY_SUCCESS reply.
        if (data.getPayableAmount() <= 0) {//免支付
            tvPayTitle.setText(R.string.billing);
            llPayType.setVisibility(View.GONE);
            mTVBottomPay.setVisibility(View.GONE);
            cashierSelection.setCode(data.getCashierCode());
            ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), cashierSelection);
            return;
        }

        tvPayTitle.setText(data.getTransactionName());
        // String concatenation turns the numeric amount into the text that PriceFormatter formats.
        mTvPrice.setText(PriceFormatter.formatPrice("" + data.getPayableAmount()));
        List<CashierInfoRes.CashierChannelListBean> channelList = data.getCashierChannelList();
        if (channelList != null && !channelList.isEmpty()) {
            loadingView.showContent();
            llPayType.setVisibility(View.VISIBLE);
            payParams.getPayType();
            if (StringUtils.isEmpty(data.getDesc())) {
                tvRemind.setVisibility(View.GONE);
            } else {
                tvRemind.setVisibility(View.VISIBLE);
                tvRemind.setText(data.getDesc());
            }
            // Rows are rebuilt on every response, so a repeated load does not duplicate channels.
            llPayType.removeAllViews();
            // The last-used channel type if this response offers it; otherwise an empty string,
            // which makes index 0 the default.
            String channelSavedSolution = findSavedChannel(channelList);
            // Only five channel types get a row. T040402 and T040415 share the wx_pay label and
            // icon, T040401 and T040414 the alipay_pay ones, and T040111 the decp_pay ones; a
            // server-supplied channel name replaces the default label. The index passed on is the
            // position in the full list, so with no saved channel a row is preselected only when
            // the first listed channel is one of these types.
            for (int i = 0; i < channelList.size(); i++) {
                CashierInfoRes.CashierChannelListBean channel = channelList.get(i);
                if ("T040402".equals(channel.getPayChannelType())) {
                    addChannelView(channel, TextUtils.isEmpty(channel.getPayChannelName()) ? getResources().getString(R.string.wx_pay) : channel.getPayChannelName(), data.getCashierCode(), R.drawable.icon_wx_pay, i, channelSavedSolution);
                } else if ("T040415".equals(channel.getPayChannelType())) {
                    addChannelView(channel, TextUtils.isEmpty(channel.getPayChannelName()) ? getResources().getString(R.string.wx_pay) : channel.getPayChannelName(), data.getCashierCode(), R.drawable.icon_wx_pay, i, channelSavedSolution);
                } else if ("T040401".equals(channel.getPayChannelType())) { //支付宝
                    addChannelView(channel, TextUtils.isEmpty(channel.getPayChannelName()) ? getResources().getString(R.string.alipay_pay) : channel.getPayChannelName(), data.getCashierCode(), R.drawable.icon_alipay, i, channelSavedSolution);
                } else if ("T040414".equals(channel.getPayChannelType())) {
                    addChannelView(channel, TextUtils.isEmpty(channel.getPayChannelName()) ? getResources().getString(R.string.alipay_pay) : channel.getPayChannelName(), data.getCashierCode(), R.drawable.icon_alipay, i, channelSavedSolution);
                } else if ("T040111".equals(channel.getPayChannelType())) {
                    addChannelView(channel, TextUtils.isEmpty(channel.getPayChannelName()) ? getResources().getString(R.string.decp_pay) : channel.getPayChannelName(), data.getCashierCode(), R.drawable.icon_decp, i, channelSavedSolution);
                }
            }
        } else {
            // With no channels the empty state replaces the list; the pay button visibility is not
            // changed here.
            loadingView.showEmpty();
            llPayType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCashierApplied(CashierApplyRes data) {
        if (data == null || cashierSelection == null) {
            return;
        }
        orderId = data.getTradeId();

        if ("PAY_SUCCESS".equals(data.getDataType())) {
            postPayResult(payParams.getOrderId(), true);
        } else {
            // T040415 never reaches this point from onItemSelected, which opens its mini program
            // without applying. Types with no branch get no launch.
            if ("T040402".equals(cashierSelection.getType())) {
                payByWeChat(data.getData());//调起APP支付
                Tracker.getInstance().trackCustomEvent("c_mall_N0s2jC6e53");
            } else if ("T040401".equals(cashierSelection.getType())) {
                payByAliPay(data.getData());//调起APP支付
                Tracker.getInstance().trackCustomEvent("c_mall_4Q177W73jL");
            } else if ("T040111".equals(cashierSelection.getType())) {
                openPayIntent(data.getData());//数币支付
            } else if ("T040414".equals(cashierSelection.getType())) {
                // Payment continues in a web page, so the poll is started by onResume when the
                // user comes back.
                jumpingToPay = true;
                H5Navigator qcdNv = new H5Navigator(this);
                Logger2.trace("收银台", "跳转支付宝小程序网页 " + data.getData());
                qcdNv.open(data.getData());
                Tracker.getInstance().trackCustomEvent("c_mall_N0s2jC6e53");
            }
        }
    }

    @Override
    public void onCashierResult(CashierResultRes data) {
        if (data != null && data.getPayStatus() == 10) {
            hideLoading();
            TimerManager.getInstance().cancel("time_tag7");
            ToastUtils.show(getResources().getString(R.string.pay_success));
            postPayResult(payParams.getOrderId(), true);
        } else {
            if (pollCountdown < 0) {
                hideLoading();
                showPayErrorDialog();
            }
        }
    }

    @Override
    public void onPayStatusChanged(boolean success) {
        if (presenter != null && success) {
            startPolling();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onPayError(String msg) {
        ToastUtils.showMessage(msg);
        hideLoading();
        postPayResult(payParams.getOrderId(), false);
    }

    @Override
    public void onItemSelected(CashierDeskBean cashierSelectBean) {
        if (presenter != null) {
            ModelManager.getInstance().getPreferences().setPayChannelType(cashierSelectBean.getType());
            if ("T040402".equals(cashierSelectBean.getType())) {
                if (LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                    showLoading();
                    // The transaction id travels inside the bean, because cashierApply receives
                    // only the order id and the bean.
                    cashierSelectBean.setTransactionId(payParams.getTransactionId());
                    ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), cashierSelectBean);
                } else {
                    ToastUtils.show(getResources().getString(R.string.wx_no));
                }
            } else if ("T040415".equals(cashierSelectBean.getType())) {
                if (LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                    jumpingToPay = true;
                    // This branch passes cashierSelection's type rather than the argument's; when
                    // called from onPay they are the same object.
                    launchWeChatMiniProgram(cashierInfo, cashierSelection.getType(), payParams.getEvvaRexPayType(), payParams.getOrderId());
                } else {
                    ToastUtils.show(getResources().getString(R.string.wx_no));
                }
            } else if ("T040111".equals(cashierSelectBean.getType())) {
                if (DecpIntentHelper.isWalletInstalled(this.activity)) {
                    showLoading();
                    cashierSelectBean.setTransactionId(payParams.getTransactionId());
                    ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), cashierSelectBean);
                } else {
                    // With no wallet installed, the install dialog is shown instead of applying.
                    showInstallDialog();
                }
            } else {
                //支付宝以及其他支付
                showLoading();
                cashierSelectBean.setTransactionId(payParams.getTransactionId());
                ((PayOrderPresenter) presenter).cashierApply(payParams.getOrderId(), cashierSelectBean);
            }
        }
    }

    public PayOrderPresenter createOrderPresenter() {
        return new PayOrderPresenter();
    }

    /**
     * Returns the stored last channel type only when an offered channel has exactly that type. For
     * example, a saved T040401 with a list of T040402 and T040111 gives "", and an empty
     * preference also gives "".
     */
    private String findSavedChannel(List<CashierInfoRes.CashierChannelListBean> channels) {
        String lastChannel = ModelManager.getInstance().getPreferences().getPayChannelType();
        if (TextUtils.isEmpty(lastChannel)) return "";
        for (int i = 0; i < channels.size(); i++) {
            if (lastChannel.equals(channels.get(i).getPayChannelType())) return lastChannel;
        }
        return "";
    }

    /**
     * Resets the countdown to 5 and schedules onPollTick with 1000 ms under time_tag7. onDestroy,
     * a paid result and an exhausted countdown all cancel that tag. Calling it again restarts the
     * count.
     */
    private void startPolling() {
        pollCountdown = 5;
        showLoading();
        TimerManager.getInstance().schedule(1000L, "time_tag7", days -> onPollTick(days));
    }

    private void readPayParams() {
        // Any failure, such as the extra not being a PayParams, is logged and leaves payParams
        // null for initEventAndData to handle.
        try {
            payParams = (PayParams) this.getIntent().getSerializableExtra("pay_params");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.getMessage(), e);
        }
    }

    private void showPayErrorDialog() {
        // Not cancelable, so back or an outside touch cannot close it. Its confirm button
        // dismisses it and opens the order through orderPayHelper without finishing this activity.
        if (remindDialog != null && remindDialog.isShowing()) return;
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        this.remindDialog = new AmDialog(this, R.style.OrderDialog);
        remindDialog.setContentLayout(this, R.layout.dialog_transfer_remind, width);
        remindDialog.setCancelable(false);
        TextView tvMsg = remindDialog.findViewById(R.id.tv_msg);
        tvMsg.setText(R.string.pay_result_error_remind);
        TextView tvConfirm = remindDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.iknow);
        tvConfirm.setOnClickListener(v -> {
            remindDialog.dismiss();
            orderPayHelper.navigateToOrder(payParams.getOrderId());
        });
        remindDialog.show();
    }

    /**
     * General pay posts PayResult type 0 (paid) or 1 (not paid) on COMMON_SUCCESS_PAY and finishes
     * with no navigation. Otherwise the same result goes to success_pay, and the next screen is
     * chosen by pay type before finishing.
     */
    private void postPayResult(String OrderId, boolean isPaid) {
        if (payParams.isGeneralPay()) {
            PayResult result = new PayResult(OrderId, 0);
            result.setPayParams(payParams);
            if (isPaid) {
                trackDepositSuccess();
                EventBus.getDefault().post(result, "COMMON_SUCCESS_PAY");
            } else {
                result.setType(1);
                EventBus.getDefault().post(result, "COMMON_SUCCESS_PAY");
            }
            finish();
            return;
        }
        Logger2.logWithTag("支付回调", "isSuccess: " + isPaid + " payParams.getPayType()  " + payParams.getPayType() + " 是否从详情进来 " + payParams.isFromOrderDetail());
        PayResult result = new PayResult(OrderId, 0);
        result.setPayParams(payParams);
        if (isPaid) {
            trackDepositSuccess();
            EventBus.getDefault().post(result, "success_pay");
        } else {
            result.setType(1);
            EventBus.getDefault().post(result, "success_pay");
        }

        // Type 1 opens the car order result page with 0 for paid and 1 for not paid. Type 10 goes
        // to the pay-success handler when paid, or else to the order, but only for a logged-in
        // account.
        if (payParams.getPayType() == 1) {
            PriceFormatter.openCarOrderPayResult(this, payParams.isFromOrderDetail(), OrderId, isPaid ? 0 : 1);
        } else if (payParams.getPayType() == 10) {
            if (isPaid) {
                new OrderCancelHelper().onPaySucceeded(0, OrderId, this);
            } else {
                if (AccountUtils.isLoggedIn()) {
                    orderPayHelper.navigateToOrder(OrderId);
                }
            }
        } else if (payParams.getPayType() == 11 || payParams.getPayType() == 13) {
            // Types 11 and 13 also broadcast an OrderState on event_charge_mesh_pay_result with
            // status 1 or 0; only a paid result opens the success page.
            OrderState payResultEvent = new OrderState();
            payResultEvent.setOrderId(payParams.getOrderId());
            payResultEvent.setStatus(isPaid ? 1 : 0);
            EventBus.getDefault().post(payResultEvent, "event_charge_mesh_pay_result");
            if (isPaid) {
                Intent intent = new Intent(this, DownOrFinalPaymentSuccessActivity.class);
                // The success page gets this activity's extras plus pay_trade_id; if the launching
                // intent had no extras, it starts with neither.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    bundle.putString("pay_trade_id", orderId);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        } else if (isPaid && (!TextUtils.isEmpty(orderId) || payParams.getPayableAmount() <= 0)) {//支付成功
            Intent intent = new Intent(this, DownOrFinalPaymentSuccessActivity.class);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.putString("pay_trade_id", orderId);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            if (!payParams.isFromOrderDetail()) {
                if (payParams.getPayType() == 7) {
                    PriceFormatter.openWorkOrderDetail(payParams.getWordOrderId(), payParams.getOrderId(), payParams.getBillCode());
                } else if (payParams.getPayType() == 9) {
                    ARouter.getInstance().build("/car/service_order_detail").withString("parameter1", payParams.getOrderId()).navigation();
                } else {//其他
                    PriceFormatter.openOrderDetail(payParams.getOrderId(), payParams.getSource());
                }
            }
        }
        // Every non-general branch ends here, so the cashier closes after each reported result.
        finish();
    }

    private void trackDepositSuccess() {
        // transaction_type is the free_price string for a zero amount, otherwise the title text
        // set from the transaction name. A JSON failure only skips the event.
        PayParams temp = payParams;
        if (temp == null) {
            return;
        }
        String transaction_type = payParams.getPayableAmount() <= 0 ? getString(R.string.free_price) : tvPayTitle.getText().toString();
        JSONObject properties = new JSONObject();
        try {
            properties.put("transaction_type", transaction_type);
            properties.put("amount", payParams.getPayableAmount());
            Tracker.getInstance().trackJsonEvent("Deposit_Pay_Success", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackPageView() {
        // Sends the source attribute when available, the cashier page id, Car_Deposit as the order
        // type for pay type 1, and an extra event for the booking scene.
        Map<String, String> trackerMap = new HashMap<>();
        if (payParams != null){
            trackerMap.put("traffic_source", payParams.getSource());
        }
        Tracker.getInstance().trackEvent("p_mall_y5Q1X336aP", trackerMap);
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Cashier");
        if (payParams.getPayType() == 1) {
            Tracker.getInstance().setPageVariable(this, "order_type_pvar", "Car_Deposit");
        }
        if ("booking".equals(payParams.getScene())) {
            Tracker.getInstance().trackCustomEvent("p_default_19D1196181");
        }

    }

    /**
     * 添加支付选项
     *
     * @param channel         支付方式对象
     * @param payName         支付方式名称
     * @param cashierCode     支付交易code
     * @param iconRes         支付方式图标
     * @param index           支付方式位置
     * @param channelSolution 最近支付方式
     */
    private void addChannelView(CashierInfoRes.CashierChannelListBean channel, String payName, String cashierCode, int iconRes,
                                int index, String channelSolution) {
        // The row is inflated without a parent, so these MATCH_PARENT/WRAP_CONTENT params decide
        // its size inside llPayType.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_pay_type, null);
        TextView payNameTv = view.findViewById(R.id.tv_title);
        TextView subTitleTv = view.findViewById(R.id.subTitleView);
        ImageView selectImg = view.findViewById(R.id.iv_choice);
        ImageView typeImg = view.findViewById(R.id.iv_type);
        payNameTv.setText(payName);
        typeImg.setImageResource(iconRes);

        if (TextUtils.isEmpty(channel.getPayChannelSubTitle())) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(channel.getPayChannelSubTitle());
            subTitleTv.setVisibility(View.VISIBLE);
        }

        // With no saved channel the row at index 0 is picked; with a saved one, the row whose type
        // equals it. The picked row's tip, type and cashier code go into cashierSelection, so the
        // pay button works without any tap.
        if (TextUtils.isEmpty(channelSolution)) {
            if (index == 0) {
                selectedChannelIcon = selectImg;
                cashierSelection.setTip(channel.getPayTips());
                cashierSelection.setType(channel.getPayChannelType());
                cashierSelection.setCode(cashierCode);
                selectImg.setImageResource(R.drawable.comm_icon_selected);
            } else {
                selectImg.setImageResource(R.drawable.comm_icon_unselected);
            }
        } else {
            if (channelSolution.equals(channel.getPayChannelType())) {
                selectedChannelIcon = selectImg;
                cashierSelection.setTip(channel.getPayTips());
                cashierSelection.setType(channel.getPayChannelType());
                cashierSelection.setCode(cashierCode);
                selectImg.setImageResource(R.drawable.comm_icon_selected);
            } else {
                selectImg.setImageResource(R.drawable.comm_icon_unselected);
            }
        }
        view.setLayoutParams(params);
        // Tapping a row only changes the selection; payment starts from the bottom pay button.
        view.setOnClickListener(v -> selectChannel(channel, cashierCode, selectImg, v));
        llPayType.addView(view);
    }

    /**
     * Moves the check mark from the previous row to this one and overwrites cashierSelection with
     * this row's channel; only T040402 and T040401 taps are tracked.
     */
    private void selectChannel(CashierInfoRes.CashierChannelListBean channel, String cashierCode, ImageView selectImg, View view) {
        if (selectedChannelIcon != null) {
            selectedChannelIcon.setImageResource(R.drawable.comm_icon_unselected);
        }
        if ("T040402".equals(channel.getPayChannelType())) {
            TrackerModel model = new TrackerModel();
            model.order = payParams.getOrderId();
            Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_WeChatpay", model);
        } else if ("T040401".equals(channel.getPayChannelType())) {
            TrackerModel model = new TrackerModel();
            model.order = payParams.getOrderId();
            Tracker.getInstance().trackClick("lxzz_51000007_Content_Click_Alipay", model);
        }

        cashierSelection.setTip(channel.getPayTips());
        cashierSelection.setType(channel.getPayChannelType());
        cashierSelection.setCode(cashierCode);
        selectImg.setImageResource(R.drawable.comm_icon_selected);
        selectedChannelIcon = selectImg;
    }

    /**
     * Body text depends on pay type: hidden for type 1, the service text for 7, 8, 11 and 13, and
     * the goods text otherwise. The give-up button captures payType at build time and calls
     * onPayAbandoned, while continue only dismisses. The open event is tracked on every show.
     */
    private void showCancelPayDialog() {
        if (cancelPayDialog == null) {
            int width = this.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            cancelPayDialog = new AmDialog(this, R.style.OrderDialog);
            cancelPayDialog.setContentLayout(this, R.layout.cancel_pay_dialog_layout, width);
            TextView tvMsg = cancelPayDialog.findViewById(R.id.tv_msg);
            tvMsg.getPaint().setFakeBoldText(true);
            TextView tvBackBtn = cancelPayDialog.findViewById(R.id.tv_back);
            tvBackBtn.setText(getResources().getString(R.string.no_pay));
            TextView tvContinue = cancelPayDialog.findViewById(R.id.tv_jump_verify);
            tvContinue.setText(getResources().getString(R.string.go_pay));
           TextView mTVContent = cancelPayDialog.findViewById(R.id.tv_content);
            int payType = payParams.getPayType();
            if (payType == 1) {
               mTVContent.setVisibility(View.GONE);
            } else if (payType == 7 || payType == 8 || payType == 11 || payType == 13) {
               mTVContent.setText(R.string.buy_service_give_up_payment_dialog_reminder);
            } else {
               mTVContent.setText(getString(R.string.buy_goods_give_up_payment_dialog_reminder));
            }
            tvBackBtn.setTextColor(getResources().getColor(R.color.base_black_60));
            tvContinue.setTextColor(getResources().getColor(R.color.order_green));
            tvBackBtn.setOnClickListener(v -> onGiveUpClick(payType, v));
            tvContinue.setOnClickListener(v -> onContinuePayClick(v));
        }
        cancelPayDialog.show();
        Tracker.getInstance().trackCustomEvent("c_mall_3016hZHsZN");
    }

    /**
     * While the decremented countdown stays at or above zero, each tick sends one status query:
     * EvvaRex detail by order id while no trade id exists, otherwise cashierResult by trade id.
     * Once it goes negative the timer is cancelled, and unless jumpingToPay is set the pay-pending
     * alert appears; its confirm button calls onPayFailed.
     */
    private void onPollTick(long days) {
        if (--pollCountdown >= 0) {
            if (StringUtils.isEmpty(orderId)) {
                ((PayOrderPresenter) presenter).getEvvaRexDetail(payParams.getOrderId(), payParams.getEvvaRexPayType());
            } else {
                ((PayOrderPresenter) presenter).cashierResult(orderId);
            }
        } else {
            hideLoading();
            TimerManager.getInstance().cancel("time_tag7");
            if (jumpingToPay) return;
            if (payWaitAlert == null) {
                payWaitAlert = new AlertView("", getResources().getString(R.string.pay_loding), null, new String[]{getString((R.string.confirm))}, null, this, AlertView.Style.Alert, (o, position) -> onPayFailed(o, position));
            }
            if (!payWaitAlert.isShowing()) {
                payWaitAlert.show();
            }
        }
    }

    /**
     * Dismisses the dialog so the user can keep paying; this is tracked with type_id 2, and the
     * give-up button with type_id 1 under the same event name.
     */
    private void onContinuePayClick(View view) {
        cancelPayDialog.dismiss();
        Map<String, String> trackerMap = new HashMap<>();
        if (payParams != null){
            trackerMap.put("traffic_source", payParams.getSource());
        }
        trackerMap.put("type_id", "2");
        Tracker.getInstance().trackEvent("click_7SO5aU2WV2", trackerMap);
    }

    /**
     * finish() inside onPayAbandoned does not end this method, so the tracking event is still sent
     * afterwards.
     */
    private void onGiveUpClick(int payType, View view) {
        cancelPayDialog.dismiss();
        onPayAbandoned(payType);
        Map<String, String> trackerMap = new HashMap<>();
        if (payParams != null){
            trackerMap.put("traffic_source", payParams.getSource());
        }
        trackerMap.put("type_id", "1");
        Tracker.getInstance().trackEvent("click_7SO5aU2WV2", trackerMap);
    }

    /**
     * Confirm on the pay-pending alert reports PayResult type 1. General pay stops after posting
     * on COMMON_SUCCESS_PAY. Otherwise success_pay is posted and the activity finishes; unless the
     * flow came from order detail, a page opens for types 1, 11, 13, 5, 6, 8 and 9, and other
     * types just close.
     */
    private void onPayFailed(Object o, int position) {
        if (payParams.isGeneralPay()) {
            EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 1), "COMMON_SUCCESS_PAY");
            Logger2.log("通用支付 ");
            finish();
            return;
        }
        EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 1), "success_pay");
        finish();
        if (!payParams.isFromOrderDetail()) {
            int payType = payParams.getPayType();
            if (payType == 1) {
                orderPayHelper.navigateToOrder(payParams.getOrderId());
            } else if (payType == 11) {
                EvvaRexRouter.openOrderDetail(payParams.getOrderId());
            } else if (payType == 13) {
                EvvaRexRouter.openOccupyDetail(payParams.getOrderId());
            } else if (payType == 5 || payType == 6){
                PriceFormatter.openOrderDetail(payParams.getOrderId(), payParams.getSource());
            } else if (payType == 8) {
                PriceFormatter.openOrderPage(payParams.getOrderId());
            } else if (payType == 9){
                PriceFormatter.openOspOrderDetail(payParams.getOspOrderId(), payParams.getPkId(), payParams.geteOrderId());
            }
        }
    }

    /**
     * The user gave up, so PayResult type 2 is posted. Unlike postPayResult, this posts the
     * status-0 OrderState on event_charge_mesh_pay_result for every pay type. Navigation happens
     * only when the order was created in this flow and not opened from order detail, for types 1,
     * 11, 13, 5, 6 and 7.
     */
    private void onPayAbandoned(int payType) {
        if (payParams.isGeneralPay()) {
            EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 2), "COMMON_SUCCESS_PAY");
            Logger2.log("通用支付 ");
            finish();
            return;
        }

        //用户放弃支付
        EventBus.getDefault().post(new PayResult(payParams.getOrderId(), 2), "success_pay");

        OrderState payResultEvent = new OrderState();
        payResultEvent.setOrderId(payParams.getOrderId());
        payResultEvent.setStatus(0);
        EventBus.getDefault().post(payResultEvent, "event_charge_mesh_pay_result");

        finish();
        Logger2.log("放弃支付 isCreateOrder " + payParams.isCreateOrder() +
                "  isFromOrderDetail " + payParams.isFromOrderDetail());
        if (payParams.isCreateOrder()) {
            if (!payParams.isFromOrderDetail()) {
                if (payType == 1) {
                    orderPayHelper.navigateToOrder(payParams.getOrderId());
                } else if (payType == 11) {
                    EvvaRexRouter.openOrderDetail(payParams.getOrderId());
                } else if (payType == 13) {
                    EvvaRexRouter.openOccupyDetail(payParams.getOrderId());
                } else if (payType == 5 || payType == 6) {
                    PriceFormatter.openOrderDetail(payParams.getOrderId(), payParams.getSource());
                } else if (payType == 7) {
                    PriceFormatter.openWorkOrderDetail(payParams.getWordOrderId(), payParams.getOrderId(), payParams.getBillCode());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A web page or mini program flow restarts polling each time the screen resumes, because
        // this class gets no result callback for those flows.
        if (jumpingToPay) {
            onPayStatusChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loader is dropped whenever the screen leaves the foreground; a later poll shows it
        // again.
        hideLoading();
    }

    @Subscriber(tag = "wx_pay_result")
    public void wxPayResult(WxPayResult result) {
        if (result != null) {
            if (result.type == 0 && presenter != null) {
                startPolling();
            } else {
                hideLoading();
                ToastUtils.showMessage(result.msg);
            }
        }
    }
}
