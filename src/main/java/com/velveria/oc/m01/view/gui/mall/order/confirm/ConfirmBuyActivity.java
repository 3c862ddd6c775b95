/*
 * Shows the order confirmation page for a car purchase and turns the purchase plan passed in by
 * the caller into a submitted order followed by payment. initEventAndData reads the plan from the
 * intent, binds the owner, delivery and plan widgets, and asks ConfirmBuyPresenter for the initial
 * data. When the include-level result arrives, showIncludeLevel settles the recommender and calls
 * updateAffirmReq, which builds an AffirmReq and requests the affirm data; showAffirm then fills
 * the price, pay bar and loan widgets. A pay tap opens a confirm dialog, buildIntentReq turns the
 * plan into an IntentReq for submitIntent, and onOrderCreated hands the new order to PayLauncher.
 * Event-bus subscribers replace or edit the shared buyCarPlanReq and request the affirm data
 * again, while orderSubmitting stops the same order from being submitted twice.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm;

import app.booking.BookingUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.requestbody.FinancialReqBean;
import com.velveria.mall.entity.requestbody.IntentReq;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.AgreementBean;
import com.velveria.mall.entity.responsebody.FinancialBean;
import com.velveria.mall.entity.responsebody.LocateCityBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.mall.entity.responsebody.RecommenderBean;
import com.velveria.mall.entity.responsebody.ServiceCentersRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.helper.NavigationHelper;
import com.velveria.oc.m01.model.ModelManager;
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
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.mall.optional.model.BuyCarPlanBean;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.BuyCarOtherPricesWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.CarDescriptionAndPriceWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyDeliveryInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyInviterInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyLoanResultWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyOwnerInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmBuyPlanWidget;
import com.velveria.oc.m01.view.gui.mall.order.confirm.widget.ConfirmPayBottomPayWidget;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Routed page that implements the confirm-buy view contract. Several of the contract's show*
 * callbacks are left empty here, so that data is never drawn on this page.
 */
@TrackerPageVariable(pageId = "Page_Confirm_CarOrder")
@Route(path = "/mall/confirmBuyActivity")
public class ConfirmBuyActivity extends BaseActivity implements ConfirmBuyContract.ConfirmBuyView {
    /**
     * Passed to every PatchProxy.proxy call below. When the proxy reports the call as supported,
     * the method skips its own body and returns at once, or returns the proxy's result if the
     * method has a return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.toolBar)
    AmToolBar toolBar;
    @BindView(R.id.widgetAccountInfo)
    ConfirmBuyOwnerInfoWidget widgetAccountInfo;
    @BindView(R.id.buyCarInfoWidget)
    ConfirmBuyDeliveryInfoWidget buyCarInfoWidget;
    @BindView(R.id.mBuyCarPlanWidget)
    ConfirmBuyPlanWidget mBuyCarPlanWidget;

    @BindView(R.id.carDescriptionAndPriceWidget)
    CarDescriptionAndPriceWidget carDescriptionAndPriceWidget;
    @BindView(R.id.mBuyCarOtherPricesWidget)
    BuyCarOtherPricesWidget mBuyCarOtherPricesWidget;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.confirmBuyLoanResultWidget)
    ConfirmBuyLoanResultWidget confirmBuyLoanResultWidget;
    @BindView(R.id.confirm_pay_bottom_pay_widget)
    ConfirmPayBottomPayWidget confirmPayBottomPayWidget;

    @BindView(R.id.mConfirmBuyInviterInfoWidget)
    ConfirmBuyInviterInfoWidget mConfirmBuyInviterInfoWidget;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Created the first time showErrorDialog runs and reused afterwards; only the message text
     * changes between shows.
     */
    private AmDialog errorDialog;

    /**
     * Created on the first updateAffirmReq call and reused for every later request, so fields set
     * earlier (such as the owner from a modify_local event) stay on it.
     */
    private AffirmReq affirmReq;

    /**
     * Set once the user removes the inviter or an inviter event arrives. It keeps the inviter
     * widget expanded in showRecommender even when there is a valid recommender and no error.
     */
    private boolean inviterConfirmed;
    private String productId;
    private String variantId;
    /**
     * Purchase plan read from the "confirm_buy_info" extra and replaced by modify_local events. It
     * is changed in place (recommender, delivery time, loans) and is the source for the widgets,
     * the affirm request and the intent request.
     */
    private ModifyBuyCarPlanReq buyCarPlanReq;
    /**
     * Agreements from the latest affirm response; their codes become the contract ids of the
     * submitted intent.
     */
    private List<AgreementBean> agreements;
    /**
     * Becomes true before the pay confirm dialog opens. It is cleared only by cancelling that
     * dialog or by showSubmitError, and while it is true a pay tap only shows a toast.
     */
    private boolean orderSubmitting;
    /**
     * Message of the last recognised recommender error, or an empty string when there is none. A
     * non-empty value blocks payment in onPayClick.
     */
    private String recommenderError;

    /**
     * Taken from the incoming recommender after an empty value is turned into null. It is reused
     * when an inviter event builds a new recommender, and cleared by showIncludeLevel.
     */
    private String activityId;
    private String posterId;

    /**
     * City id of the plan's address at start; it goes into the pay parameters when an order is
     * created.
     */
    private String deliveryCenterCityId;

    /**
     * 删除推荐人确认弹框
     */
    private AmDialog deleteInviterDialog;

    /**
     * Decides whether the submitted intent carries the recommender and whether the inviter widget
     * starts expanded. It is set only in showIncludeLevel.
     */
    private boolean hasRecommender;

    /**
     * 展示贷款方案结果
     */
    private void showLoanResult(AffirmRes affirmRes) {
        // A null response hides the loan widget. With a financial plan, only the value "LOAN"
        // shows it; any other plan, such as "FULL", hides it.
        if (PatchProxy.proxy(new Object[]{affirmRes}, this, changeQuickRedirect, false, 164013402, new Class[]{AffirmRes.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (affirmRes == null) {
            //无金融数据
            confirmBuyLoanResultWidget.setVisibility(View.GONE);
            return;
        }
        FinancialBean financial = affirmRes.getFinancial();
        if (financial == null || financial.getPlan() == null) {
            //无金融计划
            confirmBuyLoanResultWidget.setVisibility(View.GONE);
            return;
        }
        // getPlan() cannot be null here because of the check above, so equals is called on a
        // non-null value.
        if (affirmRes.getFinancial().getPlan().equals("LOAN")) {
            //选择贷款
            confirmBuyLoanResultWidget.setVisibility(View.VISIBLE);
            // When the plan is LOAN but the loans object is null, the widget is made visible
            // without new data and keeps whatever it showed before.
            if (financial.getLoans() != null) {
                LoanResultWidgetBean bean = new LoanResultWidgetBean();
                bean.setChannelName(financial.getLoans().getChannelName());
                bean.setDownPaymentAmount(financial.getLoans().getDownPaymentAmount());
                bean.setDownPaymentPercentage(financial.getLoans().getDownPaymentPercentage());
                bean.setPeriodRepaymentAmount(financial.getLoans().getPeriodRepaymentAmount());
                bean.setPeriods(financial.getLoans().getPeriods());
                bean.setAmount(financial.getLoans().getAmount());
                bean.setDesc(financial.getLoans().getDesc());
                // The booking gold comes from the financial object's intent amount, not from the
                // loans object.
                bean.setBookimgGold(financial.getIntentAmount());
                bean.setInterestAmount(financial.getLoans().getInterestAmount());
                confirmBuyLoanResultWidget.setData(bean);
            }
        } else {
            confirmBuyLoanResultWidget.setVisibility(View.GONE);
            //贷款方案为全款
        }
    }

    private void showDeleteInviterDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013398, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog and its two listeners are built only once; later calls show the same instance
        // again.
        if (deleteInviterDialog == null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            deleteInviterDialog = new AmDialog(ConfirmBuyActivity.this, R.style.OrderDialog);
            deleteInviterDialog.setContentLayout(ConfirmBuyActivity.this, R.layout.layout_delete_inviter_dialog, width);
            TextView tvCancel = deleteInviterDialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = deleteInviterDialog.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(view -> onSkipInviterClick(view));
            tvCancel.setOnClickListener(view -> onDismissInviterDialogClick(view));
        }
        deleteInviterDialog.show();
    }

    /**
     * 构建意向
     */
    private IntentReq buildIntentReq() {
        // Returns null when there is no plan, and onSubmitOrderClick then submits nothing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013393, new Class[]{}, IntentReq.class);
        if (result.isSupported) {
            return (IntentReq) result.result;
        }
        if (buyCarPlanReq == null) {
            return null;
        }
        // For a FULL plan the loans are cleared on buyCarPlanReq itself, not on a copy, so later
        // uses of the plan also see no loans.
        if (buyCarPlanReq.getFinancial() != null && "FULL".equals(buyCarPlanReq.getFinancial().getPlan())) {
            buyCarPlanReq.getFinancial().setLoans(null);
        }
        IntentReq intentReq = new IntentReq();
        intentReq.setAddress(buyCarPlanReq.getAddress());
        intentReq.setOwner(buyCarPlanReq.getOwner());
        intentReq.setFinancial(buyCarPlanReq.getFinancial());
        intentReq.setChannel("APP");
        intentReq.setDeliveryStation(buyCarPlanReq.getDeliveryStation());
        // The recommender is sent only when hasRecommender is true, even if buyCarPlanReq holds
        // one from an inviter event.
        if (hasRecommender) {
            intentReq.setRecommender(buyCarPlanReq.getRecommender());
        }
        intentReq.setVariantId(variantId);
        // Agreement codes become contract ids in list order. For example, codes A and B give
        // ["A","B"]. When no affirm response has arrived yet, the contract ids are left unset.
        if (agreements != null) {
            List<String> list = new ArrayList<>();
            for (AgreementBean agreementBean : agreements) {
                list.add(agreementBean.getCode());
            }
            intentReq.setContractIds(list);
        }
        return intentReq;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013385, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each bind step returns early when buyCarPlanReq is null, so calling this with no plan
        // changes no widget.
        bindAccountInfo();
        bindBuyCarInfo();
        bindPlanWidget();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013391, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Retry on the loading view repeats the affirm request built from the current plan.
        loadingView.setOnRetryClickListener(view -> onRefreshAffirmClick(view));
        carDescriptionAndPriceWidget.setOnClickItemClickListener(new CarDescriptionAndPriceWidget.OnClickItemClickListener() {
            @Override
            public void onClickItem() {
                // The city id stays null until the delivery widget has data, and the presenter
                // receives it as it is.
                String cityId = null;
                if (buyCarInfoWidget != null && buyCarInfoWidget.getData() != null) {
                    cityId = buyCarInfoWidget.getData().getCityId();
                }
                ((ConfirmBuyPresenter) presenter).generalAgreementDialogFragment(cityId);
            }
        });
        // The delivery listener is a static class holding the activity weakly, unlike the inline
        // listeners around it.
        buyCarInfoWidget.setOnClickItemClickListener(new DeliveryItemClickListener(this));
        confirmPayBottomPayWidget.setOnPayViewClickListener(view -> onPayClick(view));
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013390, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        toolBar.setTitle(R.string.confirm_buy);
        toolBar.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        // Navigation calls the parent handler first and then closes the page.
        toolBar.setNavOnClickListener(new DoubleClickListener() {
            @Override
            public void onNavigationClick(View v) {
                super.onNavigationClick(v);
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // The customer service portal opens only for a logged-in user; otherwise the tap
                // does nothing.
                if (AccountUtils.isLoggedIn()) {
                    BookingUtils.openServicePortalFrom(ConfirmBuyActivity.this,
                            new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("13", productId, null)));
                }
            }
        });

    }

    private void showErrorDialog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 164013397, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog and its button listeners are made once, but the message view is looked up and
        // set on every call, so each error shows its own text.
        if (errorDialog == null) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
            errorDialog = new AmDialog(ConfirmBuyActivity.this, R.style.OrderDialog);
            errorDialog.setContentLayout(ConfirmBuyActivity.this, R.layout.order_dialog_layout, width);
            TextView tvBack = errorDialog.findViewById(R.id.tv_back);
            TextView tvJumpVerify = errorDialog.findViewById(R.id.tv_jump_verify);

            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDismissErrorClick(v);
                }
            });
            tvJumpVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCustomerServiceClick(v);
                }
            });
        }
        TextView tvMsg = errorDialog.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        errorDialog.show();
    }

    /**
     * Requires buyCarPlanReq to be non-null, because it is read without a check.
     */
    private void updateAffirmReq() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013389, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (affirmReq == null) {
            affirmReq = new AffirmReq();
        }
        affirmReq.setProductId(productId);
        affirmReq.setVariantId(variantId);
        // The recommender is always copied, including null, so clearing it on the plan also clears
        // it on the next request. Financial data and the station id overwrite older values only
        // when present, so older values stay otherwise.
        affirmReq.setRecommender(buyCarPlanReq.getRecommender());
        if (buyCarPlanReq.getFinancial() != null) {
            affirmReq.setFinancial(buyCarPlanReq.getFinancial());
        }
        if (buyCarPlanReq.getDeliveryStation() != null) {
            affirmReq.setDeliveryStationId(buyCarPlanReq.getDeliveryStation().getDeliveryStationId());
        }
        ((ConfirmBuyPresenter) presenter).loadAffirm(affirmReq);
    }

    private void onDismissErrorClick(View v) {
        // In each click handler the click is tracked before the proxy check, so it is recorded
        // even when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013418, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        errorDialog.dismiss();
    }

    /**
     * 订单页碰到页面通用异常时点击客服相关内容
     */
    private void onCustomerServiceClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013417, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the user is logged out the dialog stays open and nothing else happens.
        if (AccountUtils.isLoggedIn()) {
            BookingUtils.openServicePortalFrom(this, new ServicePortalReq(new ServicePortalReq.CrmServicePortalItem("13", productId, null)));
            errorDialog.dismiss();
        }
    }

    private void onShowDeleteInviterClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013423, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showDeleteInviterDialog();
    }

    private void onRefreshAffirmClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013422, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        updateAffirmReq();
    }

    private void onPayClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013421, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The checks run in order: network, then recommender error, then the submit guard. For
        // example, with the network up, no recommender error and orderSubmitting false, the flag
        // becomes true and the confirm dialog opens; a second tap then only shows a toast.
        if (!NetworkUtils.isAvailable(this)) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }
        if (!TextUtils.isEmpty(recommenderError)) {
            ToastUtils.show(recommenderError);
        } else {
            if (!orderSubmitting) {
                orderSubmitting = true;
                showPayConfirmDialog();
            } else {
                ToastUtils.show("订单已提交，请勿重复下单。");
            }
        }
    }

    private void onCancelPayDialogClick(AmDialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 164013420, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
        // Cancelling resets the guard so the user can tap pay again.
        orderSubmitting = false;
    }

    private void onSubmitOrderClick(AmDialog dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 164013419, new Class[]{AmDialog.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The guard stays set after this point. If buildIntentReq returns null, nothing is
        // submitted and orderSubmitting is not cleared here.
        dialog.dismiss();
        IntentReq intentReq = buildIntentReq();
        if (intentReq != null) {
            ((ConfirmBuyPresenter) presenter).submitIntent(intentReq);
        }
    }

    private void onSkipInviterClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013416, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The recommender is cleared before the new request so that updateAffirmReq sends none.
        // hasRecommender is left unchanged.
        buyCarPlanReq.setRecommender(null);
        updateAffirmReq();
        inviterConfirmed = true;
        deleteInviterDialog.dismiss();
    }

    private void onDismissInviterDialogClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteInviterDialog.dismiss();
    }

    private void bindPlanWidget() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013388, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (buyCarPlanReq == null) {
            return;
        }
        mBuyCarPlanWidget.setData(buyCarPlanReq);
    }

    private void bindBuyCarInfo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013387, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (buyCarPlanReq == null) {
            return;
        }
        // The widget gets the raw plan first and then a display bean built from it.
        buyCarInfoWidget.setModifyBUyCarPlanData(buyCarPlanReq);
        BuyCarInfoWidgetBean buyCarInfoWidgetBean = new BuyCarInfoWidgetBean();
        buyCarInfoWidgetBean.setPage(50);
        buyCarInfoWidgetBean.setOrderStatus(50);
        buyCarInfoWidgetBean.setEdit(true);
        // On the first bind from initEventAndData, affirmReq does not exist yet, so no intention
        // id is set; a later rebind from showAffirm can add it.
        if (affirmReq != null) {
            buyCarInfoWidgetBean.setIntentionId(affirmReq.getIntentionId());
        }
        buyCarInfoWidgetBean.setSecondaryViewType(1);
        buyCarInfoWidgetBean.setProductId(productId);
        buyCarInfoWidgetBean.setVariantId(variantId);
        if (buyCarPlanReq.getAddress() != null) {
            buyCarInfoWidgetBean.setCityName(buyCarPlanReq.getAddress().getCityName());
            buyCarInfoWidgetBean.setCityId(buyCarPlanReq.getAddress().getCityId());
        }
        // Name, id and time of the delivery station are copied only when the plan has a station,
        // so the delivery time written by showAffirm appears on the next bind.
        if (buyCarPlanReq.getDeliveryStation() != null) {
            buyCarInfoWidgetBean.setDeliveryCenter(buyCarPlanReq.getDeliveryStation().getDeliveryStationName());
            buyCarInfoWidgetBean.setDeliveryStationId(buyCarPlanReq.getDeliveryStation().getDeliveryStationId());
            buyCarInfoWidgetBean.setTime(buyCarPlanReq.getDeliveryStation().getDeliveryStationTime());
        }
        buyCarInfoWidget.setData(buyCarInfoWidgetBean);

    }

    private void bindAccountInfo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013386, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (buyCarPlanReq == null) {
            return;
        }
        // The widget gets the whole plan first. When an owner is present, it then gets a display
        // bean built from that owner.
        widgetAccountInfo.setData(buyCarPlanReq);

        OwnerReqBean ownerReqBean = buyCarPlanReq.getOwner();
        if (ownerReqBean != null) {
            AccountInfoWidgetBean accountInfoWidgetBean = new AccountInfoWidgetBean();
            if (buyCarPlanReq.getOwner() != null) {
                accountInfoWidgetBean.setPersonal("PERSON".equals(buyCarPlanReq.getOwner().getType()));
            }
            accountInfoWidgetBean.setPersonCertId(ownerReqBean.getCertId());
            accountInfoWidgetBean.setPersoncertCTypeName(ownerReqBean.getCertType());
            accountInfoWidgetBean.setCertTypeName(ownerReqBean.getCertTypeName());
            accountInfoWidgetBean.setPersonName(ownerReqBean.getName());
            FinancialReqBean financialReqBean = buyCarPlanReq.getFinancial();
            // The bean receives a new plan object that carries only the financial plan type, not
            // the rest of buyCarPlanReq.
            ModifyBuyCarPlanReq modifyBuyCarPlanReq = new ModifyBuyCarPlanReq();
            FinancialReqBean modifyFinancial = new FinancialReqBean();
            if (financialReqBean != null) {
                modifyFinancial.setPlan(financialReqBean.getPlan());
            }
            modifyBuyCarPlanReq.setFinancial(modifyFinancial);
            accountInfoWidgetBean.setModifyBuyCarPlanReq(modifyBuyCarPlanReq);
            accountInfoWidgetBean.setPage(50);
            accountInfoWidgetBean.setPersonal("PERSON".equals(ownerReqBean.getType()));
            widgetAccountInfo.setData(accountInfoWidgetBean);
        }
    }

    private void showPayConfirmDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013392, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is created on every call. Its body repeats the current text of tvRemind,
        // which showRemindTips sets.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        AmDialog dialog = new AmDialog(ConfirmBuyActivity.this, R.style.OrderDialog);
        dialog.setContentLayout(this, R.layout.layout_common_confirm_and_cancel_dialog, width);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView mContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvTitle.setText(R.string.ordering_instructions);
        tvConfirm.setText(R.string.order_list_order_statue_pay);
        tvCancel.setText(R.string.cancel);
        mContent.setText(tvRemind.getText());
        tvCancel.setOnClickListener(view -> onCancelPayDialogClick(dialog, view));
        tvConfirm.setOnClickListener(view -> onSubmitOrderClick(dialog, view));
        dialog.show();
    }

    private void bindPayBottom(AffirmRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013403, new Class[]{AffirmRes.class}, Void.TYPE).isSupported) {
            return;
        }
        confirmPayBottomPayWidget.setData(data);
    }

    @Override
    public void showLoadFailed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013399, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The loading view is switched to state 2 after the generic loading indicator is hidden.
        hideLoading();
        loadingView.showState(2);
    }

    @Override
    public void showPriceAndPrecept(PriceAndPreceptWidgetBean bean) {

    }

    @Override
    public void showLocateCity(LocateCityBean locateCityBean) {

    }

    @Override
    public void showOtherPriceAndPrecept(PriceAndPreceptWidgetBean bean) {

    }

    @Override
    public void showLoanResultBean(LoanResultWidgetBean bean) {

    }

    @Override
    public void showAffirm(AffirmRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013401, new Class[]{AffirmRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response is ignored and the loading view stays as it was.
        if (data == null) {
            return;
        }
        loadingView.showContent();
        hideLoading();

        agreements = data.getAgreements();
        ProductBean product = data.getProduct();
        if (product != null) {
            // The variant id from the response replaces the one from the intent or from an event,
            // so later requests use it.
            variantId = product.getVariantId();
        }
        BuyCarPlanBean buyCarPlanBean = new BuyCarPlanBean();
        buyCarPlanBean.bookingGold = data.getTransaction().getAmount();
        buyCarPlanBean.productId = productId;
        buyCarPlanBean.variantId = variantId;
        // The sales price is parsed only when the amount is non-empty; for example, "299000" gives
        // 299000.0. Otherwise the bean keeps its default.
        if (product != null && !TextUtils.isEmpty(product.getAmount())) {
            buyCarPlanBean.salesPrice = Double.parseDouble(product.getAmount());
        }
        buyCarPlanBean.mModifyBuyCarPlanReq = buyCarPlanReq;
        buyCarPlanBean.intentionId = affirmReq.getIntentionId();
        mBuyCarPlanWidget.setBuyCarPlanData(buyCarPlanBean);

        bindPayBottom(data);

        // The estimated delivery time is written into the plan's station and the delivery widget
        // is bound again to show it. This happens only when the plan has a station and the
        // response has delivery data.
        if (buyCarPlanReq != null) {
            if (buyCarPlanReq.getDeliveryStation() != null) {
                if (data.getDelivery() != null) {
                    buyCarPlanReq.getDeliveryStation().setDeliveryStationTime(data.getDelivery().getEstimateDeliveringAt());
                    bindBuyCarInfo();
                }
            }
        }
        if (data.getAgreements() != null) {
            confirmPayBottomPayWidget.setAgreementData(data.getAgreements());
        }
        showLoanResult(data);
    }

    @Override
    public void showRecommender(RecommenderBean recommenderBean, List<RestApiBaseResponseV2.ErrorsBean> errors) {
        if (PatchProxy.proxy(new Object[]{recommenderBean, errors}, this, changeQuickRedirect, false, 164013408, new Class[]{RecommenderBean.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        mConfirmBuyInviterInfoWidget.setData(recommenderBean);
        // The message starts empty and the loop keeps the message of the last listed error code it
        // finds; other codes are ignored. No errors leaves recommenderError empty, which allows
        // payment.
        String msg = "";
        if (errors != null) {
            for (RestApiBaseResponseV2.ErrorsBean bean : errors) {
                if ("NOT_FOUND".equals(bean.getErrorCode())
                        || "RECOMMENDER_CANNOT_BE_SELF".equals(bean.getErrorCode())
                        || "RECOMMENDER_HAS_BEEN_RECOMMENDED".equals(bean.getErrorCode())
                        || "RECOMMENDER_CANNOT_BE_STAFF".equals(bean.getErrorCode())
                        || "RECOMMENDER_CANNOT_BE_SELF_BY_MOBILE".equals(bean.getErrorCode())
                        || "RECOMMENDER_MOBILE_INVALID".equals(bean.getErrorCode())
                        || "RECOMMENDER_ACCOUNT_NOT_FOUND".equals(bean.getErrorCode())
                        || "RECOMMENDER_VEHICLE_NOT_FOUND".equals(bean.getErrorCode())) {
                    msg = bean.getMessage();
                }
            }
        }
        recommenderError = msg;
        mConfirmBuyInviterInfoWidget.setRemindMsg(recommenderError);

        // The widget collapses only when a recommender exists, there is no error and the inviter
        // was not confirmed. For example, hasRecommender false always gives an expanded widget.
        if (!hasRecommender) {
            mConfirmBuyInviterInfoWidget.setExpanded(true);
            mConfirmBuyInviterInfoWidget.setArrowExpanded(true);
        } else if (!TextUtils.isEmpty(recommenderError)) {
            mConfirmBuyInviterInfoWidget.setExpanded(true);
            mConfirmBuyInviterInfoWidget.setArrowExpanded(true);
        } else if (inviterConfirmed) {
            mConfirmBuyInviterInfoWidget.setExpanded(true);
            mConfirmBuyInviterInfoWidget.setArrowExpanded(true);
        } else {
            //默认不展开
            mConfirmBuyInviterInfoWidget.setExpanded(false);
            mConfirmBuyInviterInfoWidget.setArrowExpanded(false);
        }

        ViewUtils.setViewVisibility(mConfirmBuyInviterInfoWidget, View.VISIBLE);
    }

    @Override
    public void showSubmitError(String msg, boolean asToast) {
        if (PatchProxy.proxy(new Object[]{msg, new Byte(asToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164013396, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the guard lets the user try to pay again. An empty message shows nothing,
        // neither a toast nor a dialog.
        orderSubmitting = false;
        if (!TextUtils.isEmpty(msg)) {
            if (asToast) {
                ToastUtils.show(msg);
            } else {
                showErrorDialog(msg);
            }
        }
    }

    @Override
    public void showAgreements(List<AgreementBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 164013407, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Receiving the agreements also switches the loading view to its content.
        confirmPayBottomPayWidget.setAgreementData(list);
        loadingView.showContent();
    }

    @Override
    public void showBuyCarOtherPrices(BuyCarOtherPricesWidgetBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164013405, new Class[]{BuyCarOtherPricesWidgetBean.class}, Void.TYPE).isSupported) {
            return;
        }
        mBuyCarOtherPricesWidget.setData(bean);
    }

    @Override
    public void showRemindTips(List<String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013400, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null)
            return;
        // The tips are joined with no separator; for example, ["A","B"] becomes "AB". A null list
        // leaves the previous text in place.
        StringBuilder sb = new StringBuilder();
        for (String str : data) {
            sb.append(str);
        }
        tvRemind.setText(sb.toString());
    }

    @Override
    public void showAgreementTip(String vid, String pnumber, String scene) {

    }

    @Override
    public void showCarDescription(AffirmRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013404, new Class[]{AffirmRes.class}, Void.TYPE).isSupported) {
            return;
        }
        carDescriptionAndPriceWidget.setData(data);
    }

    @Override
    public BasePresenter getPresenter() {
        // A new presenter is created on each call rather than returning one that was kept.
        return createPresenter();
    }

    @Override
    public void showServiceCenters(ServiceCentersRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013406, new Class[]{ServiceCentersRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Map navigation starts only when the response has locations, using their latitude and
        // longitude and the response address.
        if (data.getLocations() != null) {
            NavigationHelper.startMapNavigation(new WeakReference<>(this), data.getLocations().getGdLat(), data.getLocations().getGdLng(), data.getAddress());
        }
    }

    @Override
    public void showOrderContacts(OrderContactsWidgetBean bean) {

    }

    @Override
    public void onOrderCreated(String mBookOrderId, String mTransactionId) {
        if (PatchProxy.proxy(new Object[]{mBookOrderId, mTransactionId}, this, changeQuickRedirect, false, 164013395, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        //下单成功后清空缓存的附件信息
        ModelManager.getInstance().getOrderCache().setCertFrontUrl("");
        ModelManager.getInstance().getOrderCache().setLicenseUrl("");
        ModelManager.getInstance().getOrderCache().setAuthorizationUrl("");
        ModelManager.getInstance().getOrderCache().setCertBackUrl("");
        // Pay parameters mark this as a newly created order that did not come from the order
        // detail page, with the city id saved at start.
        PayParams params = new PayParams();
        params.setOrderId(mBookOrderId);
        params.setTransactionId(mTransactionId);
        params.setDeliveryCenterCityId(deliveryCenterCityId);
        params.setPayType(1);
        params.setFromOrderDetail(false);
        params.setCreateOrder(true);
        PayLauncher.startPay(this, params);
    }

    @Override
    public void showBuyCarPlan(boolean isPayComplete, BuyCarPlanBean bean, BuyCarPlanWidgetBean dataBean) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013384, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The intent extras must be read before loadInitialData so the presenter callbacks find
        // the plan in place.
        super.initEventAndData();
        initTitleBar();
        loadingView.showLoading();
        variantId = getIntent().getStringExtra("optional_select_variantId");
        productId = getIntent().getStringExtra("product_item_id");
        buyCarPlanReq = (ModifyBuyCarPlanReq) getIntent().getSerializableExtra("confirm_buy_info");
        // Without a plan the method returns with the loading view still showing. The presenter is
        // not asked for data and no listeners are set.
        if (buyCarPlanReq == null) {
            return;
        }
        buyCarPlanReq.orderType = 1;
        if (buyCarPlanReq.getRecommender() != null) {
            // Empty activity and poster ids become null, so requests carry null rather than an
            // empty string.
            if (TextUtils.isEmpty(buyCarPlanReq.getRecommender().getActivityId())) {
                buyCarPlanReq.getRecommender().setActivityId(null);
            }
            if (TextUtils.isEmpty(buyCarPlanReq.getRecommender().getPosterId())) {
                buyCarPlanReq.getRecommender().setPosterId(null);
            }
            activityId = buyCarPlanReq.getRecommender().getActivityId();
            posterId = buyCarPlanReq.getRecommender().getPosterId();
        }
        if (buyCarPlanReq.getAddress() != null) {
            deliveryCenterCityId = buyCarPlanReq.getAddress().getCityId();
        }
        // With no connection, the loading view is set to state 0, but the presenter is still asked
        // for data below.
        if (!NetworkUtils2.isConnected(ConfirmBuyActivity.this)) {
            loadingView.showState(0);
        }
        Tracker.getInstance().setPageVariable(this, "page_id_pvar", "Page_Confirm_CarOrder");
        ((ConfirmBuyPresenter) presenter).loadInitialData();
        initListener();
        initData();
        mConfirmBuyInviterInfoWidget.setDeleteInviterListener(view -> onShowDeleteInviterClick(view));
    }

    @Override
    public void showPaymentDue(String orderId, String paymentDue, String expireAt) {

    }

    public ConfirmBuyPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013394, new Class[]{}, ConfirmBuyPresenter.class);
        if (result.isSupported) {
            return (ConfirmBuyPresenter) result.result;
        }
        return new ConfirmBuyPresenter();
    }

    @Override
    public void showAgreement(AgreementBean bean) {

    }

    @Override
    public void showOrderInfo(OrderInfoWidgetBean bean) {

    }

    @Override
    public void showBuyCarInfo(BuyCarInfoWidgetBean bean) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 164013410, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // While the pay widget's tip dialog is showing, any key dismisses it and is consumed;
        // otherwise the key goes to the default handling.
        if (confirmPayBottomPayWidget != null && confirmPayBottomPayWidget.tipDialog != null && confirmPayBottomPayWidget.tipDialog.isShowing()) {
            confirmPayBottomPayWidget.tipDialog.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showIncludeLevel(IncludeLevelRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013409, new Class[]{IncludeLevelRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty account id other than "0" replaces any recommender from the intent with a
        // new one that has no activity or poster id. For "0" or empty, hasRecommender only
        // reflects whether the intent supplied one. Either way the affirm request is sent next.
        if (!TextUtils.isEmpty(data.getAccountId()) && !"0".equals(data.getAccountId())) {
            hasRecommender = true;
            activityId = null;
            posterId = null;
            RecommenderBean recommenderBean = new RecommenderBean();
            recommenderBean.setRecommenderId(data.getAccountId());
            recommenderBean.setActivityId(activityId);
            recommenderBean.setPosterId(posterId);
            buyCarPlanReq.setRecommender(recommenderBean);
        } else {
            hasRecommender = buyCarPlanReq.getRecommender() != null;
        }
        updateAffirmReq();
    }

    @Override
    public void showOrderTop(OrderTopWidgetBean bean) {

    }

    @Subscriber(tag = "success_pay")
    public void paySuccess(PayResult paySuccess) {
        if (PatchProxy.proxy(new Object[]{paySuccess}, this, changeQuickRedirect, false, 164013411, new Class[]{PayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // A successful payment event closes this page.
        finish();
    }

    @Override
    public void showDescribe(DescribeWidgetBean bean) {

    }

    @Subscriber(tag = "event_inviter_info")
    public void updateInviterInfo(IncludeLevelRes includeLevelRes) {
        if (PatchProxy.proxy(new Object[]{includeLevelRes}, this, changeQuickRedirect, false, 164013414, new Class[]{IncludeLevelRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (includeLevelRes == null) {
            return;
        }
        // The new recommender keeps the activity and poster ids saved earlier, replaces the
        // current one and triggers a new affirm request. hasRecommender is not changed.
        inviterConfirmed = true;
        RecommenderBean recommenderBean = new RecommenderBean();
        recommenderBean.setRecommenderId(includeLevelRes.getAccountId());
        recommenderBean.setActivityId(activityId);
        recommenderBean.setPosterId(posterId);
        buyCarPlanReq.setRecommender(recommenderBean);
        updateAffirmReq();
    }

    @Subscriber(tag = "optional_select_variantId")
    public void updateOrder(String optionalSelect) {
        if (PatchProxy.proxy(new Object[]{optionalSelect}, this, changeQuickRedirect, false, 164013412, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty variant id is ignored; otherwise it replaces the current one and the affirm
        // data is requested again.
        if (!TextUtils.isEmpty(optionalSelect)) {
            variantId = optionalSelect;
            updateAffirmReq();
        }
    }

    @Override
    public void showTip(String data) {

    }

    @Override
    public void showAccountInfo(AccountInfoWidgetBean bean) {

    }


    @Subscriber(tag = "modify_local")
    public void updateOrder(final ModifyBuyCarPlanReq modifyBuyCarPlanReq) {
        if (PatchProxy.proxy(new Object[]{modifyBuyCarPlanReq}, this, changeQuickRedirect, false, 164013413, new Class[]{ModifyBuyCarPlanReq.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new plan replaces the old one and every widget is bound again. The financial and
        // owner data are copied into the existing affirmReq before it is rebuilt and sent, so this
        // relies on affirmReq having been created already.
        buyCarPlanReq = modifyBuyCarPlanReq;
        initData();
        if (modifyBuyCarPlanReq.getFinancial() != null) {
            affirmReq.setFinancial(modifyBuyCarPlanReq.getFinancial());
        }
        if (modifyBuyCarPlanReq.getOwner() != null) {
            affirmReq.setOwner(modifyBuyCarPlanReq.getOwner());
        }
        updateAffirmReq();
    }

    /**
     * Holds the activity through a weak reference and does nothing once the activity has been
     * collected.
     */
    static class DeliveryItemClickListener implements ConfirmBuyDeliveryInfoWidget.OnClickItemClickListener {
        private WeakReference<ConfirmBuyActivity> activityWeakReference;

        public DeliveryItemClickListener(ConfirmBuyActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClickItem(int clickId) {
            ConfirmBuyActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // Only the delivery center item is handled; other click ids are ignored.
            if (clickId == R.id.rel_delivery_center) {
                if (activity.buyCarPlanReq == null) {
                    return;
                }
                String deliveryCenter = null;
                String cityId = null;
                // 如果没有交付中心，取首部城市id ,在点击交付中心的时候
                if (activity.buyCarPlanReq.getDeliveryStation() == null
                        || TextUtils.isEmpty(activity.buyCarPlanReq.getDeliveryStation().getDeliveryStationId())) {
                    deliveryCenter = null;
                    List<String> deliveryCityIds = ModelManager.getInstance().getAppData().getDeliveryCityIds();
                    if (deliveryCityIds != null) {
                        int size = deliveryCityIds.size();
                        if (size > 0) {
                            cityId = deliveryCityIds.get(0);
                        }
                    }
                } else {
                    deliveryCenter = activity.buyCarPlanReq.getDeliveryStation().getDeliveryStationId();
                    if (activity.buyCarPlanReq.getAddress() != null) {
                        cityId = activity.buyCarPlanReq.getAddress().getCityId();
                    }

                }
                NavigationHelper.openDeliveryCenterSelect(activity, cityId, deliveryCenter);
            }
        }
    }
}
