/*
 * Builds a payment bar showing the payable price, a collapsible price breakdown and a pay button.
 * Clicks and expansion events go through the static dispatch methods to private handlers, which
 * track the click and then report expansion changes and pay taps to the PriceExpandListener. The
 * handlers share two pieces of state: orderInfo, set only by setPriceDetail, and the registered
 * listener. Toggling the breakdown does nothing until both are non-null.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.OspOrderInfoBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

import logging.Logger2;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class PucPayWidget extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives expansion and pay events. While it is null, every handler only records click
     * tracking.
     */
    private PriceExpandListener priceExpandListener;

    @BindView(7378)
    ExpandableLayout mExpandPriceDetail;

    @BindView(7882)
    ImageView mIvPriceArrow;

    @BindView(7883)
    ImageView mIvPriceCloase;

    @BindView(8324)
    LinearLayout mLlPriceInfo;

    @BindView(8855)
    public PucPriceDetailWidget mPriceDetail;
    /**
     * Holds the last non-null bean given to setPriceDetail. togglePriceDetail ignores taps while
     * it is null.
     */
    private OspOrderInfoBean orderInfo;

    @BindView(10201)
    TextView mTvOrderAndPay;

    @BindView(10317)
    TextView mTvPucPrice;

    /**
     * onExpandChanged(true) fires before expand() is called, while false fires after collapse() is
     * requested.
     */
    public interface PriceExpandListener {
        void onExpandChanged(boolean expanded);

        void onPayClick();
    }

    /**
     * All four constructors run initView after super, so the views are bound and listeners
     * attached once construction returns.
     */
    public PucPayWidget(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    public PucPayWidget(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    public PucPayWidget(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    public PucPayWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    private void initView() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports isSupported, nothing is inflated or bound, and no click listener
        // is attached.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164013846, new Class[0], Void.TYPE).isSupported) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_puc_pay, this, true);
            ButterKnife.bind(this);
            // The listener objects receive this widget, which ties the handlers below to this
            // instance.
            this.mLlPriceInfo.setOnClickListener(new PriceInfoClickListener(this));
            this.mIvPriceCloase.setOnClickListener(new PriceCloseClickListener(this));
            this.mExpandPriceDetail.setOnClickListener(new ExpandClickListener());
            this.mExpandPriceDetail.setOnExpansionUpdateListener(new ExpandUpdateNoopListener());
            this.mExpandPriceDetail.setOnExpansionUpdateListener(new ArrowUpdateListener(this));
            this.mTvOrderAndPay.setOnClickListener(new PayButtonClickListener(this));
        }
    }

    private void togglePriceDetail(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Tracking runs before the proxy and null checks, so every tap is recorded even when
        // nothing else happens.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013852, new Class[]{View.class}, Void.TYPE).isSupported && this.priceExpandListener != null && this.orderInfo != null) {
            // On collapse the layout shrinks first and then the listener hears false. On expand
            // the listener hears true first, so it can react before the detail grows.
            if (this.mExpandPriceDetail.isExpanded()) {
                this.mExpandPriceDetail.collapse();
                this.priceExpandListener.onExpandChanged(false);
                return;
            }
            this.priceExpandListener.onExpandChanged(true);
            this.mExpandPriceDetail.expand();
        }
    }

    private void collapsePriceDetail(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Unlike togglePriceDetail, this needs only the listener, so it collapses even before any
        // price data has arrived.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013851, new Class[]{View.class}, Void.TYPE).isSupported && this.priceExpandListener != null) {
            this.mExpandPriceDetail.collapse();
            this.priceExpandListener.onExpandChanged(false);
        }
    }

    private static void checkExpandUpdate(float progress, int newState) {
        if (newState != newState) {
            AccessHelper.access$0();
        }
        Exist.started();
    }

    private void updateArrowIcon(float progress, int newState) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!PatchProxy.proxy(new Object[]{new Float(progress), new Integer(newState)}, this, changeQuickRedirect, false, 164013850, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // State 0 sets icon_20_xiajiantou and state 3 sets icon_20_shangjiantou, both at size
            // 20 in comm_icon_gray. Any other state leaves the current icon unchanged.
            if (newState == 0) {
                this.mIvPriceArrow.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_xiajiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_gray)));
            } else if (newState == 3) {
                this.mIvPriceArrow.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_shangjiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_gray)));
            }
        }
    }

    private void notifyPayClick(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // With no listener registered, the pay tap is tracked but has no other effect.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013849, new Class[]{View.class}, Void.TYPE).isSupported && this.priceExpandListener != null) {
            this.priceExpandListener.onPayClick();
        }
    }

    public PriceExpandListener getOnPriceExpandListener() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // May be null if no listener was set or if null was passed to the setter.
        return this.priceExpandListener;
    }

    public void collapseDetail() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164013844, new Class[0], Void.TYPE).isSupported) {
            // Collapses without calling onExpandChanged, so a listener that tracks the expanded
            // state is not told.
            this.mExpandPriceDetail.collapse();
        }
    }

    public void setBtnDrawable(boolean isFocus) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!PatchProxy.proxy(new Object[]{new Byte(isFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 164013845, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // true gives the pay button the shape_puc_pay background and false gives it
            // shape_affirm_btn_gray. The click listener is not changed.
            if (isFocus) {
                this.mTvOrderAndPay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_puc_pay));
            } else {
                this.mTvOrderAndPay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_affirm_btn_gray));
            }
        }
    }

    public void setFlag(boolean flag) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 164013847, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Writes only a log line and changes nothing on screen.
            Logger2.log("setFlag" + flag);
        }
    }

    public void setOnPriceExpandListener(PriceExpandListener listener) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        // No proxy check here. Passing null turns the handlers above into tracking-only calls.
        this.priceExpandListener = listener;
    }

    public void setPriceDetail(OspOrderInfoBean bean) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164013848, new Class[]{OspOrderInfoBean.class}, Void.TYPE).isSupported) {
            // A null bean is ignored, so the previous orderInfo, breakdown and price stay on
            // screen. An empty payable price, such as "", shows "--", and any other value goes
            // through PriceFormatter.formatPrice.
            if (bean != null) {
                this.orderInfo = bean;
                this.mPriceDetail.setPriceData(bean);
                this.mTvPucPrice.setText(TextUtils.isEmpty(bean.getPayablePrice()) ? "--" : PriceFormatter.formatPrice(bean.getPayablePrice()));
            }
        }
    }

    /**
     * The static dispatchers take the widget as an argument and call its private handlers.
     */
    public static void dispatchToggleClick(PucPayWidget pucPayWidget, View view) {
        if (pucPayWidget != pucPayWidget) {
            AccessHelper.access$0();
        }
        Exist.started();
        pucPayWidget.togglePriceDetail(view);
    }

    public static void dispatchCollapseClick(PucPayWidget pucPayWidget, View view) {
        if (pucPayWidget != pucPayWidget) {
            AccessHelper.access$0();
        }
        Exist.started();
        pucPayWidget.collapsePriceDetail(view);
    }

    public static void forwardTrackClick(View view) {
        if (view != view) {
            AccessHelper.access$0();
        }
        Exist.started();
        trackViewClick(view);
    }

    /**
     * Forwards to checkExpandUpdate, which changes no widget state.
     */
    public static void onPriceExpandUpdate(float progress, int newState) {
        if (newState != newState) {
            AccessHelper.access$0();
        }
        Exist.started();
        checkExpandUpdate(progress, newState);
    }

    public static void dispatchExpandUpdate(PucPayWidget pucPayWidget, float progress, int newState) {
        if (pucPayWidget != pucPayWidget) {
            AccessHelper.access$0();
        }
        Exist.started();
        pucPayWidget.updateArrowIcon(progress, newState);
    }

    public static void dispatchPayClick(PucPayWidget pucPayWidget, View view) {
        if (pucPayWidget != pucPayWidget) {
            AccessHelper.access$0();
        }
        Exist.started();
        pucPayWidget.notifyPayClick(view);
    }

    /**
     * Sends the view straight to FedDataAutoTrackHelper, with no proxy check and no listener
     * involved.
     */
    private static void trackViewClick(View view) {
        if (view != view) {
            AccessHelper.access$0();
        }
        Exist.started();
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
    }
}
