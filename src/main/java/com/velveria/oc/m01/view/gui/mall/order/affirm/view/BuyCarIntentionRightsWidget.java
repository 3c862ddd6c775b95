/*
 * Shows a card listing intent rights, each as a row with a name and a newline-joined description.
 * The constructors inflate the card layout and bind its two views; the two constructors that take
 * attributes also apply a background from the orderbgColor attribute. setData then hides the card
 * for an empty list, or rebuilds one row per entry and uses formatDesc for each description. Each
 * of the four methods first calls PatchProxy.proxy and returns early when the result reports
 * isSupported.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessHelper;

/**
 * 描述：购车意向的权益尊享
 */
public class BuyCarIntentionRightsWidget extends FrameLayout {
    /**
     * Passed to every PatchProxy.proxy call below; when that result isSupported the method skips
     * its own body, and formatDesc returns the proxied value instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Card container that takes the background in initAttrs and whose visibility setData toggles;
     * ButterKnife.bind fills it, so it is null until the layout is inflated and bound.
     */
    @BindView(9167)
    LinearLayout mRootView;
    /**
     * Holds one inflated row per right; setData clears and refills it.
     */
    @BindView(8041)
    LinearLayout mLayoutRights;

    public BuyCarIntentionRightsWidget(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        // Only this constructor skips initAttrs, so the card keeps whatever background the layout
        // itself defines.
        initView(context);
    }

    public BuyCarIntentionRightsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        // Inflation from XML comes through here, so the styled background is applied.
        initAttrs(context, attrs);
    }

    public BuyCarIntentionRightsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initAttrs(context, attrs);
    }

    public void initView(Context context) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013248,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_buy_car_intent_rights, this, true);
        // Binding must follow the inflate so the annotated fields find their views; binding first
        // would leave them null.
        ButterKnife.bind(this);
    }

    public void initAttrs(Context context, AttributeSet attrs) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 164013249,
                new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.orderWidget, 0, 0);
        try {
            // Falls back to shap_order_white_search when the attribute is not set.
            int drawable = typedArray.getResourceId(R.styleable.orderWidget_orderbgColor, R.drawable.shap_order_white_search);
            LayoutInflater.from(context).inflate(R.layout.item_buy_car_intent_rights, this, true);
            ButterKnife.bind(this);
            // Runs after binding because mRootView is null before ButterKnife.bind.
            mRootView.setBackground(getResources().getDrawable(drawable));
        } finally {
            // Recycling in finally returns the TypedArray even if inflation or binding throws.
            typedArray.recycle();
        }
    }

    private String formatDesc(List<String> descList) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{descList}, this, changeQuickRedirect, false, 164013251,
                new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty list gives "", so the description view is left blank rather than failing.
        if (CollectionUtils.isListEmpty(descList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The separator goes only between items: ["A","B","C"] becomes "A\nB\nC", with no trailing
        // newline.
        for (int i = 0; i < descList.size(); i++) {
            builder.append(descList.get(i));
            if (i != descList.size() - 1) builder.append("\n");
        }
        return builder.toString();
    }

    public void setData(List<OrderV2Bean.IntentRightBean> intentRightList) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{intentRightList}, this, changeQuickRedirect, false, 164013250,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // An empty list hides the whole card instead of showing a section with no rows.
        if (CollectionUtils.isListEmpty(intentRightList)) {
            mRootView.setVisibility(View.GONE);
            return;
        }
        mRootView.setVisibility(View.VISIBLE);
        // Clearing first stops repeated setData calls from stacking duplicate rows.
        mLayoutRights.removeAllViews();
        for (int i = 0; i < intentRightList.size(); i++) {
            // Inflated against this for layout params but not attached; the addView on
            // mLayoutRights below attaches it.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_buy_car_intent_right_item, this, false);
            TextView textRightName = (TextView) itemView.findViewById(R.id.viewRightName);
            TextView textRightDesc = (TextView) itemView.findViewById(R.id.viewRightDesc);
            textRightName.setText(intentRightList.get(i).getName());
            textRightDesc.setText(formatDesc(intentRightList.get(i).getDesc()));
            mLayoutRights.addView(itemView);
        }
    }
}
