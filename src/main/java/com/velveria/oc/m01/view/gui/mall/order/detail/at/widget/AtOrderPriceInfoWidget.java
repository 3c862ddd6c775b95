/*
 * Fills the cost section of an order detail: one row per cost item, then the payable label and
 * amount, then a remark. setData is the only entry point after construction. It hides the whole
 * widget when there is no data or cost info, and otherwise rebuilds the rows from scratch, so it
 * can be called again with new data.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.at.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.AtDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.util.List;

/**
 * 订单详情widget: 费用明细与应付金额
 */
public class AtOrderPriceInfoWidget extends ConstraintLayout {

    /**
     * Cost items with this operator type show their amount as is. Any other type gets a "-"
     * prefix.
     */
    private static final int OPERATOR_PLUS = 1; // 加号
    @BindView(R.id.tv_am_payAble)
    TextView mTvAmPayAble;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_tips)
    TextView mTvPriceTips;
    @BindView(R.id.view_cline)
    View mViewCline;
    @BindView(R.id.ll_price_info)
    LinearLayout mLlPriceInfo;
    /**
     * Kept from the constructor to inflate each cost row.
     */
    private Context mContext;

    public AtOrderPriceInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public AtOrderPriceInfoWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public AtOrderPriceInfoWidget(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_at_price_info, this, true);
        ButterKnife.bind(this);
    }

    public void setData(AtDetailRes data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        AtDetailRes.CostInfoBean costInfo = data.getCostInfo();
        if (costInfo == null) {
            setVisibility(GONE);
        } else {
            // Set back to VISIBLE because an earlier call may have hidden the widget.
            setVisibility(VISIBLE);
            List<AtDetailRes.CostInfoBean.CostDetailsBean> costInfoList = costInfo.getCostDetails();
            // A null or empty list hides both the row container and the divider line.
            if (CollectionUtils.isListEmpty(costInfoList)) {
                mLlPriceInfo.setVisibility(GONE);
                mViewCline.setVisibility(GONE);
            } else {
                mLlPriceInfo.setVisibility(VISIBLE);
                mViewCline.setVisibility(VISIBLE);
                // Clears rows left by a previous call so repeated calls do not stack duplicates.
                mLlPriceInfo.removeAllViews();
                for (int i = 0, size = costInfoList.size(); i < size; i++) {
                    AtDetailRes.CostInfoBean.CostDetailsBean costDetailsBean = costInfoList.get(i);
                    // Inflated with no parent, so the row root's layout attributes are dropped and
                    // addView gives it default LinearLayout parameters.
                    View priceInfo = LayoutInflater.from(mContext).inflate(R.layout.item_at_price_info_tips, null);
                    TextView mTvPriceTitle = priceInfo.findViewById(R.id.tv_price_title);
                    TextView mTvPriceInfo = priceInfo.findViewById(R.id.tv_price_info);
                    mTvPriceTitle.setText(costDetailsBean.getCostName());
                    String priceInfoStr = PriceFormatter.formatPrice(costDetailsBean.getAmount());
                    // For example, if formatPrice returns "20.00" for an item with operator type
                    // 2, the row shows "-20.00". Type 1 shows "20.00".
                    if (OPERATOR_PLUS != costDetailsBean.getOperatorType()) {
                        priceInfoStr = "-" + priceInfoStr;
                    }
                    mTvPriceInfo.setText(priceInfoStr);
                    mLlPriceInfo.addView(priceInfo);
                }
            }

            AtDetailRes.CostInfoBean.PayCostInfoBean payCostInfo = costInfo.getPayCostInfo();
            if (payCostInfo == null) {
                mTvAmPayAble.setVisibility(GONE);
            } else {
                String price = PriceFormatter.formatPrice(payCostInfo.getAmount());
                // An empty formatted price hides both the payable label and the amount.
                if (TextUtils.isEmpty(price)) {
                    mTvAmPayAble.setVisibility(GONE);
                    mTvPrice.setVisibility(GONE);
                } else {

                    String costName = payCostInfo.getCostName();
                    // An empty cost name keeps the label text already on the view.
                    if (!TextUtils.isEmpty(costName)) {
                        mTvAmPayAble.setText(costName);
                    }
                    mTvAmPayAble.setVisibility(VISIBLE);
                    mTvPrice.setVisibility(VISIBLE);
                    mTvPrice.setText(price);
                }
            }
            // The remark is set whenever cost info exists, whatever happened to the rows and the
            // payable amount.
            mTvPriceTips.setText(costInfo.getRemark());
        }
    }
}
