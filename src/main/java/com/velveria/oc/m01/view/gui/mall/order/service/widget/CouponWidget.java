/*
 * Summarises the order's coupons in one row. It shows an empty message when no coupons are
 * available and an unused message when none is selected. Otherwise it shows the first selected
 * coupon's name and value, as a formatted amount for TYPE_AMOUNT or as the value divided by ten
 * plus a suffix for any other type. A zero value of a non-amount coupon shows the free text
 * instead. setData also keeps the whole response in buyData.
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
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.CouponsListBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class CouponWidget extends RelativeLayout {
    /**
     * Any coupon type other than this one, TYPE_PERCENT included, takes the divide-by-ten branch
     * in setData.
     */
    public static final int TYPE_AMOUNT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_PERCENT = 2;
    /**
     * Divides the coupon value for display: 80 gives "8" and 85 gives "8.5".
     */
    public static final int DISCOUNT_DIVISOR = 10;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;

    public CouponWidget(Context context) {
        super(context);
        initView(context);
    }

    public CouponWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CouponWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The click listener can only be attached after binding, since llTotalComment is null until
     * then.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014713,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_coupon, this, true);
        ButterKnife.bind(this);
        llTotalComment.setOnClickListener(new CouponClickListener());
    }

    class CouponClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    @BindView(R.id.mLlTotalComment)
    LinearLayout llTotalComment;
    /**
     * Holds the last response passed to setData; it is stored before the coupon checks, so it is
     * updated even when coupons is null.
     */
    private AffirmBuyRes buyData;

    @SuppressLint("SetTextI18n")
    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014714,
                new Class[]{AffirmBuyRes.class}, void.class).isSupported) {
            return;
        }
        buyData = affirmBuyRes;
        AffirmBuyRes.CouponsBean coupons = affirmBuyRes.getCoupons();
        // Without coupon data the texts from the previous call stay as they are.
        if (coupons == null) {
            return;
        }
        // No available coupons: show the empty text and hide the price, whatever is selected.
        if (CollectionUtils.isListEmpty(coupons.getAvailables())) {
            // gone
            tvLeft.setText(getContext().getResources().getString(R.string.coupon_empty));
            ViewUtils.setViewVisibility(tvPrice, GONE);
        } else {
            List<CouponsListBean> selecteds = coupons.getSelecteds();
            if (CollectionUtils.isListEmpty(selecteds)) {
                // 未使用
                tvLeft.setText(getContext().getResources().getString(R.string.coupon_un_use));
                ViewUtils.setViewVisibility(tvPrice, GONE);
            } else {
                ViewUtils.setViewVisibility(tvPrice, VISIBLE);
                // Only the first selected coupon is displayed.
                CouponsListBean bean = selecteds.get(0);
                String name = bean.getName();
                tvLeft.setText(name);
                int value = bean.getValue();
                String format = "";
                if (bean.getType() == TYPE_AMOUNT) {
                    // The int value is turned into a string because PriceFormatter takes a string.
                    format = PriceFormatter.format(value + "");
                    tvPrice.setText(format);
                } else {
                    // A zero value shows the free text and returns before the suffix would be
                    // appended.
                    if (value == 0) {
                        format = getContext().getResources().getString(R.string.free_price);
                        tvPrice.setText(format);
                        return;
                    }
                    // Whole multiples of ten are shown without a decimal: 80 gives "8". Other
                    // values go through float division, so 85 gives 8.5f, printed as "8.5".
                    if (value % DISCOUNT_DIVISOR == 0) {
                        format = (value / DISCOUNT_DIVISOR) + "";
                    } else {
                        format = (value * 1.0f / DISCOUNT_DIVISOR) + "";
                    }
                    // The suffix from resources is appended to the computed number, e.g. "8.5"
                    // plus the suffix.
                    tvPrice.setText(format + getContext().getResources().getString(R.string.couponwidget_tips_one));
                }
            }
        }
    }

}
