/*
 * Shows the result page after a deposit or final payment succeeds, then offers a dialog for
 * signing up to password-free payment. initEventAndData reads PayParams from the intent and fills
 * the page. For pay types 7 and 8 it uses the params directly. For other types it fetches the
 * order detail and picks the paid transaction whose trade id matches the intent's. For any
 * non-null params it also calls signPaySuccess, and its result opens the signing dialog, whose
 * open button starts a channel-specific flow. Both bottom buttons route by pay type and finish the
 * page, and a share-result listener registered at startup also finishes it.
 */
package com.velveria.oc.m01.view.gui.car.pay;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.requestbody.PaySuccessSignReq;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.SignFreePayRes;
import com.velveria.mall.entity.responsebody.TransactionBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.app.AppPageManager;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.view.EvvaRexRouter;
import com.velveria.oc.m01.view.PageRouter;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.HashMap;
import java.util.List;

import logging.Logger2;

import order.OrderCancelHelper;

import org.simple.eventbus.EventBus;

import app.pay.ThirdPartyPayHelper;

import com.alipay.sdk.app.OpenAuthTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:支付结果页面,定金或者尾款页面
 */
public class DownOrFinalPaymentSuccessActivity extends SimpleActivity {

    /**
     * Passed to each PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, the calling method returns without running its own body, each call using its
     * own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = DownOrFinalPaymentSuccessActivity.class.getSimpleName();

    /**
     * Read from the "pay_trade_id" extra; setOrderInfo uses it to choose which paid transaction's
     * amount is shown, and a null value means no amount is filled from the order detail.
     */
    private String tradeId;
    /**
     * Set once in initEventAndData, which finishes the page when it is missing, so the handlers
     * below read it without null checks.
     */
    PayParams payParams;
    /**
     * Kept so onDestroy can unsubscribe a sign request still in flight, which stops its onNext
     * from opening a dialog after the page is gone.
     */
    private Subscription signSubscription;

    @BindView(R2.id.tv_label)
    TextView tvLabel;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_remind)
    TextView tvRemind;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_confirm)
    TextView mTVConfirm;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    @BindView(R2.id.titleBar)
    AmToolBar titleBar;

    @Override
    public int getLayout() {
        return R.layout.activity_down_or_final_payment_success;
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports the page view with an empty parameter map.
        HashMap map = new HashMap<>();
        Tracker.getInstance().trackWithParams("show_p3TM267xk5", map);
        payParams = (PayParams) getIntent().getSerializableExtra("pay_params");
        // Without params none of the rendering below can work, so the page logs, finishes and
        // returns before anything dereferences payParams.
        if (payParams == null) {
            Logger2.error(DownOrFinalPaymentSuccessActivity.class, "\u652f\u4ed8\u53c2\u6570\u5f02\u5e38");
            finish();
            return;
        }
        // May be null, in which case setOrderInfo skips the amount lookup.
        tradeId = getIntent().getStringExtra("pay_trade_id");
        initTitleBar();
        // Types 7 and 8 need no network call: the loading view is hidden and the texts come from
        // PaymentSuccessInfo, and when that is null the views keep their layout defaults.
        if (payParams.getPayType() == 7 || payParams.getPayType() == 8) {
            loadingView.hideLoading();
            if (payParams.getPaymentSuccessInfo() != null) {
                tvLabel.setText(payParams.getPaymentSuccessInfo().getPaymentStatusMsg());
                tvTime.setText(payParams.getPaymentSuccessInfo().getServiceName());
                tvRemind.setText(payParams.getPaymentSuccessInfo().getNavigationMsg());
                // The amount text is set first and then hidden for non-positive values; for
                // example an amount of 0 is still formatted but the view is GONE.
                tvMoney.setText(PriceFormatter.formatPrice(payParams.getPayableAmount() + ""));
                if (payParams.getPayableAmount() <= 0) {
                    tvMoney.setVisibility(View.GONE);
                }
            }
        } else {
            initData();
        }
        // Types 11 and 13 share special handling here, in initData (global order number) and in
        // onClick (closing the charge pages).
        if (payParams.getPayType() == 11 || payParams.getPayType() == 13) {
            mTVConfirm.setText(R.string.charge_mesh_back_home);
        }
        // Runs for every pay type, independently of whether the order detail load succeeds.
        signPaySuccess();
        // Only onReport acts: a reported share closes this page.
        ShareResultHandler.ReportListener callBack = new ShareResultHandler.ReportListener() {
            @Override
            public void onShareClick(ShareChannel channel) {
            }

            @Override
            public void onReport(ShareBean shareBean) {
                finish();
            }
        };
        // Keyed by this class name; onPause removes the same key once the page is finishing.
        ShareResultManager.getInstance().addListener(getClass().getName(), callBack);
    }

    /**
     * Offline shows error state 0 and sends no request; online shows loading and loads the detail
     * by the global order number for types 11 and 13, by the order id otherwise.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            loadingView.showError(0);
        } else {
            loadingView.showLoading();
            if (payParams.getPayType() == 11 || payParams.getPayType() == 13) {
                loadOrderDetail(payParams.getGlobalOrderNo());
            } else {
                loadOrderDetail(payParams.getOrderId());
            }
        }
        // Retry re-enters initData, so connectivity is checked again before each new request; the
        // listener is reinstalled on every call.
        loadingView.setOnRetryClickListener(() -> initData());
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Routing the toolbar arrow through onBackPressed makes it behave like the system back
        // key.
        titleBar.setNavOnClickListener(v -> onBackPressed());
    }

    /**
     * 上报支付成功，并按返回结果弹出免密支付签约弹窗
     */
    private void signPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PaySuccessSignReq req = new PaySuccessSignReq();
        // The global order number wins when non-empty; for example an empty global number with
        // order id "A" sends "A".
        if (!TextUtils.isEmpty(payParams.getGlobalOrderNo())) {
            req.setSalesOrderId(payParams.getGlobalOrderNo());
        } else {
            req.setSalesOrderId(payParams.getOrderId());
        }
        // The response is unwrapped to its data; onError only logs, so a failed report silently
        // shows no dialog, while onNext always opens it.
        signSubscription = ModelManager.getInstance().getMallApi().signPaySuccess(req).map(res -> res.getData())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Subscriber<SignFreePayRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(DownOrFinalPaymentSuccessActivity.class, e.toString());
                    }

                    @Override
                    public void onNext(SignFreePayRes res) {
                        Logger2.debug(DownOrFinalPaymentSuccessActivity.class, "signPaySuccess");
                        showFreePayDialog(res);
                    }
                });
    }

    @OnClick({R2.id.tv_order_detail, R2.id.tv_confirm})
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164010145, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unless the user arrived from an order detail page, the matching detail page is opened by
        // pay type; types with no case, such as 1 to 4, go through OrderCancelHelper, and in every
        // case the page then finishes.
        if (v.getId() == R.id.tv_order_detail) {
            int type = payParams.getPayType();
            if (!payParams.isFromOrderDetail()) {
                switch (type) {
                    case 5:
                    case 6:
                        PriceFormatter.openOrderDetail(payParams.getOrderId());
                        break;
                    case 7:
                        PriceFormatter.openWorkOrderDetail(payParams.getWordOrderId(), payParams.getOrderId(), payParams.getBillCode());
                        break;
                    case 8:
                        PriceFormatter.openServiceOrderDetail(payParams.getOrderId());
                        break;
                    case 9:
                        PriceFormatter.openOspOrderDetail(payParams.getOspOrderId(),payParams.getPkId(),payParams.geteOrderId());
                        break;
                    case 11:
                        EvvaRexRouter.openOrderDetail(payParams.getOrderId());
                        break;
                    case 13:
                        EvvaRexRouter.openOccupyDetail(payParams.getOrderId());
                        break;
                    default:
                        OrderCancelHelper orderCancelHelper = new OrderCancelHelper();
                        orderCancelHelper.openOrderDetail(payParams.getOrderId());
                        break;
                }
            }
            EventBus.getDefault().post("", "close_car_guide");//关闭服务指南页面
            HashMap map = new HashMap<>();
            Tracker.getInstance().trackWithParams("click_2Fq0BPko22", map);
            finish();
        }
        if (v.getId() == R.id.tv_confirm) {
            // Types 11 and 13 also close the charge guide and charge pay pages before finishing,
            // matching the back-home label set for them at startup.
            if (payParams.getPayType() == 11 || payParams.getPayType() == 13) {
                AppPageManager.closeChargeGuidePages();
                PageRouter.closeChargePayPages();
            }
            EventBus.getDefault().post("", "close_car_guide");//关闭服务指南页面
            HashMap map = new HashMap<>();
            Tracker.getInstance().trackWithParams("click_8eO856uiW1", map);
            finish();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The listener is removed only when finishing, so a pause caused by another page on top
        // keeps the share callback active.
        if (isFinishing()) {
            ShareResultManager.getInstance().removeListener(getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a late sign result from reaching showFreePayDialog.
        if (signSubscription != null && !signSubscription.isUnsubscribed()) {
            signSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 164010146, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(DownOrFinalPaymentSuccessActivity.class, "getOrderDetail");
        // An empty id shows error state 2 and sends no request; for types 11 and 13 this is
        // reached when the global order number is empty.
        if (TextUtils.isEmpty(orderId)) {
            Logger2.error(DownOrFinalPaymentSuccessActivity.class, "params error");
            loadingView.showError(2);
            return;
        }
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can touch views.
        M01Application.getInstance().getModelManager().getMallApi().getOrderDetail(orderId, AppConstants.ORDER_DETAIL_QUERY).map(res -> res.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderV2Bean>() {

                    @Override
                    public void onCompleted() {
                        // Loading is hidden only after completion, which follows onNext, so the
                        // page is rendered before it becomes visible; onError leaves error state 2
                        // with retry available.
                        loadingView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.showError(2);
                    }

                    @Override
                    public void onNext(OrderV2Bean orderV2Bean) {
                        bindOrderInfo(orderV2Bean);
                    }
                });
    }

    /**
     * 订单信息渲染
     */
    private void bindOrderInfo(OrderV2Bean orderV2Bean) {
        if (PatchProxy.proxy(new Object[]{orderV2Bean}, this, changeQuickRedirect, false, 164010147, new Class[]{OrderV2Bean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Amount and label come from the transaction for every type that reaches here; delivery
        // time and memos are added only for types 1 to 4, and memos alone for type 7.
        setOrderInfo(orderV2Bean.getTransaction());
        int payType = payParams.getPayType();
        if (payType == 1 || payType == 2 || payType == 3
                || payType == 4) {
            if (orderV2Bean.getDelivery() != null) {
                tvTime.setText(orderV2Bean.getDelivery().getEstimateDeliveringAt());
            }
            setRemind(orderV2Bean.getMemos());
        }
        if (payType == 7) {
            setRemind(orderV2Bean.getMemos());
        }
    }

    /**
     * 账单信息填充
     */
    @SuppressLint("SetTextI18n")
    private void setOrderInfo(TransactionBean transactionBean) {
        if (PatchProxy.proxy(new Object[]{transactionBean}, this, changeQuickRedirect, false, 164010148, new Class[]{TransactionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(DownOrFinalPaymentSuccessActivity.class, "setOrderInfo");
        // With no transaction the amount and label keep their layout text.
        if (transactionBean == null) {
            return;
        }
        List<TransactionBean.PaidTransactionsBean> list = transactionBean.getPaidTransactions();
        // The first paid transaction whose trade id equals tradeId is used and the loop stops
        // there; for example with entries T0 at 100 and T1 at 0 and tradeId T1, the second matches
        // and the amount view is hidden.
        if (list != null && tradeId != null) {
            for (TransactionBean.PaidTransactionsBean paid : list) {
                if (tradeId.equals(paid.getTradeId())) {
                    if (paid.getAmount() <= 0) {
                        tvMoney.setVisibility(View.GONE);
                    }
                    tvMoney.setText(PriceFormatter.formatPrice(paid.getAmount() + ""));
                    int payType = payParams.getPayType();
                    // Only types 1 to 4 rewrite the label, by appending the pay-success string to
                    // the transaction name.
                    if (payType == 1 || payType == 2 ||
                            payType == 3 || payType == 4) {
                        tvLabel.setText(paid.getName() + getString(R.string.pay_success));
                    }
                    return;
                }
            }
        }
    }

    /**
     * 提示
     */
    private void setRemind(List<String> memos) {
        if (PatchProxy.proxy(new Object[]{memos}, this, changeQuickRedirect, false, 164010149, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(DownOrFinalPaymentSuccessActivity.class, "setRemind");
        if (memos == null) {
            return;
        }
        // Memos are joined with no separator; ["A", "B"] becomes "AB", and an empty list clears
        // the text.
        StringBuilder str = new StringBuilder();
        for (String remind : memos) {
            str.append(remind);
        }
        tvRemind.setText(str.toString());
    }

    private void showFreePayDialog(SignFreePayRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164010151, new Class[]{SignFreePayRes.class}, Void.TYPE).isSupported) {
            return;
        }
        Tracker.getInstance().track("show_ax9UE31rFv");
        // The dialog is built on the activity field inherited from SimpleActivity, not on this
        // method's receiver.
        Dialog dialog = new Dialog(activity, R.style.custom_dialog2);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_free_pay, null);
        View cancel = view.findViewById(R.id.tv_cancel);
        View open = view.findViewById(R.id.tv_open);
        TextView mTVAliTitle = view.findViewById(R.id.aliTitle);
        LinearLayout mTVWXTitle = view.findViewById(R.id.wxTitle);
        // Code T040402 shows the wxTitle layout and T040401 shows the aliTitle text; any other
        // code leaves both at their layout visibility.
        if ("T040402".equals(data.getPayChannelType())) {
            ViewUtils.setViewVisibility(mTVWXTitle, View.VISIBLE);
            ViewUtils.setViewVisibility(mTVAliTitle, View.GONE);
        } else if ("T040401".equals(data.getPayChannelType())) {
            ViewUtils.setViewVisibility(mTVWXTitle, View.GONE);
            ViewUtils.setViewVisibility(mTVAliTitle, View.VISIBLE);
        }
        dialog.setContentView(view);
        cancel.setOnClickListener(v -> closeDialog(dialog, v));
        // The open button hands the whole sign result to payByChannel, which reads the channel
        // code and payload from it.
        open.setOnClickListener(v -> payByChannel(data, dialog, v));
        dialog.show();
    }

    /**
     * 根据返回渠道调起签约
     */
    private void payByChannel(SignFreePayRes data, Dialog dialog, View v) {
        // Click tracking runs before the PatchProxy guard, so the tap is recorded even when the
        // body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{data, dialog, v}, this, changeQuickRedirect, false, 164010152, new Class[]{SignFreePayRes.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        Tracker.getInstance().track("click_l49sJV7ps7");
        // The same codes as in showFreePayDialog choose the flow: T040402 starts a mini program
        // with the payload, and T040401 starts the free-pay flow, whose callback dismisses the
        // dialog when the Alipay SDK reports OpenAuthTask.OK.
        if ("T040402".equals(data.getPayChannelType())) {
            ThirdPartyPayHelper.startWechatMiniProgram(activity, data.getData());
        } else if ("T040401".equals(data.getPayChannelType())) {
            ThirdPartyPayHelper.startFreePay(activity, data.getData(), (resultCode, memo, bundle) -> {
                if (resultCode == OpenAuthTask.OK) {
                    Logger2.debug(DownOrFinalPaymentSuccessActivity.class, "payFreeBid");
                    dialog.dismiss();
                }
            });
        }

        // The dialog is dismissed right after the launch call for every code, including unknown
        // codes where nothing is launched.
        dialog.dismiss();
    }

    private static void closeDialog(Dialog dialog, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Being static, this passes null as the target and true as the static flag to PatchProxy.
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, changeQuickRedirect, true, 164010153, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        Tracker.getInstance().track("click_gEb4bjJx4G");
        dialog.dismiss();
    }
}
