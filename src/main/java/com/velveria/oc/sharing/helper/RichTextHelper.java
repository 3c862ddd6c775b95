/*
 * Turns HTML rich text into an ordered list of RichTextBean segments and helps render it.
 * cleanHtml normalizes raw markup by dropping empty paragraphs, newlines, and div and input tags,
 * and by unwrapping image placeholders. parseRichText splits text in fixed passes over image,
 * image-description, quote, h3 header and video markers, each built on splitByTag or
 * splitBetweenTags. Each pass re-splits only segments still of type 0. buildUrlContent separately
 * swaps URL placeholders for link titles and colours them in a SpannableString.
 */
package com.velveria.oc.sharing.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import com.jalsania.community.entity.responsebody.HomePageRes;
import com.velveria.oc.m01.model.bean.RichTextBean;
import com.velveria.oc.m01.model.bean.UrlConvertBean;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import formatting.FormattedText;

public class RichTextHelper {


    /**
     * Placeholder comments such as <!--URL#3--> carry a varying number, so these are regex
     * patterns rather than literals.
     */
    private static String urlPlaceholderPattern = "<!--URL#\\d+-->";
    private static final String urlEndPattern = "([\\w\\W]*?)>";
    private static String hrPattern = "<hr.*>";

    private static String videoPlaceholderPattern = "<!--VIDEO#\\d+-->";
    private static String imgPlaceholderPattern = "<!--IMG#\\d+-->";


    /**
     * Exact markup fragments removed or rewritten by cleanHtml; they go through replaceAll, so
     * only byte-for-byte spellings match, including the quotes and empty style attributes.
     */
    private static String boldSpanTag = "<span style=\"font-weight: bold;\">";
    private static String emptyParagraph = "<p><br></p>";
    private static String emptyStyledParagraph = "<p style=\"\"><br></p>";
    private static String emptySpanParagraph = "<p><span style=\"\"><br></span></p>";
    private static String whitespaceParagraphPattern = "<p>\\s+</p>";
    private static String lineBreakTag = "<br>";
    private static String divTag = "div";
    private static String inputTag = "input";
    private static String emptyImageDescCenter = "<center class=\"editorImgDesc\"></center>";

    private static String imageDescStartTag =
            "<center class=\"editorImgDesc\">";
    private static String imageDescEndTag =
            "</center>";
    private static String h3StartTag = "<h3>";
    private static String h3EndTag = "</h3>";

    private static String h3TagName = "h3";
    private static String spanTagName = "span";
    private static String pTagName = "p";

    private static String blockquoteStartTag = "<blockquote>";
    private static String blockquoteEndTag = "</blockquote>";

    private static String brParagraphEnd = "<br></p>";


    /**
     * With this exact spacing, an image placeholder wrapped in an h3 and followed by an hr is
     * rewritten by cleanHtml to the bare <!--IMG#n--> comment.
     */
    private static String imgPlaceholderPrefix = " <h3>     <!--IMG#";
    private static String imgPlaceholderSuffix = "-->    <hr>";

    private static String imgPlaceholderStart = "<!--IMG#";

    private static String commentEnd = "-->";

    /**
     * Drops type 0 beans whose content is null, a single newline or only whitespace; beans of
     * other types stay even when empty. Removal goes through the iterator so the list can change
     * while it is walked.
     */
    private static void removeEmptyBeans(List<RichTextBean> beans) {

        Iterator<RichTextBean> beansIter = beans.iterator();
        while (beansIter.hasNext()) {
            RichTextBean richTextBean = beansIter.next();
            if (richTextBean.getType() == 0) {
                String content = richTextBean.getContent();
                if (content == null || "\n".equals(content) || content.trim().isEmpty()) {
                    beansIter.remove();
                }

            }

        }
    }


    /**
     * Builds two fixed sample links with refs <!--URL#0--> and <!--URL#1-->; buildUrlContent uses
     * only their titles.
     */
    private static List<HomePageRes.LinkBean> getDefaultLinks() {

        List<HomePageRes.LinkBean> list = new ArrayList<>();
        HomePageRes.LinkBean linkBean = new HomePageRes.LinkBean();
        linkBean.setRef("<!--URL#0-->");
        linkBean.setTitle("百度搜索");
        linkBean.setUrl("https://www.baidu.com");
        list.add(linkBean);
        HomePageRes.LinkBean linkBean1 = new HomePageRes.LinkBean();
        linkBean1.setRef("<!--URL#1-->");
        linkBean1.setTitle("百度搜索1");
        linkBean1.setUrl("https://www.baidu.com");
        list.add(linkBean1);
        return list;
    }

    /**
     * Splits rich text into beans by image, image description, quote, header and video markers.
     */
    public static List<RichTextBean> parseRichText(String richtext) {

        // Numbered placeholders are collapsed to bare markers so the split passes can search for
        // one fixed string, which drops the numbers. The input must not be null.
        richtext = richtext.replaceAll(videoPlaceholderPattern, "<!--VIDEO-->");
        richtext = richtext.replaceAll(imgPlaceholderPattern, "<!--IMG-->");


        List<RichTextBean> imgTextBeans = new ArrayList<>();
        // Pass one cuts at image markers (type 2). Example: 'A<!--IMG#1-->B<h3>T</h3>' gives A,
        // image marker and 'B<h3>T</h3>'; the header pass then turns the last piece into B and a
        // type 4 bean T.
        List<RichTextBean> richTextBeans = splitByTag(richtext, "<!--IMG-->", 2);
        int a, b, c;
        for (a = 0; a < richTextBeans.size(); a++) {
            RichTextBean bean = richTextBeans.get(a);
            if (bean.getType() == 0) {
                // Text between the editorImgDesc center tags becomes type 3 image descriptions.
                List<RichTextBean> subRichTextBeans = splitBetweenTags(bean.getContent(),
                        imageDescStartTag, imageDescEndTag, 3);
                if (subRichTextBeans != null) {
                    imgTextBeans.addAll(subRichTextBeans);
                }

            } else {
                imgTextBeans.add(bean);
            }
        }
        List<RichTextBean> quoteTextBeans = new ArrayList<>();
        for (b = 0; b < imgTextBeans.size(); b++) {
            RichTextBean imgTextBean = imgTextBeans.get(b);
            if (imgTextBean.getType() == 0) {
                // Quotes become type 5 with inner h3, span and p tags stripped. Running this
                // before the header pass keeps an h3 inside a quote part of the quote instead of
                // being cut out as a header.
                List<RichTextBean> quoteTextBeanList = splitBetweenTags(imgTextBean.getContent(),
                        blockquoteStartTag, blockquoteEndTag, 5);
                if (quoteTextBeanList != null) {
                    quoteTextBeans.addAll(quoteTextBeanList);
                }

            } else {
                quoteTextBeans.add(imgTextBean);
            }
        }


        List<RichTextBean> headerTextBeans = new ArrayList<>();
        for (b = 0; b < quoteTextBeans.size(); b++) {
            RichTextBean quoteTextBean = quoteTextBeans.get(b);
            if (quoteTextBean.getType() == 0) {
                // h3 content becomes type 4 headers.
                List<RichTextBean> headerBeans = splitBetweenTags(quoteTextBean.getContent(),
                        h3StartTag, h3EndTag, 4);
                if (headerBeans != null) {
                    headerTextBeans.addAll(headerBeans);
                }

            } else {
                headerTextBeans.add(quoteTextBean);
            }
        }

        List<RichTextBean> videoBeans = new ArrayList<>();
        for (c = 0; c < headerTextBeans.size(); c++) {
            RichTextBean headerTextBean = headerTextBeans.get(c);
            if (headerTextBean.getType() == 0) {
                // Video markers become type 1 beans whose content is the marker itself.
                List<RichTextBean> videoBeanList = splitByTag(headerTextBean.getContent(),
                        "<!--VIDEO-->", 1);
                if (videoBeanList != null) {
                    videoBeans.addAll(videoBeanList);
                }

            } else {
                videoBeans.add(headerTextBean);
            }
        }
        return videoBeans;

    }

    /**
     * Builds hyperlinks for the specified content.
     */
    public static UrlConvertBean buildUrlContent(Context context, final SpannableString spannableString,
                                                 int linkColor, final String content) {
        // Null content or context yields null rather than an empty bean, so callers must check the
        // result.
        UrlConvertBean urlConvertBean = new UrlConvertBean();
        if (content == null || context == null) {
            return null;
        }
        Pattern pattern = Pattern.compile(urlPlaceholderPattern);
        Matcher m = pattern.matcher(content);
        StringBuffer newBuffer = new StringBuffer();
        int lastIndex = 0;
        int itemNum = 0;
        String urlName = null;
        // Each match is replaced by the title with one space either side, and the text between
        // matches is copied unchanged.
        while (m.find()) {
            m.groupCount();

            int urlStart = m.start();
            int urlEnd = m.end();

            newBuffer.append(content.substring(lastIndex, urlStart));

            // Titles follow match order, not the number inside the placeholder: first match gets
            // the first title, second the second, third wraps back to the first. The result is
            // prefixed with 图.
            urlName = getDefaultLinks().get(itemNum % getDefaultLinks().size()).getTitle();
            urlName = "图" + urlName;
            newBuffer.append(" " + urlName + " ");
            itemNum++;
            final CharSequence linkCs = m.group();
            // The span covers only the title, not its spaces. Example: for 'ab<!--URL#0-->c' with
            // a five-character urlName, the buffer after this match has length 9, so the span runs
            // from 9-1-5=3 to 8. These offsets are positions in the rebuilt text.
            FormattedText.Segment linkSpan = new FormattedText.Segment(newBuffer.length() - 1 - urlName.length(),
                    newBuffer.length() - 1, linkCs.toString(), LinkType.LINK_TYPE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, linkColor));
            spannableString.setSpan(colorSpan, newBuffer.length() - 1 - urlName.length(),
                    newBuffer.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            lastIndex = urlEnd;
        }

        // Text after the last placeholder is appended; with no placeholders the content comes back
        // unchanged and no spans are set.
        newBuffer.append(content.substring(lastIndex));

        urlConvertBean.setContent(newBuffer.toString());
        urlConvertBean.setSpannableString(spannableString);
        return urlConvertBean;

    }

    /**
     * Removes every literal <br>; other spellings such as <br/> stay.
     */
    public static String removeLineBreaks(String richText) {
        return richText.replaceAll(lineBreakTag, "");
    }

    @NonNull
    public static String stripTag(String richText, String tag) {
        // The opening pattern matches the tag name and then, lazily, anything up to the first '>',
        // so attributes go too; closing tags are removed separately. The tag name goes into the
        // regex as is. Example: '<p class="a">x</p>' with "p" gives 'x'.
        String startTag = String.format("<%s([\\w\\W]*?)>", tag);
        String endTag = String.format("</%s>", tag);
        return richText.replaceAll(startTag, "").replaceAll(endTag, "");
    }

    public static String cleanHtml(String richText) {
        // Whole empty paragraphs must be removed before '<br></p>' is shortened to '</p>';
        // otherwise '<p><br></p>' would become '<p></p>' and never match.
        String clearText = richText.replaceAll(emptyParagraph, "");
        clearText = clearText.replaceAll(emptyStyledParagraph, "");
        clearText = clearText.replaceAll(emptySpanParagraph, "");
        clearText = clearText.replaceAll(brParagraphEnd, "</p>");
        clearText = clearText.replaceAll(whitespaceParagraphPattern, "");
        // Paragraphs holding only a newline are already gone, because the whitespace paragraph
        // pattern ran first and \s covers newlines.
        clearText = clearText.replaceAll("\\n", "");
        clearText = clearText.replaceAll(emptyImageDescCenter, "");

        clearText = stripTag(clearText, divTag);
        clearText = stripTag(clearText, inputTag);

        // Only this exact spacing matches; for example ' <h3>     <!--IMG#2-->    <hr>' becomes
        // '<!--IMG#2-->'.
        clearText = clearText.replaceAll(imgPlaceholderPrefix, imgPlaceholderStart);
        clearText = clearText.replaceAll(imgPlaceholderSuffix, commentEnd);

        return clearText;
    }


    /**
     * Splits around every occurrence of a fixed marker, recursing on the text after each one.
     * Marker beans get the given type and the marker as content, and pieces that are blank after
     * trim are dropped. Null input returns null, and text without the marker comes back as one
     * bean even if blank. Example: 'A<!--IMG-->  <!--IMG-->B' gives A, marker, marker, B.
     */
    private static List<RichTextBean> splitByTag(String richText, String tag, int type) {
        if (richText == null) {
            return null;
        }
        int tagLength = tag.length();
        List<RichTextBean> beans = new ArrayList<>();
        int start = richText.indexOf(tag);
        if (start < 0) {
            RichTextBean bean = new RichTextBean();
            bean.setContent(richText);
            beans.add(bean);
            return beans;
        }

        String textBeforeImg = richText.substring(0, start);
        String textAfterTag = richText.substring(start + tagLength);

        if (!TextUtils.isEmpty(textBeforeImg.trim())) {
            RichTextBean bean = new RichTextBean();
            bean.setContent(textBeforeImg);
            beans.add(bean);
        }
        RichTextBean imgBean = new RichTextBean(type);
        imgBean.setContent(tag);
        beans.add(imgBean);

        if (textAfterTag.indexOf(tag) >= 0) {
            List<RichTextBean> otherBeans = splitByTag(textAfterTag, tag, type);
            beans.addAll(otherBeans);
        } else if (!TextUtils.isEmpty(textAfterTag.trim())) {
            RichTextBean bean3 = new RichTextBean();
            bean3.setContent(textAfterTag);
            beans.add(bean3);

        }

        return beans;
    }

    /**
     * Pairs the first start tag with the first end tag, emitting the text before, the inner text
     * as a bean of the given type, and then the rest. If either tag is missing, or the first end
     * tag comes before the start tag finishes, the whole text is one bean. Example: 'x<h3>T</h3>y'
     * with type 4 gives x, T (type 4), y.
     */
    private static List<RichTextBean> splitBetweenTags(String richText, String tagStart, String tagEnd,
                                                       int type) {
        if (richText == null) {
            return null;
        }
        List<RichTextBean> beans = new ArrayList<>();
        int start = richText.indexOf(tagStart);
        int end = richText.indexOf(tagEnd);

        int tagStartLength = tagStart.length();
        int tagEndLength = tagEnd.length();

        if (start < 0 || end < 0 || richText.length() < start || richText.length() < (start + tagStartLength) || end < (start + tagStartLength)) {
            RichTextBean wholeBean = new RichTextBean();
            wholeBean.setContent(richText);
            beans.add(wholeBean);
            return beans;
        }
        String textBefore = richText.substring(0, start);
        String textBetween = richText.substring(start + tagStartLength, end);
        String textAfter = richText.substring(end + tagEndLength);

        if (!TextUtils.isEmpty(textBefore.trim())) {
            RichTextBean beforeBean = new RichTextBean();
            beforeBean.setContent(textBefore);
            beans.add(beforeBean);
        }
        RichTextBean taggedBean = new RichTextBean(type);
        // Only type 5 is cleaned; headers and image descriptions keep their inner markup.
        if (type == 5) {
            // Strip h3, span and p tags from quoted text
            String blockquoteInnerText;
            blockquoteInnerText = stripTag(textBetween, h3TagName);
            blockquoteInnerText = stripTag(blockquoteInnerText, spanTagName);
            blockquoteInnerText = stripTag(blockquoteInnerText, pTagName);

            taggedBean.setContent(blockquoteInnerText);

        } else {
            taggedBean.setContent(textBetween);
        }

        beans.add(taggedBean);

        // The rest is re-split only while it holds another start tag; an end tag alone leaves it
        // as plain text.
        if (textAfter.indexOf(tagStart) >= 0) {
            List<RichTextBean> list = splitBetweenTags(textAfter, tagStart, tagEnd, type);

            beans.addAll(list);
        } else if (!TextUtils.isEmpty(textAfter.trim())) {
            RichTextBean afterBean = new RichTextBean();
            afterBean.setContent(textAfter);
            beans.add(afterBean);

        }
        return beans;
    }


    public interface LinkClickListener {
        void onLinkClick(LinkType linkType, String link, String endpoint);
    }
}
