/*
 * Rebuilds a list of product rows on each setData. The row container is emptied, then one TextView
 * inflated from item_order_product_row is added for each product, in list order.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;

/**
 * 功能描述: 订单详情 商品信息：the order's products (a charging pile and its parts), one row each with its
 * name, attributes and amount. The source is the page's traffic source.
 */
public class ChargingPileInfoWidget extends FrameLayout {
    private final LinearLayout mLlProducts;
    private String source;

    public ChargingPileInfoWidget(Context context) {
        this(context, null);
    }

    public ChargingPileInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_charging_pile_info, this, true);
        mLlProducts = findViewById(R.id.ll_products);
    }

    public void setData(OrderV2Bean order) {
        // Cleared first, so calling setData again replaces the rows instead of appending. An order
        // with no products leaves the list empty.
        mLlProducts.removeAllViews();
        if (CollectionUtils.isListEmpty(order.getProducts())) {
            return;
        }
        for (ProductBean product : order.getProducts()) {
            // The row layout's root must be a TextView or the cast fails. attachToParent false
            // lets the addView below add the row exactly once.
            TextView row = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_order_product_row, mLlProducts, false);
            // String.valueOf writes a null name as the text "null".
            StringBuilder text = new StringBuilder(String.valueOf(product.getName()));
            if (!TextUtils.isEmpty(product.getAttributesDesc())) {
                text.append("  ").append(product.getAttributesDesc());
            }
            if (!TextUtils.isEmpty(product.getAmount())) {
                // For example, name "Pile", attributes "7kW" and amount "1" give "Pile  7kW  x1".
                // An empty attribute or amount is left out together with its separator.
                text.append("  x").append(product.getAmount());
            }
            row.setText(text);
            mLlProducts.addView(row);
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
