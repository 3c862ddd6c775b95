/*
 * Shows the bottom bar of the order confirmation screen: a payable amount, a pay button, a tip
 * icon that can be toggled, and a line of agreement text whose titles are green and tappable. Each
 * constructor ends in initView, which inflates the layout and wires the listeners. The host then
 * calls setAgreementData and setData to fill the text and price, and registers its pay handler
 * with setOnPayViewClickListener. The agreement title and URL fields keep their values between
 * calls to setAgreementData.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ResourceUtils;
import com.jalsania.base.utils.StringUtils;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.AgreementBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.ContractDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 确认订单页：底部支付总金额 && 支付按钮
 */
public class ConfirmPayBottomPayWidget extends FrameLayout {
    @BindView(R.id.tv_contract_content)
    TextView tvContractContent;
    @BindView(R.id.iv_tip_contract)
    ImageView ivTipContract;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_bottom_pay)
    TextView tvBottomPay;
    @BindView(R.id.tv_price_name)
    TextView mTvPriceName;
    /**
     * Read only when the button is tapped, so it can be set after construction and may still be
     * null.
     */
    private View.OnClickListener payClickListener;
    public ContractDialog tipDialog;
    /**
     * Titles are stored wrapped in 《》, and URLs as ApiConfig.WEB_HOST + "agreement/" + code +
     * ".html". Slot 1 comes from list index 0 and slot 2 from index 1.
     */
    String agreementUrl1;
    String agreementTitle1;
    String agreementUrl2;
    String agreementTitle2;

    public ConfirmPayBottomPayWidget(@NonNull Context context) {
        this(context, null);
    }

    public ConfirmPayBottomPayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs exactly once per instance.
     */
    public ConfirmPayBottomPayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_confirm_pay_bottom_widget, this);
        ButterKnife.bind(this);

        mTvPriceName.setText(R.string.earnest);
        ivTipContract.setSelected(false);
        tvBottomPay.setBackgroundResource(R.drawable.bg_confirm_btn_gray);
        ivTipContract.setOnClickListener(new ContractTipClickListener());
        tvBottomPay.setOnClickListener(new PayClickListener());
    }

    /**
     * Only lists of exactly one or two entries update the fields. A null list returns at once.
     * Other sizes leave the fields unchanged but still rebuild the text from them.
     */
    public void setAgreementData(List<AgreementBean> data) {
        if (data == null) {
            return;
        }
        if (data.size() == 1) {
            AgreementBean firstAgreement = data.get(0);
            if (firstAgreement != null) {
                agreementTitle1 = "《" + firstAgreement.getTitle() + "》";
                String logFileName = firstAgreement.getCode();
                agreementUrl1 = ApiConfig.WEB_HOST + "agreement/" + logFileName + ".html";
            }
        }
        if (data.size() == 2) {

            AgreementBean firstAgreement = data.get(0);
            if (firstAgreement != null) {
                agreementTitle1 = "《" + firstAgreement.getTitle() + "》";
                String logFileName = firstAgreement.getCode();
                agreementUrl1 = ApiConfig.WEB_HOST + "agreement/" + logFileName + ".html";
            }
            AgreementBean secondAgreement = data.get(1);
            if (secondAgreement != null) {
                agreementTitle2 = "《" + secondAgreement.getTitle() + "》";
                String logFileName = secondAgreement.getCode();
                agreementUrl2 = ApiConfig.WEB_HOST + "agreement/" + logFileName + ".html";

            }
        }
        // The text is the prefix alone, the prefix plus title 1, or the prefix plus title 1, "和"
        // and title 2. A title 2 without a title 1 is not appended.
        String text = "您已阅读并同意";
        if (!TextUtils.isEmpty(agreementTitle1) && !TextUtils.isEmpty(agreementTitle2)) {
            text = text + agreementTitle1 + "和" + agreementTitle2;
        } else if (!TextUtils.isEmpty(agreementTitle1)) {
            text = text + agreementTitle1;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int green = ResourceUtils.getColor(getContext(), R.color.order_green);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(green);
        // 7 为前缀 "您已阅读并同意" 的长度
        if (!StringUtils.isEmpty(agreementTitle1)) {
            // Title 1 covers [7, 7 + length). For example, "《A》" (3 chars) covers indices 7 to 9.
            spannableStringBuilder.setSpan(new FirstAgreementSpan(), 7, 7 + agreementTitle1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(greenSpan, 7, 7 + agreementTitle1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(agreementTitle2)) {
            // Title 2 starts one char after title 1 to skip the "和". With "《A》" and "《B》" it
            // covers indices 11 to 13. Its offsets depend on title 1, so it is styled only when
            // title 1 exists, matching how the text was built.
            if (!StringUtils.isEmpty(agreementTitle1)) {
                // A second span object is needed because setting the same span object again moves
                // it instead of adding a second range.
                ForegroundColorSpan secondGreenSpan = new ForegroundColorSpan(green);
                spannableStringBuilder.setSpan(new SecondAgreementSpan(), 7 + agreementTitle1.length() + 1, 7 + agreementTitle1.length() + 1 + agreementTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(secondGreenSpan, 7 + agreementTitle1.length() + 1, 7 + agreementTitle1.length() + 1 + agreementTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight keeps a
        // tapped title from getting a background color.
        tvContractContent.setHighlightColor(Color.TRANSPARENT);
        tvContractContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContractContent.setText(spannableStringBuilder);

    }
   public void setData(AffirmRes data) {
        if (data == null) {
            return;
        }
        AffirmRes.TransactionBean transaction = data.getTransaction();
        if (transaction != null) {
            // A null transaction leaves the previous price text in place.
            final String payAmout = String.valueOf(transaction.getAmount());
            tvBottomPrice.setText(PriceFormatter.formatPrice(payAmout));
        }
    }


    /**
     * pay button listener
     */
    public void setOnPayViewClickListener(View.OnClickListener listener) {
        payClickListener = listener;
    }

    class ContractTipClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips the icon's selected state on each tap. initView starts it unselected.
            v.setSelected(!v.isSelected());
        }
    }

    class PayClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (payClickListener != null) {
                payClickListener.onClick(v);
            }
        }
    }

    /**
     * Marks title 1 as tappable. Its onClick does nothing.
     */
    class FirstAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
        }

        /**
         * Not calling super skips ClickableSpan's default link color and underline, so the green
         * ForegroundColorSpan shows with no underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as FirstAgreementSpan, for title 2.
     */
    class SecondAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
