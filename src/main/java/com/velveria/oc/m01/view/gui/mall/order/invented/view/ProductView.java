/*
 * Wraps a single-product view and a multi-product view, fills both from the same AffirmBuyRes,
 * then shows only the one chosen by isShowSingleView. It then builds a bottom tip from three
 * sources in order: memos, then coupon restrictions, then the points notice. A later source
 * overwrites the text set by an earlier one. Every constructor calls initView, which must run
 * before setData.
 */
package com.velveria.oc.m01.view.gui.mall.order.invented.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.RestrictsListBean;
import com.velveria.oc.m01.R;
import com.jalsania.base.utils.CollectionUtils;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class ProductView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout inflated by initView; it must contain every id bound below.
     */
    private int layoutRes = R.layout.layout_affirm_buy_product_view;

    @BindView(R.id.mProductSingleView)
    ProductSingleView mProductSingleView;

    @BindView(R.id.mProductMoreView)
    ProductMoreView mProductMoreView;

    @BindView(R.id.p_ll_bottom_product_tip)
    public LinearLayout pLlBottomProductTip;

    @BindView(R.id.p_tv_product_tip)
    public TextView pTvProductTip;


    public ProductView(Context context) {
        super(context);
        initView(context);
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014157, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        ButterKnife.bind(this);
    }

    public ProductMoreView getProductMoreView() {
        return mProductMoreView;
    }

    /**
     * Replaces the bound reference, so later setData calls fill and toggle whichever
     * ProductMoreView instance is held here.
     */
    public void setProductMoreView(ProductMoreView productMoreView) {
        mProductMoreView = productMoreView;
    }

    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014158, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        //设置数据
        mProductSingleView.setData(affirmBuyRes);
        mProductMoreView.setData(affirmBuyRes);

        //动态控制显示
        if (shouldShowSingleView(affirmBuyRes)) {
            ViewUtils.setVisibilityIfChanged(mProductSingleView, VISIBLE);
            ViewUtils.setVisibilityIfChanged(mProductMoreView, GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(mProductSingleView, GONE);
            ViewUtils.setVisibilityIfChanged(mProductMoreView, VISIBLE);
        }
        bindMemoTips(affirmBuyRes, pLlBottomProductTip, pTvProductTip);
    }

    private boolean shouldShowSingleView(AffirmBuyRes affirmBuyRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014160, new Class[]{AffirmBuyRes.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean showSingleView = affirmBuyRes.isShowSingleView();
        return showSingleView;
    }

    /**
     * Only an empty memo list sets the tip GONE; the later steps can only make it visible. The
     * final text is the points notice if it is non-empty, else the first matching restriction
     * message, else the joined memos. A restriction list with no matching code still makes the tip
     * visible and keeps the earlier text.
     */
    public void bindMemoTips(AffirmBuyRes affirmBuyRes, LinearLayout llBottomProductTip, TextView tvProductTip) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes, llBottomProductTip, tvProductTip}, this, changeQuickRedirect, false, 164014159, new Class[]{AffirmBuyRes.class, LinearLayout.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> memos = affirmBuyRes.getMemos();
        if (CollectionUtils.isListEmpty(memos)) {
            com.jalsania.base.utils.ViewUtils.setVisibilityIfChanged(llBottomProductTip, GONE);
        } else {
            com.jalsania.base.utils.ViewUtils.setVisibilityIfChanged(llBottomProductTip, VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Memos are joined with no separator, so ["a","b"] shows as "ab".
            for (String memo : memos) {
                sb.append(memo);
            }
            tvProductTip.setText(sb.toString());
        }

        //兼容积分兑换限制
        AffirmBuyRes.CouponsBean couponsBean = affirmBuyRes.getCoupons();
        if (couponsBean != null) {

            List<RestrictsListBean> restricts = couponsBean.getRestricts();
            if (!CollectionUtils.isListEmpty(restricts)) {
                com.jalsania.base.utils.ViewUtils.setVisibilityIfChanged(llBottomProductTip, VISIBLE);
                for (RestrictsListBean restrictsListBean : restricts) {
                    // Only the first restriction whose code is one of the two listed values sets
                    // the text; the loop stops there.
                    if (restrictsListBean.getRestrictCode().equals("COUPON_RESTRICT_EXCHANGE_ONLY")
                            || restrictsListBean.getRestrictCode().equals("IOS_RESTRICT_POINTS_EXCHANGE_ONLY")) {
                        tvProductTip.setText(restrictsListBean.getMessage());
                        break;
                    }
                }
            }
        }

        AffirmBuyRes.Point point = affirmBuyRes.getPoints();
        // A non-empty points notice overrides any tip text set by the memo or restriction steps.
        if (point != null && !TextUtils.isEmpty(point.getNotice())) {
            com.jalsania.base.utils.ViewUtils.setVisibilityIfChanged(llBottomProductTip, VISIBLE);
            tvProductTip.setText(point.getNotice());
        }
    }
}
