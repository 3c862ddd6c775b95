/*
 * Shows an order's install contact and address on two lines, filled by setData from the order's
 * address object. The layout is inflated into the widget once, at construction.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;

/**
 * 功能描述: 订单详情 安装信息：where the charging pile is surveyed or installed (the order's address: contact,
 * mobile, province, city, county and street). Without an address both lines are cleared.
 */
public class InstallInfoWidget extends FrameLayout {
    private final TextView mTvInstallContact;
    private final TextView mTvInstallAddress;

    public InstallInfoWidget(Context context) {
        this(context, null);
    }

    public InstallInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_install_info, this, true);
        mTvInstallContact = findViewById(R.id.tv_install_contact);
        mTvInstallAddress = findViewById(R.id.tv_install_address);
    }

    public void setData(OrderV2Bean order) {
        com.velveria.mall.entity.responsebody.AddressBean address = order.getAddress();
        // Clearing both lines means a widget reused for an order without an address does not keep
        // showing the previous order's text.
        if (address == null) {
            mTvInstallContact.setText("");
            mTvInstallAddress.setText("");
            return;
        }
        mTvInstallContact.setText(address.getContactName() + "  " + address.getMobile());
        // The parts are joined with no separator: province P, city C, county X and address 12 Road
        // read PCX12 Road.
        mTvInstallAddress.setText(address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddress());
    }
}
