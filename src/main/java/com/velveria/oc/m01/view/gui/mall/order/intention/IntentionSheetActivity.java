/*
 * Shows the detail page of a purchase intention order and lets the user modify it, place the order
 * or share it. initEventAndData checks the network, reads the variant id and serialized plan
 * extras, wires the toolbar, scroll and bottom listeners, then asks the presenter to load the
 * intention. The presenter answers through the show* view methods, which fill widgets and cache
 * values (cityId, tipText, shareDescription, intentionRes) that share() and onIdentifyResult read
 * later. showIntentionDetail rebuilds buyCarPlan from the first product, registers the JS bridge
 * handlers and loads the web section. onIdentifyResult either places the order at once or routes
 * to the cert page, whose OK result in onActivityResult places it; event bus subscribers reload or
 * close the page.
 */
package com.velveria.oc.m01.view.gui.mall.order.intention;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.LoansReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.IntentionRes;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.ui.webview.JsBridgeAccountActionInject;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.sharing.helper.JsBridgeActionInject;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.helper.ShareHelper;
import com.velveria.oc.m01.model.bean.order.AccountInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarOtherPricesWidgetBean;
import com.velveria.oc.m01.model.bean.order.BuyCarPlanWidgetBean;
import com.velveria.oc.m01.model.bean.order.DescribeWidgetBean;
import com.velveria.oc.m01.model.bean.order.LoanResultWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderContactsWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderInfoWidgetBean;
import com.velveria.oc.m01.model.bean.order.OrderTopWidgetBean;
import com.velveria.oc.m01.model.bean.order.PayResult;
import com.velveria.oc.m01.model.bean.order.PriceAndPreceptWidgetBean;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.BuyCarOtherPricesWidget;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.DescribeWidget;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.PriceAndPreceptWidget;
import com.velveria.oc.m01.view.gui.mall.order.detail.commodity.presenter.CommodityOrderPresenter;
import com.velveria.oc.m01.view.gui.mall.order.intention.view.DetailBottomIntentionSheetWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.velveria.oc.m01.view.widget.OperationDialogFragment;
import com.velveria.oc.m01.view.widget.SharePopup;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.util.android.ConnectionUtils;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.android.util.java.JsonUtils;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import order.OrderCancelHelper;
import logging.Logger2;
import app.share.WeiboShareCallback;

import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 意向单详情
 */
@TrackerPageVariable(pageId = "p_default_54Qo2421Mu")
public class IntentionSheetActivity extends BaseActivity<IntentionPresenter> implements IntentionContract.IntentionView {
    /**
     * Request code for the cert page opened by onIdentifyResult; onActivityResult places the order
     * only when this code returns with RESULT_OK.
     */
    private static final int REQUEST_CODE_CERT = 1001;

    @BindView(R.id.tb_intention)
    AmToolBar mTbIntention;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.layout_scroll)
    MyNestedScrollView layout_scroll;
    @BindView(R.id.tv_intention_tip)
    TextView mTvIntentionTip;
    @BindView(R.id.mLlBottomCancelInfo)
    DetailBottomIntentionSheetWidget mLlBottomCancelInfo;

    @BindView(R.id.mTvModify)
    TextView mTvModify;
    @BindView(R.id.priceAndPreceptWidget)
    PriceAndPreceptWidget priceAndPreceptWidget;
    @BindView(R.id.mBuyCarOtherPricesWidget)
    BuyCarOtherPricesWidget mBuyCarOtherPricesWidget;
    private CommodityOrderPresenter detailPresenter;
    @BindView(R.id.widgetDes)
    DescribeWidget widgetDes;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Plan taken from the "parameter1" extra, then overwritten field by field in
     * showIntentionDetail and onIdentifyResult; it is what the cert page receives and what
     * placeOrder reads. onIdentifyResult and onActivityResult read it without a null check, so
     * they rely on the extra or a loaded detail having set it.
     */
    private BuyCarPlanBean buyCarPlan;

    /**
     * Starts from the extra, is replaced by the first product's variant on every detail load and
     * by modifyResult events, and is sent to the cert page.
     */
    private String variantId;

    /**
     * Last non-null detail response; onIdentifyResult builds its request from it and reads its
     * financial part directly.
     */
    private IntentionRes intentionRes;
    private String intentionId;
    /**
     * Filled only by showBuyCarInfo; stays null in the request if the presenter never calls it.
     */
    private String cityId;
    /**
     * Measured in initEventAndData before any layout pass, so it is available as soon as setup
     * finishes.
     */
    int toolbarHeight;

    /**
     * Copied from the first product; it picks the tip text, is pushed to the bottom widget and is
     * passed to every placeOrder call.
     */
    private boolean isOnIntent = false;
    /**
     * Cached by showTip for the share title; null until then.
     */
    private String tipText;
    /**
     * Cached by showDescribe for the share content; null until then.
     */
    private String shareDescription;
    /**
     * Created lazily in several places and exposed through the static accessors, so the listener
     * classes and this activity reuse a single helper.
     */
    private OrderCancelHelper payHelper;
    private boolean loadOnStart = true;

    /**
     * Kept after share() so that non-OK activity results can be handed to its share handler.
     */
    private OperationDialogFragment operationDialog;
    @BindView(R.id.mWebView)
    M01WebView mWebView;
    @BindView(R.id.mWebviewRoot)
    LinearLayout mWebviewRoot;

    // Accessors for the listener classes of this page
    static BuyCarPlanBean getBuyCarPlan(IntentionSheetActivity activity) {
        return activity.buyCarPlan;
    }

    static String getIntentionId(IntentionSheetActivity activity) {
        return activity.intentionId;
    }

    static OrderCancelHelper getPayHelper(IntentionSheetActivity activity) {
        return activity.payHelper;
    }

    static boolean isOnIntent(IntentionSheetActivity activity) {
        return activity.isOnIntent;
    }

    /**
     * Lets a listener install its own helper; later lazy checks here then reuse it instead of
     * creating another.
     */
    static void setPayHelper(IntentionSheetActivity activity, OrderCancelHelper helper) {
        activity.payHelper = helper;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_intention_sheet_detail;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Applied after the base setup so the translucent bar with dark text is what remains.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkText(this);
    }

    @Override
    public IntentionPresenter createPresenter() {
        return new IntentionPresenter();
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // With no network, the method returns before extras are read, listeners are attached or
        // data is requested; retry runs it again.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            loading_view.setStatus(0);
            loading_view.setOnRetryClickListener(v -> initEventAndData());
            return;
        }
        loading_view.showLoading();

        // A failed cast or missing extra leaves buyCarPlan null; showIntentionDetail creates a
        // fresh plan in that case.
        variantId = getIntent().getStringExtra("optional_select_variantId");
        try {
            buyCarPlan = (BuyCarPlanBean) getIntent().getSerializableExtra("parameter1");
        } catch (Exception ignored) {

        }
        // UNSPECIFIED specs with size 0 impose no limit, so the toolbar reports its natural
        // height.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTbIntention.measure(w, h);
        toolbarHeight = mTbIntention.getMeasuredHeight();
        /*更多按钮*/
        mTbIntention.setRightImage3(IconFontUtils.getIconDrawable(this, R.string.icon_28_gengduo));
        // The click is tracked first; showMorePopup then quietly does nothing when offline.
        mTbIntention.getIvRight_3().setOnClickListener(v -> {
            Tracker.getInstance().trackClick("c_default_1ZCsvpNVow");
            showMorePopup();
        });

        mTbIntention.setTitle(getResources().getString(R.string.intention_sheet_title));

        ViewUtils.setVisibilityIfChanged(mTbIntention.getTvMiddle(), View.GONE);
        Rect rect = new Rect();
        layout_scroll.getHitRect(rect);
        // Both listeners get this activity and read its state through the static accessors above.
        layout_scroll.setOnScrollChanged(new IntentionScrollListener(this));
        mLlBottomCancelInfo.setIDetailBottomListener(new IntentionBottomListener(this));
        // Replaces the retry set by the offline branch, so later load errors retry only the
        // request, not the whole setup.
        loading_view.setOnRetryClickListener(v -> requestData());

        requestData();
    }

    @OnClick(R.id.mTvModify)
    public void onViewClicked() {
        // The click is tracked even when no plan exists yet and nothing else happens.
        Tracker.getInstance().trackClick("c_default_4U505NeLJH");
        if (buyCarPlan == null) {
            return;
        }

        if (payHelper == null) {
            payHelper = new OrderCancelHelper();
        }
        // Reuses the shared helper and passes the plan's variant, product, item and order ids.
        payHelper.modifyCar("2", buyCarPlan.variantId, buyCarPlan.productId, buyCarPlan.productItemId, buyCarPlan.orderId);
    }

    @Override
    public void showOtherPrices(BuyCarOtherPricesWidgetBean buyCarOtherPricesWidgetBean) {
        mBuyCarOtherPricesWidget.setData(buyCarOtherPricesWidgetBean);
    }

    @Override
    public void showIntentionDetail(IntentionRes affirmRes) {
        // A null response leaves the loading view showing and the root untouched.
        if (affirmRes == null) {
            return;
        }
        intentionRes = affirmRes;
        ViewUtils.setVisibilityIfChanged(rl_root, View.VISIBLE);
        loading_view.dismiss();
        // Reads the order without a null check, so the response is expected to carry one.
        intentionId = affirmRes.getOrder().getIntentionId();

        if (!CollectionUtils.isListEmpty(affirmRes.getProducts())) {
            // Only the first product feeds the plan; further products are ignored.
            ProductBean productBean = affirmRes.getProducts().get(0);
            if (productBean != null) {
                variantId = productBean.getVariantId();
                if (buyCarPlan == null) {
                    buyCarPlan = new BuyCarPlanBean();
                }
                if (affirmRes.getFinancial() != null) {
                    // Booking amount and name are set only when financial data exists; otherwise
                    // values from the extra survive.
                    buyCarPlan.bookingGold = affirmRes.getFinancial().getIntentAmount();
                }
                buyCarPlan.productId = productBean.getProductId();
                buyCarPlan.variantId = variantId;
                buyCarPlan.productItemId = productBean.getProductItemId();
                // The amount string is parsed directly, e.g. "199800.00" gives 199800.0; a null or
                // non-numeric string makes parseDouble throw.
                buyCarPlan.salesPrice = Double.parseDouble(productBean.getAmount());
                buyCarPlan.intentionId = intentionId;

                // An existing request, possibly carrying a delivery station from the extra, is
                // kept; a new one with orderType 3 is made only when none exists.
                if (buyCarPlan.mModifyBuyCarPlanReq == null) {
                    ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
                    req.orderType = 3;
                    buyCarPlan.mModifyBuyCarPlanReq = req;
                }
                buyCarPlan.from = 106;
                if (affirmRes.getFinancial() != null) {
                    buyCarPlan.bookingName = affirmRes.getFinancial().getIntentName();
                }

                // The assignment inside the call updates the field and the tip view in one step.
                updateIntentionTip(isOnIntent = productBean.isOnIntent());
            }
        }

        // Bridges and handlers are registered before the page is loaded, so they exist when the
        // page first calls into native code.
        new JsBridgeActionInject().registerJsBridge(mWebView.getWebview());
        new JsBridgeAccountActionInject().registerJsBridge(mWebView.getWebview());
        registerWebHandlers(mWebView);

        mWebView.setCurWebUrl(AppConfig.INTENTION_WEB_URL).loadWithCallback(new IntentionWebLoadListener(this));
    }

    /**
     * Parses the JSON payload and applies its "height", converted from dp to pixels, as the new
     * height with full width. For {"height":320} the view becomes 320 dp tall; empty data, a
     * missing map or a zero or negative height leaves the size unchanged.
     */
    private static void resizeWebView(M01WebView webView, String data, CallBackFunction function) {
        if (webView.getWebview() != null && !TextUtils.isEmpty(data)) {
            Map map = JsonUtils.fromJson(data, Map.class);
            if (map != null) {
                Double mHeight = (Double) map.get("height");
                if (mHeight != null && mHeight > 0) {
                    Logger2.log("锁定高度 " + mHeight);
                    webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(M01Application.getInstance(), mHeight.floatValue())));
                }
            }
        }
    }

    /**
     * Registers "call" (phone dialog), "popweb" (contract dialog built from the raw data) and
     * "updateNativeWebViewSize" (resize); skipped when the web view is absent.
     */
    private void registerWebHandlers(M01WebView webView) {
        if (webView != null && webView.getWebview() != null) {
            /*打电话*/
            webView.getWebview().registerHandler("call", (data, function) -> showCallDialog(data));
            /*弹窗*/
            webView.getWebview().registerHandler("popweb", (data, function) -> new ContractDialog(this, data).showDialog());
            /*刷新网页高度*/
            webView.getWebview().registerHandler("updateNativeWebViewSize",
                    (data, function) -> resizeWebView(webView, data, function));
        }
    }

    /**
     * true shows intention_tip1, false intention_tip2; the bottom widget gets the same flag so the
     * two stay in step.
     */
    private void updateIntentionTip(boolean isOnIntent) {
        if (isOnIntent) {
            mTvIntentionTip.setText(getString(R.string.intention_tip1));
        } else {
            mTvIntentionTip.setText(getString(R.string.intention_tip2));
        }
        mLlBottomCancelInfo.setOnIntent(isOnIntent);
    }

    /**
     * The first button does nothing; the second copies the phone number to the clipboard.
     */
    private void showCallDialog(String phone) {
        DialogHelper.createDialog(this, phone,
                getString(R.string.cancel), getString(R.string.call),
                (dialog, which) -> {
                },
                (dialog, which) -> ClipboardUtils.copy(phone))
                .show();
    }

    @Override
    public void showPreceptWidget(PriceAndPreceptWidgetBean priceAndPreceptWidgetBean) {
        // Writes to the same widget as showPriceWidget, so whichever of the two runs last decides
        // what is shown.
        priceAndPreceptWidget.setData(priceAndPreceptWidgetBean);
    }

    @Override
    public void showPriceWidget(PriceAndPreceptWidgetBean priceAndPreceptWidgetBean) {
        priceAndPreceptWidget.setData(priceAndPreceptWidgetBean);
    }

    @Override
    public void showBuyCarInfo(BuyCarInfoWidgetBean buyCarInfoWidgetBean) {
        // Only the city id is kept, for the request built in onIdentifyResult.
        cityId = buyCarInfoWidgetBean.getCityId();
    }

    @Override
    public void showDescribe(DescribeWidgetBean describeWidgetBean) {
        // The config's toString output becomes the share content text used in share().
        shareDescription = describeWidgetBean.getConfig().toString();
        widgetDes.setData(describeWidgetBean);
    }

    @Override
    public void showContacts(OrderContactsWidgetBean orderContactsWidgetBean) {


    }

    @Override
    public void showOrderInfo(OrderInfoWidgetBean orderInfoWidgetBean) {

    }

    @Override
    public void showLoanResult(LoanResultWidgetBean loanResultWidgetBean) {

    }

    @Override
    public void showAccountInfo(AccountInfoWidgetBean accountInfoWidgetBean) {

    }

    @Override
    public void showOrderTop(OrderTopWidgetBean orderTopWidgetBean) {

    }

    @Override
    public void showPayment(String paymentName, String paymentDue, String orderId) {

    }

    @Override
    public void showAgreement(String tip, String agreement, String url) {

    }

    @Override
    public void showBuyCarPlan(boolean isLoan, BuyCarPlanBean buyCarPlanBean, BuyCarPlanWidgetBean buyCarPlanWidgetBean) {

    }

    @Override
    public void showTip(String bookingText) {
        // Shown in the tip view and cached as the value formatted into the share title.
        tv_tip.setText(bookingText);
        tipText = bookingText;
    }

    @Override
    public void onIntentionUpdated(IntentionRes intentionRes) {

    }

    /**
     * Results arrive asynchronously through the show* methods or showLoadError.
     */
    private void requestData() {
        presenter.loadIntention();
    }

    /**
     * Event bus handlers: a new variant choice updates variantId and reloads, payment success
     * closes the page, and a car modification reloads.
     */
    @Subscriber(tag = "optional_select_variantId")
    public void modifyResult(String variantId) {
        this.variantId = variantId;
        requestData();
    }

    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult payResult) {
        finish();
    }

    @Subscriber(tag = "new_car_modify_order")
    public void updateOrderByVariantId(String dataEntity) {
        requestData();
    }

    /**
     * Called after the identity check. It copies loan, plan, owner and delivery-station data into
     * a new modify request stored on buyCarPlan. If verified, it places the order directly with
     * the shared helper; otherwise it opens the cert page, whose OK result reaches
     * onActivityResult. intentionRes and its financial part are read before any null check.
     */
    @Override
    public void onIdentifyResult(boolean isIdentification) {
        hideLoading();
        AffirmReq req = new AffirmReq();
        FinancialReqBean reqBean = new FinancialReqBean();
        LoansReqBean loan = new LoansReqBean();
        //非全款需要传如下字段
        if (intentionRes.getFinancial().getLoans() != null) {
            loan.setChannelId(intentionRes.getFinancial().getLoans().getChannelId());
            loan.setChannelName(intentionRes.getFinancial().getLoans().getChannelName());
            loan.setDownPaymentPercentage(intentionRes.getFinancial().getLoans().getDownPaymentPercentage());
            String downPaymentAmount = intentionRes.getFinancial().getLoans().getDownPaymentAmount();
            if (!TextUtils.isEmpty(downPaymentAmount)) {
                // Empty strings skip the parse and leave the loan amount fields unset.
                loan.setDownPaymentAmount(Double.parseDouble(downPaymentAmount));
            }
            String amount = intentionRes.getFinancial().getLoans().getAmount();
            if (!TextUtils.isEmpty(amount)) {
                loan.setLoanAmount(Double.parseDouble(amount));
            }
            loan.setPeriods(intentionRes.getFinancial().getLoans().getPeriods());
        }
        // The loan object is attached even when empty, so the request always carries one.
        reqBean.setLoans(loan);
        reqBean.setPlan(intentionRes.getFinancial().getPlan());

        OwnerReqBean owner = new OwnerReqBean();
        if (intentionRes.getOwner() != null) {
            owner.setType(intentionRes.getOwner().getType());
        }

        req.setVariantId(variantId);

        if (!CollectionUtils.isListEmpty(intentionRes.getProducts())) {
            ProductBean productBean = intentionRes.getProducts().get(0);
            req.setProductId(productBean.getProductId());
        }
        req.setCityId(cityId);
        req.setIntentionId(intentionId);

        buyCarPlan.intentionId = intentionId;

        ModifyBuyCarPlanReq modifyBuyCarPlanReq = new ModifyBuyCarPlanReq();
        // Only the delivery station survives from the previous request; owner and financial data
        // are replaced.
        if (buyCarPlan.mModifyBuyCarPlanReq != null && buyCarPlan.mModifyBuyCarPlanReq.getDeliveryStation() != null) {
            modifyBuyCarPlanReq.setDeliveryStation(buyCarPlan.mModifyBuyCarPlanReq.getDeliveryStation());
        }

        modifyBuyCarPlanReq.setOwner(owner);
        modifyBuyCarPlanReq.setFinancial(reqBean);

        // Replacing the plan's request means both placeOrder and the cert page see the new owner
        // and financial data.
        buyCarPlan.mModifyBuyCarPlanReq = modifyBuyCarPlanReq;
        if (isIdentification) {
            if (payHelper == null) {
                payHelper = new OrderCancelHelper();
            }
            OrderCancelHelper cancelHelper = payHelper;
            BuyCarPlanBean plan = buyCarPlan;
            cancelHelper.placeOrder(
                    plan.variantId,
                    plan.productId,
                    plan.productItemId,
                    plan.orderId,
                    "3",
                    isOnIntent);
        } else {
            if (intentionRes == null) {
                return;
            }
            // The cert path sets orderType 5 on the request before the plan is sent.
            modifyBuyCarPlanReq.orderType = 5;
            buyCarPlan.from = 106;
            if (!CollectionUtils.isListEmpty(intentionRes.getProducts())) {
                buyCarPlan.productId = intentionRes.getProducts().get(0).getProductId();
                buyCarPlan.variantId = intentionRes.getProducts().get(0).getVariantId();
                if (intentionRes.getOrder() != null) {
                    // Here the sales price comes from the order amount, not from the product's
                    // amount string used in showIntentionDetail.
                    buyCarPlan.salesPrice = intentionRes.getOrder().getAmount();
                }

                buyCarPlan.bookingGold = intentionRes.getFinancial().getIntentAmount();
                buyCarPlan.intentionId = intentionId;
            }
            // Opens the cert route for a result with the plan, JUMPTYPE 3 and the current variant.
            ARouter.getInstance()
                    .build("/app/cert")
                    .withSerializable("parameter1", buyCarPlan)
                    .withInt("JUMPTYPE", 3)
                    .withString("optional_select_variantId", variantId)
                    .navigation(this, REQUEST_CODE_CERT);
        }
    }

    @Override
    public void showLoadError() {
        // The retry set in initEventAndData then reruns only requestData.
        loading_view.setStatus(2);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful cert result places the order with the same arguments as the verified path
        // in onIdentifyResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CERT:
                    if (payHelper == null) {
                        payHelper = new OrderCancelHelper();
                    }
                    OrderCancelHelper cancelHelper = payHelper;
                    BuyCarPlanBean plan = buyCarPlan;
                    cancelHelper.placeOrder(
                            plan.variantId,
                            plan.productId,
                            plan.productItemId,
                            plan.orderId,
                            "3",
                            isOnIntent);
                    break;
                default:
                    break;
            }
        } else if (null != operationDialog && operationDialog.getShareHandler() != null) {
            operationDialog.getShareHandler().handleResultIntent(data, new WeiboShareCallback());
        }
    }

    /**
     * 修改订单
     */
    @Subscriber(tag = "modify_order")
    public void updateOrder(OrderBean orderDetailBean) {
        // Both overloads use the same tag; either payload type triggers the same reload.
        requestData();
    }

    /**
     * 修改订单
     */
    @Subscriber(tag = "modify_order")
    public void updateOrder(AffirmRes orderDetailBean) {
        requestData();
    }

    public void showMorePopup() {
        // Offline, the popup is not shown and no message is given.
        if (!ConnectionUtils.isConnected()) {
            return;
        }
        new SharePopup(this, new IntentionMoreListener(this)).showAt(mTbIntention);
    }

    public void share(View view) {
        if (view == null) {
            return;
        }
        operationDialog = new OperationDialogFragment();
        OperationDialogFragment.ShareConfig config = new OperationDialogFragment.ShareConfig();
        // The link is the configured share base URL with the intention id appended.
        config.url = AppConfig.INTENTION_SHARE_URL + intentionId;
        config.title = getResources().getString(R.string.intention_share_title);
        // The title is formatted with tipText and the content with shareDescription; both stay
        // null until showTip and showDescribe have run.
        config.title = String.format(getResources().getString(R.string.intention_share_title), tipText);
        config.content = getResources().getString(R.string.intention_shate_content, shareDescription);
        config.shareType = 16;
        operationDialog.setShareConfig(config);
        // The listener gets this activity and reaches its state through the static accessors.
        operationDialog.setOperation(OperationDialogFragment.Operation.SHAREANDOPERATION, new IntentionShareListener(this));
        operationDialog.show(getSupportFragmentManager(), "mOperationMorePopup");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // After a share completes, the shared helper is reset and a success toast is shown.
        ShareHelper.getInstance().reset();
        ToastUtils.showShort("分享成功");
    }
}
