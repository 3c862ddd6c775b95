/*
 * Shows the vehicle linked to an order. The constructors inflate and bind the layout, and setData
 * then writes the vehicle alias and a second line holding either the sales order id or the VIN.
 * When there is nothing to show, setData hides the whole widget.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import image.ImageOptions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 告诉你订单关联的车辆
 */
public class AssociationCarWidget extends FrameLayout {
    /**
     * Passed into each PatchProxy.proxy call in this class; when that call reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_s1_v)
    TextView mTvS1V;

    @BindView(R.id.tv_s2_v)
    TextView mTvS2V;

    private ImageOptions mStateHolder = new ImageOptions(1);

    public AssociationCarWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AssociationCarWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssociationCarWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013634, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Attaches the inflated layout to this FrameLayout so that ButterKnife.bind(this) can find
        // tv_s1_v and tv_s2_v; binding before inflating would leave both fields null.
        LayoutInflater.from(context).inflate(R.layout.item_association_car, this, true);
        ButterKnife.bind(this);

    }

    @SuppressLint("SetTextI18n")
    public void setData(OrderV2Bean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 164013635, new Class[]{OrderV2Bean.class}, void.class).isSupported) {
            return;
        }
        // item must not be null. The widget stays visible only when there is a vehicle with a
        // non-empty alias, and the second line then prefers the sales order id: alias set and
        // salesOrderId "S1" gives tip one followed by "S1".
        OrderV2Bean.VehicleBean vehicleBean = item.getVehicle();
        if (vehicleBean != null && !TextUtils.isEmpty(vehicleBean.getAlias())) {
            mTvS1V.setText(vehicleBean.getAlias());
            if (!TextUtils.isEmpty(vehicleBean.getSalesOrderId())) {
                mTvS2V.setText(M01Application.getInstance().getString(R.string.association_car_tip_one) + vehicleBean.getSalesOrderId());
            } else {
                // Reached only when there is no sales order id, and item.getOrder() is
                // dereferenced here. For the three charge-pile order types the widget is hidden
                // instead of showing the VIN line; the alias text set above stays in place.
                if ("CHARGE_PILE_SURVEY".equals(item.getOrder().getType()) || "CHARGE_PILES".equals(item.getOrder().getType()) || "CHARGE_PILE_INSTALL".equals(item.getOrder().getType())) {
                    setVisibility(GONE);
                } else {
                    mTvS2V.setText(M01Application.getInstance().getString(R.string.association_car_tip_two) + vehicleBean.getVin());
                }
            }
        } else {
            setVisibility(GONE);
        }
    }
}
