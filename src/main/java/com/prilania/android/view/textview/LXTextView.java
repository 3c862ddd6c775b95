/*
 * Wraps text set on this text view in a TextLineHeightSpan carrying a fixed pixel line height,
 * taken from the textLineHeight attribute or from setTextLineHeight. Text set while the superclass
 * constructor runs is only cached, because line-height handling is off until the attribute has
 * been read. The constructor then sends the cached text back through setText so that it gets the
 * span too. A line height of -1 means no span is added.
 */
package com.prilania.android.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilania.android.view.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import span.TextLineHeightSpan;

/**
 * 可以自定义行高的TextView
 */
public class LXTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int lineHeight = -1;
    private boolean lineHeightEnabled = false;
    /**
     * When the superclass constructor calls setText, the text lands here. These two fields have no
     * initializer, so their values survive the field initialization that runs after super returns.
     * lineHeight and lineHeightEnabled are reset to -1 and false at that point.
     */
    private CharSequence text;
    private TextView.BufferType bufferType;

    public LXTextView(@NonNull Context context) {
        this(context, null);
    }

    public LXTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LXTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LXTextView);
        lineHeight = a.getDimensionPixelSize(R.styleable.LXTextView_textLineHeight, -1);
        a.recycle();
        // Must be true before the re-send below, or setText would only cache the text again.
        lineHeightEnabled = true;
        // 父类构造期间设置的文本需要重新应用行高
        if (lineHeight != -1) {
            setText(text, bufferType);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The body runs only when PatchProxy.proxy reports isSupported as false.
        if (!PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 5020700,
                new Class[]{CharSequence.class, TextView.BufferType.class}, Void.TYPE).isSupported) {
            if (!lineHeightEnabled) {
                this.text = text;
                this.bufferType = type;
                super.setText(text, type);
                return;
            }
            if (lineHeight != -1) {
                if (text == null) {
                    text = "";
                }
                // A SpannableStringBuilder that is passed in is reused and gets the span added to
                // it directly; any other text is copied into a new builder, e.g. "abc" becomes a
                // builder with one span over 0..3.
                SpannableStringBuilder spannable = text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
                spannable.setSpan(new TextLineHeightSpan(lineHeight), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                super.setText(spannable, type);
            } else {
                super.setText(text, type);
            }
        }
    }

    /**
     * 设置文本行高，对之后设置的文本生效
     *
     * @param lineHeight 行高
     */
    public void setTextLineHeight(int lineHeight) {
        // Only stored: text already shown keeps its old span until setText runs again, and -1
        // turns the span off for later text.
        this.lineHeight = lineHeight;
    }
}
