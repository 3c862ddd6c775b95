package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.view.View;

import com.jalsania.base.utils.ToastUtils;
import com.prilania.android.util.android.ClipboardUtils;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.oc.m01.R;

/**
 * The order info's copy link: puts the number of the order setData showed on the clipboard and
 * says so (the order's status does not change what is copied).
 */
class OrderCopyClickListener implements View.OnClickListener {
    private final OrderInfoWidget widget;
    private final OrderBean order;

    OrderCopyClickListener(OrderInfoWidget widget, String status, OrderBean order) {
        this.widget = widget;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        ClipboardUtils.copyToClipboard(widget.getContext(), ClipboardUtils.CLIP_LABEL, order.getSalesOrderId());
        ToastUtils.show(widget.getContext().getString(R.string.copy_success));
    }
}
