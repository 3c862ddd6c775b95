/*
 * Clickable text span that holds a tag and a url and draws its text underlined. On click it only
 * completes a stored url that lacks a scheme.
 */
package com.velveria.oc.emoji;

import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 带连接的SpannableString, 超链接的内容带下划线.
 */
public class LinkSpan extends ClickableSpan {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String tag;
    public String url;
    public int start, end;

    /**
     * Package-private, so only code in this package can create spans; start and end stay 0 until
     * setRange is called.
     */
    LinkSpan(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void onClick(View widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5014717, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            if (TextUtils.isEmpty(url)) return;
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                url = "http://" + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5014716, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }

        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
