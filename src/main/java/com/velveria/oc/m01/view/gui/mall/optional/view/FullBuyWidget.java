/*
 * Shows the remaining (tail) price of an order in a FrameLayout inflated from item_full_buy.
 * setAmounts stores the figures and setisCompany then picks which one is shown, so setAmounts has
 * to be called first. Before it is called, the company branch formats the text "null" and the
 * other branch formats 0.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simple.eventbus.EventBus;

public class FullBuyWidget extends FrameLayout {
    @BindView(R2.id.tv_tail)
    TextView mTvTail;
    @BindView(R2.id.tv_tails)
    TextView mTvTails;
    @BindView(R2.id.tv_tail_tip)
    AutoCompleteTextView mTvTailTip;
    /**
     * Full amount as text, so 1000.5 becomes "1000.5" and 1000 becomes "1000.0" before
     * PriceFormatter sees it.
     */
    private String amountText;

    private int tailAmount;

    public FullBuyWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.item_full_buy, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    public void setAmounts(int bookingGold, double amount) {

        // The cast truncates the difference toward zero: amount 1000.7 with bookingGold 200 gives
        // 800.7, stored as 800.
        this.tailAmount = (int) (amount - bookingGold);
        this.amountText = String.valueOf(amount);

    }


    public void setisCompany(boolean isCommpany) {


        // Company orders show the tip line and the full amount. Other orders hide the tip with
        // GONE, which frees its space, and show only the part left after the booking money.
        if (isCommpany) {

            mTvTailTip.setVisibility(View.VISIBLE);
            mTvTailTip.setText(this.getContext().getString(R.string.order_buy_title));
            mTvTails.setText(PriceFormatter.formatPrice("" + amountText));

        } else {

            mTvTailTip.setVisibility(View.GONE);
            mTvTails.setText(PriceFormatter.formatPrice("" + tailAmount));
        }


    }

    public FullBuyWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullBuyWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
