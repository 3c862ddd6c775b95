/*
 * Rebuilds a list of packet cards from an order each time setPackedData is called. Each packet
 * order gets one inflated card with its name, its status, a text row per product and a button per
 * supported operation. Buttons come from the fixed BUTTONS table, keep that table's order, and
 * appear only when the packet's operations list contains the code. A tap passes the code and the
 * packet to onButton, which forwards them to the host's PackedButtonListerner if one is set.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;

/**
 * 功能描述: 订单详情 组包订单：the packet orders an order was split into, each with its name, status, products
 * and a button per operation it offers (CANCEL, INVOICE, REFUND, LOGISTICS, AFTER_SALE); a tap hands the
 * packet to the host's listener.
 */
public class OrderPackedWidget extends FrameLayout {
    /** Operation code -> the button's text. */
    private static final Object[][] BUTTONS = {
            {"CANCEL", R.string.packet_cancel},
            {"INVOICE", R.string.packet_invoice},
            {"REFUND", R.string.packet_refund},
            {"LOGISTICS", R.string.packet_logistics},
            {"AFTER_SALE", R.string.packet_after_sale}};

    /**
     * The container the packet cards are added to; it is cleared at the start of each
     * setPackedData call.
     */
    private final LinearLayout mLlPackets;
    /**
     * Optional, and read at tap time, so taps made before it is set are ignored.
     */
    private PackedButtonListerner listener;

    public OrderPackedWidget(Context context) {
        this(context, null);
    }

    public OrderPackedWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_order_packed, this, true);
        mLlPackets = findViewById(R.id.ll_packets);
    }

    public void setPackedButtonListener(PackedButtonListerner listener) {
        this.listener = listener;
    }

    public void setPackedData(OrderV2Bean order) {
        mLlPackets.removeAllViews();
        // With no packet orders, the container stays empty after the clear above.
        if (CollectionUtils.isListEmpty(order.getPacketOrders())) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (OrderV2Bean.PacketOrderBean packet : order.getPacketOrders()) {
            View item = inflater.inflate(R.layout.item_packet_order, mLlPackets, false);
            ((TextView) item.findViewById(R.id.tv_packet_name)).setText(packet.getName());
            ((TextView) item.findViewById(R.id.tv_packet_status)).setText(packet.getStatusName());
            LinearLayout products = item.findViewById(R.id.ll_packet_products);
            if (!CollectionUtils.isListEmpty(packet.getProducts())) {
                for (ProductBean product : packet.getProducts()) {
                    TextView row = (TextView) inflater.inflate(R.layout.item_order_product_row, products, false);
                    // Each product becomes one line of name, attribute text, x plus amount, and
                    // price, separated by two spaces. For example, Pile, 7kW, amount 2 and price
                    // 99 give "Pile  7kW  x2  99".
                    row.setText(product.getName() + "  " + product.getAttributesDesc() + "  x" + product.getAmount() + "  " + product.getPrice());
                    products.addView(row);
                }
            }
            LinearLayout buttons = item.findViewById(R.id.ll_packet_buttons);
            if (!CollectionUtils.isListEmpty(packet.getOperations())) {
                // Walking BUTTONS instead of the operations list fixes the button order and skips
                // codes the table does not hold. Operations INVOICE and CANCEL therefore still
                // give CANCEL, then INVOICE.
                for (Object[] button : BUTTONS) {
                    if (packet.getOperations().contains((String) button[0])) {
                        TextView view = (TextView) inflater.inflate(R.layout.item_packet_button, buttons, false);
                        view.setText((Integer) button[1]);
                        // The code and the packet are captured by the lambda, so each button
                        // reports its own packet.
                        String code = (String) button[0];
                        view.setOnClickListener(v -> onButton(code, packet));
                        buttons.addView(view);
                    }
                }
            }
            mLlPackets.addView(item);
        }
    }

    private void onButton(String code, OrderV2Bean.PacketOrderBean packet) {
        if (listener == null) {
            return;
        }
        // Four codes map to their own callbacks. AFTER_SALE, the only other code BUTTONS can
        // produce, falls to the default and calls onPacketNavigate.
        switch (code) {
            case "CANCEL":
                listener.onPacketCancel(packet);
                break;
            case "INVOICE":
                listener.onPacketInvoice(packet);
                break;
            case "REFUND":
                listener.onPacketRefund(packet);
                break;
            case "LOGISTICS":
                listener.onPacketLogistics(packet);
                break;
            default:
                listener.onPacketNavigate(packet);
                break;
        }
    }

    public interface PackedButtonListerner {
        void onPacketCancel(OrderV2Bean.PacketOrderBean bean);

        void onPacketInvoice(OrderV2Bean.PacketOrderBean bean);

        void onPacketRefund(OrderV2Bean.PacketOrderBean bean);

        void onPacketLogistics(OrderV2Bean.PacketOrderBean bean);

        void onPacketNavigate(OrderV2Bean.PacketOrderBean bean);
    }
}
