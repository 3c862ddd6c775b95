/*
 * Shows a cashier's payment channels as a selectable list and runs the payment for the chosen
 * channel. The host calls showCheckoutCounterInfo, which keeps the three supported channel types
 * and builds one row per channel, preselecting the last-used channel or else the first row.
 * onPayButtonClick saves the choice, checks that the needed app is installed and asks the server
 * to open a cashier trade. The reply's tradeId and channel payload go to the WeChat, Alipay or
 * digital-currency wallet launcher. A success reported through MyAliPayCallback, the
 * "wx_pay_result" event or onDecpPayResult starts a timer that polls the trade status, with
 * cashierDesk and tradeId shared across these steps.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.AlertDialogBuilder;
import com.jalsania.loginsharelib.LoginShareManager;
import com.drasavel.alipay.AliPayInfo;
import com.drasavel.api.entry.requestbody.CashierApplyReq;
import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.base.DrasaVel;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.drasavel.base.callback.IPayCallback;
import com.drasavel.wxpay.WXPay;
import com.drasavel.wxpay.WXPayInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.businessutils.TimerManager;
import com.velveria.oc.m01.component.ComponentConstants;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.model.bean.WxPayResult;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.velveria.oc.m01.view.base.BaseFragment;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.alertview.AlertView;
import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilania.android.tracker.Tracker;

import decp.DecpIntentHelper;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc : 多渠道收银台
 */
public class OnlinePayFragment extends BaseFragment implements CashierInfoReceiver {
    private CashierInfoRes cashierInfo;
    private String orderId;
    private String transactionId;
    /**
     * Current selection: tip, channel type, cashier code and transaction id. It is created by the
     * first row built and stays null until then, so onPayButtonClick does nothing before a
     * non-empty list has been shown.
     */
    private CashierDeskBean cashierDesk;
    /**
     * Created in initView; startAliPay gets the Alipay manager from it with key 1 and startWxPay
     * gets the WeChat manager with key 2.
     */
    private DrasaVel payManager;
    private Gson gson;
    public boolean isLoading;

    private String payPlatform = "APP";
    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;
    /**
     * Check-mark view of the selected row, kept so that a new selection can reset it to the
     * unselected icon.
     */
    private ImageView selectedIcon;
    public LoadingDialog loadingDialog;
    private LoadingDialog.Builder loadingDialogBuilder;
    /**
     * Polls left in the current countdown; startCountdown sets it and each timer tick decrements
     * it.
     */
    private int countdownSeconds;

    /**
     * Set by startPayment from the apply reply and read by each status poll, so it must be
     * assigned before polling starts.
     */
    public String tradeId;

    /**
     * Built on the first polling timeout and reused on later timeouts.
     */
    private AlertView alertView;

    public static OnlinePayFragment newInstance() {
        return new OnlinePayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_pay;
    }

    @Override
    public void initView() {
        payManager = new DrasaVel(getActivity());
        gson = new GsonBuilder().create();
    }

    @Override
    public void showCheckoutCounterInfo(String orderId, String transactionId, CashierInfoRes cashierInfo) {
        // Entry point from the host. If any argument is null, the fragment is left unchanged.
        // Otherwise the ids are kept for the apply request and the rows are rebuilt.
        Logger2.info(OnlinePayFragment.class,"showCheckoutCounterInfo");
        if (orderId == null || transactionId == null || cashierInfo == null) {
            Logger2.warn(OnlinePayFragment.class,"params error");
            return;
        }
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.cashierInfo = cashierInfo;
        handleCashierData(cashierInfo);
    }

    private void handleCashierData(CashierInfoRes cashierInfo) {
        Logger2.info(OnlinePayFragment.class,"handleCheckoutCounterData");
        List<CashierInfoRes.CashierChannelListBean> originalPayList = cashierInfo.getCashierChannelList();
        // A null or empty channel list hides the whole container, and the rows from any earlier
        // call stay in place.
        if (originalPayList == null || originalPayList.isEmpty()) {
            llPayType.setVisibility(View.GONE);
            return;
        }
        // Unsupported types are dropped before indexing, so index 0 in addPayTypeView is the first
        // supported channel, not the first one in the reply.
        List<CashierInfoRes.CashierChannelListBean> list = originalPayList.stream()
                .filter(cashierChannelListBean -> isSupportedChannel(cashierChannelListBean.getPayChannelType()))
                .collect(Collectors.toList());
        llPayType.setVisibility(View.VISIBLE);
        // Clears rows from an earlier call so that a second call replaces the list instead of
        // appending to it.
        llPayType.removeAllViews();
        String defaultPayType = pickDefaultChannel(list);
        // Each branch uses the server's channel name, or a local label when the name is empty, and
        // pairs it with that channel's icon.
        for (int i = 0; i < list.size(); i++) {
            CashierInfoRes.CashierChannelListBean payTypeBean = list.get(i);
            if ("T040402".equals(payTypeBean.getPayChannelType())) {
                addPayTypeView(payTypeBean, TextUtils.isEmpty(payTypeBean.getPayChannelName()) ? getResources().getString(R.string.wx_pay) : payTypeBean.getPayChannelName(), cashierInfo.getCashierCode(), R.drawable.icon_wx, i, defaultPayType);
            } else if ("T040401".equals(payTypeBean.getPayChannelType())) {
                addPayTypeView(payTypeBean, TextUtils.isEmpty(payTypeBean.getPayChannelName()) ? getResources().getString(R.string.alipay_pay) : payTypeBean.getPayChannelName(), cashierInfo.getCashierCode(), R.drawable.icon_alipay, i, defaultPayType);
            } else if ("T040111".equals(payTypeBean.getPayChannelType())) {
                addPayTypeView(payTypeBean, TextUtils.isEmpty(payTypeBean.getPayChannelName()) ? getResources().getString(R.string.decp_pay) : payTypeBean.getPayChannelName(), cashierInfo.getCashierCode(), R.drawable.icon_decp, i, defaultPayType);
            }
        }
    }

    /**
     * Inflates one row and decides whether it starts selected. With an empty payType only index 0
     * is selected; otherwise the row whose type equals payType is. For example, for [Alipay,
     * WeChat] with WeChat stored, index 1 is selected; with nothing stored, index 0 is. The
     * selected row copies its tip, type, cashier code and transaction id into cashierDesk.
     */
    private void addPayTypeView(CashierInfoRes.CashierChannelListBean payTypeBean, String payTypeName, String cashierCode, int drawable, int index, String payType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, null);
        TextView titleTv = inflate.findViewById(R.id.tv_title);
        TextView subTitleTv = inflate.findViewById(R.id.subTitleView);
        ImageView choiceIv = inflate.findViewById(R.id.iv_choice);
        ImageView iconIv = inflate.findViewById(R.id.iv_type);
        titleTv.setText(payTypeName);
        iconIv.setImageResource(drawable);
        // The bean survives later rebuilds, and the next selection overwrites its fields.
        if (cashierDesk == null) {
            cashierDesk = new CashierDeskBean();
        }
        String subTitle = payTypeBean.getPayChannelSubTitle();
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(payTypeBean.getPayChannelSubTitle());
            subTitleTv.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(payType)) {
            if (index == 0) {
                selectedIcon = choiceIv;
                cashierDesk.setTip(payTypeBean.getPayTips());
                cashierDesk.setType(payTypeBean.getPayChannelType());
                cashierDesk.setCode(cashierCode);
                cashierDesk.setTransactionId(transactionId);
                choiceIv.setImageResource(R.drawable.comm_icon_selected);
            } else {
                choiceIv.setImageResource(R.drawable.comm_icon_unselected);
            }
        } else {
            if (payType.equals(payTypeBean.getPayChannelType())) {
                selectedIcon = choiceIv;
                cashierDesk.setTip(payTypeBean.getPayTips());
                cashierDesk.setType(payTypeBean.getPayChannelType());
                cashierDesk.setCode(cashierCode);
                cashierDesk.setTransactionId(transactionId);
                choiceIv.setImageResource(R.drawable.comm_icon_selected);
            } else {
                choiceIv.setImageResource(R.drawable.comm_icon_unselected);
            }
        }

        inflate.setLayoutParams(layoutParams);
        // Clicking a row moves the selection without starting a payment.
        inflate.setOnClickListener(v -> selectPayType(payTypeBean, cashierCode, choiceIv, v));
        llPayType.addView(inflate);
    }

    private String pickDefaultChannel(List<CashierInfoRes.CashierChannelListBean> list) {
        // Returns the stored last-used type only if it is among the filtered channels. For
        // example, a stored T040111 with only WeChat and Alipay offered gives "", so the first row
        // is preselected.
        String lastPayType = ModelManager.getInstance().getPreferences().getPayChannelType();
        if (TextUtils.isEmpty(lastPayType)) {
            return "";
        }

        for (int i = 0; i < list.size(); i++) {
            CashierInfoRes.CashierChannelListBean payTypeBean = list.get(i);
            if (lastPayType.equals(payTypeBean.getPayChannelType())) {
                return lastPayType;
            }
        }
        return "";
    }

    private boolean isSupportedChannel(String payChannelType) {
        // These three types each have a branch in handleCashierData, onPayButtonClick and
        // startPayment. A new channel must be added in all four places.
        return "T040402".equals(payChannelType) || "T040401".equals(payChannelType) || "T040111".equals(payChannelType);
    }

    private void selectPayType(CashierInfoRes.CashierChannelListBean payTypeBean, String cashierCode, ImageView choiceIv, View v) {
        // Unticks the previous row before ticking this one. transactionId is not rewritten because
        // every row was built with the same one.
        if (selectedIcon != null) {
            selectedIcon.setImageResource(R.drawable.comm_icon_unselected);
        }
        cashierDesk.setTip(payTypeBean.getPayTips());
        cashierDesk.setType(payTypeBean.getPayChannelType());
        cashierDesk.setCode(cashierCode);
        choiceIv.setImageResource(R.drawable.comm_icon_selected);
        selectedIcon = choiceIv;
    }

    public void onPayButtonClick() {
        // No row has been built yet, so there is nothing to pay with.
        if (cashierDesk == null) {
            return;
        }

        // The type is saved as the next default before the app checks, so a failed check still
        // changes the preselection.
        ModelManager.getInstance().getPreferences().setPayChannelType(cashierDesk.getType());
        if ("T040402".equals(cashierDesk.getType())) {
            // WeChat needs its app: without it only a toast is shown. Alipay goes straight to the
            // request. The wallet channel shows the install dialog when the wallet is missing.
            // Loading is shown before each request and is hidden later by a failure or result
            // path.
            if (LoginShareManager.getInstance().getWxApi().isWXAppInstalled()) {
                showLoading();
                applyCashier(orderId, cashierDesk);
            } else {
                ToastUtils.show(getResources().getString(R.string.wx_no));
            }
        } else if ("T040401".equals(cashierDesk.getType())) {
            showLoading();
            applyCashier(orderId, cashierDesk);
        } else if ("T040111".equals(cashierDesk.getType())) {
            if (DecpIntentHelper.isWalletInstalled(mContext)) {
                showLoading();
                applyCashier(orderId, cashierDesk);
            } else {
                showInstallDialog();
            }
        }
    }

    public void showInstallDialog() {
        // Cancel just closes the dialog, and the positive button opens a download page through
        // openUrl.
        new AlertDialogBuilder(mContext)
                .setMessage(getString(R.string.decp_install_alert))
                .setMessageGravity(3)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.to_download), v -> openUrl())
                .setPositiveButtonColor(ContextCompat.getColor(mContext, R.color.comm_text_error))
                .show();
    }


    private void openUrl() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ComponentConstants.WX_DOWNLOAD_URL));
        startActivity(intent);
    }

    private void applyCashier(String orderId, CashierDeskBean cashierDesk) {
        Logger2.info(OnlinePayFragment.class,"applyCashier");
        // The request is built from cashierDesk, not from the rows, so it reflects the latest
        // click.
        CashierApplyReq cashierApplyReq = new CashierApplyReq();
        cashierApplyReq.setOrderId(orderId);
        cashierApplyReq.setCashierCode(cashierDesk.getCode());
        cashierApplyReq.setTransactionId(cashierDesk.getTransactionId());
        cashierApplyReq.setPayChannelType(cashierDesk.getType());

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and dialogs.
        UserManager.getInstance().getPayApi().cashierApply(cashierApplyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierApplyRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierApplyRes> response) {
                        // Loading stays shown on success, because the payment app or SDK reports
                        // the outcome later.
                        startPayment(response.getData());
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierApplyRes> response) {
                        // On failure, loading is hidden, the server message is sent to tracking
                        // and it is shown as a toast.
                        hideLoading();
                        trackPayError(response.getMsg());
                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    private void startPayment(CashierApplyRes cashierApplyRes) {
        Logger2.info(OnlinePayFragment.class,"startPay");
        if (cashierApplyRes == null || cashierDesk == null) {
            Logger2.warn(OnlinePayFragment.class,"params error");
            return;
        }
        // tradeId is recorded before launching, because polling reads this field rather than
        // taking a parameter.
        tradeId = cashierApplyRes.getTradeId();
        // getData() is specific to the channel: JSON for WXPayInfo or AliPayInfo, or sign data for
        // the wallet.
        if ("T040402".equals(cashierDesk.getType())) {
            startWxPay(cashierApplyRes.getData());
            Logger2.debug("多渠道 startPay WX");
        } else if ("T040401".equals(cashierDesk.getType())) {
            startAliPay(cashierApplyRes.getData());
            Logger2.debug("多渠道 startPay ALI");
        } else if ("T040111".equals(cashierDesk.getType())) {
            startDecpPay(cashierApplyRes.getData());
            Logger2.debug("多渠道 startPay DECP");
        }
    }

    private void startCountdown() {
        // Trace: the counter starts at 5, and ticks take it to 4, 3, 2, 1 and 0, each sending a
        // query, which makes five queries. The sixth tick takes it to -1, which cancels the timer,
        // hides loading and shows the alert. A paid result cancels the timer earlier through
        // onCashierResult.
        countdownSeconds = 5;
        // 每秒轮询一次支付结果，超过次数后提示
        TimerManager.getInstance().schedule(1000L, "time_tag8", tick -> {
            countdownSeconds--;
            if (countdownSeconds >= 0) {
                queryPayResult(tradeId);
            } else {
                hideLoading();
                TimerManager.getInstance().cancel("time_tag8");
                if (alertView == null) {
                    alertView = new AlertView("", getResources().getString(R.string.pay_loding), null,
                            new String[]{getString(R.string.confirm)}, null, getContext(), AlertView.Style.Alert,
                            (o, position) -> {
                                onPaySuccess(o, position);
                            });

                }
                // The isShowing check keeps a reused alert from being shown twice.
                if (!alertView.isShowing()) {
                    alertView.show();
                }
            }
        });
    }

    /**
     * 数币支付结果
     */
    public void onDecpPayResult(String procSts) {
        // Empty status: loading is hidden. 0000: polling starts. 0001 and 0002: a type-1
        // WxPayResult is posted on "wx_pay_result", the tag wxPayResult subscribes to, with a
        // message that differs between the two. Any other code returns with no action.
        Logger2.debug("数币支付  procSts: " + procSts);
        if (TextUtils.isEmpty(procSts)) {
            hideLoading();
            return;
        }
        if (TextUtils.equals("0000", procSts)) {
            startCountdown();
            return;
        }
        if (TextUtils.equals("0001", procSts)) {
            EventBus.getDefault().post(new WxPayResult(1, getString(R.string.pay_fail)), "wx_pay_result");
            return;
        }
        if (TextUtils.equals("0002", procSts)) {
            EventBus.getDefault().post(new WxPayResult(1, getString(R.string.payment_not_successful_retry)), "wx_pay_result");
        }
    }


    /**
     * queryPayResult
     */
    public void queryPayResult(String tradeId) {
        // One status request per tick. The timer is not cancelled on failure, so the remaining
        // ticks still query.
        UserManager.getInstance().getPayApi().cashierResult(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayRestListener<CashierResultRes>() {
                    @Override
                    public void onSuccess(RestApiBaseResponseV2<CashierResultRes> response) {
                        onCashierResult(response.getData(), tradeId);
                    }

                    @Override
                    public void onFailure(RestApiBaseResponseV2<CashierResultRes> response) {
                        hideLoading();
                        trackPayError(response.getMsg());
                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    public void onCashierResult(CashierResultRes cashierResultRes, String tradeId) {
        // Only payStatus 10 counts as paid. A null reply or any other status leaves the timer
        // running to poll again. On success, the timer stops, a toast is shown and the host is
        // notified.
        if (cashierResultRes != null && cashierResultRes.getPayStatus() == 10) {
            hideLoading();
            TimerManager.getInstance().cancel("time_tag8");
            ToastUtils.show(getResources().getString(R.string.pay_success));
            notifyActivityResult(orderId, true, tradeId);
        }

    }

    public void notifyActivityResult(String orderId, boolean isSuccess, String transationId) {
        // The result is forwarded only when the host is DownOrFinalPaymentCheckoutCounterActivity;
        // any other host receives nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof DownOrFinalPaymentCheckoutCounterActivity) {
            ((DownOrFinalPaymentCheckoutCounterActivity) activity).onPayFinished(orderId, isSuccess, transationId);
        }
    }


    private void startWxPay(String wxJson) {
        WXPayInfo wxPayInfo = gson.fromJson(wxJson, WXPayInfo.class);
        WXPay wxPay = (WXPay) payManager.getPayManager(getActivity(), 2);
        String appid = wxPayInfo.getAppid();
        // The manager is registered with the reply's appid only when it is not yet registered, the
        // appid is non-empty and it differs from the current one.
        if (!wxPay.isRegister() && !TextUtils.isEmpty(appid) && (!appid.equals(wxPay.getAppId()))) {
            wxPay.setAppId(appid);
            wxPay.registerWXPay();
        }
        // No callback is passed to pay; WeChat outcomes are handled by wxPayResult.
        wxPay.pay(wxPayInfo, null);
    }

    private void startAliPay(String aliJson) {
        AliPayInfo aliPayInfo = gson.fromJson(aliJson, AliPayInfo.class);
        // Alipay reports through MyAliPayCallback, which starts polling on success.
        payManager.getPayManager(getActivity(), 1).pay(aliPayInfo, new MyAliPayCallback());
    }

    public void startDecpPay(String signData) {
        // Empty sign data returns at once and leaves loading as it is.
        if (TextUtils.isEmpty(signData)) {
            return;
        }
        // 判断支付App是否安装
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception leads to the install dialog below.
            PackageInfo pi = Objects.requireNonNull(getActivity()).getPackageManager().getPackageInfo(ComponentConstants.WX_PACKAGE_NAME, 0);
            if (pi == null) {
                showInstallDialog();
                return;
            }
            // A null intent returns without launching anything.
            Intent intent = DecpIntentHelper.buildIntent(signData, ComponentConstants.DECP_TARGET);
            if (intent == null){
                return;
            }
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showInstallDialog();
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            showInstallDialog();
            e.printStackTrace();
        }
    }

    /**
     * 支付完成
     *
     * @param o
     * @param position
     */
    private void onPaySuccess(Object o, int position) {
        // Runs from the confirm button of the timeout alert. It posts "success_pay" with status 1
        // for this order and closes the host activity.
        EventBus.getDefault().post(new PayResult(orderId, 1), "success_pay");
        getActivity().finish();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps later ticks from sending queries or building dialogs after
        // the fragment is gone.
        TimerManager.getInstance().cancel("time_tag8");

    }

    /**
     * Inner class, so the Alipay results can reach this fragment's loading and polling methods.
     */
    class MyAliPayCallback implements IPayCallback {
        // Success starts polling. A failure hides loading, records the error and shows it; a
        // cancel only hides loading.
        @Override
        public void onSuccess() {
            Logger2.debug("多渠道 AliPayCallback onSuccess");
            startCountdown();
        }

        @Override
        public void onFailed() {
            Logger2.debug("多渠道 AliPayCallback onFailed");
            hideLoading();
            trackPayError(getString(R.string.pay_fail));
            ToastUtils.showError(getString(R.string.pay_fail));
        }

        @Override
        public void onCancel() {
            Logger2.debug("多渠道 AliPayCallback onCancel");
            hideLoading();
        }
    }

    /**
     * Loading对话框
     */
    public void showLoading() {
        // The builder is kept and its message reset on each call, but every call creates a new
        // dialog. loadingDialog points only at the newest one, which is the only one hideLoading
        // can dismiss.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new LoadingDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        }else{
            loadingDialogBuilder.setMessage(getResources().getString(R.string.loading));
        }
        loadingDialog = loadingDialogBuilder.create();
        // The dialog is not shown while the fragment is detached.
        if (!isDetached()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏Loading
     */
    public void hideLoading() {
        // Clears isLoading. The dialog is dismissed only if it is showing and the fragment is
        // attached.
        isLoading = false;
        if (loadingDialog != null && loadingDialog.isShowing()){
            if (!isDetached()){
                loadingDialog.dismiss();
            }
        }
    }

    public void trackPayError(String msg) {
        // The message is sent to Tracker under the key "android_pay_error"; a JSONException is
        // only printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("android_pay_error", msg);
            Tracker.getInstance().track("android_pay_error", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Subscriber(tag = "wx_pay_result")
    public void wxPayResult(WxPayResult wxPayResult) {
        // A null result is ignored. Type 0 starts polling; any other type hides loading and shows
        // the result's message.
        if (wxPayResult != null) {
            if (wxPayResult.type == 0) {
                startCountdown();
            } else {
                hideLoading();
                ToastUtils.showError(wxPayResult.msg);
            }

        }
    }
}
