/*
 * Shows the text of a bot text message in the shared text bubble, taking the string from whichever
 * of four robot attachment types the message carries. setText replaces the parent's text step:
 * emoticons and at-tags are converted first, then web links are made clickable on the result.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.text.SpannableString;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.uikit.session.helper.SpanUtil;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderText;

/**
 * Bot message view holder that renders text templates.
 */
public class RichTextViewHolder extends MsgViewHolderText {

    @Override
    protected void setText(TextView bodyTextView) {
        MsgAttachment attachment = message.getAttachment();
        String content;
        // The types are checked in this order; an image attachment contributes its content string,
        // and any other attachment leaves the body empty.
        if (attachment instanceof com.qiyukf.unicorn.protocol.attach.robot.template.RobotTextTemplate) {
            content = ((com.qiyukf.unicorn.protocol.attach.robot.template.RobotTextTemplate) attachment).getText();
        } else if (attachment instanceof com.qiyukf.unicorn.protocol.attach.robot.custom.RobotCustomAttachment) {
            content = ((com.qiyukf.unicorn.protocol.attach.robot.custom.RobotCustomAttachment) attachment).getText();
        } else if (attachment instanceof com.qiyukf.unicorn.protocol.attach.robot.custom.RobotImageAttachment) {
            content = ((com.qiyukf.unicorn.protocol.attach.robot.custom.RobotImageAttachment) attachment).getContent();
        } else if (attachment instanceof com.qiyukf.unicorn.protocol.attach.robot.custom.RobotTextAttachment) {
            content = ((com.qiyukf.unicorn.protocol.attach.robot.custom.RobotTextAttachment) attachment).getText();
        } else {
            content = "";
        }
        // Emoticon conversion runs first so link detection works on the already-converted
        // spannable.
        SpannableString spannableString = MoonUtil.replaceEmoticonAndATags(context, content, message.getSessionId());
        bodyTextView.setText(SpanUtil.replaceWebLinks(context, spannableString));
    }
}
