/*
 * Shows the start and end of an order's period (date, weekday and time), the day count, a plus
 * marker, and a unit price and quantity. After construction, setData copies these values from the
 * response's cost info into text views. With no data or no cost info it hides the widget and
 * leaves the views as they were.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.at.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.AtDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

/**
 * 订单详情widget: 起止时间、单价与数量
 */
public class AtOrderPriceWidget extends ConstraintLayout {

    @BindView(R.id.iv_plus)
    ImageView mIvPlus;
    @BindView(R.id.tv_time_left)
    TextView mTvTimeLeft;
    @BindView(R.id.tv_time_left_info)
    TextView mTvTimeLeftInfo;
    @BindView(R.id.tv_time_calculation)
    TextView mTvTimeCalculation;
    @BindView(R.id.tv_time_right)
    TextView mTvTimeRight;
    @BindView(R.id.tv_time_right_info)
    TextView mTvTimeRightInfo;
    @BindView(R.id.tv_unit_price_info)
    TextView mTvUnitPriceInfo;
    @BindView(R.id.tv_unit_count_info)
    TextView mTvUnitCountInfo;

    public AtOrderPriceWidget(Context context) {
        super(context);
        initView(context);
    }

    public AtOrderPriceWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public AtOrderPriceWidget(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view and binds the fields. Each constructor calls it once.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_at_price, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The lint suppression covers the weekday and time joined with a space and passed straight to
     * setText.
     */
    @SuppressLint("SetTextI18n")
    public void setData(AtDetailRes data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        AtDetailRes.CostInfoBean costInfo = data.getCostInfo();
        if (costInfo == null) {
            setVisibility(GONE);
            return;
        }

        mTvTimeLeft.setText(costInfo.getStartDate());
        mTvTimeLeftInfo.setText(costInfo.getStartOfWeek() + " " + costInfo.getStartTime());
        mTvTimeRight.setText(costInfo.getEndDate());
        mTvTimeRightInfo.setText(costInfo.getEndOfWeek() + " " + costInfo.getEndTime());
        // The day count, the unit price (formatted by PriceFormatter first) and the quantity fill
        // format arguments of string resources. The plus icon is shown only when isPlus is true.
        mTvTimeCalculation.setText(getResources().getString(R.string.at_tire_day, costInfo.getTotalDays()));
        mIvPlus.setVisibility(costInfo.isPlus() ? VISIBLE : GONE);
        String price = PriceFormatter.formatPrice(costInfo.getTireUnitPrice());
        mTvUnitPriceInfo.setText(getResources().getString(R.string.at_tire_price, price));
        mTvUnitCountInfo.setText(getResources().getString(R.string.at_tire_num, costInfo.getTireNum()));
    }


}
