/*
 * Shows a session-closed event with a retry-connect button, built on the title and button views of
 * MsgViewHolderEventBase. bindContentView fills the title from the attachment as rich text and
 * enables the button only while the attachment's click flag is unset. onEventClick asks the
 * adapter's listener to re-request, sets that flag, then writes the message back, so later binds
 * draw the button disabled.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.DensityUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.RichTextHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;

public class MsgViewholderEventCloseSession extends MsgViewHolderEventBase {

    /**
     * Kept from the last bind so that onEventClick changes the same attachment object that the
     * message holds.
     */
    private SessionCloseAttachment attachment;

    @Override
    protected void bindContentView() {
        super.bindContentView();
        attachment = (SessionCloseAttachment) message.getAttachment();
        RichTextHelper.setRichText(ysfTvMsgEventBaseTitle, attachment.getCloseSessionText(), DensityUtil.dp2px(202.0F), message.getSessionId());
        if (attachment.isClickReRequest()) {
            ysfBtnMsgEventBase.setEnabled(false);
            setBtnDisabledColor();
        } else {
            ysfBtnMsgEventBase.setEnabled(true);
            setBtnForeColor();
        }
        ysfBtnMsgEventBase.setText(R.string.ysf_retry_connect);
    }

    @Override
    protected void onEventClick(View v) {
        // With no listener the click does nothing and the flag stays unset, so the button remains
        // enabled.
        if (getAdapter().getListener() != null) {
            getAdapter().getListener().reRequestEvent();
            attachment.setClickReRequest(true);
            // The message is written back through YsfService only after the flag has changed on
            // its attachment.
            NIMClient.getService(YsfService.class).updateMessage(message, true);
        }
    }
}
