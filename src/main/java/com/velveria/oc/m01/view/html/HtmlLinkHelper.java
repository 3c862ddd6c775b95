/*
 * Turns an HTML string into styled text whose links call app code instead of following the URL.
 * setHtmlText stores the callback and has buildClickableText parse the HTML and swap each URLSpan
 * for a ClickableListenerSpan via setClickableSpan. It then sets LinkMovementMethod so taps reach
 * those spans. The callback sits in one field and is read only at tap time, so spans from an
 * earlier setHtmlText call on the same helper fire whichever callback was set last. Each method
 * first asks PatchProxy; when it reports the call supported, the body is skipped and its result,
 * if any, is used.
 */
package com.velveria.oc.m01.view.html;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class HtmlLinkHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When null, link taps still reach the tracking helper but call nothing else.
     */
    private LinkClickCallback linkClickCallback;

    public interface LinkClickCallback {
        void onLinkClick(View view, String url);
    }


    public void setHtmlText(TextView textView, String html, LinkClickCallback iLinkClickCallBack) {
        if (PatchProxy.proxy(new Object[]{textView, html, iLinkClickCallBack}, this, changeQuickRedirect, false, 5010487, new Class[]{TextView.class, String.class, LinkClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.linkClickCallback = iLinkClickCallBack;
        textView.setText(buildClickableText(html));
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, so
        // link taps would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private CharSequence buildClickableText(String html) {
        Object[] objArr = {html};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5010488, new Class[]{String.class}, CharSequence.class);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        // Html.fromHtml yields a URLSpan per anchor; copying into a builder allows spans to be
        // added and removed.
        CharSequence fromHtml = Html.fromHtml(html);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        // The URLSpan is removed only after its range has been copied, leaving the new span as the
        // single ClickableSpan there.
        for (URLSpan uRLSpan : spannableStringBuilder.getSpans(0, fromHtml.length(), URLSpan.class)) {
            setClickableSpan(spannableStringBuilder, uRLSpan);
            spannableStringBuilder.removeSpan(uRLSpan);
        }
        return spannableStringBuilder;
    }

    private void setClickableSpan(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan span) {
        if (PatchProxy.proxy(new Object[]{clickableHtmlBuilder, span}, this, changeQuickRedirect, false, 5010489, new Class[]{SpannableStringBuilder.class, URLSpan.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copying start, end and flags makes the new span cover exactly the anchor text, e.g.
        // 6..10 for "here" in "Click here".
        int spanStart = clickableHtmlBuilder.getSpanStart(span);
        int spanEnd = clickableHtmlBuilder.getSpanEnd(span);
        int spanFlags = clickableHtmlBuilder.getSpanFlags(span);
        clickableHtmlBuilder.setSpan(new ClickableListenerSpan(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Tracking runs before the proxy check, so it happens even when the proxy takes
                // over the click.
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010484, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (linkClickCallback != null) {
                    // The href is read from the captured URLSpan, which still holds it after being
                    // removed from the text.
                    linkClickCallback.onLinkClick(view, span.getURL());
                }
            }
        }), spanStart, spanEnd, spanFlags);
    }

    public class ClickableListenerSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final View.OnClickListener clickListener;

        public ClickableListenerSpan(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        @Override // android.text.style.ClickableSpan
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010486, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            View.OnClickListener onClickListener = this.clickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }

        @Override // android.text.style.CharacterStyle
        public void updateDrawState(TextPaint textPaint) {
            if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 5010485, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                return;
            }
            // Overrides without calling super, so ClickableSpan's default link color and underline
            // are not applied; the color comes from R.color.f378 via the application context.
            textPaint.setColor(ContextCompat.getColor(M01Application.getAppContext(), R.color.f378));
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Returns at once for a null view or non-Spannable text; otherwise it replaces each URLSpan
     * with a URLSpanNoUnderline over the same range and sets the text again.
     */
    private void removeUnderline(TextView textView) {
        Spannable spannable;
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 5010490, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textView == null || !(textView.getText() instanceof Spannable)) {
            spannable = null;
        } else {
            spannable = (Spannable) textView.getText();
        }
        if (spannable == null) {
            return;
        }
        for (URLSpan uRLSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int spanStart = spannable.getSpanStart(uRLSpan);
            int spanEnd = spannable.getSpanEnd(uRLSpan);
            spannable.removeSpan(uRLSpan);
            // The replacement is set with flags 0 instead of the URLSpan's own flags.
            spannable.setSpan(new URLSpanNoUnderline(uRLSpan.getURL()), spanStart, spanEnd, 0);
        }
        textView.setText(spannable);
    }
}
