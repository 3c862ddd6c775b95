/*
 * Fills the order information block of an order detail page: order number, creation time, payment
 * channel and an optional link to the order's first contract. init inflates the layout, binds it
 * and registers the widget with the default EventBus. setData then decides section by section
 * which rows, spacer and divider show, and the contract section decides last. Tapping the copy
 * text is handled by OrderCopyClickListener, which reads mSource through the static getSource.
 * Tapping the contract link opens a ContractDialog, and dismissProtocolDialog later closes it
 * through the stored reference.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.TransactionBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 *
 * 订单信息
 */
public class OrderInfoWidget extends FrameLayout {
    /**
     * Passed into each PatchProxy.proxy call in this class; when that call reports isSupported,
     * the method returns early, or returns the proxied result in dismissProtocolDialog.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Appended to the contract code when openContract builds the agreement page URL.
     */
    private final String mHtmlSuffix = ".html";
    private Context mContext;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_order_time2)
    TextView mTvOrderTime2;
    @BindView(R.id.tv_payment_method)
    TextView mTvPaymentMethod;
    @BindView(R.id.tv_order_nums)
    TextView mTvOrderNums;
    @BindView(R.id.tv_order_times)
    TextView mTvOrderTimes;
    @BindView(R.id.tv_payment_methods)
    TextView mTvPaymentMethods;
    @BindView(R.id.tv_see_protocol)
    TextView mTvSeeProtocol;
    @BindView(R.id.ll_see_protocol)
    LinearLayout mLlSeeProtocol;
    @BindView(R.id.rl_order_num)
    RelativeLayout mRlOrderNum;
    @BindView(R.id.rl_payment_method)
    RelativeLayout mRlPaymentMethod;
    @BindView(R.id.rl_order_time)
    RelativeLayout mRlOrderTime;
    @BindView(R.id.v_Line)
    View mVLine;
    @BindView(R.id.vwSpaceBottom)
    View vwSpaceBottom;
    @BindView(R.id.vwLine)
    View vwLine;
    /**
     * Holds only the most recently opened dialog, because each openContract call replaces it.
     */
    private ContractDialog mProtocolDialog;
    private String mSource;

    public OrderInfoWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderInfoWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013780, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Inflation must come before ButterKnife.bind so the @BindView fields resolve; the widget
        // then registers itself with the default EventBus.
        LayoutInflater.from(context).inflate(R.layout.item_order_info, this, true);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = context;
    }

    /**
     * Returns true only when a dialog was showing and has just been closed. With no dialog yet, or
     * one already closed, it returns false and changes nothing.
     */
    public boolean dismissProtocolDialog() {
        boolean dismiss = false;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 164013782, new Class[]{}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }

        if (mProtocolDialog != null && mProtocolDialog.isShowing()) {
            mProtocolDialog.dismiss();
            dismiss = true;
        }
        return dismiss;
    }

    public void setData(OrderV2Bean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 164013781, new Class[]{OrderV2Bean.class}, void.class).isSupported) {
            return;
        }
        // item must not be null; with a null order the method changes nothing.
        OrderBean order = item.getOrder();
        if (order != null) {
            String status = order.getStatus();
            order.getType();
            // First decision on the payment row: hidden for an empty status, PRE_PAY or CANCELED,
            // shown otherwise. The checks below can only hide it again, and with no transaction
            // the row keeps this decision without its channel text ever being set.
            if (TextUtils.isEmpty(status) || "PRE_PAY".equals(status) || "CANCELED".equals(status)) {
                mRlPaymentMethod.setVisibility(GONE);
                vwSpaceBottom.setVisibility(GONE);
                vwLine.setVisibility(GONE);
            } else {
                mRlPaymentMethod.setVisibility(VISIBLE);
                vwSpaceBottom.setVisibility(VISIBLE);
                vwLine.setVisibility(VISIBLE);
            }
            mTvOrderTimes.setText(PriceFormatter.formatTime(order.getCreatedAt()));
            mTvOrderNums.setText(order.getSalesOrderId());
            TransactionBean transactionBean = item.getTransaction();
            if (transactionBean != null) {
                List<TransactionBean.PaidTransactionsBean> paidTransactions = transactionBean.getPaidTransactions();
                if (!CollectionUtils.isListEmpty(paidTransactions)) {
                    // Only the first record of the first paid transaction is used; an empty record
                    // list or an empty channel hides the payment row, the spacer and the divider.
                    List<TransactionBean.PaidTransactionsBean.RecordsBeanXX> records = paidTransactions.get(0).getRecords();
                    if (CollectionUtils.isListEmpty(records)) {
                        mRlPaymentMethod.setVisibility(GONE);
                        vwSpaceBottom.setVisibility(GONE);
                        vwLine.setVisibility(GONE);
                    } else {
                        String channel = records.get(0).getChannel();
                        if (!TextUtils.isEmpty(channel)) {

                            mTvPaymentMethods.setText(channel);
                        } else {
                            mRlPaymentMethod.setVisibility(GONE);
                            vwSpaceBottom.setVisibility(GONE);
                            vwLine.setVisibility(GONE);
                        }

                    }
                } else {
                    mRlPaymentMethod.setVisibility(GONE);
                    vwSpaceBottom.setVisibility(GONE);
                    vwLine.setVisibility(GONE);
                }
            }
            // The listener receives the status and order as they are now, while the source is read
            // later through getSource.
            mTvCopy.setOnClickListener(new OrderCopyClickListener(this, status, order));
            List<OrderV2Bean.ContractsBean> contracts = item.getContracts();
            // This section runs last, so it overrides the divider and spacer visibility left by
            // the payment checks. With a usable first contract the divider shows, otherwise it is
            // hidden, and the bottom spacer ends hidden in both cases.
            if (!CollectionUtils.isListEmpty(contracts)) {
                OrderV2Bean.ContractsBean contractsBean = contracts.get(0);
                if (contractsBean != null && !TextUtils.isEmpty(contractsBean.getCode())) {
                    mLlSeeProtocol.setVisibility(VISIBLE);
                    vwLine.setVisibility(VISIBLE);
                    vwSpaceBottom.setVisibility(GONE);
                    // The text is the "see" string followed by the contract title in book-title
                    // marks; a null title prints as "null".
                    String text = mContext.getString(R.string.see) + "《" + contractsBean.getTitle() + "》";
                    SpannableString seeDesc = new SpannableString(text);

                    // Characters 0 to 2 get colour W2 and the rest get the link colour, so the
                    // split matches the prefix only when R.string.see is two characters long.
                    seeDesc.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.W2)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    seeDesc.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.comm_text_link)), 2, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTvSeeProtocol.setText(seeDesc);
                    mTvSeeProtocol.setOnClickListener(view -> openContract(contractsBean, view));
                } else {
                    mLlSeeProtocol.setVisibility(GONE);
                    vwLine.setVisibility(GONE);
                    vwSpaceBottom.setVisibility(GONE);
                }
            } else {
                mLlSeeProtocol.setVisibility(GONE);
                vwLine.setVisibility(GONE);
                vwSpaceBottom.setVisibility(GONE);
            }
        }
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    /**
     * 供 OrderCopyClickListener 读取来源
     */
    static String getSource(OrderInfoWidget widget) {
        return widget.mSource;
    }


    private void openContract(OrderV2Bean.ContractsBean contractsBean, View view) {
        // The click is tracked before the PatchProxy check, so it is recorded even when the dialog
        // is not opened here.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{contractsBean, view}, this, changeQuickRedirect, false, 164013783, new Class[]{OrderV2Bean.ContractsBean.class,View.class}, void.class).isSupported) {
            return;
        }
        String contractUrl;
        // Code "C1" without a unique code gives WEB_HOST + "agreement/C1.html"; with unique code
        // "U9" it becomes WEB_HOST + "agreement/C1.html?agreementUniqueCode=U9". Both values are
        // appended as they are, without escaping.
        if (TextUtils.isEmpty(contractsBean.getAgreementUniqueCode())) {
            contractUrl = ApiConfig.WEB_HOST + "agreement/" + contractsBean.getCode() + mHtmlSuffix;
        } else {
            contractUrl = ApiConfig.WEB_HOST + "agreement/" + contractsBean.getCode() + mHtmlSuffix + "?agreementUniqueCode=" + contractsBean.getAgreementUniqueCode();
        }
        // Storing the dialog in mProtocolDialog is what lets dismissProtocolDialog close it later.
        mProtocolDialog = new ContractDialog(getContext(), contractUrl);
        mProtocolDialog.show();

    }
}
