package strategy;

import android.content.Context;
import android.text.style.URLSpan;

import com.selvinor.richtext.spans.AreImageSpan;
import com.selvinor.richtext.spans.AreVideoSpan;
import com.selvinor.richtext.spans.AtSpan;
import com.selvinor.richtext.spans.PhoneSpan;

/**
 * What a tap on a rich-text span does; each returns true when it handled the tap.
 */
public interface ClickStrategy {
    boolean onPhoneClick(Context context, PhoneSpan span);

    boolean onImageClick(Context context, AreImageSpan span);

    boolean onUrlClick(Context context, URLSpan span);

    boolean onVideoClick(Context context, AreVideoSpan span);

    boolean onAtClick(Context context, AtSpan span);
}
