/*
 * Shows a tappable agreement row that works like a checkbox: setData builds the tip text from the
 * first agreement in the response and makes the bracketed title a link that opens a ContractDialog
 * for that agreement's page. Tapping the row flips the shared checked flag, swaps the icon and
 * reports the new value to the registered CheckChangeListener, while setCheck changes the same
 * flag and icon without reporting. All three constructors inflate and bind the layout first. The
 * row only toggles once setData has installed its click listener.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ColorUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.gui.mall.order.affirm.view.OrderBlueBottomWidget;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class AffirmProtocolWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts false and is the single source for isChecked; both toggleCheck and setCheck write it
     * and keep the icon in step with it.
     */
    private boolean checked;
    /**
     * Notified only by toggleCheck, i.e. by taps on the row, never by setCheck, so programmatic
     * changes do not echo back to the listener.
     */
    private OrderBlueBottomWidget.CheckChangeListener clickListener;
    /**
     * Null until a link is first tapped; each tap replaces it with a new dialog, so getPopWebView
     * returns the most recently opened one or null.
     */
    public ContractDialog popWebView;

    @BindView(R.id.iv_tip_contract)
    ImageView ivTipContract;

    /**
     * Reached only through the row click listener installed in setData; relies on ivTipContract
     * having been bound in initView.
     */
    private void toggleCheck(View view) {
        // Reports the click to the tracking helper before the state changes.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164014696, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (checked) {
            checked = false;
            ivTipContract.setImageResource(R.drawable.comm_icon_unselected);
        } else {
            checked = true;
            ivTipContract.setImageResource(R.drawable.comm_icon_selected);
        }
        if (clickListener != null) {
            clickListener.onClick(checked);
        }
    }

    public AffirmProtocolWidget(Context context) {
        super(context);
        initView(context);
    }

    public AffirmProtocolWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AffirmProtocolWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014693,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_protocol, this, true);
        ButterKnife.bind(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public ContractDialog getPopWebView() {
        return popWebView;
    }

    /**
     * Unlike toggleCheck, this checks ivTipContract for null, so it can be called without the icon
     * being bound and still record the state.
     */
    public void setCheck(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                164014694, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.checked = checked;
        if (checked) {
            if (ivTipContract != null) {
                ivTipContract.setImageResource(R.drawable.comm_icon_selected);
            }
        } else {
            if (ivTipContract != null) {
                ivTipContract.setImageResource(R.drawable.comm_icon_unselected);
            }
        }
    }

    @BindView(R.id.mRlTip)
    RelativeLayout mRlTip;
    @BindView(R.id.mTvRightTip)
    TextView mTvRightTip;
    /**
     * Null until setData reaches an agreement with a non-empty code; each such call replaces it
     * with a new list holding only that one code.
     */
    public List<String> agreementCodes = null;

    /**
     * Carries the page URL of one agreement so that tapping the spanned title opens it.
     */
    class AgreementSpan extends ClickableSpan {

        private String agreementUrl;
        public AgreementSpan(String agreementUrl) {
            super();
            this.agreementUrl = agreementUrl;
        }

        @Override
        public void onClick(View widget) {
            // A new dialog is created on every tap rather than reusing the previous one.
            popWebView = new ContractDialog(getContext(), agreementUrl);
            popWebView.show();
        }

        /**
         * 文字是否有下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Because super is not called, the default link colour is not applied either; the
            // colour comes from the ForegroundColorSpan set alongside this span.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Hides the row for a null response, an empty agreement list, a null first agreement or an
     * empty code, and shows it otherwise.
     */
    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014695,
                new Class[]{AffirmBuyRes.class}, void.class).isSupported) {
            return;
        }
        if (affirmBuyRes == null) {
            // gone
            ViewUtils.setViewVisibility(mRlTip, View.GONE);
            return;
        }
        List<AffirmBuyRes.AgreementBean> agreements = affirmBuyRes.getAgreements();
        if (CollectionUtils.isListEmpty(agreements)) {
            // gone
            ViewUtils.setViewVisibility(mRlTip, View.GONE);
        } else {
            // visible
            ViewUtils.setViewVisibility(mRlTip, View.VISIBLE);
            // Only the first agreement is shown; any further entries are ignored.
            final AffirmBuyRes.AgreementBean agreementBean = agreements.get(0);
            if (agreementBean == null) {
                ViewUtils.setViewVisibility(mRlTip, View.GONE);
                return;
            }
            String code = agreementBean.getCode();
            if (StringUtils.isEmpty(code)) {
                ViewUtils.setViewVisibility(mRlTip, View.GONE);
                return;
            }
            // visible
            ViewUtils.setViewVisibility(mRlTip, View.VISIBLE);
            agreementCodes = new ArrayList<>();
            // For a code "abc" this yields WEB_HOST + "agreement/abc.html".
            final String url = ApiConfig.WEB_HOST + "agreement/" + code + ".html";
            agreementCodes.add(code);
            String pre = getContext().getResources().getString(R.string.affirm_protocal_tips_one);
            String center = "《" + agreementBean.getTitle() + "》";
            String end = pre + center;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(end);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorUtils.getColor(getContext(), R.color.comm_text_link));
            // Both spans cover exactly the bracketed title: with a 6-character prefix and an
            // 8-character title part, the range is [6, 14).
            spannableString.setSpan(new AgreementSpan(url), pre.length(), pre.length() + center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, pre.length(), pre.length() + center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AccountUtils.decorate(mTvRightTip);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mTvRightTip.setMovementMethod(LinkMovementMethod.getInstance());
            mTvRightTip.setText(spannableString);
            // Each call replaces the previous row listener, so repeated setData calls do not stack
            // toggles.
            mRlTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleCheck(v);
                }
            });
        }
    }

    public interface OnCheckListener {
        void onClick(boolean check);
    }

    public void setOnClickItemClickListener(OrderBlueBottomWidget.CheckChangeListener onClickItemClickListener) {
        this.clickListener = onClickItemClickListener;
    }
}
