/*
 * Builds a spannable TextView from raw post text that may contain search-highlight marker
 * characters, URL comment tags and emoji tags, and can cut it to a few lines ending in "...".
 * setContent and setTextWithSuffix call buildSpannableText, which runs parseContent to get plain
 * text plus typed segments, measures that text with a DynamicLayout, and then calls
 * buildDisplayText to truncate it and attach image, click and color spans. parseContent fills
 * formatData and expressionMarks, which the truncation helpers read later, so each parse must come
 * before the layout and span work. Touches go through the shared ClickableLinkMovement, which
 * flags touchHandled so that onTouchEvent consumes only touches that land on a link. Most methods
 * first call PatchProxy.proxy and, when it reports isSupported, return its result in place of
 * running their own body.
 */
package com.velveria.oc.m01.view.widget.expandabletextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.emoji.EmojiImageSpan;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import formatting.FormattedText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义扩展 textview
 */

public class ExpandableTextView extends AppCompatTextView {

	public static ChangeQuickRedirect changeQuickRedirect;

	private static final int NO_FLAGS = 0;

	private static final int DEFAULT_MAX_LINES = 2;

	/**
	 * Rebuilt for every parse from formatData's text; buildDisplayText reads the width and offsets
	 * of its last visible line.
	 */
	private DynamicLayout layout;

	private TextPaint paint;

	/**
	 * Stays false unless the ep_need_expand attribute is read, so a view built without attrs never
	 * truncates.
	 */
	private boolean needExpand;

	/**
	 * Static, so it is shared by every instance; each initAttributes call overwrites it from
	 * resources.
	 */
	public static String linkTargetText = "网页链接";

	public static final String PICTURE_TEXT = "图";

	private Drawable linkDrawable = null;

	private final static int MIN_LINE_COUNT = 2;

	/**
	 * Assumed pixel width of one emoji in findFitPosition's width estimate.
	 */
	private final static int EMOJI_WIDTH = 61;


	/**
	 * findFitPosition uses its own estimate only when more emoji than this were matched.
	 */
	private final static int MIN_EXPRESSION_COUNT = 2;

    /**
     * 普通链接 markdown 格式
     */
    public final static String MARKDOWN_LINK_REGEX = "\\[([^\\[]*)\\]\\(([^\\(]*)\\)";

    private static String URL_COMMENT_REGEX = "<!--URL#\\d+-->";
	/**
	 * Holds the last string passed to setContent or setTextWithSuffix, null included.
	 */
	private CharSequence rawContent;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

	public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
		// Passes -1 as defStyleAttr, which also reaches obtainStyledAttributes in initAttributes.
		this(context, attrs, -1);
	}

	public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        setMovementMethod(ClickableLinkMovement.getInstance());
	}

    private boolean selectable = true;

	/**
	 * Cleared at the start of each onTouchEvent and set by ClickableLinkMovement when a
	 * ClickableSpan is under the touch.
	 */
	boolean touchHandled;

	private Context context;

	public String linkTitle = "";

	private RecommedBean recommendBean;

    public RecommedBean getRecommendBean() {
        return recommendBean;
    }

    private RichTextHelper.LinkClickListener linkClickListener;

    /**
     * Counts overlapping matches because it moves ahead by only one character past each hit: for
     * "aaa" and "aa" it cuts to "aa" and then to "a", returning 2.
     */
    public static int countOccurrences(String s, String sub) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s, sub}, null, changeQuickRedirect, true, 5011759, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int count = 0;
        while (s.contains(sub)) {
            s = s.substring(s.indexOf(sub) + 1);
            count = count + 1;
        }
        return count;
    }


    public void setLinkClickListener(RichTextHelper.LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setRecommendBean(RecommedBean recommendBean) {
        this.recommendBean = recommendBean;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 5011751, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        linkTargetText = context.getString(R.string.social_text_target);
        // Layout width used for measuring, the screen width minus 32dp of margins, not the view's
        // measured width.
        maxWidth = ScreenUtils.getScreenWidthPx(context) - ScreenUtils.dp2px(context, 32f);
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);

            int linesCountToShow = typedArray.getInt(R.styleable.ExpandableTextView_ep_max_line, DEFAULT_MAX_LINES);
            // Without attrs, maxLines stays 0 and the default link drawable is used.
            maxLines = linesCountToShow;

            int linkResId = typedArray.getResourceId(R.styleable.ExpandableTextView_ep_link_res, R.drawable.link);

            needExpand = typedArray.getBoolean(R.styleable.ExpandableTextView_ep_need_expand, true);
            linkDrawable = getResources().getDrawable(linkResId);

            typedArray.recycle();
        } else {
            linkDrawable = context.getResources().getDrawable(R.drawable.link);
        }

        this.context = context;

		paint = this.getPaint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The link icon is drawn at a fixed 50 by 50 pixels no matter what the text size is.
        linkDrawable.setBounds(0, 0, 50, 50);
    }

	private int maxWidth;

	private int maxLines;

	private int lineCount;

	private FormattedText formatData;

	/**
	 * Makes the characters after the segment's first one clickable up to end; the first character
	 * carries the link icon span set by buildDisplayText.
	 */
	private void setLinkSpan(final SpannableStringBuilder spannableStringBuilder, final FormattedText.Segment link, int end) {
		if (PatchProxy.proxy(new Object[]{spannableStringBuilder, link, new Integer(end)}, this, changeQuickRedirect, false, 5011756, new Class[]{SpannableStringBuilder.class, FormattedText.Segment.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			spannableStringBuilder.setSpan(new ClickableSpan() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(View widget) {
					if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5011747, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}
					if (linkClickListener != null) {
						// Passes the segment content, which parseContent sets to the matched URL
						// comment tag, not the visible title.
						linkClickListener.onLinkClick(LinkType.LINK_TYPE, link.getContent(), null);
					}
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5011748, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
						return;
					}
					ds.setColor(CompatUtils.getColor2(ExpandableTextView.this.getContext(), R.color.comm_text_link));
					ds.setUnderlineText(false);
				}
			}, link.getStart() + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private List<String> expressionMarks = new ArrayList<>();

	private List<String> searchHighlightMarks = new ArrayList<>();

    /**
     * With ellipsis true, cuts formatData's text at a point that fits on line maxLines - 1 with
     * "..." after it. Each segment is then styled, but only if it still lies inside the resulting
     * text.
     */
    private SpannableStringBuilder buildDisplayText(FormattedText formatData, boolean ellipsis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{formatData,new Byte(ellipsis ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5011755, new Class[]{FormattedText.class, Boolean.TYPE}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
		SpannableStringBuilder builder = new SpannableStringBuilder();

		if (ellipsis) {
			int line = maxLines - 1;
			int lineEnd = layout.getLineEnd(line);
			int lineStart = layout.getLineStart(line);
			float lineWidth = layout.getLineWidth(line);

			float endStringWidth = paint.measureText("...");
			// For the last visible line, finds the character offset at which "..." still fits
			// after the text.
			int endIndex = findLinePosition("...", lineEnd, lineStart, lineWidth, endStringWidth, 0f);

			// When the text holds emoji, the character-based estimate is replaced by
			// findFitPosition's width estimate.
			if (!CollectionUtils.isListEmpty(expressionMarks)) {
				endIndex = findFitPosition(formatData.getText(), "...", endIndex, lineWidth);
			}

			// Clamps to length - 1, so at least the final character is dropped before "..." is
			// added.
			if (endIndex >= formatData.getText().length()) {
                endIndex = formatData.getText().length() - 1;
            }
            String substring = formatData.getText().substring(0, endIndex);
            // Drops a trailing newline so "..." stays on the same line as the text.
            if(substring.endsWith("\n")){
                substring = substring.substring(0,substring.length()-1);
            }
			builder.append(substring);
			builder.append("...");
		} else {
			builder.append(formatData.getText());
		}

		ExpandableTextView.this.setHighlightColor(NO_FLAGS);//set highlight color to transparent
		List<FormattedText.Segment> links = formatData.getSegments();
		int textLength = builder.length();
		for (FormattedText.Segment link : links) {
            // Search ranges cut by truncation are shortened to the new length; this changes the
            // segment object inside formatData.
            if (link.getType().equals(LinkType.SEARCH_TYPE) && link.getEnd()>textLength){
                link.setEnd(textLength);
            }
			// Skips any segment whose end falls past the text, such as one that lay wholly in the
			// cut-off part.
			if (textLength >= link.getEnd() && textLength >= link.getStart()) {

				if (link.getType().equals(LinkType.LINK_TYPE)) {
					int linkEnd = link.getEnd();
					// A link ending within the last three characters would partly hide under
					// "...", so its click area is stretched to cover "..." as well.
					if (linkEnd > textLength - 3) {
						linkEnd = textLength;
					}

					// Replaces the segment's first character, the picture placeholder, with the
					// link icon.
					builder.setSpan(new VerticalCenterImageSpan(linkDrawable, ImageSpan.ALIGN_BASELINE), link.getStart(), link.getStart() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
					setLinkSpan(builder, link, linkEnd);
				}else if(link.getType().equals(LinkType.EXPRESSION_TYPE)) {
                    String content = link.getContent();
                    // If no drawable is found for the emoji tag, the tag stays as plain text.
                    Drawable emojiDrawableWithResId = EmojiSpanHelper.getEmojiDrawableWithSize(M01Application.getInstance3(), content, 0.6f , 58);
                    if (emojiDrawableWithResId!=null){
                        builder.setSpan(new EmojiImageSpan(emojiDrawableWithResId, 4), link.getStart(), link.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }else if (link.getType().equals(LinkType.SEARCH_TYPE)){
                    AppLogger.debugFormat("搜索高亮 start: " + link.getStart() + " end: " + link.getEnd() + " content: "+builder);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.comm_text_link)), link.getStart(), link.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
			}
		}

		return builder;
	}

	/**
	 * The suffix is appended after layout and spans are built, so it is not measured and never
	 * takes part in truncation.
	 */
	public void setTextWithSuffix(final String text, String suffix) {
		if (PatchProxy.proxy(new Object[]{text, suffix}, this, changeQuickRedirect, false, 5011754, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		rawContent = text;

		// A null text returns after rawContent is cleared and leaves the shown text unchanged.
		if (null == text) {
			return;
		}

		SpannableStringBuilder builder = buildSpannableText(text.toString());

		setText(builder.append(suffix));
	}

    /**
     * Returns only touchHandled while selectable, so a touch that misses every link is not
     * consumed and can reach a parent view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5011758, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
		int action = event.getAction();
		touchHandled = false;
		// super passes the event to the movement method, which may set touchHandled.
		boolean result = super.onTouchEvent(event);
		if (selectable) {
			return touchHandled;
		} else {
			// When not selectable, text selection is turned off once the finger lifts.
			if (action == MotionEvent.ACTION_UP) {
				this.setTextIsSelectable(false);
			}
			return result;
		}

	}

	/**
	 * Same flow as setTextWithSuffix without a suffix.
	 */
	public void setContent(final String text) {
		if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5011753, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		rawContent = text;

		if (null == text) {
			return;
		}

		setText(buildSpannableText(text.toString()));
	}

	/**
	 * Estimates where to cut by width, counting each plain character as textSize + 2 pixels and
	 * each emoji as EMOJI_WIDTH, with a budget of lineWidth * maxLines minus the width of str.
	 * Example: textSize 40, lineWidth 600, maxLines 2 and a 30-pixel "..." give a 1170-pixel
	 * budget, reached after 27 plain characters (27 * 42 = 1134 < 1170, 28 * 42 = 1176 >= 1170).
	 */
	private int findFitPosition(String text, String str, int endIndex, float lineWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, str, new Integer(endIndex), new Float(lineWidth)}, this, changeQuickRedirect, false, 5011760, new Class[]{String.class, String.class, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
		float emojiWidth = getTextSize() + 2;
		int endStringWidth = (int) (lineWidth * maxLines - paint.measureText(str));
		Matcher matcher = EmoticonRegistry.getTagPattern().matcher(text);
		int textStart = 0;
		int countWidth = 0;
		int emojiCount = 0;
		StringBuilder tmp = new StringBuilder();
		// Each step either jumps past the next emoji tag or moves one character; once no tag is
		// left, find() keeps returning false and the loop goes one character at a time.
		while (textStart < text.length() - 1) {
			if (matcher.find()) {
				int s = matcher.start();
				tmp.append(text.substring(textStart, s));
				textStart = matcher.end();
				// countWidth sums the tag lengths, so textStart - countWidth is the number of
				// plain characters seen so far.
				countWidth += (textStart - s);
				emojiCount++;
			} else {
				textStart++;
			}
			if ((int) ((textStart - countWidth) * emojiWidth + EMOJI_WIDTH * emojiCount) >= endStringWidth) {
				break;
			}
		}

		// With two or fewer emoji, the caller's endIndex is returned unchanged.
		if (emojiCount > MIN_EXPRESSION_COUNT) {
			return textStart;
		}

		return endIndex;
	}

	/**
	 * Scales the line's character count by the share of width left after str and tailWidth, checks
	 * the guess with a real measurement and, on failure, tries again with one more space width
	 * reserved. Example: lineWidth 300, endStringWidth 30, tailWidth 0, 20 characters gives (270 *
	 * 20) / 300 = 18, so lineStart + 18 is returned if those 18 characters measure at most 270.
	 */
	private int findLinePosition(String str, int lineEnd, int lineStart, float lineWidth, float endStringWidth, float tailWidth) {
		Object[] args = {str, new Integer(lineEnd), new Integer(lineStart), new Float(lineWidth), new Float(endStringWidth), new Float(tailWidth)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		Class[] paramTypes = new Class[6];
		paramTypes[0] = String.class;
		Class intType = Integer.TYPE;
		paramTypes[1] = intType;
		paramTypes[2] = intType;
		Class floatType = Float.TYPE;
		paramTypes[3] = floatType;
		paramTypes[4] = floatType;
		paramTypes[5] = floatType;
		PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 5011761, paramTypes, intType);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		int endIndex = (int) (((lineWidth - (endStringWidth + tailWidth)) * (lineEnd - lineStart)) / lineWidth);
		// When the guess is no longer than str itself, the whole line is kept.
		if (endIndex <= str.length()) {
			return lineEnd;
		}

		if (paint.measureText(formatData.getText().substring(lineStart, lineStart + endIndex)) <= lineWidth - endStringWidth) {
			return lineStart + endIndex;
		}

		// Each retry reserves one more space width, which shrinks the guess, so the recursion
		// moves toward the short-guess exit above.
		return findLinePosition(str, lineEnd, lineStart, lineWidth, endStringWidth, tailWidth + paint.measureText(SPACE));

	}

	public static final String SPACE = " ";

    /**
     * Returns content as plain text with no spans when parseContent rejects it.
     */
    private SpannableStringBuilder buildSpannableText(CharSequence content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5011752, new Class[]{CharSequence.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
		formatData = parseContent(content);

		if (null == formatData) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(content);

			return builder;
		}

		// Measured at maxWidth with 1.2 line spacing to decide whether the text runs past
		// maxLines.
		layout = new DynamicLayout(formatData.getText(), paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, true);
		lineCount = layout.getLineCount();

		// Truncation happens only when expansion is enabled and the measured text has more lines
		// than maxLines.
		if (needExpand) {
			if (lineCount > maxLines) {
				return buildDisplayText(formatData, true);
			} else {
				return buildDisplayText(formatData, false);
			}
		} else {
			return buildDisplayText(formatData, false);
		}
	}

	/**
	 * Turns raw content into plain text plus segments, working in three passes that each rewrite
	 * content: search markers, then URL comment tags, then emoji tags. Returns null when search
	 * markers are unbalanced.
	 */
	private FormattedText parseContent(CharSequence content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5011757, new Class[]{CharSequence.class}, FormattedText.class);
        if (proxy.isSupported) {
            return (FormattedText) proxy.result;
        }
		FormattedText plainText = new FormattedText();
		List<FormattedText.Segment> links = new ArrayList<>();

		Pattern IMAGE_LINK = Pattern.compile(MARKDOWN_LINK_REGEX, Pattern.CASE_INSENSITIVE);

		StringBuffer origin = new StringBuffer();

		expressionMarks.clear();
		//如果包含链接注释URL则替换
		Matcher m_url;
		int last_index = 0;
		boolean isContainUrl = false;


        // 解析搜索高亮标记
        boolean specialForm = false;
        int head = -1;
        int tail = 0;
        // Zero-width spaces are removed first so they do not count toward marker offsets.
        String content_text = content.toString().replaceAll("\u200b", "");
        // Each start marker pairs with the next end marker and both are removed. Example: "ab" +
        // start + "cd" + end + "e" gives head 2, tail 3 and a search segment over [2, 4), which is
        // "cd".
        while (content_text.contains("\ufffe")) {
            head = content_text.indexOf("\ufffe");

            content_text = content_text.replaceFirst("\ufffe", "");
            if (!content_text.contains("\uffff")) {
                return null;
            }
            // The index is taken after the start marker is removed; the - 1 and the + 1 in the
            // segment make the range end just before the end marker.
            tail = content_text.indexOf("\uffff") - 1;
            if (head >= 0 && tail >= 0 && tail >= head) {
                content_text = content_text.replaceFirst("\uffff", "");
                specialForm = true;
                links.add(new FormattedText.Segment(head, tail + 1, "", LinkType.SEARCH_TYPE));
            } else {
                return null;
            }
        }
        // The pass after this one uses tail only as a substring start, and only when a URL tag
        // matched.
        if (specialForm) {
            content = SearchHelper.stripSpecialChars(content_text);
            tail++;
        }

        // 解析 URL 注释链接
        m_url = Pattern.compile(URL_COMMENT_REGEX).matcher(content);
        int linkIndex = 0;
        // Keeps the text before each tag and drops the tag, so a tag with no matching rule
        // vanishes from the text.
        while (m_url.find()) {
            int st = m_url.start();
            tail = m_url.end();

            String urlTag = content.toString().substring(last_index, st);
            origin.append(urlTag);


            if(getRecommendBean()!=null){
                List<HomePageRes.LinkBean> urlRules = getRecommendBean().getUrlRules();
                // The nth tag uses the nth URL rule; tags beyond the rule count get no title.
                if (!CollectionUtils.isListEmpty(urlRules) && linkIndex < urlRules.size()) {
                    linkTitle = PICTURE_TEXT +  urlRules.get(linkIndex).getTitle();
                    // Start points just past the leading space, at the picture placeholder, and
                    // end reaches past the title to take in the trailing space.
                    FormattedText.Segment urlLink = new FormattedText.Segment(origin.length() + 1, origin.length() + 2 + linkTitle.length(), m_url.group(), LinkType.LINK_TYPE);

                    links.add(urlLink);

                    origin.append(SPACE + linkTitle + SPACE);
                    linkIndex++;
                }
            }
            // The next slice of text starts just after this tag.
            last_index = tail;
            isContainUrl = true;
        }

        // tail 此时为最后一个匹配的结束位置，无匹配时沿用上面的值
        StringBuffer url_sb = origin.append(content.toString().substring(tail));

        // The rebuilt text is used only when at least one URL tag was found.
        if (isContainUrl) {
            content = url_sb.toString();
        }
        // 解析表情
        int index = 0;
        Matcher matcher = EmoticonRegistry.getTagPattern().matcher(content);
        StringBuffer tmp = new StringBuffer();

        // Emoji tags stay in the text, so each segment's range is simply the tag's range in
        // content; expressionMarks gets one entry per tag for buildDisplayText to check.
        while (matcher.find()) {
            expressionMarks.add("1");
            int start = matcher.start();
            int end = matcher.end();

            tmp.append(content.toString().substring(index, start));

            String emojiCode = matcher.group();
            FormattedText.Segment imageLink = new FormattedText.Segment(start, end, emojiCode, LinkType.EXPRESSION_TYPE);
            links.add(imageLink);

            tmp.append(emojiCode);
            index = end;
        }

        StringBuffer emoji_sb = tmp.append(content.toString().substring(index));

        if (!specialForm) {
            content = emoji_sb.toString();
        }

        StringBuffer sb = new StringBuffer();
        searchHighlightMarks.clear();

        // Only counts <em> pairs into searchHighlightMarks; the text itself is left as it is.
        Pattern compile = Pattern.compile("<em>(.+?)</em>");
        Matcher emMatcher = compile.matcher(content);
        while (emMatcher.find()) {
            searchHighlightMarks.add("1");
        }

        // sb is still empty here, so the text is always content after the passes above.
        if (StringUtils2.isBlank(sb.toString())) {
            sb.append(content);
		}

		plainText.setText(sb.toString());
		plainText.setSegments(links);

		return plainText;
	}

	/**
	 * Link handling shared by all instances: clicks fire on ACTION_UP, and any touch that misses a
	 * link falls through to plain scroll handling.
	 */
	public static class ClickableLinkMovement extends LinkMovementMethod {
		static ClickableLinkMovement instance;
		public static ChangeQuickRedirect changeQuickRedirect;

		public static ClickableLinkMovement getInstance() {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5011749, new Class[0], ClickableLinkMovement.class);
			if (proxy.isSupported) {
				return (ClickableLinkMovement) proxy.result;
			}
			// Created lazily on first use with no locking.
			if (instance == null) {
				instance = new ClickableLinkMovement();
			}
			return instance;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 5011750, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, Boolean.TYPE);
			if (proxy.isSupported) {
				return (boolean) proxy.result;
			}
			int action = event.getAction();
			// ACTION_DOWN is checked too, so the view reports a link touch as handled from the
			// start of the gesture.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				// Turns view coordinates into text layout coordinates by removing padding and
				// adding scroll before the line and offset lookup.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
				if (link.length != NO_FLAGS) {
					if (widget instanceof ExpandableTextView) {
						((ExpandableTextView) widget).touchHandled = true;
					}
					// Only the first span found at the offset is clicked, and only when the finger
					// lifts.
					if (action == MotionEvent.ACTION_UP) {
						link[NO_FLAGS].onClick(widget);
					}

					return true;
				}
			}

			// Uses Touch instead of LinkMovementMethod's own handling, so touches off a link only
			// scroll.
			return Touch.onTouchEvent(widget, buffer, event);
		}
	}

}
