/*
 * Runs a checkout screen for one order. It reads the order and transaction ids from the launching
 * Intent, asks the presenter for cashier info, and builds a row of payment-channel tabs from the
 * returned channel list. Each tab swaps one of three fragments into a shared container, tracked by
 * currentFragment, and toggles which confirm button shows. Results come back through
 * onPayFinished, which posts a PayResult event and then opens the success screen or cancels the
 * order, and through onNewIntent, which forwards a status query parameter to the online fragment.
 * Most methods first ask PatchProxy whether to run and return at once if it reports the call as
 * supported.
 */
package com.velveria.oc.m01.view.gui.car.pay.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.jalsania.base.utils.DensityUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.DownOrFinalPaymentSuccessActivity;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.offline.OfflinePayFragment;
import com.velveria.oc.m01.view.gui.car.pay.widget.FixAppBarLayoutBehavior;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.simple.eventbus.EventBus;

import order.OrderCancelHelper;

/**
 * The page id given to the annotation is the same "Page_Cashier" value that
 * setTrackerPageVariables writes as page_id_pvar.
 */
@TrackerPageVariable(pageId = "Page_Cashier")
public class DownOrFinalPaymentCheckoutCounterActivity extends BaseActivity
        implements CheckoutCounterContract.CheckoutCounterView {

    /**
     * Shared static handle passed into each PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife fills these bound views from the layout returned by getLayout, so they must stay
     * non-private.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.title_bar)
    AmToolBar mTitleBar;
    @BindView(R.id.ll_pay_channel)
    LinearLayout mLlPayChannel;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_confirm_online)
    TextView mTvConfirmOnline;
    @BindView(R.id.loading_container)
    LoadingView mLoadingView;
    @BindView(R.id.ll_view_order_detail)
    LinearLayout llViewOrderDetail;
    /**
     * Read from the "parameter1" and "parameter2" extras and used only to build a PayParams when
     * no "pay_params" extra was sent.
     */
    private String orderId, transactionId;

    private OrderCancelHelper orderCancelHelper;
    /**
     * Channel tabs in display order, rebuilt on every showCashierInfo; index 0 is auto-selected,
     * and the shop tab is always the last entry, so the list is never empty after a rebuild.
     */
    private List<TextView> payChannelViews;
    private AmDialog cancelPayDialog;
    /**
     * The fragment now shown in fl_container; the show*Fragment methods compare against it to skip
     * a switch to the same kind, and back handling and the online confirm button both depend on
     * it.
     */
    private Fragment currentFragment;
    /**
     * Cached references that are refreshed from the FragmentManager by tag each time their tab is
     * chosen.
     */
    private OnlinePayFragment onlinePayFragment;
    private BankPayFragment bankPayFragment;
    private OfflinePayFragment offlinePayFragment;

    /**
     * After initEventAndData returns without finishing, this is non-null; later methods call its
     * getters without checks.
     */
    private PayParams payParams;
    /**
     * Last non-null response, kept so the delayed tasks can hand it to fragments that are created
     * later.
     */
    private CashierInfoRes cashierInfo;


    @Override
    public BasePresenter createPresenter() {
        // initData and RetryClickListener cast presenter to CheckoutCounterPresenter, so this
        // returns that type via newPresenter.
        return newPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_down_or_final_payment_checkout_counter;
    }


    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010258, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // Parsing must come first: payParams and the fallback ids are needed by the validation
        // below and by initData.
        parseIntentParams();
        // Fallback when no PayParams extra exists: both ids must be non-empty. For example, with
        // no pay_params, parameter1 "A1" and an empty parameter2, the warning is logged and the
        // activity finishes before any view or request is set up.
        if (payParams == null) {
            if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(transactionId)) {
                Logger2.warn(DownOrFinalPaymentCheckoutCounterActivity.class, "支付参数异常");
                finish();
                return;
            }
            payParams = new PayParams();
            payParams.setOrderId(orderId);
            payParams.setTransactionId(transactionId);
        }

        orderCancelHelper = new OrderCancelHelper();

        // initView runs before initData, so the title bar and app bar behavior are ready before
        // the loading view changes state.
        initView();
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010261, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // With no network no request is made and the loading view shows status 0; otherwise the
        // request goes out and the spinner shows. The retry listener is attached in both cases so
        // the user can try again.
        if (!NetworkUtils.isConnected(this)) {
            mLoadingView.showStatus(0);
        } else {
            ((CheckoutCounterPresenter) presenter).loadCashierInfo(payParams.getOrderId(), payParams.getTransactionId());
            mLoadingView.showLoading();
        }
        mLoadingView.setOnRetryClickListener(new RetryClickListener());

    }

    private class RetryClickListener implements LoadingView.OnRetryClickListener {
        RetryClickListener() {
        }

        @Override
        public void onClick() {
            // Repeats initData's check so a retry while offline shows status 0 again instead of
            // sending a request.
            if (!NetworkUtils.isConnected(DownOrFinalPaymentCheckoutCounterActivity.this)) {
                mLoadingView.showStatus(0);
            } else {
                ((CheckoutCounterPresenter) presenter).loadCashierInfo(payParams.getOrderId(), payParams.getTransactionId());
                mLoadingView.showLoading();
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010262, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // The navigation icon goes through onBackPressedSupport, so it gets the same cancel prompt
        // as the hardware back key when the online tab is showing.
        mTitleBar.setTitle(R.string.checkout_counter);
        mTitleBar.setNavOnClickListener(new NavClickListener());
    }

    private class NavClickListener implements View.OnClickListener {
        NavClickListener() {
        }

        @Override
        public void onClick(View v) {
            onBackPressedSupport();
        }
    }

    /**
     * 解析 Intent 参数
     */
    private void parseIntentParams() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010259, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // If the "pay_params" extra is not a PayParams, the cast throws before the ids are read;
        // the catch logs it, every field stays null, and initEventAndData then finishes.
        try {
            payParams = (PayParams) getIntent().getSerializableExtra("pay_params");
            // 支付需要的订单ID和交易ID
            orderId = getIntent().getStringExtra("parameter1");
            transactionId = getIntent().getStringExtra("parameter2");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.getMessage(), e);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010260, new Class[]{},
                void.class).isSupported) {
            return;
        }
        initTitleBar();
        // 固定收银台默认滚动
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        params.setBehavior(new FixAppBarLayoutBehavior());
    }

    @Override
    public void showCashierInfo(CashierInfoRes cashierInfo) {
        if (PatchProxy.proxy(new Object[]{cashierInfo}, this, changeQuickRedirect, false, 164010269,
                new Class[]{CashierInfoRes.class}, void.class).isSupported) {
            return;
        }
        // The loading overlay is cleared first; a null response then switches it to status 2, the
        // same state showLoadFailed uses.
        mLoadingView.showContent();
        Logger2.debug(DownOrFinalPaymentCheckoutCounterActivity.class, "showCheckoutCounter");
        if (cashierInfo == null) {
            Logger2.debug(DownOrFinalPaymentCheckoutCounterActivity.class, "params error");
            mLoadingView.showStatus(2);
            return;
        }

        // The amount is turned into a string by concatenation before formatting, so PriceFormatter
        // receives the amount's default string form.
        mTvPrice.setText(PriceFormatter.format("" + cashierInfo.getPayableAmount()));
        mTvType.setText(cashierInfo.getTransactionName());
        this.cashierInfo = cashierInfo;
        // On the first response currentFragment is still null, so this only reaches a fragment
        // that is already showing when info is loaded again.
        if (currentFragment instanceof CashierInfoReceiver) {
            ((CashierInfoReceiver) currentFragment)
                   .showCheckoutCounterInfo(payParams.getOrderId(), payParams.getTransactionId(), cashierInfo);
        }
        // Rebuilding the channels also selects the first tab, which creates and shows its
        // fragment.
        addCheckoutCounterChannels(cashierInfo.getCashierChannelList());
    }

    /**
     * 通过接口返回的支付渠道列表，生成渠道列表
     * 线上支付渠道只取一个
     */
    private void addCheckoutCounterChannels(List<CashierInfoRes.CashierChannelListBean> channelList) {
        if (PatchProxy.proxy(new Object[]{channelList}, this, changeQuickRedirect, false, 164010270,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Example: a list with types T040401, T040402 and T060101 gives three tabs: online (the
        // second online type is skipped), bank transfer, then shop. A null or empty list gives
        // only the shop tab.
        Logger2.debug(DownOrFinalPaymentCheckoutCounterActivity.class, "addCheckoutCounter");
        if (channelList == null) {
            channelList = new ArrayList<>();
        }
        if (payChannelViews == null) {
            payChannelViews = new ArrayList<>();
        }
        // The tabs and the list are both cleared so repeated responses don't stack duplicate tabs
        // or leave stale entries in payChannelViews.
        payChannelViews.clear();
        // 每次添加之前，先清除子视图，防止出现重复
        mLlPayChannel.removeAllViews();
        // 是否第一次添加线上渠道
        boolean isFirst = true;
        for (CashierInfoRes.CashierChannelListBean channelListBean : channelList) {
            String type = channelListBean.getPayChannelType();
            // 线上支付渠道只取1个
            if (("T040402".equals(type) ||
                    "T040401".equals(type) ||
                    "T040111".equals(type)) && isFirst) {
                // Any of the three online types makes a single online tab; isFirst stops later
                // online entries from adding more.
                isFirst = false;
                TextView payChannelView = createPayChannelView();
                mLlPayChannel.addView(payChannelView);
                ((LinearLayout.LayoutParams)payChannelView.getLayoutParams()).rightMargin = DensityUtils2.dp2px(13f);
                payChannelView.setText(getString(R.string.online_pay));
                payChannelView.setOnClickListener(new OnlinePayChannelClickListener(payChannelView));
                payChannelViews.add(payChannelView);
            }

            // 对公转账支付渠道
            if ("T060101".equals(type)) {
                // Each T060101 entry adds a bank-transfer tab with no dedup flag, so duplicates in
                // the list would give duplicate tabs.
                TextView payChannelView = createPayChannelView();
                mLlPayChannel.addView(payChannelView);
                ((LinearLayout.LayoutParams)payChannelView.getLayoutParams()).rightMargin = DensityUtils2.dp2px(13f);
                payChannelView.setText(getString(R.string.bank_transfer));
                payChannelView.setOnClickListener(new OfflinePayChannelClickListener(payChannelView));
                payChannelViews.add(payChannelView);
            }
        }

        // 最后添加门店支付选项
        TextView payChannelView = createPayChannelView();
        // The shop tab keeps the default shop_pay text from createPayChannelView and gets no right
        // margin because it is last.
        mLlPayChannel.addView(payChannelView);

        payChannelView.setOnClickListener(new ShopPayChannelClickListener(payChannelView));
        payChannelViews.add(payChannelView);
        // Selects the first tab. This is safe on an empty list because the shop tab was just
        // added, so index 0 always exists.
        payChannelViews.get(0).callOnClick();
    }

    private class OnlinePayChannelClickListener implements View.OnClickListener {
        private TextView payChannelView;

        OnlinePayChannelClickListener(TextView payChannelView) {
            this.payChannelView = payChannelView;
        }

        @Override
        public void onClick(View v) {
            // The fragment switch runs first because it calls resetPayMethodViews, which
            // unhighlights every tab; highlighting afterwards leaves only this tab selected.
            showOnlinePayFragment();
            highlightPayMethod(payChannelView);
        }
    }

    private class OfflinePayChannelClickListener implements View.OnClickListener {
        private TextView payChannelView;

        OfflinePayChannelClickListener(TextView payChannelView) {
            this.payChannelView = payChannelView;
        }

        @Override
        public void onClick(View v) {
            // Same order as the online listener: switch fragment, then highlight this tab.
            showOfflinePayFragment();
            highlightPayMethod(payChannelView);
        }
    }

    private class ShopPayChannelClickListener implements View.OnClickListener {
        private TextView payChannelView;

        ShopPayChannelClickListener(TextView payChannelView) {
            this.payChannelView = payChannelView;
        }

        @Override
        public void onClick(View v) {
            // The shop tab shows BankPayFragment and the tv_confirm button.
            showBankPayFragment();
            highlightPayMethod(payChannelView);
        }
    }

    private void setTrackerPageVariables() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010279, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // Writes the page id and order type page variables for this activity.
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Cashier");
        Tracker.getInstance().setPageVariable(this, "order_type_pvar", "Car_Balance");
    }

    private TextView createPayChannelView() {
        // When PatchProxy handles the call, its result is returned as the tab view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010271,
                new Class[]{}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        } else {
            TextView payChannelView = new TextView(this);
            // Three tabs fit one row: for example, on a 1080px screen at density 3, 66dp is 198px,
            // so each tab is (1080 - 198) / 3 = 294px wide.
            payChannelView.setWidth((DensityUtils2.getScreenWidth() - DensityUtils2.dp2px(66f)) / 3);
            payChannelView.setHeight(DensityUtils2.dp2px(50f));
            payChannelView.setGravity(Gravity.CENTER);
            // Default text is the shop label; the online and transfer branches overwrite it after
            // creation.
            payChannelView.setText(getString(R.string.shop_pay));
            payChannelView.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
            payChannelView.setTextSize(14);
            return payChannelView;
        }
    }


    @OnClick({R.id.tv_confirm, R.id.tv_confirm_online})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010264,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // 对公转账
        if (view.getId() == R.id.tv_confirm) {
            // 导购车引导关闭事件
            EventBus.getDefault().post("", "close_car_guide");
            exitCheckoutCounter();
            finish();
        } else if (view.getId() == R.id.tv_confirm_online) {
            // 线上渠道支付
            if (onlinePayFragment != null && currentFragment == onlinePayFragment) {
                onlinePayFragment.onPayButtonClick();
            }
        }
    }

    /**
     * 返回或关闭收银台时的提醒
     */
    private void showCancelPayDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010276, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // The dialog is built once and reused; the buttons and listeners are wired only on that
        // first build.
        if (cancelPayDialog == null) {
            int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            cancelPayDialog = new AmDialog(this, R.style.OrderDialog);
            cancelPayDialog.setContentLayout(this, R.layout.cancel_pay_dialog_layout, dialogWidth);
            TextView tvBack = cancelPayDialog.findViewById(R.id.tv_back);
            tvBack.setText(getResources().getString(R.string.no_pay));
            TextView tv_jump_verify = cancelPayDialog.findViewById(R.id.tv_jump_verify);
            tv_jump_verify.setText(getResources().getString(R.string.go_pay));
            tvBack.setTextColor(getResources().getColor(R.color.order_green));
            tv_jump_verify.setTextColor(getResources().getColor(R.color.order_green));
            // tv_back (no_pay) leaves the checkout, while tv_jump_verify (go_pay) only closes the
            // dialog so the user stays on the online tab.
            tvBack.setOnClickListener(new CancelPayClickListener());
            tv_jump_verify.setOnClickListener(v -> dismissCancelDialog(v));
        }
        cancelPayDialog.show();
    }

    private class CancelPayClickListener implements View.OnClickListener {
        CancelPayClickListener() {
        }

        @Override
        public void onClick(View v) {
            // After dismissing, exit either finishes, when opened from order detail, or cancels
            // the order; this listener does not call finish itself.
            cancelPayDialog.dismiss();
            exitCheckoutCounter();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 164010280,
                new Class[]{Intent.class}, void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only a data Uri carries a result; intents without one are ignored.
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String procStatus = uri.getQueryParameter("procSts");
        // The procSts value, which may be null, reaches the online fragment only if that fragment
        // was created; otherwise it is dropped.
        if (onlinePayFragment != null) {
            onlinePayFragment.onDecpPayResult(procStatus);
        }
    }

    private void dismissCancelDialog(View v) {
        // The click is recorded for tracking before the PatchProxy check, so it is logged even
        // when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164010281,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        cancelPayDialog.dismiss();
    }

    public void exitCheckoutCounter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010277, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // 如果是从订单详情带过来，直接回退上一个页面
        if (payParams.isFromOrderDetail()) {
            finish();
        } else {
            // 否则取消订单
            orderCancelHelper.cancelOrder(payParams.getOrderId());
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010278, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // Only the online fragment prompts before leaving; the bank and offline fragments fall
        // through to normal back handling.
        if (currentFragment instanceof OnlinePayFragment) {
            showCancelPayDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    public void onPayFinished(String orderId, boolean isSuccess, String tradeId) {
        // The boolean is boxed as a Byte (1 or 0) to fit the Object[] argument array.
        if (PatchProxy.proxy(new Object[]{orderId, new Byte(isSuccess ? (byte) 1 : (byte) 0), tradeId}, this,
                changeQuickRedirect, false, 164010275, new Class[]{String.class, boolean.class, String.class},
                void.class).isSupported) {
            return;
        }
        if (isSuccess) {
            // Success posts code 0 and failure posts code 1, both under the same "success_pay"
            // tag, so listeners must read the code.
            EventBus.getDefault().post(new PayResult(orderId, 0), "success_pay");
            Intent intent = new Intent(this, DownOrFinalPaymentSuccessActivity.class);
            // The launching intent's extras plus pay_trade_id are passed to the success screen; if
            // the launch had no extras, the success screen gets none, not even the trade id.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.putString("pay_trade_id", tradeId);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new PayResult(orderId, 1), "success_pay");
            // A failed payment cancels the order unless the checkout was opened from order detail;
            // the activity finishes either way.
            if (!payParams.isFromOrderDetail()) {
                orderCancelHelper.cancelOrder(orderId);
            }
        }
        finish();
    }

    private void showOnlinePayFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010265, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // 如果当前已经显示为线上支付页面，则不用进行任何操作
        if (currentFragment instanceof OnlinePayFragment) {
            return;
        }
        // Online uses its own confirm button, so tv_confirm is hidden.
        mTvConfirmOnline.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.GONE);
        resetPayMethodViews();

        // The old fragment is hidden, not removed, so its state survives switching back.
        if (currentFragment != null && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .commit();
        }
        // Lookup by tag finds a fragment the FragmentManager already holds, for example after the
        // activity is recreated, before a new one is made.
        onlinePayFragment = (OnlinePayFragment)getSupportFragmentManager().findFragmentByTag(OnlinePayFragment.class.getSimpleName());
        if (onlinePayFragment == null) {
            onlinePayFragment = OnlinePayFragment.newInstance();
            // Commits run asynchronously, so a new fragment isn't attached yet; the task is posted
            // 300ms later to push the ids and cashier info once it is. A fragment found by tag
            // gets no such task.
            mLoadingView.postDelayed(new OnlinePayInfoTask(), 300);
        }
        if (!onlinePayFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, onlinePayFragment, OnlinePayFragment.class.getSimpleName())
                    .commit();
        }
        // Right after the add commit the fragment is not yet visible, so a show transaction is
        // committed as well.
        if (!onlinePayFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .show(onlinePayFragment)
                    .commit();
        }
        // Setting currentFragment last makes the early-return check at the top skip repeat clicks.
        currentFragment = onlinePayFragment;
    }

    private class OnlinePayInfoTask implements Runnable {
        OnlinePayInfoTask() {
        }

        @Override
        public void run() {
            // Fields are read when the task runs, so it passes whatever cashierInfo is stored at
            // that moment.
            onlinePayFragment.showCheckoutCounterInfo(payParams.getOrderId(), payParams.getTransactionId(), cashierInfo);
        }
    }

    private void showBankPayFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010266, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // 如果当前已经显示为银行支付页面，则不用进行任何操作
        if (currentFragment instanceof BankPayFragment) {
            return;
        }
        // Mirrors showOnlinePayFragment but shows tv_confirm and uses the BankPayFragment tag.
        mTvConfirmOnline.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.VISIBLE);
        resetPayMethodViews();

        if (currentFragment != null && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .commit();
        }
        bankPayFragment = (BankPayFragment)getSupportFragmentManager().findFragmentByTag(BankPayFragment.class.getSimpleName());
        if (bankPayFragment == null) {
            bankPayFragment = BankPayFragment.newInstance();
            mLoadingView.postDelayed(new BankPayInfoTask(), 300);
        }
        if (!bankPayFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, bankPayFragment, BankPayFragment.class.getSimpleName())
                    .commit();
        }
        if (!bankPayFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .show(bankPayFragment)
                    .commit();
        }
        currentFragment = bankPayFragment;
    }

    private class BankPayInfoTask implements Runnable {
        BankPayInfoTask() {
        }

        @Override
        public void run() {
            // Same delayed hand-off as OnlinePayInfoTask, for the bank fragment.
            bankPayFragment.showCheckoutCounterInfo(payParams.getOrderId(), payParams.getTransactionId(), cashierInfo);
        }
    }

    private void showOfflinePayFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010267, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // 如果当前已经显示为对公转账页面，则不用进行任何操作
        if (currentFragment instanceof OfflinePayFragment) {
            return;
        }
        // Mirrors the bank switch, with OfflinePayFragment and its own tag.
        mTvConfirmOnline.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.VISIBLE);
        resetPayMethodViews();

        if (currentFragment != null && currentFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .commit();
        }
        offlinePayFragment = (OfflinePayFragment)getSupportFragmentManager().findFragmentByTag(OfflinePayFragment.class.getSimpleName());
        if (offlinePayFragment == null) {
            offlinePayFragment = OfflinePayFragment.newInstance();
            mLoadingView.postDelayed(new OfflinePayInfoTask(), 300);
        }
        if (!offlinePayFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, offlinePayFragment, OfflinePayFragment.class.getSimpleName())
                    .commit();
        }
        if (!offlinePayFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction()
                    .show(offlinePayFragment)
                    .commit();
        }
        currentFragment = offlinePayFragment;
    }

    private class OfflinePayInfoTask implements Runnable {
        OfflinePayInfoTask() {
        }

        @Override
        public void run() {
            // Same delayed hand-off, for the offline fragment.
            offlinePayFragment.showCheckoutCounterInfo(payParams.getOrderId(), payParams.getTransactionId(), cashierInfo);
        }
    }

    /**
     * 恢复所有支付按钮视图为未选中状态
     */
    private void resetPayMethodViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010263, new Class[]{},
                void.class).isSupported) {
            return;
        }
        Logger2.debug(DownOrFinalPaymentCheckoutCounterActivity.class, "resetPayMethodView");
        // Walks every tab built by addCheckoutCounterChannels; callers highlight the chosen tab
        // after this.
        for (TextView payChannelView : payChannelViews) {
            unhighlightPayMethod(payChannelView);
        }
    }

    /**
     * 高亮支付渠道文字样式
     */
    private void highlightPayMethod(TextView payChannelView) {
        if (PatchProxy.proxy(new Object[]{payChannelView}, this, changeQuickRedirect, false, 164010272,
                new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        // Background, bold typeface and dark color mark the selection; unhighlightPayMethod must
        // undo all three.
        payChannelView.setBackgroundResource(R.drawable.bg_pay_method_selected);
        payChannelView.setTypeface(Typeface.DEFAULT_BOLD);
        payChannelView.setTextColor(ContextCompat.getColor(this, R.color.black_2f));
    }

    /**
     * 恢复支付渠道文字样式 -- 未选中
     */
    private void unhighlightPayMethod(TextView payChannelView) {
        if (PatchProxy.proxy(new Object[]{payChannelView}, this, changeQuickRedirect, false, 164010273,
                new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        // Restores the same three properties that highlightPayMethod changes, matching the default
        // gray of a new tab.
        payChannelView.setBackgroundResource(R.drawable.bg_pay_method_default);
        payChannelView.setTypeface(Typeface.DEFAULT);
        payChannelView.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
    }

    @Override
    public void showLoadFailed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010268, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // Uses status 2, the same state as a null cashier response, so both show one failure
        // screen.
        mLoadingView.showStatus(2);
    }

    @Override
    public void showErrorMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 164010274,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The message is shown and the screen closes; no retry is offered here.
        showToast(msg);
        finish();
    }


    public CheckoutCounterPresenter newPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164010257,
                new Class[]{}, CheckoutCounterPresenter.class);
        // When PatchProxy handles the call its result is used as the presenter; otherwise a new
        // CheckoutCounterPresenter is made.
        if (result.isSupported) {
            return (CheckoutCounterPresenter) result.result;
        } else {
            return new CheckoutCounterPresenter();
        }
    }


}
