/*
 * Supplies a reply-asked attachment's data to the shared suggestion list: its label as header, no
 * footer, and its items as rows. Each row shows the item's knowledge text, and tapping one sends
 * that text back as a plain text message.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.text.TextUtils;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.viewholder.BaseSuggestionViewHolder;

import java.util.List;

/**
 * Bot message view holder that renders question suggestions.
 */
public class SuggestionViewHolder extends BaseSuggestionViewHolder {

    @Override
    protected final String getHeaderText() {
        return ((com.qiyukf.unicorn.robot.template.ReplyAsked) message.getAttachment()).getLabel();
    }

    @Override
    protected final String getFooterText() {
        return "";
    }

    @Override
    protected final List<com.qiyukf.unicorn.robot.template.ReplyAsked.ReplyAskedItem> getItems() {
        return ((com.qiyukf.unicorn.robot.template.ReplyAsked) message.getAttachment()).getItems();
    }

    @Override
    protected final void bindItem(TextView itemView, Object item) {
        com.qiyukf.unicorn.robot.template.ReplyAsked.ReplyAskedItem askedItem =
                (com.qiyukf.unicorn.robot.template.ReplyAsked.ReplyAskedItem) item;
        // Items with empty knowledge show a generic prompt string instead.
        itemView.setText(TextUtils.isEmpty(askedItem.getKnowledge()) ?
                context.getString(R.string.ysf_guess_want_ask) : askedItem.getKnowledge());
    }

    @Override
    protected final void sendSelectedItem(Object item) {
        com.qiyukf.unicorn.robot.template.ReplyAsked.ReplyAskedItem askedItem =
                (com.qiyukf.unicorn.robot.template.ReplyAsked.ReplyAskedItem) item;
        // The reply uses the original message's session id and type, and its status is set to
        // success before it is handed to the adapter's sender.
        IMMessage textMessage = MessageBuilder.createTextMessage(
                message.getSessionId(), message.getSessionType(), askedItem.getKnowledge());
        textMessage.setStatus(MsgStatusEnum.success);
        getAdapter().getSender().sendMessage(textMessage);
    }
}
