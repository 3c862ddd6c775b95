package com.velveria.oc.m01.view.gui.mall.order.invented;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilania.android.util.java.JsonUtils;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.util.ParamDecoder;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmProtocolWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods' confirm-order page as its purchase pages share it: the page's views (title bar, loading state, the
 * widgets' container, the protocol and the bottom bar with the total and the commit button), the route's
 * parameters, the selection sent for pricing (mSelectReq) and what the last answer settled (delivery, store,
 * address, checkout param, verification).
 */
public abstract class BaseAffirmInventedActivity extends BaseActivity<BasePresenter>
        implements AffirmBuyContract.AffirmBuyView {

    protected AmToolBar pTbAffirm;
    protected LoadingView pLoadingView;
    protected ViewGroup pViewGroup;
    protected RelativeLayout pRlBottomRoot;
    protected LinearLayout pLlBottom;
    protected TextView pTvAllPrice;
    protected TextView pTvSaveMoney;
    protected TextView pTvCommit;
    protected TextView mTvAffirmInfo;
    protected AffirmProtocolWidget mAffirmProtocolWidget;

    protected AffirmBuyPresenter mPresenter;
    protected MaintainPlanPresenter mPlanPresenter;
    protected AffirmBuySelectReq mSelectReq;
    protected AffirmBuyRes mAffirmBuyRes;

    protected String mProductId;
    protected String mQuantity;
    protected String mVariantId;
    protected String mSalesOrderId;
    protected String mVin;
    protected String mPresetParam;
    protected String mAutoCheck;
    protected String mCartProducts;
    protected String mExtraParam;
    protected String mUniqueCode;
    protected String mSource;

    protected String mDeliveryType;
    protected String mStoreId;
    protected String mAddressId = "";
    protected String mInvoiceId;
    protected String mCheckoutParam;
    protected String mAccountVerifyCode = "";
    protected String mCommitStatus = "";
    protected String mVerifyTip;
    protected boolean mNeedVerify;
    protected boolean mIsRecharge;
    protected boolean mIsViewCreated;

    @Override
    public int getLayout() {
        return R.layout.activity_affirm_buy_invented;
    }

    @Override
    public void initEventAndData() {
        pTbAffirm = findViewById(R.id.tb_affirm);
        pLoadingView = findViewById(R.id.loading_view);
        pViewGroup = findViewById(R.id.ll_affirm_content);
        pRlBottomRoot = findViewById(R.id.rl_bottom_root);
        pLlBottom = findViewById(R.id.ll_bottom);
        pTvAllPrice = findViewById(R.id.tv_all_price);
        pTvSaveMoney = findViewById(R.id.tv_save_money);
        pTvCommit = findViewById(R.id.tv_commit);
        mTvAffirmInfo = findViewById(R.id.tv_affirm_info);
        mAffirmProtocolWidget = findViewById(R.id.affirm_protocol_widget);
        mPresenter = (AffirmBuyPresenter) presenter;
    }

    /**
     * Applies a preset selection (route parameter 6: the URL-encoded JSON of a selection request) over the first
     * request; its products are the route's own and stay.
     */
    protected void applyPresetParam() {
        AffirmBuySelectReq preset = JsonUtils.fromJson(ParamDecoder.decode(mPresetParam), AffirmBuySelectReq.class);
        applyDefaultParam(preset);
    }

    /** The first request's defaults, taken from preset where it has them. */
    protected void applyDefaultParam(AffirmBuySelectReq preset) {
        if (preset == null) {
            return;
        }
        if (!TextUtils.isEmpty(preset.getPageSource())) {
            mSelectReq.setPageSource(preset.getPageSource());
        }
        if (preset.getVehicle() != null) {
            mSelectReq.setVehicle(preset.getVehicle());
        }
        if (preset.getCoupons() != null) {
            mSelectReq.setCoupons(preset.getCoupons());
        }
        if (preset.getRights() != null) {
            mSelectReq.setRights(preset.getRights());
        }
        if (preset.getInvoice() != null) {
            mSelectReq.setInvoice(preset.getInvoice());
        }
        if (!TextUtils.isEmpty(preset.getTakeEffectAt())) {
            mSelectReq.setTakeEffectAt(preset.getTakeEffectAt());
        }
    }

    /** The coupons chosen by id, used. */
    protected void setCoupons(List<String> ids) {
        AffirmBuySelectReq.CouponsBean coupons = new AffirmBuySelectReq.CouponsBean();
        List<AffirmBuySelectReq.CouponsBean.SelectedsBean> selected = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                AffirmBuySelectReq.CouponsBean.SelectedsBean bean = new AffirmBuySelectReq.CouponsBean.SelectedsBean();
                bean.setId(id);
                selected.add(bean);
            }
        }
        coupons.setSelecteds(selected);
        coupons.setUsed(true);
        mSelectReq.setCoupons(coupons);
    }

    /** No coupon used. */
    protected void clearCoupons() {
        AffirmBuySelectReq.CouponsBean coupons = new AffirmBuySelectReq.CouponsBean();
        coupons.setSelecteds(new ArrayList<>());
        coupons.setUsed(false);
        mSelectReq.setCoupons(coupons);
    }

    /** Spending points needs the security code first. */
    protected void startVerify() {
        openSecurityDialog();
    }
}
