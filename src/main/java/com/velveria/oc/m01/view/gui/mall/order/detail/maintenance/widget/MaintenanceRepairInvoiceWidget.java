/*
 * Shows a maintenance order's invoice state in one tappable row. Each constructor inflates
 * item_maintenance_invoice into the widget and binds its views. setData then shows either a
 * summary of the existing invoice or an add/append prompt, attaches the matching click listener to
 * the row, and records in hasInvoice which of the two cases applied.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.maintenance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.InvoiceBean;
import com.velveria.mall.entity.responsebody.MaintenanceDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class MaintenanceRepairInvoiceWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife.bind in initView fills these view fields, so they stay null until it has run.
     */
    @BindView(7906)
    ImageView ivRight;

    @BindView(9564)
    TextView mTvContent;

    @BindView(8397)
    LinearLayout mLlTotalComment;
    /**
     * True after setData found an invoice and false after the prompt branch. An early return in
     * setData leaves it unchanged, so a new widget keeps false.
     */
    public boolean hasInvoice;

    /**
     * Every constructor ends in initView, so the views are already bound when the caller gets the
     * widget.
     */
    public MaintenanceRepairInvoiceWidget(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView(context);
    }

    public MaintenanceRepairInvoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView(context);
    }

    public MaintenanceRepairInvoiceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView(context);
    }

    public void initView(Context context) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the proxy reports isSupported, the method returns before inflating, and the bound
        // fields stay null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013841, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot is true, so the layout's views become children of this widget.
        // ButterKnife.bind must come after this because it looks up the views just added.
        LayoutInflater.from(context).inflate(R.layout.item_maintenance_invoice, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint({"SetTextI18n"})
    public void setData(MaintenanceDetailRes data) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the proxy reports isSupported, the text, listener and hasInvoice keep their earlier
        // values.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164013842, new Class[]{MaintenanceDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        InvoiceBean invoice = data.getInvoice();
        // With no invoice, the prompt depends on the operations list. A list that
        // CollectionUtils.isListEmpty judges empty returns at once, with no listener attached.
        if (invoice == null) {
            List<String> operations = data.getOperations();
            if (CollectionUtils.isListEmpty(operations)) {
                return;
            }
            // append_Invoice takes priority: with both codes present the prompt is info_four, and
            // with only add_Invoice it is info_two. With neither, the text is empty but the add
            // listener is still attached.
            String prompt = operations.contains("add_Invoice") ? getResources().getString(R.string.maintenance_invoice_info_two) : "";
            if (operations.contains("append_Invoice")) {
                prompt = getResources().getString(R.string.maintenance_invoice_info_four);
            }
            this.hasInvoice = false;
            this.mTvContent.setText(prompt);
            this.mLlTotalComment.setOnClickListener(new MaintenanceRepairInvoiceWidget$AddInvoiceClickListener(this));
        } else {
            this.hasInvoice = true;
            String typeName = invoice.getTypeName();
            // Title type 1 shows the fixed literal and any other type uses getTitle(). The result
            // reads typeName, the tips_one string, the title, then a closing parenthesis.
            String titleName = invoice.getTitleType() == 1 ? "个人" : invoice.getTitle();
            this.mTvContent.setText(typeName + M01Application.getInstance().getString(R.string.maintenance_repair_invoice_tips_one) + titleName + ")");
            this.mLlTotalComment.setOnClickListener(new MaintenanceRepairInvoiceWidget$InvoiceClickListener(this, invoice));
        }
    }
}
