/*
 * Shows the invoice row on the order confirmation screen and opens the invoice settings page when
 * the row is tapped. setData fills the row from an AffirmBuyRes. If the invoice has no address but
 * the order does, it first copies the order address onto the invoice as a ShippingAddressRes. It
 * then shows "无" or the invoice type and title, and records hasInvoice. Both click paths log the
 * tap, and for a logged-in user they open "/mall/set_invoice_new" with the invoice and report the
 * order's source to MallTracker.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

import track.MallTracker;

public class AffirmCarInvoiceWidget extends RelativeLayout {
    /**
     * Each method passes its arguments to PatchProxy.proxy with this redirect first. When the
     * result reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_invocie_type)
    TextView mTvInvocieType;

    @BindView(R.id.ll_total_comment)
    LinearLayout mLlTotalComment;

    /**
     * setData sets this to true when the order carries an invoice and false when it does not. It
     * stays false until setData runs with a non-null response.
     */
    public boolean hasInvoice;
    private Context context;
    @BindView(R.id.widget_line)
    View mWidgetLine;

    public AffirmCarInvoiceWidget(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        init(context);
    }

    public AffirmCarInvoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        init(context);
    }

    public AffirmCarInvoiceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        init(context);
    }

    public void init(Context context) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,164014639,new Class[]{Context.class},Void.TYPE).isSupported){
            return;
        }

        this.context = context;
        // The layout is inflated with attachToRoot true into this view, so ButterKnife.bind(this)
        // can then find the three bound views.
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_car_invoice, this, true);
        ButterKnife.bind(this);
        // The divider line is hidden on every instance, whichever constructor built it.
        mWidgetLine.setVisibility(GONE);
    }


    @SuppressLint("SetTextI18n")
    public void setData(AffirmBuyRes affirmBuyRes) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{affirmBuyRes},this,changeQuickRedirect,false,164014640,new Class[]{AffirmBuyRes.class},Void.TYPE).isSupported){
            return;
        }

        // A null response leaves the text, the click listener and hasInvoice unchanged.
        if (affirmBuyRes != null) {
            InvoiceBean invoice = affirmBuyRes.getInvoice();
            AddressBean address = affirmBuyRes.getAddress();
            // A missing invoice address is filled only when the order has an address; an address
            // already on the invoice is kept.
            if (invoice != null && invoice.getAddress() == null && address != null) {
                ShippingAddressRes addressBean = new ShippingAddressRes();
                addressBean.setAddress(address.getAddress());
                addressBean.setAddressId(address.getAddressId());
                addressBean.setContactName(address.getContactName());
                addressBean.setContactTel(address.getContactTel());
                addressBean.setCityId(address.getCityId());
                addressBean.setCityName(address.getCityName());
                // The "" prefix turns the county and province ids into strings, so an id of 310
                // becomes "310".
                addressBean.setCountyId("" + address.getCountyId());
                addressBean.setCountyName(address.getCountyName());
                addressBean.setProvinceId("" + address.getProvinceId());
                addressBean.setProvinceName(address.getProvinceName());
                // This changes the InvoiceBean held by affirmBuyRes, so the invoice passed to the
                // settings page later carries the copied address.
                invoice.setAddress(addressBean);
            }
            if (invoice == null) {
                hasInvoice = false;
                mTvInvocieType.setText("无");
                // invoice is null on this path, so the settings page receives a null
                // "invoice_bean" extra.
                mLlTotalComment.setOnClickListener(v -> openInvoiceSetting(invoice, affirmBuyRes, v));
            } else {
                hasInvoice = true;
                // The text is the type name, a dash, then the title; for example, type "A" and
                // title "B" show "A-B".
                mTvInvocieType.setText(invoice.getTypeName() + "-" + invoice.getTitle());
                mLlTotalComment.setOnClickListener(v -> openInvoiceSettingFromRes(affirmBuyRes, invoice, v));
            }
       }
    }

    /**
     * The click listener uses this static entry when there is no invoice; it forwards to
     * startSetInvoice.
     */
    public static void openInvoiceSetting(InvoiceBean invoice, AffirmBuyRes affirmBuyRes, View clickLayoutItem1) {
        if (invoice != invoice) {
            AccessHelper.access$0();
        }
        Exist.started();
        startSetInvoice(invoice, affirmBuyRes, clickLayoutItem1);
    }

    private static void startSetInvoice(InvoiceBean invoice, AffirmBuyRes affirmBuyRes, View clickLayoutItem1) {
        if (invoice != invoice) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The tap is logged for tracking before the redirect check, so it is recorded even when
        // the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(clickLayoutItem1);
        if(PatchProxy.proxy(new Object[]{invoice, affirmBuyRes, clickLayoutItem1},null,changeQuickRedirect,true,164014642,new Class[]{InvoiceBean.class,AffirmBuyRes.class,View.class},Void.TYPE).isSupported){
            return;
        }
        // Nothing happens for a user who is not logged in.
        if (AccountUtils.isLogin()) {
            ARouter.getInstance().build("/mall/set_invoice_new").withSerializable("invoice_bean", invoice).navigation();
            // Here navigation comes before tracking; startSetInvoiceReordered does the same two
            // steps in the opposite order.
            MallTracker.onInvoiceClick(affirmBuyRes.getSource());
        }
    }

    /**
     * The click listener uses this static entry when an invoice exists; it forwards to
     * startSetInvoiceReordered, with the arguments in the same order.
     */
    public static void openInvoiceSettingFromRes(AffirmBuyRes affirmBuyRes, InvoiceBean invoice, View clickLayoutItem1) {
        if (affirmBuyRes != affirmBuyRes) {
            AccessHelper.access$0();
        }
        Exist.started();
        startSetInvoiceReordered(affirmBuyRes, invoice, clickLayoutItem1);
    }

    private static void startSetInvoiceReordered(AffirmBuyRes affirmBuyRes, InvoiceBean invoice, View clickLayoutItem1) {
        if (affirmBuyRes != affirmBuyRes) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // As in startSetInvoice, the tap is logged even if the redirect then skips the rest.
        FedDataAutoTrackHelper.fedTrackViewOnClick(clickLayoutItem1);
        if(PatchProxy.proxy(new Object[]{affirmBuyRes, invoice, clickLayoutItem1},null,changeQuickRedirect,true,164014641,new Class[]{AffirmBuyRes.class,InvoiceBean.class,View.class},Void.TYPE).isSupported){
            return;
        }

        if (AccountUtils.isLogin()) {
            // affirmBuyRes must be non-null here, because its source is read for tracking.
            MallTracker.onInvoiceClick(affirmBuyRes.getSource());
            ARouter.getInstance().build("/mall/set_invoice_new").withSerializable("invoice_bean", invoice).navigation();
        }
    }
}
