/*
 * Fills the order price summary: one row per discount is inflated into the coupon container,
 * followed by the pay, product and shipping amounts, each run through PriceFormatter. All three
 * constructors inflate and bind the layout before setData can use the bound views. setData can be
 * called repeatedly because it clears the discount rows before adding new ones.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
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
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class CarPriceDetailWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CarPriceDetailWidget(Context context) {
        super(context);
        initView(context);
    }

    public CarPriceDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarPriceDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout attached to this view and then binds the fields; the binding needs the
     * inflated views to exist.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014708,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_car_price_detail, this, true);
        ButterKnife.bind(this);
    }

    @BindView(R.id.mLlDetailCoupon)
    LinearLayout mLlDetailCoupon;
    @BindView(R.id.mTvPayPrice)
    TextView mTvPayPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.mTvShippingAmount)
    TextView mTvShippingAmount;

    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014709,
                new Class[]{AffirmBuyRes.class}, void.class).isSupported) {
            return;
        }
        // A null response leaves every view exactly as the previous call left it.
        if (affirmBuyRes == null) {
            return;
        }
        List<AffirmBuyRes.DiscountsBean> discounts = affirmBuyRes.getDiscounts();
        // When the discount list is empty the container is only hidden, so rows from an earlier
        // call stay in it but are not visible.
        if (CollectionUtils.isListEmpty(discounts)) {
            // gone
            ViewUtils.setViewVisibility(mLlDetailCoupon, GONE);
        } else {
            // visible
            ViewUtils.setViewVisibility(mLlDetailCoupon, VISIBLE);
            // Clearing first keeps repeated calls from appending duplicate rows.
            mLlDetailCoupon.removeAllViews();
            for (int i = 0; i < discounts.size(); i++) {
                AffirmBuyRes.DiscountsBean discountsBean = discounts.get(i);
                // The index and size let addCouponView drop the spacer after the last row.
                addCouponView(mLlDetailCoupon, discountsBean, i, discounts.size());
            }
        }
        AffirmBuyRes.OrderBean order = affirmBuyRes.getOrder();
        // Without an order object the three price texts keep their previous values.
        if (order != null) {
            String amount = order.getAmount();
            String pre = getContext().getResources().getString(R.string.car_price_detail_tips_one);
            // The label and the formatted amount are separated by two spaces.
            mTvPayPrice.setText(pre + "  " + PriceFormatter.format(amount));
            String productAmount = order.getProductAmount();
            mTvPrice.setText(PriceFormatter.format(productAmount));
            String shippingAmount = order.getShippingAmount();
            mTvShippingAmount.setText(PriceFormatter.format(shippingAmount));
        }
    }

    @SuppressLint("SetTextI18n")
    private void addCouponView(LinearLayout mLlDetailCoupon, AffirmBuyRes.DiscountsBean discountsBean, int index, int size) {
        if (PatchProxy.proxy(new Object[]{mLlDetailCoupon, discountsBean, new Integer(index), new Integer(size)}, this,
                changeQuickRedirect, false, 164014710,
                new Class[]{LinearLayout.class, AffirmBuyRes.DiscountsBean.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        // With a null parent the item root's XML layout attributes are not applied; addView then
        // gives it the LinearLayout's default layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_plus_coupon_detail, null);
        TextView mTvCouponName = view.findViewById(R.id.tv_coupon_name); // 活动名称
        TextView mTvCouponPrice = view.findViewById(R.id.tv_coupon_price); // 价格
        View mViewPlaceHolder = view.findViewById(R.id.view_place_holder); // 站位
        ViewUtils.setViewVisibility(mViewPlaceHolder, VISIBLE);
        // For three discounts, rows 0 and 1 keep the spacer and row 2 hides it, so the spacer only
        // separates rows.
        if (index == size - 1) {
            ViewUtils.setViewVisibility(mViewPlaceHolder, GONE);
        }
        String name = discountsBean.getName();
        String amount = discountsBean.getAmount();
        mTvCouponName.setText(name);
        // A discount amount "20" is shown as "-" followed by PriceFormatter's output for "20".
        mTvCouponPrice.setText("-" + PriceFormatter.format(amount));
        mTvCouponPrice.setTextColor(ColorUtils.getColor(getContext(), R.color.orange3));
        mLlDetailCoupon.addView(view);
    }
}
