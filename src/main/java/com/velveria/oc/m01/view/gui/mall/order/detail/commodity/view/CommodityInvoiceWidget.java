/*
 * Renders the invoice row of an order detail page. The host first calls setSetBelongType,
 * setModifyInvoice and setSource, then bindInvoice, which reads the first two flags at bind time
 * to choose the label and the click handling. With no invoice, a click (set only when modification
 * is allowed) goes through navigateToInvoice, which tracks it and routes to an invoice page chosen
 * by order type. With an invoice, clicks go to InvoiceClickListener, which reads the flag and
 * source back through the static accessors.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.helper.OrderTrackHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 *  发票
 */
public class CommodityInvoiceWidget extends RelativeLayout {
    /**
     * Passed into each PatchProxy.proxy call in this class; when that call reports isSupported,
     * the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasInvoice;
    private Context mContext;

    /**
     * When false, bindInvoice leaves mTvBelongType untouched, so text given through
     * setTvBelongType is kept.
     */
    private boolean setBelongType = true;
    /**
     * Defaults to false. In that case an order without an invoice gets its invoice row hidden
     * instead of a click handler.
     */
    private boolean modifyInvoice;
    private String mSource;

    @BindView(R.id.ll_total_comment)
    LinearLayout mLlTotalComment;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.tv_belong_type)
    TextView mTvBelongType;

    public CommodityInvoiceWidget(Context context) {
        super(context);
        init(context);
    }

    public CommodityInvoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommodityInvoiceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013657, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_invoice, this, true);
        ButterKnife.bind(this);
    }

    public void bindInvoice(final String orderId, OrderV2Bean item) {
        if (PatchProxy.proxy(new Object[]{orderId, item}, this, changeQuickRedirect, false, 164013659, new Class[]{String.class, OrderV2Bean.class}, void.class).isSupported) {
            return;
        }
        // A null item leaves the view exactly as it was.
        if (item != null) {
            InvoiceBean invoiceBean = item.getInvoice();
            OrderBean order = item.getOrder();
            final String orderStatus;
            final String orderType;
            if (order != null) {
                // A zero amount hides the widget, but binding still continues below, so label and
                // listeners are set on a hidden view.
                if (order.getAmount() == 0) {
                    setVisibility(GONE);
                }
                orderStatus = order.getStatus();
                orderType = order.getType();
            } else {
                // Without an order, status and type fall back to empty strings; an empty type
                // later routes navigateToInvoice to the /app path.
                orderStatus = "";
                orderType = "";
            }

            if (invoiceBean == null) {
                hasInvoice = false;
                if (setBelongType) {
                    mTvBelongType.setText(getResources().getString(R.string.not_invoice));
                }
                if (modifyInvoice) {
                    ViewUtils.setRightDrawable(mTvBelongType, 0);
                    // The lambda reads mSource only when clicked, so a setSource call after
                    // binding still reaches the tracking call.
                    mLlTotalComment.setOnClickListener(view -> navigateToInvoice(orderStatus, orderType, orderId, view));
                } else {
                    mLlTotalComment.setVisibility(GONE);
                }
            } else {
                // Fills a missing sales order id on the invoice from the order before the invoice
                // is handed to the listener.
                if (TextUtils.isEmpty(invoiceBean.getSalesOrderId()) && order != null) {
                    invoiceBean.setSalesOrderId(order.getSalesOrderId());
                }
                // The label joins type name and title with a hyphen, e.g. "A" and "B" give "A-B";
                // a null part appears as "null".
                String belongTypeName = invoiceBean.getTypeName() + "-" + invoiceBean.getTitle();

                if (setBelongType) {
                    mTvBelongType.setText(belongTypeName);
                }
                ViewUtils.setRightDrawable(mTvBelongType, 0);

                mLlTotalComment.setOnClickListener(new InvoiceClickListener(this, orderStatus, orderType, invoiceBean, orderId));
            }
        }
    }

    /**
     * 供 InvoiceClickListener 读取是否可修改发票
     */
    static boolean isModifyInvoice(CommodityInvoiceWidget widget) {
        return widget.modifyInvoice;
    }

    /**
     * 供 InvoiceClickListener 读取来源
     */
    static String getSource(CommodityInvoiceWidget widget) {
        return widget.mSource;
    }

    public void setSetBelongType(boolean setBelongType) {
        this.setBelongType = setBelongType;
    }

    public void setModifyInvoice(boolean modifyInvoice) {
        this.modifyInvoice = modifyInvoice;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public void setTvBelongType(String belongType) {
        if (PatchProxy.proxy(new Object[]{belongType}, this, changeQuickRedirect, false, 164013658, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        mTvBelongType.setText(belongType);
    }


    /**
     * 已登录时埋点并跳转到开具发票页
     *
     * @param orderStatus 订单状态
     * @param orderType   订单类型
     * @param orderId     销售单号
     * @param view
     */
    private void navigateToInvoice(String orderStatus, String orderType, String orderId, View view) {
        // The click is tracked before the PatchProxy check, so it is recorded even when the rest
        // of the method is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{orderStatus, orderType, orderId, view}, this, changeQuickRedirect, false, 164013660, new Class[]{String.class, String.class, String.class,
                    View.class}, void.class).isSupported) {
            return;
        }
        // When the user is not logged in, nothing follows: no order tracking and no navigation.
        boolean isLogin = AccountUtils.isLogin();
        if (isLogin) {
            OrderTrackHelper.trackInvoiceClick(mSource, orderStatus);
            // MATERIAL_PRODUCT, LX_PLUS and VIRTUAL_TICKET orders open the mall invoice page.
            // Every other type, including the empty fallback, opens the app page, and both routes
            // receive the order id as "parameter1".
            if (orderType.equals("MATERIAL_PRODUCT")
                    || orderType.equals("LX_PLUS")
                    || orderType.equals("VIRTUAL_TICKET")) {

                ARouter.getInstance()
                        .build("/mall/set_invoice_new")
                        .withString("parameter1", orderId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/app/set_invoice_new")
                        .withString("parameter1", orderId)
                        .navigation();
            }
        }
    }
}
