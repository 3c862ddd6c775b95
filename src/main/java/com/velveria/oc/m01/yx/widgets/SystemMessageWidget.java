/*
 * Renders a system notice line and decides whether to show an edit entry under it. bindContent
 * sets the message text and, when the local extension marks the notice as a revoke tip, shows the
 * edit view only if the revoked message passes every check in the condition below; in that case it
 * also hands the callback set through setCallback the moment the edit window closes. Callers reach
 * the edit view through getEditView, for example to attach a click handler.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import app.net.ResultCallback2;

import java.util.Map;

/**
 * 系统消息展示部分
 */
public class SystemMessageWidget extends BaseMessageWidget {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView messageView;
    private TextView editView;
    /**
     * Optional listener; it must be set before bindContent runs to receive anything, and while it
     * is null the edit view is still shown when the checks pass.
     */
    private ResultCallback2<Long> callback;

    public SystemMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void findContentViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015231, new Class[0], Void.TYPE).isSupported) {
            this.messageView = (TextView) findViewById(R.id.tv_message);
            this.editView = (TextView) findViewById(R.id.tv_edit);
        }
    }

    @Override
    public void inflateLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015230, new Class[0], Void.TYPE).isSupported) {
            View.inflate(getContext(), R.layout.hd_item_list_chat_system_msg, this);
        }
    }

    public TextView getEditView() {
        return this.editView;
    }

    @Override
    public void bindContent(IMMessage imMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 5015232, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            // 0 is View.VISIBLE; it stays so only when all revoke checks pass, otherwise it
            // becomes 8, View.GONE.
            int visibility = 0;
            this.messageView.setText(imMessage.getContent());
            Map<String, Object> localExtension = imMessage.getLocalExtension();
            // With no local extension the edit view's visibility is left untouched, which matters
            // when this widget is reused for another message.
            if (localExtension != null) {
                String type = (String) PrivateChatHelper.getLocalExValue(localExtension, "type");
                Object revokeMsgTypeValue = PrivateChatHelper.getLocalExValue(localExtension, "revokeMsgType");
                // A missing revokeMsgType defaults to the undefined type, which then fails the
                // text check below; a present value must be an Integer or the cast throws.
                if (revokeMsgTypeValue == null) {
                    revokeMsgTypeValue = Integer.valueOf(MsgTypeEnum.undef.getValue());
                }
                int revokeMsgType = ((Integer) revokeMsgTypeValue).intValue();
                // The edit entry is only shown for an own revoked text message within ten minutes
                if (!"RevokeTip".equals(type) || imMessage.getDirect() != MsgDirectionEnum.Out || revokeMsgType != MsgTypeEnum.text.getValue() || !PrivateChatHelper.isWithinTime(imMessage.getTime(), 600000L) || PrivateChatHelper.isSessionTeamAvailable(imMessage)) {
                    visibility = 8;
                } else {
                    ResultCallback2<Long> currentCallback = this.callback;
                    if (currentCallback != null) {
                        // Passes the deadline: a message with time T in milliseconds yields T +
                        // 600000, the end of its ten-minute edit window.
                        currentCallback.apply(Long.valueOf(imMessage.getTime() + 600000));
                    }
                }
                this.editView.setVisibility(visibility);
            }
        }
    }

    public void setCallback(ResultCallback2<Long> callback) {
        this.callback = callback;
    }
}
