/*
 * Renders a text chat message with emoji, tappable links and an optional quoted-reply strip.
 * bindContent builds emoji spans from the message content, then linkify swaps each detected web
 * URL for a span that posts the URL on the event bus, and the result goes into the message view
 * with a movement method that makes those spans respond to taps. If the layout has a reply area,
 * the quoted message decides whether it shows, how wide it is and whether a voice icon appears;
 * showReplyVoice later plays that quoted audio through the shared voice helper. Most methods first
 * offer the call to PatchProxy and skip their own body if that call is supported.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.chat.helper.EmojiSpanHelper;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.velveria.oc.m01.chat.widget.ClickableLinkMovementMethod;
import com.velveria.oc.chat.helper.VoicePlayHelper;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import annotation.NonNullParam;

import org.simple.eventbus.EventBus;

/**
 * 文本消息展示部分
 */
public class TextMessageWidget extends BaseMessageWidget {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView messageView;
    private TextView replyInfoView;
    private LinearLayout replyInfoLayout;
    private ImageView voiceIconView;

    public TextMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    /**
     * Works in place on the given builder and returns that same builder; content is only used to
     * give the end offset for the span search.
     */
    private SpannableStringBuilder linkify(String content, SpannableStringBuilder spannableString) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content, spannableString}, this, changeQuickRedirect, false, 5015236, new Class[]{String.class, SpannableStringBuilder.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Mask 1 is Linkify.WEB_URLS, so only web addresses become URLSpans here; phone numbers
        // and e-mail addresses stay plain text.
        Linkify.addLinks(spannableString, 1);
        URLSpan[] urlSpans = spannableString.getSpans(0, content.length(), URLSpan.class);
        int length = urlSpans.length;
        AppLogger.debugForClass(TextMessageWidget.class, "文字中网址的数量：" + length);
        // Replace each web link with a span that routes the URL inside the app
        for (URLSpan urlSpan : urlSpans) {
            // Copied into a final local so the anonymous span keeps its own URL after the loop
            // moves on.
            final String iurl = urlSpan.getURL();
            int spanStart = spannableString.getSpanStart(urlSpan);
            int spanEnd = spannableString.getSpanEnd(urlSpan);
            // Reusing the original span's flags keeps the new span behaving the same way when text
            // is inserted at its edges.
            int spanFlags = spannableString.getSpanFlags(urlSpan);
            spannableString.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(@NonNullParam View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5015233, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Posts the URL under the "ROUTER_INTENT" tag; the event bus subscribers
                        // for that tag decide what happens next.
                        EventBus.getDefault().post(iurl, "ROUTER_INTENT");
                    }
                }

                @Override
                public void updateDrawState(@NonNullParam TextPaint textPaint) {
                    if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 5015234, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        super.updateDrawState(textPaint);
                        if (TextMessageWidget.this.isSend) {
                            // Sent bubbles use white. Received bubbles use the primary color.
                            textPaint.setColor(Color.WHITE);
                        } else {
                            textPaint.setColor(BaseApplication.getInstance().getColor(R.color.colorPrimary));
                        }
                    }
                }
            }, spanStart, spanEnd, spanFlags);
            // Removing the URLSpan leaves only the custom span over that range, so a tap does not
            // also trigger the default URL handling.
            spannableString.removeSpan(urlSpan);
        }
        return spannableString;
    }

    @Override
    public void findContentViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015238, new Class[0], Void.TYPE).isSupported) {
            this.messageView = (TextView) findViewById(R.id.tv_message);
            this.replyInfoView = (TextView) findViewById(R.id.tv_reply_info);
            this.replyInfoLayout = (LinearLayout) findViewById(R.id.replyInfoLayout);
            this.voiceIconView = (ImageView) findViewById(R.id.iv_voice);
        }
    }

    @Override
    public void inflateLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015237, new Class[0], Void.TYPE).isSupported) {
            if (this.isSend) {
                View.inflate(getContext(), R.layout.hd_item_list_chat_text_msg_send, this);
            } else {
                View.inflate(getContext(), R.layout.hd_item_list_chat_text_msg_receive, this);
            }
        }
    }

    public View getReplyInfoLayout() {
        return this.replyInfoLayout;
    }

    public TextView getTvMessage() {
        return this.messageView;
    }

    @Override
    public void bindContent(IMMessage imMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 5015235, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            // Emoji are drawn at 19.5dp; the link step then runs on this same builder so links and
            // emoji spans end up in one text.
            SpannableStringBuilder emojiText = EmojiSpanHelper.buildEmojiText(getContext().getApplicationContext(), imMessage.getContent(), 0, DeviceUtils2.dpToPx(19.5f));
            SpannableStringBuilder linkedText = linkify(imMessage.getContent(), emojiText);
            this.messageView.setLinksClickable(true);
            // Without a movement method the TextView ignores taps on ClickableSpans, so the links
            // would not respond.
            this.messageView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            this.messageView.setText(linkedText);
            this.messageView.setMaxWidth(this.maxContentWidth);
            // Only some layouts contain the reply area; a null view here skips all reply handling.
            if (this.replyInfoView != null) {
                IMMessage replyMessage = PrivateChatHelper.getReplyMessage(imMessage);
                String replyText = PrivateChatHelper.buildReplyText(imMessage, replyMessage, getContext(), this.chatters);
                // An empty reply text hides the strip and clears text left over from an earlier
                // bind of this view.
                if (TextUtils.isEmpty(replyText)) {
                    this.replyInfoLayout.setVisibility(View.GONE);
                    this.replyInfoView.setText("");
                } else {
                    this.replyInfoLayout.setVisibility(View.VISIBLE);
                    // A missing or non-audio reply gets two lines in the width minus 24dp; an
                    // audio reply shows the voice icon, loses a further 25dp and drops to one
                    // line, e.g. a 240px maximum at density 1 gives 216px versus 191px.
                    if (replyMessage == null || replyMessage.getMsgType() != MsgTypeEnum.audio) {
                        this.voiceIconView.setVisibility(View.GONE);
                        this.replyInfoView.setMaxWidth(this.maxContentWidth - DeviceUtils2.dpToPx(24.0f));
                        this.replyInfoView.setMaxLines(2);
                    } else {
                        this.voiceIconView.setVisibility(View.VISIBLE);
                        this.replyInfoView.setMaxWidth((this.maxContentWidth - DeviceUtils2.dpToPx(24.0f)) - DeviceUtils2.dpToPx(25.0f));
                        this.replyInfoView.setMaxLines(1);
                    }
                    SpannableStringBuilder replyEmojiText = EmojiSpanHelper.buildEmojiText(getContext().getApplicationContext(), replyText, 0, DeviceUtils2.dpToPx(17.0f));
                    this.replyInfoView.setText(replyEmojiText);
                }
            }
            // Returning true consumes every long press on the message text, so the TextView's own
            // long-press handling does not run; the listener is replaced on each bind.
            this.messageView.setOnLongClickListener(view -> alwaysConsumeLongClick(view));
        }
    }

    private static boolean alwaysConsumeLongClick(View view) {
        return true;
    }

    public void showReplyVoice(IMMessage imMessage, IMMessage replyMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage, replyMessage}, this, changeQuickRedirect, false, 5015239, new Class[]{IMMessage.class, IMMessage.class}, Void.TYPE).isSupported) {
            VoicePlayHelper voicePlayHelper = VoicePlayHelper.INSTANCE;
            // replyMessage must be non-null or getUuid throws. The key joins both message ids so
            // playback state is tied to this message and quote pair, and the last argument is 0
            // for incoming messages and 1 otherwise.
            voicePlayHelper.playVoiceMessage(replyMessage, this.voiceIconView, voicePlayHelper.buildKey(imMessage.getUuid(), replyMessage.getUuid()), 2, imMessage.getDirect() == MsgDirectionEnum.In ? 0 : 1);
        }
    }
}
