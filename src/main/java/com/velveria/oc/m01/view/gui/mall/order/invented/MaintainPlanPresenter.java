package com.velveria.oc.m01.view.gui.mall.order.invented;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.view.gui.mall.order.invented.view.AffirmOrderInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmCarListInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmProductListInfoWidget;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.AffirmProtocolWidget;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.ReceiverWidget;

/**
 * Lays out the confirm order's widgets in the page's container and fills them from each priced answer: the
 * vehicle, the delivery (address or store), the products, the recharge mobile, the order's information
 * (coupons, rights, invoice) and the remark; the protocol widget sits in the page's bottom bar. It also keeps
 * the points choice and says whether the commit button may be tapped.
 */
public class MaintainPlanPresenter {

    private final Context context;
    private String salesOrderId;
    private String vin;

    private AffirmCarListInfoWidget vehicleWidget;
    private ReceiverWidget deliveryWidget;
    private AffirmProductListInfoWidget productWidget;
    private AffirmOrderInfoWidget orderInfoWidget;
    private AffirmProtocolWidget protocolWidget;
    private LinearLayout rechargeLayout;
    private EditText rechargeMobile;
    private TextView deliveryDesc;
    private EditText remark;
    private AffirmBuyRes.Point points;

    public MaintainPlanPresenter(Context context) {
        this.context = context;
    }

    public void setSalesOrderId(String salesOrderId) {
        this.salesOrderId = salesOrderId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setProtocolWidget(AffirmProtocolWidget protocolWidget) {
        this.protocolWidget = protocolWidget;
    }

    public AffirmProtocolWidget getProtocolWidget() {
        return protocolWidget;
    }

    public AffirmCarListInfoWidget getVehicleWidget() {
        return vehicleWidget;
    }

    public ReceiverWidget getDeliveryWidget() {
        return deliveryWidget;
    }

    public AffirmOrderInfoWidget getOrderInfoWidget() {
        return orderInfoWidget;
    }

    /** Creates the widgets in parent, then fills them. */
    public void createViews(ViewGroup parent, AffirmBuyRes affirmBuyRes) {
        vehicleWidget = new AffirmCarListInfoWidget(context);
        vehicleWidget.setSalesOrderId(salesOrderId);
        vehicleWidget.setVin(vin);
        deliveryWidget = new ReceiverWidget(context);
        productWidget = new AffirmProductListInfoWidget(context);
        rechargeLayout = new LinearLayout(context);
        rechargeLayout.setOrientation(LinearLayout.VERTICAL);
        rechargeMobile = new EditText(context);
        rechargeMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        deliveryDesc = new TextView(context);
        rechargeLayout.addView(rechargeMobile);
        rechargeLayout.addView(deliveryDesc);
        rechargeLayout.setVisibility(View.GONE);
        orderInfoWidget = new AffirmOrderInfoWidget(context);
        remark = new EditText(context);
        parent.addView(vehicleWidget);
        parent.addView(deliveryWidget);
        parent.addView(productWidget);
        parent.addView(rechargeLayout);
        parent.addView(orderInfoWidget);
        parent.addView(remark);
        updateViews(affirmBuyRes);
    }

    /** Fills the widgets from a priced answer. The vehicle row shows only when the selection concerns a car. */
    public void updateViews(AffirmBuyRes affirmBuyRes) {
        points = affirmBuyRes.getPoints();
        boolean hasVehicle = affirmBuyRes.getVehicle() != null
                || (affirmBuyRes.getUsableVehicles() != null && !affirmBuyRes.getUsableVehicles().isEmpty());
        vehicleWidget.setVisibility(hasVehicle ? View.VISIBLE : View.GONE);
        if (hasVehicle) {
            vehicleWidget.setData(affirmBuyRes);
        }
        deliveryWidget.setData(affirmBuyRes);
        productWidget.setData(affirmBuyRes);
        orderInfoWidget.setData(affirmBuyRes);
        if (protocolWidget != null) {
            protocolWidget.setData(affirmBuyRes);
        }
    }

    public void showRecharge() {
        rechargeLayout.setVisibility(View.VISIBLE);
    }

    public void hideRecharge() {
        rechargeLayout.setVisibility(View.GONE);
    }

    public String getRechargeMobile() {
        return rechargeMobile == null ? "" : rechargeMobile.getText().toString().trim();
    }

    public void setRechargeMobile(String mobile) {
        rechargeMobile.setText(mobile);
    }

    public void setDeliveryDesc(String desc) {
        deliveryDesc.setText(desc);
    }

    public String getRemark() {
        return remark == null ? "" : remark.getText().toString();
    }

    /** The points choice of the last answer, as a request sends it back. */
    public AffirmBuySelectReq.Point getPoint() {
        AffirmBuySelectReq.Point point = new AffirmBuySelectReq.Point();
        if (points != null) {
            point.setPointUseOption(points.getPointUseOption());
            point.setUsed(points.isUsed());
            point.setUseQuantity(points.getUseQuantity());
        }
        return point;
    }

    /**
     * The commit button may be tapped when no status holds it back and the protocol shown (if any) is accepted.
     */
    public void updateCommitStatus(String status, TextView commit) {
        boolean protocolAccepted = protocolWidget == null || protocolWidget.getVisibility() != View.VISIBLE
                || protocolWidget.isChecked();
        commit.setEnabled(TextUtils.isEmpty(status) && protocolAccepted);
    }
}
