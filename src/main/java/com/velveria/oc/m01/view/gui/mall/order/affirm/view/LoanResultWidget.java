/*
 * Shows a loan calculation result for an order: channel, down payment, per-period repayment,
 * period count and loan amount, plus a tip text and a link that opens the loan terms in a
 * ContractDialog. Both init paths inflate item_loan_result into this FrameLayout, bind the
 * annotated views and register with EventBus. The attribute path also applies a background from
 * the orderWidget styleable. setData writes straight into the bound views, so it relies on that
 * setup having run, and it can be called again to refresh them. The dialog opened by a tap is kept
 * in popupWebView and returned by getPopuPdfWebView.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.StringUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.bean.order.LoanResultWidgetBean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

public class LoanResultWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7545)
    Group mGroupLoanResult;
    @BindView(7546)
    Group mGroupLoanTip;
    @BindView(9167)
    View mRootView;
    @BindView(9683)
    TextView mTvBuyEstimatedPayments;
    @BindView(9903)
    TextView mTvEstimateMonthlySupply;
    @BindView(9904)
    TextView mTvEstimateMonthlySupplys;
    @BindView(9911)
    TextView mTvEstimatePeriod;
    @BindView(9912)
    TextView mTvEstimatePeriods;
    @BindView(9913)
    TextView mTvEstimatedPayment;
    @BindView(10077)
    TextView mTvLoanAmmount;
    @BindView(10078)
    TextView mTvLoanAmmounts;
    @BindView(10080)
    TextView mTvLoanChannel;
    @BindView(10081)
    TextView mTvLoanChannels;
    @BindView(10082)
    TextView mTvLoanDes;
    @BindView(10083)
    TextView mTvLoanResult;
    @BindView(10084)
    TextView mTvLoanResultTip;
    @BindView(10085)
    TextView mTvLoanTip;
    @BindView(10699)
    View mVLoan;
    /**
     * Set by both init paths; setData reads string resources from it in the passed branch.
     */
    private Context context;
    /**
     * Null until the first tap on mTvLoanDes, then replaced by a new dialog on every tap.
     */
    private ContractDialog popupWebView;

    public LoanResultWidget(Context context) {
        super(context);
        init(context);
    }

    public LoanResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(context, attrs);
    }

    public LoanResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(context, attrs);
    }

    public void init(Context context) {
        // When the PatchProxy call reports isSupported, the whole setup is skipped and nothing is
        // inflated or bound.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013285, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_loan_result, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    public void initWithAttrs(Context context, AttributeSet attrs) {
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 164013286, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            this.context = context;
            // Attributes are read from the theme with no default style; the finally block recycles
            // the TypedArray even if inflation or binding throws.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.orderWidget, 0, 0);
            try {
                // Falls back to the white search shape drawable when the layout gives no
                // orderbgColor.
                int mbgRes = attributes.getResourceId(R.styleable.orderWidget_orderbgColor, R.drawable.shap_order_white_search);
                LayoutInflater.from(context).inflate(R.layout.item_loan_result, this, true);
                ButterKnife.bind(this);
                EventBus.getDefault().register(this);
                // Must come after ButterKnife.bind, because mRootView is only assigned by the
                // bind.
                this.mRootView.setBackground(getResources().getDrawable(mbgRes));
            } finally {
                attributes.recycle();
            }
        }
    }

    public ContractDialog getPopuPdfWebView() {
        return this.popupWebView;
    }

    /**
     * Copies financialBean into the bound views and chooses labels and group visibility from the
     * bean's flags; the bean's getters are called without a null check, so financialBean must not
     * be null.
     */
    @SuppressLint({"SetTextI18n"})
    public void setData(LoanResultWidgetBean financialBean) {
        if (!PatchProxy.proxy(new Object[]{financialBean}, this, changeQuickRedirect, false, 164013287, new Class[]{LoanResultWidgetBean.class}, Void.TYPE).isSupported) {
            this.mTvLoanChannels.setText(financialBean.getChannelName());
            this.mTvBuyEstimatedPayments.setText(PriceFormatter.formatAmount(financialBean.getDownPaymentAmount()));
            this.mTvEstimateMonthlySupplys.setText(PriceFormatter.formatPeriodAmount(financialBean.getPeriodRepaymentAmount()));
            TextView textView = this.mTvEstimatePeriods;
            // The period count is joined with the period string resource, so 12 periods shows as
            // 12 followed by that suffix.
            textView.setText(financialBean.getPeriods() + getResources().getString(R.string.period));
            this.mTvLoanAmmounts.setText(PriceFormatter.formatAmount(financialBean.getAmount()));
            // Tip text comes from the bean's desc when it is non-empty, otherwise from the mall
            // config's loan calculation note with every asterisk removed, so "*rate*" shows as
            // "rate"; if neither is available the earlier text stays.
            if (!TextUtils.isEmpty(financialBean.getDesc())) {
                this.mTvLoanResultTip.setText(financialBean.getDesc());
            } else {
                ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
                if (chjMallConfigBean != null) {
                    String mDes = chjMallConfigBean.getLoanCalculationNote();
                    if (!StringUtils.isEmpty(mDes)) {
                        this.mTvLoanResultTip.setText(mDes.replaceAll("\\*", ""));
                    }
                }
            }
            // Type 15 hides mVLoan; every other type shows it.
            if (financialBean.getType() == 15) {
                this.mVLoan.setVisibility(View.GONE);
            } else {
                this.mVLoan.setVisibility(View.VISIBLE);
            }
            // A passed loan swaps the headings, hides mGroupLoanResult and overwrites the tip set
            // above with the review tip, so this block must stay after the tip logic.
            if (financialBean.isPassed()) {
                this.mTvLoanResult.setText(getContext().getString(R.string.loan_detail));
                this.mTvEstimatedPayment.setText(this.context.getString(R.string.final_payment));
                this.mGroupLoanResult.setVisibility(View.GONE);
                this.mTvLoanResultTip.setText(this.context.getString(R.string.loan_review_tip));
            } else {
                this.mTvLoanResult.setText(getContext().getString(R.string.loan_result));
                this.mTvEstimatedPayment.setText(getContext().getString(R.string.estimate_payment));
                this.mGroupLoanResult.setVisibility(View.VISIBLE);
            }
            if (financialBean.isTipsShow()) {
                this.mGroupLoanTip.setVisibility(View.VISIBLE);
            } else {
                this.mGroupLoanTip.setVisibility(View.GONE);
            }
            // Each setData attaches a new listener, replacing the previous one.
            this.mTvLoanDes.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164013284, new Class[]{View.class}, Void.TYPE).isSupported) {
                        ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
                        // Without a mall config the dialog is still built and shown, with an empty
                        // URL.
                        String mUrl = "";
                        if (chjMallConfigBean != null) {
                            // The config path is appended directly to WEB_HOST with no separator
                            // added.
                            mUrl = ApiConfig.WEB_HOST + chjMallConfigBean.getPurchase_loan_url();
                        }
                        LoanResultWidget.this.popupWebView = new ContractDialog(LoanResultWidget.this.getContext(), mUrl);
                        LoanResultWidget.this.popupWebView.show();
                    }
                }
            });
            AccountUtils.decorate(this.mTvLoanDes);
        }
    }
}
