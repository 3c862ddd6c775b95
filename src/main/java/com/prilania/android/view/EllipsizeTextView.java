/*
 * Shortens text that overflows either a maximum line count or the measured height, ending the last
 * visible line with a suffix followed by the last suffixLength characters of the full text.
 * fullText keeps the untruncated text: setText records it only while storeText is true, and
 * ellipsizeLastLine clears that flag while it writes the shortened text. Each onMeasure restores
 * fullText, measures, and on overflow ellipsizeLastLine picks the last visible line and asks
 * getTrimOffset how many characters to drop so suffix and tail fit. getTrimOffset never cuts
 * inside a CharacterStyle span, using the half-open Range bounds from collectSpanRanges and
 * findRange.
 */
package com.prilania.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 超出最大行数或可用高度时，在末尾显示省略文本，并保留原文本末尾指定长度的尾巴。
 * <p>
 * 用法：ellipsizeTextView.setEllipsizeSuffix(suffix, tailLength);
 */
public class EllipsizeTextView extends LxLabel {
    /**
     * Passed to the PatchProxy.proxy calls in this class; when a call's result reports
     * isSupported, that result replaces the local logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String defaultEllipsis = "...";
    /**
     * Inserted between the kept text and the tail; comes from the XML attribute, or "..." when the
     * attribute is absent.
     */
    private CharSequence ellipsizeSuffix;
    /**
     * Mirrors the value given to setMaxLines; it stays 0 until then, and 0 turns off the
     * line-count check in isLineLimitExceeded.
     */
    private int maxLines;
    /**
     * Count of characters taken from the end of fullText and shown after the suffix; 0 keeps no
     * tail, and a value larger than the text length makes subSequence throw inside onMeasure's try
     * block.
     */
    private int suffixLength;
    /**
     * Untruncated text that each measure pass starts from, so repeated passes never ellipsize
     * already-shortened text.
     */
    private CharSequence fullText;
    private boolean storeText = true;
    /**
     * True when the last width spec was EXACTLY; setText then requests a new layout so the new
     * text is ellipsized again.
     */
    private boolean exactWidthMode;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run only after the superclass constructor returns, so storeText is
        // still false during any setText made there; the text set from XML is captured here
        // instead.
        this.fullText = getText();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lxview_EllipsizeTextView);
        suffixLength = a.getInt(R.styleable.lxview_EllipsizeTextView_lxview_ellipsize_index, 0);
        this.ellipsizeSuffix = a.getText(R.styleable.lxview_EllipsizeTextView_lxview_ellipsize_text);
        if (this.ellipsizeSuffix == null) {
            this.ellipsizeSuffix = defaultEllipsis;
        }
        a.recycle();
    }

    /**
     * 是否超出指定行数
     */
    private boolean isLineLimitExceeded(final Layout layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 5020573, new Class[]{Layout.class}, Boolean.TYPE);
        // A layout with 5 lines and maxLines 3 is over the limit; with maxLines 0 the check is
        // always false.
        return result.isSupported ? (Boolean) result.result : layout.getLineCount() > this.maxLines && this.maxLines > 0;
    }

    /**
     * 是否超出指定高度
     */
    private boolean isHeightExceeded(final Layout layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 5020574, new Class[]{Layout.class}, Boolean.TYPE);
        // With measured height 100 and padding 8 top and 8 bottom the space is 84, so a layout 90
        // high overflows.
        return result.isSupported ? (Boolean) result.result : layout.getHeight() > (getMeasuredHeight() - getPaddingBottom()) - getPaddingTop();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5020571, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The layout must come from the full text, not the shortened text of the previous pass, or
        // overflow would be judged on truncated content.
        setText(fullText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            // Stored after the superclass measure so the setText calls made while ellipsizing, and
            // later ones, know whether to request a layout.
            exactWidthMode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
            final Layout layout = getLayout();
            if (layout != null && (isLineLimitExceeded(layout) || isHeightExceeded(layout))) {
                ellipsizeLastLine(layout);
            }
        } catch (Exception e) {
            // Failures while measuring or trimming are printed and swallowed so the measure pass
            // still completes.
            e.printStackTrace();
        }
    }

    /**
     * Builds the shortened text from fullText: the text up to the end of the last visible line,
     * cut back further when that line plus the suffix and tail is wider than the padded width.
     */
    private void ellipsizeLastLine(final Layout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 5020575, new Class[]{Layout.class}, Void.TYPE).isSupported) {
            return;
        }

        CharSequence text = fullText;
        //尾巴
        CharSequence tail = text.subSequence(text.length() - suffixLength, text.length());
        // availableWidth等于 view宽度 - view的padding宽度
        final int availableWidth = layout.getWidth() - getPaddingLeft() - getPaddingRight();
        //选择可见最后一行的索引
        final int lastLineIndex = Math.max(1, getVisibleLineCount(layout)) - 1;
        // When getVisibleLineCount returns 0, lastLineIndex falls back to 0, so width and end come
        // from the first line.
        final int lastLineWidth = (int) layout.getLineWidth(lastLineIndex);
        //获取最后一行字符串结尾的位置
        final int lineEnd = layout.getLineEnd(lastLineIndex);
        //计算省略号加尾巴的宽度
        final int suffixWidth = (int) (Layout.getDesiredWidth(ellipsizeSuffix, getPaint()) + Layout.getDesiredWidth(tail, getPaint())) + 1;

        // The setText and append calls below must not overwrite fullText; suffixWidth above adds 1
        // to make up for the int casts of the float widths.
        storeText = false;
        //最后一行的宽度 + 省略号加尾巴的宽度 > view宽度
        if (lastLineWidth + suffixWidth > availableWidth) {
            //从最后一行末尾裁掉放不下的部分
            CharSequence temp = text.subSequence(0, lineEnd - getTrimOffset(lastLineWidth + suffixWidth - availableWidth, text.subSequence(0, lineEnd)));
            setText(temp);
            append(ellipsizeSuffix);
            append(tail);
        } else {
            // The last line plus suffix and tail fits, so the text is cut exactly where the line
            // ends.
            CharSequence temp = text.subSequence(0, lineEnd);

            setText(temp);
            append(ellipsizeSuffix);
            append(tail);
        }

        // Restored so that later external setText calls record the new full text again.
        storeText = true;
    }

    /**
     * Counts lines whose bottom lies within the padded height; with 84 available and line bottoms
     * 30, 60, 90 it returns 2, and it returns the full count when every line fits.
     */
    private int getVisibleLineCount(final Layout layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 5020576, new Class[]{Layout.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (availableHeight < layout.getLineBottom(i)) {
                return i;
            }
        }
        return layout.getLineCount();
    }

    /**
     * 计算需要从文本末尾裁掉的字符数，使裁掉部分的宽度不小于给定宽度；裁剪位置落在 span 内时退到 span 的起点。
     */
    private int getTrimOffset(final int widthToRemove, final CharSequence text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(widthToRemove), text}, this, changeQuickRedirect, false, 5020577, new Class[]{Integer.TYPE, CharSequence.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counted in UTF-16 chars, the same unit the caller's subSequence uses.
        int trimLength = 0;

        // Nothing to trim, so 0 is returned and the caller keeps lineEnd unchanged.
        if (TextUtils.isEmpty(text)) {
            return trimLength;
        }

        //文本中所有 span 的范围
        final List<Range<Integer>> ranges = collectSpanRanges(text);
        // Steps are counted in code points so a surrogate pair is never split.
        final String textAsString = text.toString();
        //获取字符串中的字符个数
        int charactersToRemove = textAsString.codePointCount(0, text.length());
        int sumWidth = 0;
        // Steps back one code point at a time until the width from index to the end reaches
        // widthToRemove; for 20 pixels with 12-pixel characters it stops after 2 steps, since 12 <
        // 20 and 24 >= 20.
        while ((charactersToRemove > 0) && (widthToRemove > sumWidth)) {
            //从字符数倒退
            charactersToRemove--;
            //获取到对应字符的下标
            int index = textAsString.offsetByCodePoints(0, charactersToRemove);
            final Range<Integer> range = findRange(ranges, index);
            //如果落在 span 范围内，退到 span 的起点
            if (range != null) {
                // A span is removed as a whole: the cut moves to its start, and the code-point
                // count is recomputed so the next step continues before the span.
                index = range.getLower();
                charactersToRemove = textAsString.codePointCount(0, index);
            }
            //计算从该下标到末尾的文本宽度
            sumWidth = (int) Layout.getDesiredWidth(text.subSequence(index, text.length()), getPaint());
        }

        //得到裁剪位置的字符下标
        final int index = textAsString.offsetByCodePoints(0, charactersToRemove);
        //返回需要裁掉的字符数
        trimLength = text.length() - index;

        // Example: text of length 40 and cut index 38 give 2 characters to trim.
        return trimLength;
    }

    /**
     * 获取文本中所有 CharacterStyle span 的范围。
     */
    private List<Range<Integer>> collectSpanRanges(final CharSequence text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5020579, new Class[]{CharSequence.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Spans are read through a SpannableStringBuilder built from the text.
        SpannableStringBuilder span = SpannableStringBuilder.valueOf(text);
        CharacterStyle[] characterStyles = span.getSpans(0, span.length(), CharacterStyle.class);
        if (characterStyles == null || characterStyles.length == 0) {
            // No spans yields an empty list, so findRange finds nothing and trimming proceeds one
            // code point at a time.
            return Collections.emptyList();
        }
        List<Range<Integer>> list = new ArrayList<Range<Integer>>();
        for (CharacterStyle characterStyle : characterStyles) {
            // Span end is exclusive, which matches the half-open Range.
            list.add(new Range<Integer>(span.getSpanStart(characterStyle), span.getSpanEnd(characterStyle)));
        }
        return list;
    }

    /**
     * Returns the first range in list order that contains index, so with overlapping spans the
     * earlier one wins; a null or empty list gives null.
     */
    private Range<Integer> findRange(final List<Range<Integer>> ranges, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ranges, new Integer(index)}, this, changeQuickRedirect, false, 5020578, new Class[]{List.class, Integer.TYPE}, Range.class);
        if (result.isSupported) {
            return (Range) result.result;
        }
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        for (final Range<Integer> range : ranges) {
            if (range.contains(index)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Requests no layout; the new suffix and tail length take effect on the next measure pass.
     */
    public void setEllipsizeSuffix(final CharSequence ellipsizeSuffix, final int ellipsizeSuffixLength) {
        this.ellipsizeSuffix = ellipsizeSuffix;
        this.suffixLength = ellipsizeSuffixLength;
    }

    /**
     * The field is kept because isLineLimitExceeded reads it; the superclass is only updated when
     * the value changes.
     */
    public void setMaxLines(final int maxLines) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxLines)}, this, changeQuickRedirect, false, 5020570, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.maxLines != maxLines) {
            super.setMaxLines(maxLines);
            this.maxLines = maxLines;
        }
    }

    /**
     * Every text change passes through this two-argument overload, which decides whether the text
     * becomes the new fullText.
     */
    public void setText(final CharSequence text, final BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 5020572, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            return;
        }
        if (storeText) {
            this.fullText = text;
        }
        super.setText(text, type);
        //宽度固定时重新布局
        if (exactWidthMode) {
            // With a fixed width the view's size may not change, so a layout is requested to run
            // onMeasure and ellipsize the new text.
            requestLayout();
        }
    }

    /**
     * 半开区间 [lower, upper)
     */
    public static final class Range<T extends Comparable<? super T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final T lower;
        private final T upper;

        /**
         * Equal bounds are allowed and give an empty range; lower above upper throws.
         */
        public Range(final T lower, final T upper) {
            if (lower.compareTo(upper) > 0) {
                throw new IllegalArgumentException("lower must be less than or equal to upper");
            }
            this.lower = lower;
            this.upper = upper;
        }

        public boolean contains(final T v) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5020569, new Class[]{Comparable.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Range(3, 7) contains 3 through 6 but not 7.
            return v.compareTo(lower) >= 0 && v.compareTo(upper) < 0;
        }

        public T getLower() {
            return lower;
        }

        public T getUpper() {
            return upper;
        }
    }
}
