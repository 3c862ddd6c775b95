/*
 * Shows a short tag beside a title that may wrap. It indents the title's first line to leave room
 * for the tag, then places the tag once the title's line count is known. setTagAndTitle sets both
 * texts and registers a one-shot pre-draw listener. That listener reads the title's line count and
 * replaces the tag's layout params, either centring the tag vertically or giving it a top margin.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TagAndTitleWidget extends RelativeLayout {

    /**
     * Static field passed to every PatchProxy call in this class; when a call reports isSupported,
     * the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written only by the pre-draw listener set up in setTagAndTitle, so it stays 0 until the
     * title has been laid out once.
     */
    private int lineCount; // title text line count
    /**
     * Used both as the line count at which the tag gets a top margin and as the divisor applied to
     * the widget height.
     */
    private final int titleLineThreshold = 2;

    /**
     * Filled in by ButterKnife.bind in init, so both views are null until init has run.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_tag)
    TextView mTvTag;

    public TagAndTitleWidget(Context context) {
        super(context);
        init(context);
    }

    public TagAndTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagAndTitleWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflation must come before bind, because bind looks up tv_title and tv_tag among the
     * children inflated here; passing true makes this widget their parent.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011340, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_tag_title, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 如果大于等于XX行, 根据XX行, 算出左边按钮的margin top
     */
    public void setTagAndTitle(String tag, String title) {
        if (PatchProxy.proxy(new Object[]{tag, title}, this, changeQuickRedirect, false, 5011343, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvTag.setText(tag);
        // The indent is built from the tag paint's font height. With ascent -30 and descent 8 that
        // is 8 - (-30) = 38 px, and 24 dp is then added.
        Paint.FontMetrics fontMetrics = mTvTag.getPaint().getFontMetrics();
        int height = (int) (fontMetrics.descent - fontMetrics.ascent);

        SpannableString ss = new SpannableString(title);
        LeadingMarginSpan leadingMarginSpan = new
                LeadingMarginSpan.Standard(height + DeviceUtils2.dpToPxSystem(24), 0);
        // The span covers the whole title, but only the first line is indented (the rest margin is
        // 0), so wrapped lines start at the left edge.
        ss.setSpan(leadingMarginSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvTitle.setText(ss);

        // The line count is only valid after the title has been laid out, so the tag is placed
        // just before the next draw rather than here.
        mTvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011339, new Class[0], Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                int dpToPx = DeviceUtils2.dpToPx(18.0F);
                lineCount = mTvTitle.getLineCount();
                // Fresh params drop any rules or margins the tag had from the layout file. Width
                // wraps its content and height is fixed at 18 dp.
                RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.height = dpToPx;
                if (lineCount >= titleLineThreshold) {
                    // The tag is centred inside the top half of the widget. If the widget is 120
                    // px tall and dpToPx(18) gives 54 px, the margin is (120 / 2 - 54) / 2 = 3 px.
                    layoutParams.setMargins(0, (getHeight() / titleLineThreshold - dpToPx) / 2, 0, 0);
                } else {
                    layoutParams.addRule(CENTER_VERTICAL);
                }
                mTvTag.setLayoutParams(layoutParams);
                // The listener removes itself so it runs once per setTagAndTitle call; each new
                // call registers a new listener.
                mTvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this draw pass, so the tag is not drawn in its old
                // place; the next pass uses the new params.
                return false;
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)},
                this, changeQuickRedirect, false, 5011341,
                new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
    }

    public void setTitleTextSize(int textSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, 5011342, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The int is widened to the float overload, which treats it as sp. The tag is placed only
        // by the listener from setTagAndTitle, so a size change made after that listener has run
        // does not move the tag.
        mTvTitle.setTextSize(textSize);
    }

}
