/*
 * Shows a subscription tip, a number labeled "No.", a tip text and a product name, from the
 * item_order_subscribe_info layout inflated and bound in initView.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils;
import com.velveria.oc.m01.R;

public class SubscribeTipWidget extends RelativeLayout {
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.ll_total_comment)
    LinearLayout llTotalComment;

    public SubscribeTipWidget(Context context) {
        super(context);
        initView(context);
    }

    public SubscribeTipWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeTipWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_order_subscribe_info, this, true);
        ButterKnife.bind(this);
    }

    /**
     * An empty num leaves tvNum's earlier text in place. Tip and productName are always set, so a
     * null value clears those views, because TextView treats null text as empty.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(String num, String tip,String productName) {

        if (!StringUtils.isEmpty(num)) {
            tvNum.setText("No."+num);
        }

        tvTip.setText(tip);
        tv_product_name.setText(productName);
    }
}
