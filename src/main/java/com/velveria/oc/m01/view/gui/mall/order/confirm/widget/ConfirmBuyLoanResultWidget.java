/*
 * Shows a loan result on the order confirmation screen: channel, down payment, per-period
 * repayment, period count and loan amount, plus a tip and a link that opens a contract dialog. The
 * constructor used decides the layout. The one-argument constructor inflates item_loan_result
 * through initView, while the constructors that take attributes inflate
 * layout_confirm_buy_loan_result through initAttributes and paint its root with the orderbgColor
 * drawable. setData then fills the bound views, and whether the loan has passed decides which
 * labels and tip appear and whether the result group is shown. The dialog opened by the link is
 * kept in a field so callers can reach it through getPopuPdfWebView.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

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
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.bean.order.LoanResultWidgetBean;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ContractDialog;

/**
 * 展示金融结论
 */
public class ConfirmBuyLoanResultWidget extends FrameLayout {

    @BindView(R.id.tv_loan_channel)
    TextView mTvLoanChannel;
    @BindView(R.id.tv_loan_channels)
    TextView mTvLoanChannels;
    @BindView(R.id.tv_estimate_period)
    TextView mTvEstimatePeriod;
    @BindView(R.id.tv_estimate_periods)
    TextView mTvEstimatePeriods;
    @BindView(R.id.tv_loan_ammount)
    TextView mTvLoanAmmount;
    @BindView(R.id.tv_loan_ammounts)
    TextView mTvLoanAmmounts;
    @BindView(R.id.tv_estimated_payment)
    TextView mTvEstimatedPayment;
    @BindView(R.id.tv_buy_estimated_payments)
    TextView mTvBuyEstimatedPayments;
    @BindView(R.id.tv_estimate_monthly_supply)
    TextView mTvEstimateMonthlySupply;
    @BindView(R.id.tv_estimate_monthly_supplys)
    TextView mTvEstimateMonthlySupplys;
    @BindView(R.id.tv_loan_result_tip)
    TextView mTvLoanResultTip;
    @BindView(R.id.tv_loan_result)
    TextView mTvLoanResult;
    @BindView(R.id.v_loan_result)
    View mVLoan;
    @BindView(R.id.group_loan_result)
    Group mGroupLoanResult;
    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.tv_loan_tip)
    TextView mTvLoanTip;
    @BindView(R.id.group_loan_tip)
    Group mGroupLoanTip;
    @BindView(R.id.tv_loan_des)
    TextView mTvLoanDes;
    /**
     * Set by both init paths. setData reads some labels through it and others through
     * getContext().
     */
    private Context context;

    /**
     * Null until the description link is first tapped. Each tap replaces it with a new dialog.
     */
    private ContractDialog popupPdfWebView;


    public ConfirmBuyLoanResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_loan_result, this, true);
        ButterKnife.bind(this);
    }


    public void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.orderWidget, 0, 0);
        try {
            // Falls back to shap_order_white_search when the attribute is absent. Only the
            // resource id is read here; it is applied after inflate and bind, because mRootView
            // does not exist before then.
            int bgColor = a.getResourceId(R.styleable.orderWidget_orderbgColor, R.drawable.shap_order_white_search);
            LayoutInflater.from(context).inflate(R.layout.layout_confirm_buy_loan_result, this, true);
            ButterKnife.bind(this);
            mRootView.setBackground(getResources().getDrawable(bgColor));
        } finally {
            a.recycle();//这段代码是为了释放预留的空间，必须要添加。
        }
    }

    public ConfirmBuyLoanResultWidget(Context context) {
        super(context);
        initView(context);
    }

    public ConfirmBuyLoanResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public ContractDialog getPopuPdfWebView() {
        return popupPdfWebView;
    }

    public void setData(LoanResultWidgetBean financialBean) {

        mTvLoanChannels.setText(financialBean.getChannelName());
        // The down payment and loan amount go through formatPrice, while the per-period repayment
        // goes through formatAmount.
        mTvBuyEstimatedPayments.setText(PriceFormatter.formatPrice(financialBean.getDownPaymentAmount()));
        mTvEstimateMonthlySupplys.setText(PriceFormatter.formatAmount(financialBean.getPeriodRepaymentAmount()));
        // The period count is joined directly to the period string resource, so 36 periods show as
        // 36 followed by that string.
        mTvEstimatePeriods.setText(financialBean.getPeriods() +  M01Application.getInstance().getString(R.string.period));
        mTvLoanAmmounts.setText(PriceFormatter.formatPrice(financialBean.getAmount()));
        // The tip comes from the bean's description when there is one. Otherwise it comes from the
        // mall config's loan note with every asterisk removed, so "*note*" becomes "note"; the
        // escape makes the asterisk literal in the regex. If neither exists, the tip keeps its
        // earlier text.
        if (!TextUtils.isEmpty(financialBean.getDesc())) {
            mTvLoanResultTip.setText(financialBean.getDesc());
        } else {
            ChjMallConfigBean mallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
            if (mallConfigBean != null) {
                String loanDes = mallConfigBean.getLoanCalculationNote();
                if (!StringUtils.isEmpty(loanDes)) {
                    loanDes= loanDes.replaceAll("\\*","");
                    mTvLoanResultTip.setText(loanDes);
                }
            }
        }
        // A type of 15 hides mVLoan, and any other type shows it.
        if (financialBean.getType() == 15) {
            mVLoan.setVisibility(View.GONE);
        } else {
            mVLoan.setVisibility(View.VISIBLE);
        }
        // For a passed loan, the tip chosen above is overwritten with loan_review_tip and the
        // result group is hidden. Otherwise the group is shown and the tip stays as chosen above.
        if (financialBean.isPassed()) {//审核通过
            mTvLoanResult.setText(getContext().getString(R.string.loan_detail));
            mTvEstimatedPayment.setText(context.getString(R.string.final_payment));
            mGroupLoanResult.setVisibility(View.GONE);
            mTvLoanResultTip.setText(context.getString(R.string.loan_review_tip));
        } else {
            mTvLoanResult.setText(getContext().getString(R.string.loan_result));
            mTvEstimatedPayment.setText(getContext().getString(R.string.estimate_payment));
            mGroupLoanResult.setVisibility(View.VISIBLE);
        }

        if (financialBean.isTipsShow()) {
            mGroupLoanTip.setVisibility(View.VISIBLE);
        } else {
            mGroupLoanTip.setVisibility(View.GONE);
        }

        // Each setData call installs a new listener that replaces the old one. The contract path
        // is read from config when the tap happens, so a later config change is picked up, and
        // with no config the dialog gets an empty path.
        mTvLoanDes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChjMallConfigBean mallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
                String contractFile = mallConfigBean != null ? ApiConfig.WEB_HOST + mallConfigBean.getPurchase_loan_url() : "";
                popupPdfWebView = new ContractDialog(getContext(), contractFile);
                popupPdfWebView.show();
            }
        });
        AccountUtils.decorate(mTvLoanDes);
    }
}
