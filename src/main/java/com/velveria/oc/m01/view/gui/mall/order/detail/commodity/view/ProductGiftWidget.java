/*
 * Shows one gift line of an order. It inflates item_packed_gift into this LinearLayout and binds
 * an image and two text views, which setGiftData fills from an OrderV2Bean.GiftBean. Each of the
 * four constructors calls initView, so the bound views exist before setGiftData is called.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.load.glide.GlideLoader;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;

import annotation.NonNull2;

/**
 * 功能描述 : 赠品
 */

public class ProductGiftWidget extends LinearLayout {
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_gift_name)
    TextView mTvGiftName;
    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;

    public ProductGiftWidget(Context context) {
        super(context);
        initView(context);
    }

    public ProductGiftWidget(Context context, @NonNull2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductGiftWidget(Context context, @NonNull2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProductGiftWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The inflate must come before ButterKnife.bind, because binding looks up the views the
     * inflate adds to this layout.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_packed_gift, this, true);
        ButterKnife.bind(this);
    }

    public void setGiftData(OrderV2Bean.GiftBean giftData) {
        mTvGiftName.setText(giftData.getName());
        // Prefixes the quantity with "x", so a quantity of 2 shows as "x2".
        mTvGiftNum.setText("x" + giftData.getQuantity());
        // Loads the gift image URL into mIvGift through GlideLoader, passing ic_default_pic_text
        // as the default picture.
        GlideLoader.getInstance().loadImage(getContext(), giftData.getImg(), R.drawable.ic_default_pic_text, mIvGift);
    }
}
