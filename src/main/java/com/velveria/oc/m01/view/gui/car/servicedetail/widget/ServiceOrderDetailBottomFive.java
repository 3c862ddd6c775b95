/*
 * Inflates its layout into itself and keeps the title, description, store and pay bar views.
 * setData fills the texts, shows or hides the cancel button for the order, and passes only the
 * payable price to the pay bar. Taps on tv_five_cancel go to the listener's onDetailClick, and do
 * nothing until setOnTabClick has been called.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.car.entity.responsebody.PucOspInfoBean;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.mall.entity.responsebody.OspOrderInfoBean;

/**
 * Bottom panel of a service order waiting for payment (status -2): status, description, store and
 * the pay bar with the payable price and its detail.
 */
public class ServiceOrderDetailBottomFive extends LinearLayout {

    public PucNeedPayWidget mPucNeedPay;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvStore;
    private ServiceOrderDetailBottomView.OnTabClickListener mTabClickListener;

    public ServiceOrderDetailBottomFive(Context context) {
        this(context, null);
    }

    public ServiceOrderDetailBottomFive(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // Attached to this layout, so the findViewById calls below can find the inflated views.
        LayoutInflater.from(context).inflate(R.layout.view_service_detail_bottom_five, this, true);
        mTvTitle = findViewById(R.id.tv_five_title);
        mTvDesc = findViewById(R.id.tv_five_desc);
        mTvStore = findViewById(R.id.tv_five_store);
        mPucNeedPay = findViewById(R.id.puc_need_pay);
        // The listener is checked on each tap because a tap can come before setOnTabClick, and
        // setOnTabClick can also set it to null.
        findViewById(R.id.tv_five_cancel).setOnClickListener(v -> {
            if (mTabClickListener != null) {
                mTabClickListener.onDetailClick();
            }
        });
    }

    public void setData(ServerOrderDetailRes res) {
        mTvTitle.setText(res.getStatusMsg());
        mTvDesc.setText(res.getDescribe());
        mTvStore.setText(res.getShopName());
        // The cancel view is looked up again on every call instead of being kept in a field.
        findViewById(R.id.tv_five_cancel).setVisibility(res.isCancelButton() ? VISIBLE : GONE);
        PucOspInfoBean info = res.getOspOrderInfo();
        // Without osp info the pay bar keeps whatever price detail it showed before.
        if (info != null) {
            // A new bean carries only the payable price; none of its other fields are set.
            OspOrderInfoBean price = new OspOrderInfoBean();
            price.setPayablePrice(info.getPayablePrice());
            mPucNeedPay.setPriceDetail(price);
        }
    }

    public void setOnTabClick(ServiceOrderDetailBottomView.OnTabClickListener onTabClickListener) {
        mTabClickListener = onTabClickListener;
    }
}
