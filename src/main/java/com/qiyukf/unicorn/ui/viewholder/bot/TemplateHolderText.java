/*
 * Shows the text body of a bot message. The label is taken from whichever of four template
 * attachments the message carries. Emoticon and at tags are then turned into spans, and web links
 * into links.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.SpannableString;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.uikit.session.helper.SpanUtil;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderText;
import com.qiyukf.unicorn.protocol.attach.bot.notification.TextNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MultTextRequestTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;

public class TemplateHolderText extends MsgViewHolderText {

    @Override
    protected void setText(TextView bodyTextView) {
        // Any other attachment type leaves the text empty, so the bubble shows nothing rather than
        // failing on a cast.
        String notifyText = "";
        MsgAttachment emojiAttachment = message.getAttachment();
        if (emojiAttachment instanceof TextNotifyTemplate) {
            notifyText = ((TextNotifyTemplate)emojiAttachment).getLabel();
        } else if (emojiAttachment instanceof TextRequestTemplate) {
            notifyText = ((TextRequestTemplate)emojiAttachment).getLabel();
        } else if (emojiAttachment instanceof MixReplyRequestTemplate) {
            notifyText = ((MixReplyRequestTemplate)emojiAttachment).getLabel();
        } else if (emojiAttachment instanceof MultTextRequestTemplate) {
            notifyText = ((MultTextRequestTemplate)emojiAttachment).getLabel();
        }

        // Emoticons and tags are replaced first; the link pass then runs on the resulting
        // spannable.
        SpannableString text = MoonUtil.replaceEmoticonAndATags(context, notifyText, message.getSessionId());
        bodyTextView.setText(SpanUtil.replaceWebLinks(context, text));
    }
}
