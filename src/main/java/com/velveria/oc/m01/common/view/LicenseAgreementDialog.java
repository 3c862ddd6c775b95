/*
 * Shows a dialog that asks the user to tick a checkbox agreeing to a named license before
 * confirming. The constructor sets the layout and then looks up its views, so the fluent setters
 * work only on a constructed dialog. setContentText, setLicenseAgreement, setCancelButton and
 * setConfirmButton fill in text, store listeners and return the dialog for chaining. Confirm with
 * the box unticked shows a toast naming the license and keeps the dialog open; otherwise the
 * confirm listener runs and the dialog closes. Cancel runs its listener, if any, and closes. The
 * license name in the agreement line is a LicenseLinkSpan that reaches the stored listener through
 * getLicenseListener.
 */
package com.velveria.oc.m01.common.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.BaseDialog;
import com.velveria.oc.m01.common.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import annotation.ResId2;

/**
 * 带有协议内容的对话框
 */
public class LicenseAgreementDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in initViews during construction; every setter writes to these views directly.
     */
    private TextView tvContent, tvConfirm, tvCancel;
    private TextView tvLicense;
    private CheckBox agreeCheckBox;
    /**
     * Plain-text copy of the license name, used both for the toast and to locate the span; null
     * until setLicenseAgreement runs.
     */
    private String licenseText;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    private LicenseClickListener licenseListener;

    public LicenseAgreementDialog(Context context) {
        this(context, R.style.CommonDialog);
    }

    public LicenseAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initViews, because findViewById searches it.
        setCenterWidthMargin(getContext(), R.layout.comm_layout_dialog_license_agreement);
        initViews();
    }

    /**
     * A package-level static accessor, so LicenseLinkSpan in the same package can read the private
     * listener at click time.
     */
    static LicenseClickListener getLicenseListener(LicenseAgreementDialog dialog) {
        return dialog.licenseListener;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018592, new Class[0], void.class).isSupported) {
            return;
        }
        tvContent = findViewById(R.id.tv_dialog_content);
        tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
        agreeCheckBox = findViewById(R.id.viewStatus);
        tvLicense = findViewById(R.id.viewLicense);
        // The method references read this dialog's listener fields when clicked, so listeners set
        // later by the setters are the ones called.
        tvConfirm.setOnClickListener(this::onConfirmClicked);
        tvCancel.setOnClickListener(this::onCancelClicked);
    }

    private void onConfirmClicked(View v) {
        // The tracking call runs before the proxy check, so the click is tracked even when a
        // proxied result replaces the body.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5018599, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // An unticked box blocks confirmation: the toast is formatted with licenseText, the dialog
        // stays open and no listener is called.
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showShortCentered(getContext().getString(R.string.comm_license_check_tip, licenseText));
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // The listener runs before dismiss, so it sees the dialog still showing.
        dismiss();
    }

    private void onCancelClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5018598, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // A null listener still lets cancel close the dialog.
        if (cancelListener != null) {
            cancelListener.cancel();
        }
        dismiss();
    }

    public LicenseAgreementDialog setContentRes(@ResId2 int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false,
                5018593, new Class[]{int.class}, LicenseAgreementDialog.class);
        if (result.isSupported) {
            return (LicenseAgreementDialog) result.result;
        }
        // Resolves the resource and delegates, so content from either entry point goes through the
        // same visibility rule.
        return setContentText(getContext().getString(resId));
    }

    public LicenseAgreementDialog setContentText(CharSequence content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5018594,
                new Class[]{CharSequence.class}, LicenseAgreementDialog.class);
        if (result.isSupported) {
            return (LicenseAgreementDialog) result.result;
        }
        // Null or empty content hides the view; the text is still set.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        return this;
    }

    public LicenseAgreementDialog setLicenseAgreement(CharSequence licenseName, LicenseClickListener licenseClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{licenseName, licenseClickListener}, this,
                changeQuickRedirect, false, 5018597, new Class[]{CharSequence.class, LicenseClickListener.class},
                LicenseAgreementDialog.class);
        if (result.isSupported) {
            return (LicenseAgreementDialog) result.result;
        }
        licenseListener = licenseClickListener;
        // licenseName must be non-null, since toString is called on it.
        licenseText = licenseName.toString();
        final String content = getContext().getString(R.string.comm_license_i_agree, licenseName);
        SpannableString spannableString = new SpannableString(content);
        int start = content.indexOf(licenseText);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end join it, while text inserted at
        // its start does not.
        spannableString.setSpan(new LicenseLinkSpan(this), start, start + licenseText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it onClick
        // never fires.
        tvLicense.setMovementMethod(LinkMovementMethod.getInstance());
        tvLicense.setText(spannableString);
        // A transparent highlight hides the colored box TextView draws behind a pressed link.
        tvLicense.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
        return this;
    }

    ClickableSpan emptySpan = new ClickableSpan() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(@NonNull View widget) {
            // No action
        }
    };

    public LicenseAgreementDialog setCancelButton(CharSequence cancelText, CancelListener cancelListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cancelText, cancelListener}, this,
                changeQuickRedirect, false, 5018595, new Class[]{CharSequence.class, CancelListener.class},
                LicenseAgreementDialog.class);
        if (result.isSupported) {
            return (LicenseAgreementDialog) result.result;
        }
        // The text is set even when empty, but an empty or null label hides the button, so it
        // cannot be tapped.
        tvCancel.setText(cancelText);
        tvCancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        this.cancelListener = cancelListener;
        return this;
    }

    public LicenseAgreementDialog setConfirmButton(CharSequence confirmText, ConfirmListener confirmListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{confirmText, confirmListener}, this,
                changeQuickRedirect, false, 5018596, new Class[]{CharSequence.class, ConfirmListener.class},
                LicenseAgreementDialog.class);
        if (result.isSupported) {
            return (LicenseAgreementDialog) result.result;
        }
        tvConfirm.setText(confirmText);
        tvConfirm.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        this.confirmListener = confirmListener;
        return this;
    }

    public interface CancelListener {
        void cancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * A non-static inner class, so each instance is tied to a dialog and uses that dialog's
     * getContext for its color; subclasses must supply onClick.
     */
    public abstract class ClickableLinkSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void updateDrawState(TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5018591,
                    new Class[]{TextPaint.class}, void.class).isSupported) {
                return;
            }
            // Both color and underline are set here, and super.updateDrawState is not called, so
            // ClickableSpan's default link styling is not applied.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.comm_main_color));
            ds.setUnderlineText(false);// Don't show underline
        }

        /**
         * Package-private, so only classes in this package can subclass it.
         */
        ClickableLinkSpan() {
        }
    }

    public interface LicenseClickListener {
        void onLicenseClick();
    }
}
