/*
 * Shows a formatted payable price and reports or ends its own display by finding the nearest
 * ExpandableLayout ancestor. isShowing, dismiss and hide all go through that lookup. Without such
 * an ancestor they fall back to this view's own visibility. Every constructor runs the same
 * inflation.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.mall.entity.responsebody.OspOrderInfoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ExpandableLayout;

/**
 * The pick-up service's price detail inside the pay bar's expandable panel: the payable amount of
 * the last price answer. It shows while its panel is open; dismiss and hide close the panel.
 */
public class PucPriceDetailWidget extends LinearLayout {
    private TextView mTvPayable;

    public PucPriceDetailWidget(Context context) {
        super(context);
        initView();
    }

    public PucPriceDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PucPriceDetailWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Vertical orientation is set before inflating so the inflated children stack top to bottom.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_puc_price_detail, this, true);
        mTvPayable = findViewById(R.id.tv_puc_detail_payable);
    }

    /**
     * A null bean leaves the previous text in place; an empty or null payable price shows "--"
     * instead of a formatted value.
     */
    public void setPriceData(OspOrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        mTvPayable.setText(TextUtils.isEmpty(bean.getPayablePrice()) ? "--" : PriceFormatter.formatPrice(bean.getPayablePrice()));
    }

    /**
     * Walks up the parents to the first ExpandableLayout. It returns null when the chain ends
     * first, for example while the view is detached.
     */
    private ExpandableLayout panel() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ExpandableLayout)) {
            parent = parent.getParent();
        }
        return (ExpandableLayout) parent;
    }

    public boolean isShowing() {
        ExpandableLayout panel = panel();
        // Only this view's own visibility is checked, not its ancestors'; with no panel,
        // visibility alone decides.
        return getVisibility() == View.VISIBLE && (panel == null || panel.isExpanded());
    }

    public void dismiss() {
        ExpandableLayout panel = panel();
        if (panel != null) {
            panel.collapse();
        } else {
            // With no panel, hiding this view itself is the only way to dismiss it.
            setVisibility(View.GONE);
        }
    }

    public void hide() {
        // Behaves exactly like dismiss.
        dismiss();
    }
}
