/*
 * Builds its content from a view-binding layout attached to this vertical LinearLayout. setData
 * copies three bean strings into it, enables the delivery-center row only when the bean is
 * editable, and keeps the bean for getData. The row's click handler reads the listener field at
 * tap time, so a listener set after construction still receives taps, and no tap is sent while the
 * listener is null.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.ConfirmBuyDeliveryInfoWidgetBinding;
import com.velveria.oc.m01.model.bean.order.BuyCarInfoWidgetBean;

/**
 * The order's delivery: its city, the delivery center and the estimated delivery time. A tap on the delivery
 * center row goes to the listener with the id the confirm screen looks for (rel_delivery_center).
 */
public class ConfirmBuyDeliveryInfoWidget extends LinearLayout {
    private final ConfirmBuyDeliveryInfoWidgetBinding binding;
    private BuyCarInfoWidgetBean data;
    private ModifyBuyCarPlanReq plan;
    private OnClickItemClickListener listener;

    public ConfirmBuyDeliveryInfoWidget(Context context) {
        this(context, null);
    }

    public ConfirmBuyDeliveryInfoWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToParent true adds the layout's views as children of this widget,
        // so no addView call is needed.
        binding = ConfirmBuyDeliveryInfoWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rlDeliveryCenter.setOnClickListener(v -> {
            if (listener != null) {
                // A fixed resource id is reported whatever the tapped view's own id is, so
                // receivers must match on this constant.
                listener.onClickItem(R.id.rel_delivery_center);
            }
        });
    }

    public void setModifyBUyCarPlanData(ModifyBuyCarPlanReq plan) {
        this.plan = plan;
    }

    /**
     * data must be non-null, because its getters are called straight away.
     */
    public void setData(BuyCarInfoWidgetBean data) {
        this.data = data;
        binding.tvCityName.setText(data.getCityName());
        binding.tvCenterAddress.setText(data.getDeliveryCenter());
        binding.tvDeliveryTime.setText(data.getTime());
        // A disabled view gets no click callbacks, so the listener only hears taps when the bean
        // says the row is editable.
        binding.rlDeliveryCenter.setEnabled(data.isEdit());
    }

    public BuyCarInfoWidgetBean getData() {
        return data;
    }

    public void setOnClickItemClickListener(OnClickItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemClickListener {
        void onClickItem(int clickId);
    }
}
