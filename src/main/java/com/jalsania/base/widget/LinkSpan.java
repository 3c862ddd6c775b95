/*
 * Clickable span that only restyles its text. A click does nothing, and drawing paints the text in
 * the app's base_text_link color with no underline or shadow.
 */
package com.jalsania.base.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalsania.base.R;
import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
    }

    @Override // android.text.style.CharacterStyle, android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5020464, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // The color is read through the BaseApplication singleton, so getInstance() has to
            // return a live application before the span is drawn. super.updateDrawState is never
            // called, so ClickableSpan's default link color and underline never apply.
            ds.setColor(BaseApplication.getInstance().getColor(R.color.base_text_link));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
