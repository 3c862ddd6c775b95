/*
 * URL span that keeps the standard link styling but draws no underline.
 */
package com.velveria.oc.m01.view.html;

import android.text.TextPaint;
import android.text.style.URLSpan;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class URLSpanNoUnderline extends URLSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    String text;

    public URLSpanNoUnderline(String url) {
        super(url);
        this.text = url;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 5010539, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters here. The parent call applies the link color and turns the underline on,
        // so the underline is switched off afterwards; swapping the two lines would leave the link
        // underlined.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
