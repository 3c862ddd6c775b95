/*
 * Renders the coupon row of an order confirmation screen from an AffirmBuyRes: a fixed coupon
 * label on the left, an optional discount tip, and on the right either a status text or the
 * discount amount. Every constructor inflates and binds the layout through initView, so setData
 * can then be called repeatedly on the same views. setData first resets colour and tip visibility,
 * then chooses the right-hand text by checking in order whether coupons exist, whether any are
 * available and whether any are selected. An AffirmBuySelectReq can be kept on the public field
 * through setpAffirmBuyReq.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ColorUtils;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.ShapeDrawables;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AffirmCouponWidget extends RelativeLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_total_comment)
    LinearLayout mLlTotalComment;
    /**
     * Holds the response last given to setData; it is stored before the null-coupon check, so it
     * is kept even when no coupon text is shown.
     */
    AffirmBuyRes buyRes;
    @BindView(R.id.tv_left_name)
    TextView mTvLeftName;
    @BindView(R.id.tv_invocie_type_left)
    TextView mTvInvocieTypeLeft;
    @BindView(R.id.tv_invocie_type)
    TextView mTvName;
    public AffirmBuySelectReq buySelectReq;

    public AffirmCouponWidget(Context context) {
        super(context);
        initView(context);
    }

    public AffirmCouponWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AffirmCouponWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation uses attachToRoot true, so the layout's views become children of this widget and
     * can be found by the binding step.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014660, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_car_invoice, this, true);
        // Binding must follow inflation, because the @BindView fields are looked up among the
        // views just attached; before it they are still null.
        ButterKnife.bind(this);
        mLlTotalComment.setOnClickListener(new CouponClickListener());

    }

    private class CouponClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }


    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014661, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // The label, hidden tip and grey colour are reset on every call, so a second call after a
        // selected-coupon state does not keep the orange colour or an old tip.
        mTvLeftName.setText(getContext().getResources().getString(R.string.coupon));
        buyRes = affirmBuyRes;
        ViewUtils.setViewVisibility(mTvInvocieTypeLeft, View.GONE);
        mTvName.setTextColor(ColorUtils.getColor(getContext(), R.color.black_60));
        AffirmBuyRes.CouponsBean coupons = affirmBuyRes.getCoupons();
        // With no coupon data the method stops here, leaving the right-hand text as it was before
        // this call.
        if (coupons == null) {
            return;
        }
        // Checks run in order: an empty available list shows coupon_empty; available coupons but
        // an empty selected list show coupon_un_use; only with both non-empty is the amount shown.
        if (CollectionUtils.isListEmpty(coupons.getAvailables())) {
            mTvName.setText(getContext().getResources().getString(R.string.coupon_empty));
            return;
        }
        if (CollectionUtils.isListEmpty(coupons.getSelecteds())) {
            mTvName.setText(getContext().getResources().getString(R.string.coupon_un_use));
            return;
        }

        // Reached only with at least one available and one selected coupon, so the amount is
        // highlighted in orange.
        mTvName.setTextColor(ColorUtils.getColor(getContext(), R.color.orange3));
        mTvInvocieTypeLeft.setBackground(ShapeDrawables.createRoundRect(DensityUtils3.dp2px(4.0F),ColorUtils.getColor(getContext(),R.color.f7f8)));
        String discountTip = coupons.getDiscountTip();
        if (StringUtils.isEmpty(discountTip)) {
            ViewUtils.setViewVisibility(mTvInvocieTypeLeft, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mTvInvocieTypeLeft, View.VISIBLE);
            mTvInvocieTypeLeft.setText(discountTip);
        }

        String discountAmount = coupons.getDiscountAmount();
        // The formatted amount gets a minus sign because it is a deduction; for a discountAmount
        // of "20" the text is "-" followed by PriceFormatter.format("20").
        mTvName.setText("-" + PriceFormatter.format(discountAmount));
    }


    public void setpAffirmBuyReq(AffirmBuySelectReq pAffirmBuyReq) {
        this.buySelectReq = pAffirmBuyReq;
    }

}
