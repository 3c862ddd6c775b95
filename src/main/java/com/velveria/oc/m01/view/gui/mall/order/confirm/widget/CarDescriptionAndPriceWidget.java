/*
 * Fills the car section of an order confirmation screen from an AffirmRes. setData sends the
 * product to a price breakdown and to a name, amount and banner block, and sends the delivery info
 * to a delivery-time text. Every constructor runs initView, which inflates and binds the layout,
 * so the bound views exist before setData runs. Breakdown rows are built in code inside
 * mLlCarDetail and are cleared on each call, so a repeated setData replaces the rows instead of
 * adding to them. Taps on the banner and on the total-comment row both end in one outer
 * OnClickItemClickListener, which may be unset.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.DeliveryBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.optional.view.OptionalBannerView;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.DescribeWidget;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 车型描述 车型价格widget
 */
public class CarDescriptionAndPriceWidget extends FrameLayout {
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_num)
    TextView mTvProductNum;
    @BindView(R.id.ll_total_comment)
    LinearLayout mLlTotalComment;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.ll_car_detail)
    LinearLayout mLlCarDetail;
    @BindView(R.id.tv_delivery_time_description)
    TextView tvDeliveryTimeDescription;

    @BindView(R.id.vp_whell_hub)
    OptionalBannerView mVpWhellHub;

    /**
     * Set from outside. Both inner click listeners read it when a tap happens, so it can be set or
     * replaced at any time, and while it is null taps do nothing.
     */
    private OnClickItemClickListener onClickItemClickListener;

    /**
     * False until the first setCarDescription call. It decides whether the banner still needs its
     * layout and first image list, or only an image update.
     */
    private boolean bannerInitialized;

    public CarDescriptionAndPriceWidget(@NonNull Context context) {
        this(context, null);
    }

    public CarDescriptionAndPriceWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarDescriptionAndPriceWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_car_description_and_price_widget, this, true);
        ButterKnife.bind(this);
        mVpWhellHub.setOnClickItemClickListener(new BannerClickListener());
        mLlTotalComment.setOnClickListener(new TotalCommentClickListener());
    }

    /**
     * A null response does nothing. A missing product or delivery leaves that part of the view
     * unchanged, so values from an earlier call can remain.
     */
    public void setData(AffirmRes bean) {
        if (bean == null) {
            return;
        }
        ProductBean product = bean.getProduct();
        if (product != null) {
            setCarInfo(product);
            setCarDescription(product);
        }
        DeliveryBean delivery = bean.getDelivery();
        if (delivery != null) {
            tvDeliveryTimeDescription.setText(delivery.getEstimateDeliveringAt());
        }
    }

    public void setOnClickItemClickListener(OnClickItemClickListener onClickItemClickListener) {
        this.onClickItemClickListener = onClickItemClickListener;
    }

    /**
     * 设置车辆信息
     */
    private void setCarInfo(ProductBean bean) {
        if (bean == null) return;
        // Cleared first so each call rebuilds the rows from scratch. This also leaves the retail
        // price row without a top margin, because the row count is zero when it is added.
        mLlCarDetail.removeAllViews();
        addDetailRow("全国统一零售价", PriceFormatter.formatPrice(String.valueOf(bean.getMinPrice())));
        List<ProductBean.OptionsBean> options = bean.getOptions();
        if (!CollectionUtils.isListEmpty(options)) {
            for (int i = 0; i < options.size(); i++) {
                ProductBean.OptionsBean optionsBean = options.get(i);
                String name = optionsBean.getValue();
                // Options are sorted by their text. One containing "Baby" shows its own price with
                // a leading plus, one containing "标配" adds no row, and any other shows "已包含" in
                // place of a price. For example, the options "Baby seat", "标配轮毂" and "Sunroof"
                // give three rows in all: the retail price, Baby seat with its price, and Sunroof
                // as included.
                if (name.contains("Baby")) {
                    addDetailRow(name, "+" + PriceFormatter.formatPrice(String.valueOf(optionsBean.getPrice())));
                } else if (name.contains("标配")) {

                } else {
                    addDetailRow(name, "已包含");
                }
            }
        }
    }

    /**
     * Builds one horizontal key/value row and appends it to mLlCarDetail.
     */
    private void addDetailRow(String key, String value) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only rows after the first get a 5dp top gap, so the list starts flush with its
        // container.
        if (mLlCarDetail.getChildCount() > 0)
            layoutParams.topMargin = DensityUtils2.dp2px(5.0F);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.NO_GRAVITY);
        TextView tvKey = new TextView(getContext());
        tvKey.setText(key);
        tvKey.setTextSize(14);
        tvKey.setMaxLines(1);
        tvKey.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(tvKey);
        TextView tvValue = new TextView(getContext());
        tvValue.setTextSize(14);
        tvValue.setText(value);
        tvKey.setMaxLines(1);
        linearLayout.addView(tvValue);
        // Zero width with weight 1 lets the key take whatever space the value leaves, so a long
        // key is cut with an ellipsis instead of pushing the value off the row. The params are
        // changed after addView; this still takes effect because the row keeps this same params
        // object and has not been laid out yet.
        LinearLayout.LayoutParams keyParams = (LinearLayout.LayoutParams) tvKey.getLayoutParams();
        keyParams.width = 0;
        keyParams.weight = 1;
        mLlCarDetail.addView(linearLayout);
    }

    /**
     * 设置车辆描述
     */
    private void setCarDescription(ProductBean bean) {
        mTvProductName.setText(bean.getName());
        mTvProductNum.setText(PriceFormatter.formatPrice(String.valueOf(bean.getAmount())));
        // The banner takes share images only when there are exactly two. With none, one or three,
        // the list stays empty and the banner is hidden.
        List<String> shareImages = bean.getShareImages();
        List<String> images = new ArrayList<>();
        if (!CollectionUtils.isListEmpty(shareImages)) {
            if (shareImages.size() == 2) {
                images.add(shareImages.get(0));
                images.add(shareImages.get(1));
            }
        }

        if (CollectionUtils.isListEmpty(images)) {
            ViewUtils.setViewVisibility(mVpWhellHub, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mVpWhellHub, View.VISIBLE);
        }
        // The first call gives the banner its layout before its images. Later calls only swap the
        // image list, so the layout is set once per widget.
        if (!bannerInitialized) {
            mVpWhellHub.setLayout(R.layout.view_affirm_banner);
            bannerInitialized = true;
            mVpWhellHub.setImags(images);
        } else {
            mVpWhellHub.updateImages(images);
        }
        mVpWhellHub.setCurrentType(3);
    }

    /**
     * A tap on the banner goes to the outer listener.
     */
    private class BannerClickListener implements OptionalBannerView.OnClickItemClickListener {
        @Override
        public void onClickItem(String image) {
            // The tapped image is dropped, so the outer listener learns only that a tap happened.
            if (onClickItemClickListener != null) {
                onClickItemClickListener.onClickItem();
            }
        }
    }

    /**
     * The total-comment row and the banner both lead to the outer listener.
     */
    private class TotalCommentClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (onClickItemClickListener != null) {
                onClickItemClickListener.onClickItem();
            }
        }
    }

    /**
     * A tap on the car's description (banner or total row).
     */
    public interface OnClickItemClickListener {
        /**
         * Carries no data, so the receiver cannot tell whether the banner or the total row was
         * tapped.
         */
        void onClickItem();
    }
}
