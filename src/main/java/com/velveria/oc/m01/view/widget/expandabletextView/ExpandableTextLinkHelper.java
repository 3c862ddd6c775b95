/*
 * Turns post text into a styled Spannable with link badges and emoji images, and opens the links
 * those badges stand for. parseContent runs first. It replaces each URL placeholder with a spaced
 * label built from the matching urlRule title and records a LINK_TYPE segment for it, then records
 * an EXPRESSION_TYPE segment for each emoticon tag. buildLinkedText takes that FormattedText, puts
 * a link icon and a ClickableSpan over each link label and an image over each emoji, and sets the
 * result on the TextView. A click hands the segment's placeholder string to the caller's listener,
 * while handleLinkTag and openLink resolve a tag against urlRule and route it inside the app or to
 * an external viewer.
 */
package com.velveria.oc.m01.view.widget.expandabletextView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;

import formatting.FormattedText;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ExpandTextView图片处理
 *
 */
public class ExpandableTextLinkHelper {
    /**
     * Matches a URL placeholder such as "<!--URL#12-->". The digits are never read, because
     * placeholders are paired with urlRule entries purely by their order of appearance.
     */
    private static String URL_PLACEHOLDER_REGEX = "<!--URL#\\d+-->";
    public static final String LINK_PATTERN = "\\[([^\\[]*)\\]\\(([^\\(]*)\\)";

    //图片Label
    public static final String IMAGE_LABEL_PREFIX = "图";

    /**
     * Makes the label after the link icon clickable. The span starts one character past the
     * segment start, because that first character carries the icon image, and it runs to end,
     * which includes the label's trailing space. A click forwards the segment content, which is
     * the original placeholder string, to the listener as LINK_TYPE; with a null listener the
     * click only logs.
     */
    private static void addLinkSpan(final SpannableStringBuilder ssb, final FormattedText.Segment segment, int end, final RichTextHelper.LinkClickListener linkClickListener, TextView tv) {

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLogger.debugFormat("点击了文字哈哈哈");
                if (linkClickListener != null) {
                    //  获取正真的跳转页面的地址
                    linkClickListener.onLinkClick(LinkType.LINK_TYPE, segment.getContent(), null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the label in the comm_text_link color with no underline, replacing
                // ClickableSpan's default link styling.
                ds.setColor(CompatUtils.getColor2(M01Application.getInstance3(), R.color.comm_text_link));
                ds.setUnderlineText(false);
            }
        }, segment.getStart() + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    //  参数levels  1 app内部页面1  2 app内部页面2  3 外部页面
    private static final int LEVEL_IN_APP_FIRST = 1;
    private static final int LEVEL_IN_APP_SECOND = 2;
    private static final int LEVEL_EXTERNAL = 3;


    /**
     * Levels 1 and 2 hand the url to MiniAppRouter as an in-app route, and level 3 opens it with
     * an ACTION_VIEW intent. Any other level does nothing.
     */
    public static void openLink(Context context, String url, int levels) {
        if (levels == LEVEL_IN_APP_FIRST || levels == LEVEL_IN_APP_SECOND) {
            new MiniAppRouter(context).openRoute(url);
        } else if (levels == LEVEL_EXTERNAL) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // The intent is started only when some activity resolves it, so a url nothing can
            // handle is ignored instead of raising ActivityNotFoundException.
            if (it.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(it);
        }
    }

    /**
     * Compares tag with each rule's ref in list order and opens the first match with its url and
     * level; urlRule and tag must be non-null. levels starts at -1 as a no-match marker, so an
     * unknown tag, or a matching rule whose level is -1, opens nothing.
     */
    public static void handleLinkTag(String tag, List<HomePageRes.LinkBean> urlRule, Context context) {
        String url = "";
        int levels = -1;
        for (int i = 0; i < urlRule.size(); i++) {
            HomePageRes.LinkBean linkBean = urlRule.get(i);
            String temp = linkBean.getRef();
            AppLogger.debugFormat("TAG ref " + temp + " tag " + tag);
            if (tag.equals(linkBean.getRef())) {
                url = linkBean.getUrl();
                levels = linkBean.getLevel();
                break;
            }
        }
        if (levels == -1) {
            return;
        }
        openLink(context, url, levels);
    }

    /***
     * 处理关键字链接
     */
    public static SpannableStringBuilder buildLinkedText(FormattedText formatData, TextView tv, final RichTextHelper.LinkClickListener linkClickListener) {
        // ClickableSpan.onClick only fires when the TextView has a movement method that passes
        // touches to its spans, so this is installed before the text is set.
        tv.setMovementMethod(ExpandableTextView.ClickableLinkMovement.getInstance());
        Drawable drawable = tv.getResources().getDrawable(R.drawable.link);
        // The link icon is drawn at a fixed 50×50 pixel size whatever the text size.
        drawable.setBounds(0, 0, 50, 50);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(formatData.getText());
        for (FormattedText.Segment segment : formatData.getSegments()) {
            // Skips a segment whose end lies past the text, so setSpan is never given an
            // out-of-range span.
            if (ssb.length() < segment.getEnd())
                continue;

            if (segment.getType().equals(LinkType.LINK_TYPE)) {
                // The icon covers only the single character at segment start, which parseContent
                // fills with the IMAGE_LABEL_PREFIX character.
                ssb.setSpan(new VerticalCenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), segment.getStart(), segment.getStart() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                addLinkSpan(ssb, segment, segment.getEnd(), linkClickListener, tv);
            } else if (segment.getType().equals(LinkType.EXPRESSION_TYPE)) {
                String expression = segment.getContent();
                Drawable emojiDrawable = EmojiSpanHelper.getEmojiDrawableWithSize(M01Application.getInstance3(), expression, 0.6f, 58);
                // When no drawable comes back, the tag stays in the text as plain characters.
                if (emojiDrawable != null) {
                    ssb.setSpan(new android.text.style.ImageSpan(emojiDrawable, 4), segment.getStart(), segment.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tv.setText(ssb);
        return ssb;
    }

    /**
     * Returns the text with placeholders expanded plus the segment list. For urlRule holding one
     * entry titled "X", the input "ab<!--URL#1-->c" becomes "ab 图X c" with one LINK_TYPE segment
     * [3, 6), covering 图 at 3, X at 4 and the space at 5.
     */
    public static FormattedText parseContent(CharSequence text, List<HomePageRes.LinkBean> urlRule) {
        AppLogger.debugFormat("搜索 " + text);
        //申明返回值
        FormattedText formattedText = new FormattedText();
        //临时数据列表
        List<FormattedText.Segment> spans = new ArrayList<FormattedText.Segment>();
        Pattern pattern = Pattern.compile(LINK_PATTERN, Pattern.CASE_INSENSITIVE);

        StringBuffer bufferPlainText = new StringBuffer();
        Pattern pattern_url = Pattern.compile(URL_PLACEHOLDER_REGEX);
        Matcher matcher_url = pattern_url.matcher(text);
        int start = 0;
        int end = 0;
        int head = 0;
        boolean find = false;
        int urlIndex = 0;
        while (matcher_url.find()) {
            find = true;
            start = matcher_url.start();
            end = matcher_url.end();
            //先把要替换的内容取出来，即前面没处理的
            bufferPlainText.append(text.toString().substring(head, start));
            // Once urlRule is empty or used up, any further placeholder is dropped from the text
            // and gets no segment.
            if (!CollectionUtils.isListEmpty(urlRule) && urlIndex < urlRule.size()) {
                //构造Segment
                String showText = IMAGE_LABEL_PREFIX + urlRule.get(urlIndex).getTitle();
                // Offsets are taken before the label is appended: start skips the leading space,
                // and end lies just past the trailing space.
                FormattedText.Segment segment = new FormattedText.Segment(bufferPlainText.length() + 1, bufferPlainText.length() + 2 + showText.length(), matcher_url.group(), LinkType.LINK_TYPE);
                spans.add(segment);
                //处理链接文字
                bufferPlainText.append(" " + showText + " ");
                urlIndex++;
            }
            // head moves past the placeholder for the next plain slice. After the loop, end holds
            // the last match end, or 0 with no match, which is where the remaining tail is copied
            // from.
            head = end;
        }
        //把剩余的文字连接上
        bufferPlainText.append(text.toString().substring(end));
        // The expanded text replaces the input only when a placeholder was found; otherwise the
        // emoticon pass scans the original input.
        if (find) {
            text = bufferPlainText.toString();
        }
        //解析表情
        pattern = EmoticonRegistry.getTagPattern();
        bufferPlainText = new StringBuffer();
        Matcher matcher = pattern.matcher(text);
        head = 0;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            bufferPlainText.append(text.toString().substring(head, start));
            String tag = matcher.group();
            // Emoticon offsets are measured in the already expanded text. Because each tag is
            // copied back unchanged, those offsets stay valid in the returned text.
            FormattedText.Segment segment = new FormattedText.Segment(start, end, tag, LinkType.EXPRESSION_TYPE);
            spans.add(segment);
            //处理表情文字
            bufferPlainText.append(tag);
            head = end;
        }
        bufferPlainText.append(text.toString().substring(head));
        if (StringUtils2.isBlank(bufferPlainText.toString())) {
            bufferPlainText.append(text);
        }
        //设置返回值
        formattedText.setText(bufferPlainText.toString());
        formattedText.setSegments(spans);
        return formattedText;
    }

}
