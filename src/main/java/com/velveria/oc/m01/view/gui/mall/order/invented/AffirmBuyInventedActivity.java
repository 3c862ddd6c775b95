/*
 * Drives an order-confirmation screen: it builds an AffirmBuySelectReq from intent extras, sends
 * it through the presenter's requestAffirm, and redraws the page in onAffirmLoaded each time a
 * response comes back. EventBus subscribers for address, vehicle, points, coupons, invoice,
 * rights, contacts, delivery type, remark and effective date each edit the same mSelectReq, hand
 * it back with setSelectReq and ask for a fresh confirmation. The commit button sends
 * requestConfirm, and the view callbacks showConfirmDialog and submitOrder both lead to submit.
 * submit either starts security verification or calls createOrder; a successful MFA check or the
 * Consumption_st event supplies the verify code first. onOrderCreated then launches payment and
 * closes the page.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.user.entity.requestbody.MfasReq;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.business.usercomponent.ui.login.SmsBusinessType;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.mall.entity.requestbody.AffirmBuyCreatePlusReq;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmBuyCreatePlusRes;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.AffirmConfirmRes;
import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.mall.entity.responsebody.VehicleBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.util.ParamDecoder;
import com.velveria.oc.m01.helper.DialogHelper;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.java.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tracking.AffirmBuyTracker;

/**
 * The ARouter path lets other modules open this screen by route; readIntentParams expects the
 * parameter1 to parameter9, uniqueCode and source extras.
 */
@Route(path = "/mall/affirmbuyactivity")
public class AffirmBuyInventedActivity extends BaseAffirmInventedActivity implements AffirmBuyContract.AffirmBuyView {

    /**
     * Confirmation dialog, built on the first showConfirmDialog call and reused afterwards;
     * createOrder dismisses it once the order request has been sent.
     */
    private AmDialog dialog;

    /**
     * Last text passed to onErrorsReceived; pointShow forwards it as errCode, so it is null until
     * that callback has run.
     */
    private String errorMessage;

    @Override
    public void initEventAndData() {
        // readIntentParams must run before buildSelectRequest, because the request is built from
        // those fields. buildSelectRequest may then blank mSalesOrderId or mVin when the extra is
        // the string false, and the plan presenter receives the blanked values.
        super.initEventAndData();
        if (null != mTvAffirmInfo) {
            mTvAffirmInfo.setText(getResources().getString(R.string.open_affirm_info));
        }
        readIntentParams();
        Logger2.log("确认订单 mSalesOrderId " + mSalesOrderId);

        pTbAffirm.setTitle(M01Application.getInstance().getResources().getString(R.string.verify_buy_plus));

        pTbAffirm.setNavLeftOnClickListener(new AmToolBar.NavLeftClickListener() {
            @Override
            public void onNavLeftClick() {
                finish();
            }
        });
        // Builds the first request; the loading view stays up until onAffirmLoaded replaces it
        // with the content or the error view.
        buildSelectRequest();
        pLoadingView.showLoading();

        mPlanPresenter = new MaintainPlanPresenter(this);
        mPlanPresenter.setSalesOrderId(mSalesOrderId);
        mPlanPresenter.setVin(mVin);
        mPlanPresenter.setProtocolWidget(mAffirmProtocolWidget);

        // buildSelectRequest assigns mSelectReq at its start, so the first confirmation request is
        // sent here.
        if (null != mSelectReq) {
            mPresenter.setSelectReq(mSelectReq);
            mPresenter.requestAffirm();
        }
        // Retry resends whatever request the presenter already holds; it does not rebuild it from
        // the intent.
        pLoadingView.setOnRetryClickListener(v -> refreshAffirmData());

        // Setting a listener makes the bottom area clickable, so taps there are consumed and only
        // logged.
        pRlBottomRoot.setOnClickListener(v -> Logger2.log("底部区域"));

        AffirmBuyTracker.trackPageView(mSource, mVin);
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to the public factory method, so a subclass can return another
        // AffirmBuyPresenter.
        return createAffirmPresenter();
    }

    public AffirmBuyPresenter createAffirmPresenter() {
        return new AffirmBuyPresenter();
    }

    /**
     * Copies each extra as a raw string. parameter8 is the encoded cart product list and
     * parameter7 is the auto-check flag; buildSelectRequest and onAffirmLoaded interpret them
     * later.
     */
    private void readIntentParams() {
        mProductId = getIntent().getStringExtra("parameter1");
        mQuantity = getIntent().getStringExtra("parameter2");
        mVariantId = getIntent().getStringExtra("parameter3");
        mSalesOrderId = getIntent().getStringExtra("parameter4");
        mVin = getIntent().getStringExtra("parameter5");
        mPresetParam = getIntent().getStringExtra("parameter6");
        mAutoCheck = getIntent().getStringExtra("parameter7");
        mCartProducts = getIntent().getStringExtra("parameter8");
        mExtraParam = getIntent().getStringExtra("parameter9");
        mUniqueCode = getIntent().getStringExtra("uniqueCode");
        mSource = getIntent().getStringExtra("source");
    }

    /**
     * Products come either from the cart extra or from a single product built from parameter1 to
     * parameter3. A non-empty cart extra wins and marks the page source as a cart checkout.
     */
    private void buildSelectRequest() {
        mSelectReq = new AffirmBuySelectReq();

        List<AffirmBuySelectReq.ProductsBean> selectList = new ArrayList<>();
        if (!TextUtils.isEmpty(mCartProducts)) {
            // The cart text is passed through ParamDecoder and then parsed as a JSON list of
            // ProductsBean; the decoded text replaces mCartProducts.
            mCartProducts = ParamDecoder.decode(mCartProducts);
            Type type = new TypeToken<List<AffirmBuySelectReq.ProductsBean>>() {
            }.getType();
            selectList = JsonUtils.fromJson(mCartProducts, type);
            mSelectReq.setPageSource("SHOPPING_CART_SETTLE");
        } else {
            AffirmBuySelectReq.ProductsBean selectBean = new AffirmBuySelectReq.ProductsBean();
            selectBean.setProductId(mProductId);
            // Quantity is set only when the extra is present, and it must be a decimal integer
            // string such as "2".
            if (!StringUtils.isEmpty(mQuantity)) {
                selectBean.setQuantity(Integer.parseInt(mQuantity));
            }
            selectBean.setVariantId(mVariantId);
            selectList.add(selectBean);
        }
        mSelectReq.setProducts(selectList);

        // The string "false" counts as no value: the field is cleared to empty and adds no
        // vehicle. When both ids are real, the vin block replaces the bean, so only the vin is
        // sent. For example, salesOrderId S1 with vin V1 yields a VehicleBean that holds only V1.
        AffirmBuySelectReq.VehicleBean vehicleBean = null;
        if (!StringUtils.isEmpty(mSalesOrderId)) {
            if (!"false".equals(mSalesOrderId)) {
                vehicleBean = new AffirmBuySelectReq.VehicleBean();
                vehicleBean.setSalesOrderId(mSalesOrderId);
            } else {
                mSalesOrderId = "";
            }
        }

        if (!StringUtils.isEmpty(mVin)) {
            if (!"false".equals(mVin)) {
                vehicleBean = new AffirmBuySelectReq.VehicleBean();
                vehicleBean.setVin(mVin);
            } else {
                mVin = "";
            }
        }

        // Whether parameter6 was given decides between applyDefaultParam(null) and
        // applyPresetParam.
        if (TextUtils.isEmpty(mPresetParam)) {
            applyDefaultParam(null);
        } else {
            applyPresetParam();
        }
        if (null != vehicleBean) {
            mSelectReq.setVehicle(vehicleBean);
        }

        // The first address holds only the current latitude and longitude from the location model;
        // it has no delivery type yet.
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        String lat = ModelManager.getInstance().getLocationModel().getCurrentLat();
        String lng = ModelManager.getInstance().getLocationModel().getCurrentLon();

        address.setLat(lat);
        address.setLng(lng);

        mSelectReq.setAddress(address);

        // Points are switched on with option 1 before the first request; fillSelectRequest later
        // overwrites them with the points from the server.
        usePointsExchange();

        mSelectReq.setChannel("APP");
        // checkoutParam starts as null; fillSelectRequest copies the server's value back in after
        // each response.
        mSelectReq.setCheckoutParam(null);
        mSelectReq.setUniqueCode(mUniqueCode);
    }

    @Override
    public void onErrorsReceived(String errors) {
        // Only stores the text; nothing is shown to the user here.
        errorMessage = errors;
    }

    @Override
    public void submitOrder() {
        // This callback skips the confirmation dialog and goes straight to submit.
        submit();
    }

    @Override
    public void onOrderCreated(AffirmBuyCreatePlusRes affirmBuyCreatePlusRes) {
        // A non-null result passes the order and transaction ids to PayLauncher with pay type 6,
        // marked as a newly created order, then posts event_close_shoppingcart and finishes. A
        // null result rebuilds an address holding only mDeliveryType and requests confirmation
        // again, so the page reloads instead of closing.
        hideLoading();
        if (affirmBuyCreatePlusRes != null) {
            PayParams payParams = new PayParams();
            payParams.setOrderId(affirmBuyCreatePlusRes.getOrderId());
            payParams.setTransactionId(affirmBuyCreatePlusRes.getTransactionId());
            payParams.setPayType(6);
            payParams.setFromOrderDetail(false);
            payParams.setCreateOrder(true);
            // Source and products come from the last loaded response; if none has loaded, the pay
            // params are sent without them.
            if (null != mAffirmBuyRes) {
                payParams.setSource(mAffirmBuyRes.getSource());
                payParams.setProducts(mAffirmBuyRes.getProducts());
            }
            if (!TextUtils.isEmpty(mVin)) {
                payParams.setVin(mVin);
            }

            PayLauncher.startPay(AffirmBuyInventedActivity.this, payParams);
            //购物车页面
            EventBus.getDefault().post("success", "event_close_shoppingcart");

            finish();
        } else {
            AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
            address.setDeliveryType(mDeliveryType);
            mSelectReq.setAddress(address);
            mPresenter.setSelectReq(mSelectReq);
            mPresenter.requestAffirm();
        }
    }

    @Override
    public void showConfirmDialog(String data) {
        // Parses the JSON text into AffirmConfirmRes and returns without showing anything when the
        // result is null.
        AffirmConfirmRes affirmConfirmRes = new Gson().fromJson(data, AffirmConfirmRes.class);
        if (null == affirmConfirmRes) {
            return;
        }

        // Removes the recharge delivery that buttonClick added before requestConfirm; the next
        // commit click adds it again when recharge applies.
        mSelectReq.setDelivery(null);

        int width = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        // The dialog and its layout are built once, at a width of dp_278, and then reused; only
        // the texts and listeners are reset on each call.
        if (dialog == null) {
            dialog = new AmDialog(this, R.style.OrderDialog);
            dialog.setContentLayout(this, R.layout.confirm_dialog_layout, width);
        }

        TextView phoneTextView = dialog.findViewById(R.id.tv_phone);
        TextView msgTextView = dialog.findViewById(R.id.tv_msg);
        TextView backTextView = dialog.findViewById(R.id.tv_back);
        TextView jumpTextView = dialog.findViewById(R.id.tv_jump_verify);

        phoneTextView.setText(affirmConfirmRes.getContent());
        msgTextView.setText(affirmConfirmRes.getDesc());
        // Back only dismisses the dialog. The jump button calls submit, and createOrder dismisses
        // the dialog after it sends the order request.
        backTextView.setOnClickListener(v -> dialog.dismiss());
        jumpTextView.setOnClickListener(v -> submit());

        dialog.show();
    }

    @Override
    public void showErrorDialog(String msg) {
        // Pressing OK requests confirmation again before dismissing, so acknowledging the message
        // reloads the page with the current request.
        DialogHelper.createMessageDialog(
                this, msg,
                getResources().getString(R.string.button_ok),
                (dialogInterface, which) -> {
                    mPresenter.requestAffirm();
                    dialogInterface.dismiss();
                }).show();
    }

    @Override
    public void onDeliveryChanged(AffirmBuyRes.DeliveryBean delivery) {
        // RECHARGE switches the page to recharge mode. A mobile in the delivery wins; otherwise
        // the account phone is used only when the widget has no mobile yet, so a number already
        // entered is kept. Any other type, or a null delivery, leaves recharge mode.
        if (delivery != null) {
            if ("RECHARGE".equals(delivery.getType())) {
                mIsRecharge = true;
                mPlanPresenter.showRecharge();
                if (TextUtils.isEmpty(delivery.getMobile())) {
                    String phoneNum = ModelManager.getInstance().getUserModel().getPhone();
                    if (!TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(mPlanPresenter.getRechargeMobile())) {
                        mPlanPresenter.setRechargeMobile(phoneNum);
                    }
                } else {
                    mPlanPresenter.setRechargeMobile(delivery.getMobile());
                }

                // The description is replaced only when the new one is non-empty, so an earlier
                // description stays otherwise.
                if (!TextUtils.isEmpty(delivery.getDeliveryDesc())) {
                    mPlanPresenter.setDeliveryDesc(delivery.getDeliveryDesc());
                }
            } else {
                mIsRecharge = false;
                mPlanPresenter.hideRecharge();
            }
        } else {
            mIsRecharge = false;
            mPlanPresenter.hideRecharge();
        }
    }

    @Override
    public void submit() {
        // With mNeedVerify set, a non-empty mVerifyTip blocks submission with a toast; if the tip
        // is empty, verification starts. Without the flag the order is created directly.
        if (mNeedVerify) {
            if (!StringUtils.isEmpty(mVerifyTip)) {
                ToastUtils.show(mVerifyTip);
                return;
            }
        }
        if (mNeedVerify) {
            startVerify();
        } else {
            createOrder();
        }
    }

    private void createOrder() {
        // Store pickup with no selected store stops here with a toast. For example, mDeliveryType
        // STORE with an empty mStoreId is blocked, while EXPRESS passes whatever the store value
        // is.
        boolean emptyStore = "STORE".equals(mDeliveryType) && TextUtils.isEmpty(mStoreId);
        if (emptyStore) {
            ToastUtils.show(getResources().getString(R.string.no_select_store));
            return;
        }
        showLoading();
        // Only the verify code and the checkoutParam from the last response are set on the create
        // request here.
        AffirmBuyCreatePlusReq affirmBuyCreatePlusReq = new AffirmBuyCreatePlusReq();
        affirmBuyCreatePlusReq.setAccountVerifyCode(mAccountVerifyCode);
        affirmBuyCreatePlusReq.setCheckoutParam(mCheckoutParam);
        mPresenter.setCreateReq(affirmBuyCreatePlusReq);
        mPresenter.requestCreateOrder();
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAffirmLoaded(AffirmBuyRes affirmBuyRes) {
        hideLoading();
        // A null response shows the error view and leaves the previous mAffirmBuyRes and widgets
        // untouched.
        if (affirmBuyRes == null) {
            pLoadingView.showError(0);
        } else {
            // The response becomes mAffirmBuyRes and is stamped with mSource and mSalesOrderId.
            // Its checkoutParam and vehicle vin overwrite the local copies.
            mAffirmBuyRes = affirmBuyRes;
            mAffirmBuyRes.setSource(mSource);

            mCheckoutParam = mAffirmBuyRes.getCheckoutParam();
            VehicleBean vehicle = mAffirmBuyRes.getVehicle();
            if (vehicle != null) {
                mVin = vehicle.getVin();
            }

            mAffirmBuyRes.setSalesOrderId(mSalesOrderId);

            // Widgets are created on the first successful response and only updated after that;
            // mIsViewCreated makes sure creation happens just once.
            if (mIsViewCreated) {
                mPlanPresenter.updateViews(mAffirmBuyRes);
            } else {
                mPlanPresenter.createViews(pViewGroup, mAffirmBuyRes);
                mIsViewCreated = true;
            }

            syncVehicleVin(affirmBuyRes);

            // Auto-check applies only when parameter7 equals "1". It is reapplied on every
            // response, so the protocol box is ticked again after each reload.
            if (!TextUtils.isEmpty(mAutoCheck) &&
                    mAutoCheck.equals("1") &&
                    mPlanPresenter.getProtocolWidget() != null) {
                mPlanPresenter.getProtocolWidget().setCheck(true);
            }
            if (mPlanPresenter.getProtocolWidget() != null) {
                // Ticking or unticking the protocol toggles the commit button through
                // updateCommitButton.
                mPlanPresenter.getProtocolWidget().setOnClickItemClickListener(checked -> updateCommitButton(checked));
            }
            //服务中心
            mPlanPresenter.getDeliveryWidget().getMailStoreInfoWidget().setIServiceCenterSelect(this::onServiceCenterSelected);
            // Total and discount both come from the order. A discountAmount equal to "0" hides the
            // savings line; a value such as "12.5" shows it, formatted.
            AffirmBuyRes.OrderBean order = affirmBuyRes.getOrder();
            if (order != null) {
                String amount = order.getAmount();
                pTvAllPrice.setText(PriceFormatter.format(amount));
            }
            if (order != null && !order.getDiscountAmount().equals("0")) {
                String discountAmount = order.getDiscountAmount();
                pTvSaveMoney.setVisibility(View.VISIBLE);
                pTvSaveMoney.setText(getString(R.string.totla_save_money, PriceFormatter.format(discountAmount)));
            } else {
                pTvSaveMoney.setVisibility(View.GONE);
            }

            ViewUtils.setViewVisibility(pLlBottom, View.VISIBLE);
            // The commit status starts as an empty string; updateCommitButton later passes either
            // mCommitStatus or the literal "status".
            mPlanPresenter.updateCommitStatus("", pTvCommit);
            pLoadingView.showContent();
            // fillSelectRequest copies this response back into mSelectReq, so later edits start
            // from the server's state. The commit listener captures this response for tracking.
            fillSelectRequest(affirmBuyRes);
            pTvCommit.setOnClickListener(v -> buttonClick(affirmBuyRes, v));

            // The coupon widget is given mSelectReq so that it can work on the current request.
            mPlanPresenter.getOrderInfoWidget().getWidgetCoupon().setpAffirmBuyReq(mSelectReq);
        }
    }

    /**
     * 用选中的车辆信息更新请求中的车架号
     */
    private void syncVehicleVin(AffirmBuyRes affirmBuyRes) {
        // A vin in the response updates the existing request vehicle in place, keeping its
        // salesOrderId. When the request has no vehicle, a new one holding only the vin is
        // created.
        if (affirmBuyRes != null) {
            VehicleBean vehicle = affirmBuyRes.getVehicle();
            if (vehicle != null) {
                AffirmBuySelectReq.VehicleBean vehicleBean = new AffirmBuySelectReq.VehicleBean();
                vehicleBean.setVin(vehicle.getVin());
                if (mSelectReq.getVehicle() != null) {
                    mSelectReq.getVehicle().setVin(vehicle.getVin());
                } else {
                    mSelectReq.setVehicle(vehicleBean);
                }
            }
        }
    }

    @Override
    public void openSecurityDialog() {
        // Opens the security check with the CONSUMPTION_INTEGRAL business type. The same type is
        // used in onSecurityVerifyResult and in the retry in onMfaResult.
        SecurityDialogActivity.launchWithType(this, null, null, SmsBusinessType.CONSUMPTION_INTEGRAL.getType());
    }

    @Override
    public void setStatusBar() {
        // Runs after the base setup, so light mode and transparency are the final status bar
        // settings.
        super.setStatusBar();
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setTransparent(this);
    }

    /**
     * Cancelling verification leaves the page as it is, and no order is created.
     */
    @Override
    public void onVerifyCancel() {
    }

    @Override
    public void onSecurityVerifyResult(boolean success, String mfaValue) {
        // Sends mfaValue for verification with typeId 2 and the CONSUMPTION_INTEGRAL type; the
        // outcome arrives in onMfaResult.
        if (mPresenter != null) {
            MfasReq req = new MfasReq();
            req.mfaValue = mfaValue;
            req.typeId = 2;
            req.businessIdType = SmsBusinessType.CONSUMPTION_INTEGRAL.getType();
            mPresenter.verifyMfa(req);
        }
    }

    @Override
    public void onMfaResult(boolean success, String mfaToken, BaseResponse<MfasRes> res) {
        // On success, the points exchange token becomes the verify code and the order is created.
        // Code 240003 reopens the security dialog with mfaToken and the fingerprint_update text.
        // Any other failure shows the server message, but only when a response exists.
        if (success) {
            // The token is stored twice: mAccountVerifyCode feeds the create request, and
            // submitWithVerifyCode also puts it on mSelectReq.
            mAccountVerifyCode = res.getData().getMfaTokenApiVo().getPointsExchangeSt();
            submitWithVerifyCode(res.getData().getMfaTokenApiVo().getPointsExchangeSt());

        } else if (res != null && res.getCode() == 240003) {
            SecurityDialogActivity.launchWithMfaAndType(this,
                    null,
                    getResources().getString(R.string.fingerprint_update),
                    mfaToken,
                    SmsBusinessType.CONSUMPTION_INTEGRAL.getType());
        } else {
            if (res != null) {
                ToastUtils.showLong(res.getMsg());
            }
        }
    }

    /**
     * Replaces any points selection with a new one that is used, has option 1 and has no quantity.
     * It runs while the first request is built, and again when a request error has the code
     * IOS_NEED_POINTS_EXCHANGE.
     */
    public void usePointsExchange() {
        AffirmBuySelectReq.Point point = new AffirmBuySelectReq.Point();
        point.setPointUseOption(1);
        point.setUsed(true);
        mSelectReq.setPoints(point);
    }

    /**
     * Puts the code on the select request and goes straight to createOrder, bypassing the
     * mNeedVerify check in submit.
     */
    public void submitWithVerifyCode(String code) {
        mSelectReq.setAccountVerifyCode(code);
        createOrder();
    }

    /**
     * Rebuilds mSelectReq from a response, so the next requestAffirm echoes the server's products,
     * vehicle, points, invoice and address. Sections that the response leaves null keep their
     * previous request values.
     */
    private void fillSelectRequest(AffirmBuyRes affirmBuyRes) {
        mSelectReq.setChannel("APP");
        mSelectReq.setCheckoutParam(affirmBuyRes.getCheckoutParam());
        // products
        List<AffirmBuyRes.ProductsBean> affirmProductsBeans = affirmBuyRes.getProducts();
        // A null or empty product list in the response keeps the products that were sent before.
        if (!CollectionUtils.isListEmpty(affirmProductsBeans)) {
            List<AffirmBuySelectReq.ProductsBean> productsBeans = new ArrayList<>();
            for (int i = 0; i < affirmProductsBeans.size(); i++) {
                AffirmBuyRes.ProductsBean tmp = affirmProductsBeans.get(i);
                AffirmBuySelectReq.ProductsBean productsBean = new AffirmBuySelectReq.ProductsBean();
                productsBean.setActivityId(tmp.getActivityId());
                productsBean.setProductId(tmp.getProductId());
                productsBean.setProductItemId(tmp.getProductItemId());
                productsBean.setQuantity(tmp.getQuantity());
                productsBean.setRightsId(tmp.getRightsId());
                productsBean.setVariantId(tmp.getVariantId());
                productsBeans.add(productsBean);
            }
            mSelectReq.setProducts(productsBeans);
        }
        // vehicle
        if (null != mPlanPresenter.getVehicleWidget().getVehicleBean()) {
            mSelectReq.setVehicle(mPlanPresenter.getVehicleWidget().getVehicleBean());
        }

        // points
        AffirmBuyRes.Point points = affirmBuyRes.getPoints();
        if (points != null) {
            AffirmBuySelectReq.Point point = new AffirmBuySelectReq.Point();
            point.setPointUseOption(points.getPointUseOption());
            point.setUsed(points.isUsed());
            point.setUseQuantity(points.getUseQuantity());
            mSelectReq.setPoints(point);
        }

        // invoice
        InvoiceBean res = affirmBuyRes.getInvoice();
        // Only the invoice id, email and address id are carried over; the address id is left unset
        // when the invoice has no address.
        if (null != res) {
            AffirmBuySelectReq.InvoiceBean invoiceBean = new AffirmBuySelectReq.InvoiceBean();
            invoiceBean.setInvoiceId(res.getInvoiceId());
            invoiceBean.setEmail(res.getEmail());
            ShippingAddressRes address = res.getAddress();
            if (address != null) {
                invoiceBean.setAddressId(address.getAddressId());
            }
            mSelectReq.setInvoice(invoiceBean);
        }

        // address
        AddressBean addressBean = affirmBuyRes.getAddress();
        // The address also refreshes mDeliveryType, mStoreId and mAddressId. createOrder checks
        // the store, updateShippingAddress compares the address id, and several subscribers reuse
        // the delivery type.
        if (addressBean != null) {
            AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
            mDeliveryType = addressBean.getDeliveryType();
            mStoreId = addressBean.getStoreId();
            mAddressId = addressBean.getAddressId();
            address.setAddressId(addressBean.getAddressId());
            address.setDeliveryType(addressBean.getDeliveryType());
            address.setAddressType(addressBean.getAddressType());
            mSelectReq.setAddress(address);
        }

        // Contacts are cleared after each response; updateContacts sets them only for the request
        // it sends.
        mSelectReq.setDeliveryContacts(null);

        // The refreshed request is handed to the presenter without being sent.
        mPresenter.setSelectReq(mSelectReq);
    }

    /**
     * 选择收货地址：当前订单无收货地址时直接使用，否则只处理本页面发起的选择
     */
    @Subscriber(tag = "select_shipping_address")
    public void selectShippingAddress(ShippingAddressRes shippingAddressRes) {
        AffirmBuyRes affirmBuyRes = mPresenter.getAffirmBuyRes();
        if (affirmBuyRes != null) {
            AddressBean address = affirmBuyRes.getAddress();
            if (address == null || TextUtils.isEmpty(address.getAddressId())) {
                applyShippingAddress(shippingAddressRes);
                return;
            }
        }
        // The tag is compared with the literal class name, so a sender must set exactly that
        // string. A null current response also falls through to this check.
        if (!"AffirmBuyInventedActivity".equals(shippingAddressRes.getTag())) {
            return;
        }
        applyShippingAddress(shippingAddressRes);
    }

    private void applyShippingAddress(ShippingAddressRes shippingAddressRes) {
        // The current request address is reused when there is one, so fields already set on it,
        // such as a storeId, stay. EXPRESS is forced, together with the chosen id and type.
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        if (mSelectReq.getAddress() != null) {
            address = mSelectReq.getAddress();
        }

        address.setDeliveryType("EXPRESS");
        address.setAddressId(shippingAddressRes.getAddressId());
        address.setAddressType(shippingAddressRes.getAddressType());
        mSelectReq.setAddress(address);

        // modifiedItems is set to a single entry. Handlers that do not set it send whatever entry
        // was set last.
        mSelectReq.setModifiedItems(new String[]{"address"});
        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 修改收货信息订单信息变化
     */
    @Subscriber(tag = "edit_shipping_address")
    public void updateShippingAddress(ShippingAddressRes shippingAddressRes) {
        String addressId = shippingAddressRes.getAddressId();
        // Only an edit to the address in use, mAddressId from the last response, triggers a
        // reload; edits to other addresses are ignored. The new address carries just the id and
        // EXPRESS, so the address type is not sent again.
        if (mAddressId != null && mAddressId.equals(addressId)) {
            AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
            address.setAddressId(addressId);
            address.setDeliveryType("EXPRESS");
            mSelectReq.setAddress(address);
            mSelectReq.setModifiedItems(new String[]{"address"});
            mPresenter.setSelectReq(mSelectReq);
            mPresenter.requestAffirm();
        }
    }

    /**
     * 修改车辆
     */
    @Subscriber(tag = "AFFIR_BUY_MODIFY_CAR")
    public void modifyCar(AffirmBuyRes affirmBuyRes) {
        if (affirmBuyRes != null) {
            VehicleBean vehicleBean = affirmBuyRes.getVehicle();
            if (vehicleBean != null) {
                Logger2.log("确认订单  vin  " + mPlanPresenter.getVehicleWidget().getVin() + "  new  " + vehicleBean.getVin());
                // A different vin clears takeEffectAt, so an effective date already chosen is
                // dropped when the car changes; the same vin keeps it.
                boolean vin = TextUtils.equals(mPlanPresenter.getVehicleWidget().getVin(), vehicleBean.getVin());
                if (!vin) {
                    mSelectReq.setTakeEffectAt("");
                }
                // mAffirmBuyRes is updated first, so setData below redraws the vehicle widget with
                // the new car before the response arrives.
                mAffirmBuyRes.setVehicle(vehicleBean);
                AffirmBuySelectReq.VehicleBean request = new AffirmBuySelectReq.VehicleBean();
                request.setSalesOrderId(vehicleBean.getSalesOrderId());
                request.setVin(vehicleBean.getVin());

                mSelectReq.setVehicle(request);
            }
        }
        // These steps run even when the event carries no vehicle, so the page still reloads with
        // the current vehicle and the last delivery type.
        mSelectReq.setModifiedItems(new String[]{"vehicle"});
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        address.setDeliveryType(mDeliveryType);
        mSelectReq.setAddress(address);
        mPlanPresenter.getVehicleWidget().setData(mAffirmBuyRes);
        mPresenter.requestAffirm();
    }

    /**
     * 点选积分的回调
     */
    @Subscriber(tag = ("notifyAffirmBuyPoint"))
    public void notifyAffirmBuyPoint(String point) {
        // An empty payload is ignored without logging.
        if (TextUtils.isEmpty(point)) {
            return;
        }
        Logger2.log("确认订单: notifyAffirmBuyPoint: " + point);
        try {
            // The payload is JSON whose data field holds JSON text with integer type and count.
            // For example, type 1 with count 200 calls applyPointUsage(1, 200), while type 3 takes
            // the boolean overload and ignores the count.
            JSONObject object = new JSONObject(point);
            String pointData = object.getString("data");
            JSONObject dataObject = new JSONObject(pointData);
            int type = dataObject.getInt("type");
            // 点选的积分数量
            int count = dataObject.getInt("count");

            if (type == 3) {
                applyPointUsage(true);
            } else {
                applyPointUsage(type, count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用积分
     */
    private void applyPointUsage(boolean isUsedPoint) {
        // Its only caller passes true. It sets option 3 on the widget's point object and does not
        // change that object's quantity.
        showLoading();

        AffirmBuySelectReq.Point point = mPlanPresenter.getPoint();
        point.setUsed(isUsedPoint);
        point.setPointUseOption(3);
        // An address with the current delivery type is added only when the request has none; other
        // handlers replace the address every time.
        if (mSelectReq.getAddress() == null) {
            AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
            address.setDeliveryType(mDeliveryType);
            mSelectReq.setAddress(address);
        }
        mSelectReq.setPoints(point);
        mSelectReq.setModifiedItems(new String[]{"points"});

        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 刷新数据
     */
    private void refreshAffirmData() {
        // Resends the presenter's current request as it is.
        mPresenter.requestAffirm();
    }

    private void applyPointUsage(int type, int count) {
        // Marks points as used, with the given option and count, on the widget's point object,
        // then reloads with modifiedItems set to points.
        showLoading();

        AffirmBuySelectReq.Point point = mPlanPresenter.getPoint();
        point.setUsed(true);
        point.setPointUseOption(type);
        point.setUseQuantity(count);
        if (mSelectReq.getAddress() == null) {
            AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
            address.setDeliveryType(mDeliveryType);
            mSelectReq.setAddress(address);
        }
        mSelectReq.setPoints(point);
        mSelectReq.setModifiedItems(new String[]{"points"});

        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 自提有联系人信息
     *
     * @param deliveryContactsBean 联系人实体类
     */
    @Subscriber(tag = "input_contacts_result")
    public void updateContacts(AffirmDeliveryContactsBean deliveryContactsBean) {
        // Ignored when both name and mobile are empty; one filled field is enough. The request
        // switches to STORE with the contacts attached, and fillSelectRequest clears the contacts
        // after the response.
        Logger2.log("确认订单 name: " + deliveryContactsBean.getName() + " mobile: " + deliveryContactsBean.getMobile());
        if (TextUtils.isEmpty(deliveryContactsBean.getName()) && TextUtils.isEmpty(deliveryContactsBean.getMobile())) {
            return;
        }
        showLoading();

        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        address.setDeliveryType("STORE");
        mSelectReq.setDeliveryContacts(deliveryContactsBean);
        mSelectReq.setAddress(address);

        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 订单类型切换
     */
    @Subscriber(tag = ("affirm_order_tab_type"))
    public void updateStore(int type) {
        // Tab 0 means STORE and any other value means EXPRESS, so type 1 gives EXPRESS. The new
        // address holds only the delivery type, so store and address ids are not sent.
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();

        Logger2.log("确认订单 type: " + type);

        showLoading();
        address.setDeliveryType(type == 0 ? "STORE" : "EXPRESS");

        mSelectReq.setAddress(address);

        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 使用优惠券
     */
    @Subscriber(tag = "AFFIR_BUY_ADD_COUPON")
    public void addCouponsListBean(List<String> res) {
        // Logged-out users are ignored; otherwise the ids go to setCoupons and the page reloads
        // with the last delivery type.
        if (!AccountUtils.isLogin()) {
            return;
        }
        setCoupons(res);
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        Logger2.log("确认订单 add优惠券 type: " + mDeliveryType);
        address.setDeliveryType(mDeliveryType);
        mSelectReq.setAddress(address);
        mSelectReq.setModifiedItems(new String[]{"coupons"});
        mPresenter.setSelectReq(mSelectReq);
        showLoading();
        mPresenter.requestAffirm();
    }

    /**
     * 不使用优惠券
     */
    @Subscriber(tag = "AFFIR_BUY_UN_USE_ADD_COUPON")
    public void unUseCouponsSubscriber(String data) {
        // Mirrors the add handler through clearCoupons, but without the login check; the data
        // string is not read.
        clearCoupons();
        showLoading();
        mSelectReq.setModifiedItems(new String[]{"coupons"});
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        Logger2.log("确认订单 unUse优惠券 type: " + mDeliveryType);
        address.setDeliveryType(mDeliveryType);
        mSelectReq.setAddress(address);
        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    /**
     * 发票
     */
    @Subscriber(tag = "AFFIR_BUY_ADD_INVOCIE")
    public void addInvoiceBean(AffirmBuyRes affirmBuyRes) {
        // mInvoiceId keeps the last known id. The request invoice is replaced only when the event
        // carries an invoice, but the invoice widget is redrawn from mAffirmBuyRes and the page
        // reloads in every case.
        InvoiceBean invoiceBean = affirmBuyRes.getInvoice();
        if (invoiceBean != null) {
            mInvoiceId = invoiceBean.getInvoiceId();
            mAffirmBuyRes.setInvoice(invoiceBean);
            mAffirmBuyRes.setSalesOrderId(mSalesOrderId);
        }
        mSelectReq.setModifiedItems(new String[]{"invoice"});
        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();
        Logger2.log("确认订单 发票 type: " + mDeliveryType);
        address.setDeliveryType(mDeliveryType);
        mSelectReq.setAddress(address);
        mPlanPresenter.getOrderInfoWidget().getWidgetInvoice().setData(mAffirmBuyRes);
        AffirmBuySelectReq.InvoiceBean request = new AffirmBuySelectReq.InvoiceBean();
        request.setInvoiceId(mInvoiceId);
        if (invoiceBean != null) {
            ShippingAddressRes invoiceAddress = invoiceBean.getAddress();
            if (invoiceAddress != null) {
                request.setAddressId(invoiceAddress.getAddressId());
            }
            // Email is sent only when it is non-empty, so a blank email is left off the request.
            if (!TextUtils.isEmpty(invoiceBean.getEmail())) {
                request.setEmail(invoiceBean.getEmail());
            }
            mSelectReq.setInvoice(request);
        }
        mPresenter.requestAffirm();
    }

    /**
     * 选择权益
     */
    @Subscriber(tag = "select_rights")
    public void conformRights(AffirmBuyRes.Rights.RightsItemBean name) {
        showLoading();
        mSelectReq.setModifiedItems(new String[]{"rights"});
        AffirmBuySelectReq.RightBean rightBean = new AffirmBuySelectReq.RightBean();
        // An empty rightsId means no right: used is false, and the label shown is cleared. The
        // label is updated right after the request is sent, without waiting for the response.
        if (!TextUtils.isEmpty(name.getRightsId())) {
            rightBean.setRightsId(name.getRightsId());
            rightBean.setUsed(true);
        } else {
            rightBean.setUsed(false);
        }
        mSelectReq.setRights(rightBean);
        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
        if (!TextUtils.isEmpty(name.getName())) {
            mPlanPresenter.getOrderInfoWidget().getAffirmRightWidget().setRightName(name.getName());
        } else {
            mPlanPresenter.getOrderInfoWidget().getAffirmRightWidget().setRightName("");
        }
    }

    /**
     * 生效日期
     */
    @Subscriber(tag = "effect_date")
    public void getEffectDate(String time) {
        // Empty text is ignored; otherwise the date string goes into takeEffectAt unchanged, and
        // modifyCar may later clear it.
        if (TextUtils.isEmpty(time)) {
            return;
        }
        Logger2.log("确认订单: time: " + time);
        mSelectReq.setTakeEffectAt(time);
        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    @Subscriber(tag = "Consumption_st")
    public void onFinished(String st) {
        // A non-empty token creates the order just as a successful onMfaResult does; an empty one
        // shows security_fail and nothing is submitted.
        if (!TextUtils.isEmpty(st)) {
            mAccountVerifyCode = st;
            submitWithVerifyCode(st);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.security_fail));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the protocol's pop-up web view when it is showing and consumes the
        // key; otherwise normal back handling runs.
        boolean isWebViewDisplay = mPlanPresenter.getProtocolWidget() != null
                && mPlanPresenter.getProtocolWidget().getPopWebView() != null
                && mPlanPresenter.getProtocolWidget().getPopWebView().isShowing();
        if (keyCode == KeyEvent.KEYCODE_BACK && isWebViewDisplay) {
            mPlanPresenter.getProtocolWidget().getPopWebView().dismiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestError(RestApiBaseResponseV2.ErrorsBean data) {
        // The error code IOS_NEED_POINTS_EXCHANGE resets points to the default exchange before the
        // reload. Every error reloads the page and shows the server message in a dialog.
        if (TextUtils.equals("IOS_NEED_POINTS_EXCHANGE", data.getErrorCode())) {
            usePointsExchange();
        }

        // 执行确认订单更新请求
        mPresenter.requestAffirm();

        DialogHelper.createTitleDialog(
                this,
                "",
                data.getMessage(),
                getString(R.string.iknow),
                (dialogInterface, which) -> dialogInterface.dismiss()
        ).show();
    }

    public void onServiceCenterSelected(MemberInfoRes.ServiceCenterVoBean serviceBean) {
        // Stores the shop id for the check in createOrder, then reloads with a STORE address that
        // carries it.
        mStoreId = serviceBean.getShopId();

        AffirmBuySelectReq.Address address = new AffirmBuySelectReq.Address();

        Logger2.log("确认订单 storeId: " + mStoreId);

        showLoading();
        address.setDeliveryType("STORE");
        address.setStoreId(mStoreId);

        mSelectReq.setAddress(address);

        mPresenter.setSelectReq(mSelectReq);
        mPresenter.requestAffirm();
    }

    @Subscriber(tag = "ARRIR_ADD_REMARK")
    public void setRemark(String text) {
        // Remark text is sent as typed, including empty text; buttonClick overwrites it from the
        // remark widget before confirming.
        if (null != mSelectReq) {
            mSelectReq.setRemark(text);
            mPresenter.setSelectReq(mSelectReq);
            mPresenter.requestAffirm();
        }
    }

    @Subscriber(tag = "POINT_SHOW")
    public void pointShow(String content) {
        // Opens the translucent React screen with the component PointsDialog over the top
        // activity, passing the content and the last text from onErrorsReceived.
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("errCode", errorMessage);

        ARouter.getInstance()
                .build("/common/react/translucent")
                .withBundle("_React_Param_", bundle)
                .withString("_React_Component_", "PointsDialog")
                .navigation(LXActivityStackManage.getInstance().getTopActivity(), 0);

    }

    /**
     * 更新提交功能的状态
     */
    private void updateCommitButton(boolean enabled) {
        // A ticked protocol restores mCommitStatus; an unticked one passes the literal "status" to
        // the plan presenter.
        if (enabled) {
            mPlanPresenter.updateCommitStatus(mCommitStatus, pTvCommit);
        } else {
            mPlanPresenter.updateCommitStatus("status", pTvCommit);
        }
    }

    private void buttonClick(AffirmBuyRes affirmBuyRes, View view) {
        // Requires a login and a network connection. With recharge on and a mobile entered, the
        // delivery mobile is attached and the remark is taken from the widget. It then sends
        // requestConfirm instead of creating the order directly.
        if (!AccountUtils.isLogin()) {
            return;
        }
        AffirmBuyTracker.trackCommit(affirmBuyRes);
        if (NetworkUtils2.isConnected(this, true)) {
            if (mIsRecharge && !TextUtils.isEmpty(mPlanPresenter.getRechargeMobile())) {
                AffirmBuySelectReq.DeliveryBean deliveryBean = new AffirmBuySelectReq.DeliveryBean();
                deliveryBean.setMobile(mPlanPresenter.getRechargeMobile());
                mSelectReq.setDelivery(deliveryBean);
            }
            mSelectReq.setRemark(mPlanPresenter.getRemark());
            mPresenter.setSelectReq(mSelectReq);
            mPresenter.requestConfirm();
        }
    }

}
