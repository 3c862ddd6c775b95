/*
 * Shows a fixed placeholder bubble for messages handled this way, picking the sent or received
 * layout by isSend. It looks up no views and binds nothing, so a message's content never changes
 * what is drawn.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.view.View;

import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * 未知消息展示部分
 */
public class UnknownMessageWidget extends BaseMessageWidget {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnknownMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    /**
     * Nothing to look up, since bindContent reads no views.
     */
    @Override
    public void findContentViews() {
    }

    @Override
    public void inflateLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015240, new Class[0], Void.TYPE).isSupported) {
            if (this.isSend) {
                View.inflate(getContext(), R.layout.hd_item_list_chat_unknown_msg_send, this);
            } else {
                View.inflate(getContext(), R.layout.hd_item_list_chat_unknown_msg_receive, this);
            }
        }
    }

    @Override
    public void bindContent(IMMessage imMessage) {
    }
}
