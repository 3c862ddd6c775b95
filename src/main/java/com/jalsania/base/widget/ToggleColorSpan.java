/*
 * Clickable span whose colors switch on a selected flag. When unselected it draws normalColor over
 * a fixed background constant; when selected it draws selectedColor over selectedBackgroundColor.
 * It is never underlined, and clicks do nothing.
 */
package com.jalsania.base.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

public class ToggleColorSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int normalColor;
    private int selectedBackgroundColor;
    private int selectedColor;
    /**
     * Defaults to false, so a new span draws in its normal colors. setSelected only stores the
     * flag, and the new colors show the next time the text is drawn.
     */
    private boolean selected;

    public ToggleColorSpan(int normalColor, int selectedColor, int selectedBackgroundColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(@NonNull View widget) {
    }

    @Override // android.text.style.CharacterStyle, android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5020475, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // The superclass call sets the link color and an underline, so the lines after it have
            // to follow it to override those values.
            super.updateDrawState(ds);
            ds.setColor(this.selected ? this.selectedColor : this.normalColor);
            ds.bgColor = this.selected ? this.selectedBackgroundColor : -1118482;
            ds.setUnderlineText(false);
        }
    }
}
