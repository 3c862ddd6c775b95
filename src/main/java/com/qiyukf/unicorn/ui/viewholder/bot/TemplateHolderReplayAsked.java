/*
 * Shows a bot message's ReplayAskedTemplate as a clickable list. The template label is the header,
 * its label list supplies the rows, and the footer is always empty. Tapping a row sends that row's
 * knowledge text back into the same session as a new text message, handed to the adapter's action
 * listener.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.text.TextUtils;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.ReplayAskedTemplate;
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderClickableList;

import java.util.List;

public class TemplateHolderReplayAsked extends MsgViewHolderClickableList<ReplayAskedTemplate.ReplayAskedItem> {

    @Override
    protected String getHeaderString() {
        return ((ReplayAskedTemplate)message.getAttachment()).getLabel();
    }

    @Override
    protected List<ReplayAskedTemplate.ReplayAskedItem> getEntryList() {
        return ((ReplayAskedTemplate)message.getAttachment()).getLabelList();
    }

    @Override
    protected void setItemText(TextView textView, ReplayAskedTemplate.ReplayAskedItem entry) {

        String text = "";
        // A row with empty or null knowledge still gets a visible caption: the ysf_guess_want_ask
        // string is shown in its place.
        if (TextUtils.isEmpty(entry.getKnowledge())){
            text = context.getString(R.string.ysf_guess_want_ask);
        }else {
            text = entry.getKnowledge();
        }
        textView.setText(text);
    }

    @Override
    protected void onItemClick(ReplayAskedTemplate.ReplayAskedItem item) {
        IMMessage message = MessageBuilder.createTextMessage(this.message.getSessionId(), this.message.getSessionType(), item.getKnowledge());
        // The outgoing message is marked success before it is handed to the action listener.
        message.setStatus(MsgStatusEnum.success);
        getAdapter().getActionListener().sendMessage(message);
    }

    @Override
    protected String getFooterString() {
        return "";
    }
}
