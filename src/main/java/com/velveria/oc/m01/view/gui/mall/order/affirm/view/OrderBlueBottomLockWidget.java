/*
 * Bottom bar for locking an order: a checkbox row with up to two tappable agreement titles and a
 * confirm button. init inflates the layout, binds the views and starts the button gray with the
 * wait-lock text. setBean builds the agreement sentence with its clickable spans and attaches the
 * row and button listeners, so taps do nothing until it has run. Tapping the row toggles checked,
 * the icon and the button style, then reports the new state to the LockClickListener. Tapping a
 * title opens its page in a ContractDialog and sets checked, and the button calls onConfirm only
 * while checked.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ResourceUtils;
import com.jalsania.base.utils.StringUtils;
import com.velveria.mall.entity.responsebody.LockContractRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class OrderBlueBottomLockWidget extends RelativeLayout {
    public static final int TYPE_AGREEMENT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(7972)
    ImageView ivTipContract;
    /**
     * Read by ConfirmClickListener; only RootClickListener keeps it in step with the icon and
     * button style, while setCheck and the spans change the flag alone.
     */
    private boolean checked;
    /**
     * Filled by setBean; contractTitle2 and contractUrl2 stay null after a single-agreement list
     * unless an earlier call set them.
     */
    private String contractTitle1;
    private String contractTitle2;
    private String contractUrl1;
    private String contractUrl2;
    /**
     * Mirrors the last setBlueStyle call so the root listener can skip reapplying the black
     * background.
     */
    private boolean blue;
    private LockClickListener listener;
    /**
     * Public, and replaced by a new dialog on every agreement tap.
     */
    public ContractDialog popupWebView;
    @BindView(9809)
    public TextView pTvContractContent;
    @BindView(9104)
    RelativeLayout mRlRoot;
    @BindView(9166)
    LinearLayout root;
    @BindView(9987)
    TextView tv_info;

    public OrderBlueBottomLockWidget(Context context) {
        super(context);
        init(context);
    }

    public OrderBlueBottomLockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderBlueBottomLockWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the tap highlight to transparent; any view that is not a TextView is ignored.
     */
    private void disableHighlight(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013295, new Class[]{View.class}, Void.TYPE).isSupported && (v instanceof TextView)) {
            ((TextView) v).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * True gives the black button background, false the gray one, and the choice is recorded in
     * blue.
     */
    private void setBlueStyle(boolean isBlue) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isBlue ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 164013296, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isBlue) {
                this.tv_info.setBackgroundResource(R.drawable.shape_order_detail_btn_black);
                this.blue = true;
                return;
            }
            this.tv_info.setBackgroundResource(R.drawable.shape_order_detail_btn_gray);
            this.blue = false;
        }
    }

    public void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164013293, new Class[]{Context.class}, Void.TYPE).isSupported) {
            LayoutInflater.from(context).inflate(R.layout.item_bottom_blue_order_lock_info, this, true);
            ButterKnife.bind(this);
            // Until setBean attaches listeners, the button shows this text but has no click
            // handler.
            this.tv_info.setText(getResources().getString(R.string.order_list_order_statue_wait_lock));
            setBlueStyle(false);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Only lists of exactly one or two entries update titles and URLs: each title is wrapped in 《》
     * and each URL is WEB_HOST + agreement/<code>.html. Null entries are skipped, and a null,
     * empty or longer list leaves fields from any earlier call in place.
     */
    public void setBean(List<LockContractRes.AgreementsBean> agreementsBeans) {
        if (!PatchProxy.proxy(new Object[]{agreementsBeans}, this, changeQuickRedirect, false, 164013294, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (!CollectionUtils.isListEmpty(agreementsBeans)) {
                if (agreementsBeans.size() == 1) {
                    LockContractRes.AgreementsBean agreement = agreementsBeans.get(0);
                    if (agreement != null) {
                        this.contractTitle1 = "《" + agreement.getTitle() + "》";
                        this.contractUrl1 = ApiConfig.WEB_HOST + "agreement/" + agreement.getCode() + ".html";
                    }
                }
                if (agreementsBeans.size() == 2) {
                    LockContractRes.AgreementsBean firstAgreement = agreementsBeans.get(0);
                    if (firstAgreement != null) {
                        this.contractTitle1 = "《" + firstAgreement.getTitle() + "》";
                        this.contractUrl1 = ApiConfig.WEB_HOST + "agreement/" + firstAgreement.getCode() + ".html";
                    }
                    LockContractRes.AgreementsBean secondAgreement = agreementsBeans.get(1);
                    if (secondAgreement != null) {
                        this.contractTitle2 = "《" + secondAgreement.getTitle() + "》";
                        this.contractUrl2 = ApiConfig.WEB_HOST + "agreement/" + secondAgreement.getCode() + ".html";
                    }
                }
            }
            // The second title and its one-character joiner are appended only when contractTitle2
            // is non-empty.
            String stringBuffer = "您已阅读并同意" + this.contractTitle1 + (StringUtils.isEmpty(this.contractTitle2) ? "" : "和" + this.contractTitle2);
            SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer);
            ForegroundColorSpan foregroundcolorspan = new ForegroundColorSpan(ResourceUtils.getColor(getContext(), R.color.order_green));
            // 7 is the length of the leading text before the first title
            if (!StringUtils.isEmpty(this.contractTitle1)) {
                // For title1 "《AB》" (4 chars), the span covers 7 to 11.
                builder.setSpan(new FirstContractSpan(), 7, this.contractTitle1.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundcolorspan, 7, this.contractTitle1.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The second span starts one character past the end of the first title, skipping the
            // joiner: with a 4-char title1 and a 5-char title2 it covers 12 to 17.
            if (!StringUtils.isEmpty(this.contractTitle2) && !StringUtils.isEmpty(this.contractTitle1)) {
                builder.setSpan(new SecondContractSpan(), this.contractTitle1.length() + 7 + 1, this.contractTitle1.length() + 7 + 1 + this.contractTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(foregroundcolorspan, this.contractTitle1.length() + 7 + 1, this.contractTitle1.length() + 7 + 1 + this.contractTitle2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            disableHighlight(this.pTvContractContent);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; disableHighlight
            // above removes the press colour.
            this.pTvContractContent.setMovementMethod(LinkMovementMethod.getInstance());
            this.pTvContractContent.setText(builder);
            // Listeners are attached here rather than in init, so each setBean replaces them.
            this.mRlRoot.setOnClickListener(new RootClickListener());
            this.tv_info.setOnClickListener(new ConfirmClickListener());
        }
    }

    public void setCheck(boolean check) {
        this.checked = check;
    }

    public void setOnClickItemClickListener(LockClickListener onClickItemClickListener) {
        this.listener = onClickItemClickListener;
    }

    /**
     * onClick receives the checked state after a row toggle; onConfirm fires from the button only
     * while checked.
     */
    public interface LockClickListener {
        void onClick(boolean checked);

        void onConfirm();
    }

    /**
     * Opens contractUrl1; updateDrawState turns off the underline so the span shows only its
     * colour.
     */
    private class FirstContractSpan extends ClickableSpan {
        private FirstContractSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(widget);
            if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 164013289, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Sets the flag directly, so the icon and button style are not updated by this
                // tap.
                OrderBlueBottomLockWidget.this.setCheck(true);
                OrderBlueBottomLockWidget.this.popupWebView = new ContractDialog(OrderBlueBottomLockWidget.this.getContext(), OrderBlueBottomLockWidget.this.contractUrl1);
                OrderBlueBottomLockWidget.this.popupWebView.show();
            }
        }
    }

    /**
     * Works like FirstContractSpan but opens contractUrl2.
     */
    private class SecondContractSpan extends ClickableSpan {
        private SecondContractSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 164013290, new Class[]{View.class}, Void.TYPE).isSupported) {
                OrderBlueBottomLockWidget.this.setCheck(true);
                OrderBlueBottomLockWidget.this.popupWebView = new ContractDialog(OrderBlueBottomLockWidget.this.getContext(), OrderBlueBottomLockWidget.this.contractUrl2);
                OrderBlueBottomLockWidget.this.popupWebView.show();
            }
        }
    }

    public class RootClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        RootClickListener() {
        }

        @Override
        public void onClick(View v) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013291, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Unchecking restores the gray style and the unselected icon; checking applies the
                // black style only when blue is false.
                if (OrderBlueBottomLockWidget.this.checked) {
                    OrderBlueBottomLockWidget.this.setCheck(false);
                    OrderBlueBottomLockWidget.this.setBlueStyle(false);
                    OrderBlueBottomLockWidget.this.ivTipContract.setImageResource(R.drawable.comm_icon_unselected);
                } else {
                    OrderBlueBottomLockWidget.this.setCheck(true);
                    if (!OrderBlueBottomLockWidget.this.blue) {
                        OrderBlueBottomLockWidget.this.setBlueStyle(true);
                    }
                    OrderBlueBottomLockWidget.this.ivTipContract.setImageResource(R.drawable.comm_icon_selected);
                }
                // The listener hears the new state after the icon and style change; with no
                // listener the toggle still happens.
                if (OrderBlueBottomLockWidget.this.listener != null) {
                    OrderBlueBottomLockWidget.this.listener.onClick(OrderBlueBottomLockWidget.this.checked);
                }
            }
        }
    }

    public class ConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        ConfirmClickListener() {
        }

        @Override
        public void onClick(View v) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // After tracking the tap, onConfirm runs only when checked is true and a listener is
            // set; otherwise the tap has no further effect.
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164013292, new Class[]{View.class}, Void.TYPE).isSupported && OrderBlueBottomLockWidget.this.checked && OrderBlueBottomLockWidget.this.listener != null) {
                OrderBlueBottomLockWidget.this.listener.onConfirm();
            }
        }
    }
}
