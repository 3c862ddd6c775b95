/*
 * Pairs a plain string with an optional SpannableString for styled display; getText returns an
 * empty string while text is unset, but getSpannable may return null.
 */
package app.model2;

import android.text.SpannableString;

import com.prilania.shield.ChangeQuickRedirect;

public class StyledText {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SpannableString spannable;
    private String text;

    public String getText() {
        String str = this.text;
        return str == null ? "" : str;
    }

    public SpannableString getSpannable() {
        return this.spannable;
    }

    public void setText(String str) {
        this.text = str;
    }

    public void setSpannable(SpannableString spannableString) {
        this.spannable = spannableString;
    }
}
