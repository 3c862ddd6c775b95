/*
 * Waits for the IM SDK's staff-connection result and, when it reports success, sends the pending
 * skill id held in CustomerServiceHelper.carOwnerSkillId as a text message into the current
 * session one second later. The shared static field works as a one-shot queue: it is cleared after
 * sending, so a later connection sends nothing unless the field is set again.
 */
package com.velveria.oc.m01.lib.customerservice.im;

import android.content.Context;
import android.os.Handler;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.lib.customerservice.CustomerServiceHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

public class ImWelcomeMessageSender implements UnicornEventBase<ConnectionStaffResultEntry> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onEvent(ConnectionStaffResultEntry connectionStaffResultEntry, Context context, EventCallback<ConnectionStaffResultEntry> eventCallback) {
        // Returns without scheduling anything when PatchProxy reports the call as supported or
        // when the result code is anything but 200.
        if (PatchProxy.proxy(new Object[]{connectionStaffResultEntry, context, eventCallback}, this, changeQuickRedirect, false, 5016889, new Class[]{ConnectionStaffResultEntry.class, Context.class, EventCallback.class}, Void.TYPE).isSupported || connectionStaffResultEntry.getCode() != 200) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so the delayed send runs on that
        // thread 1000 ms later.
        new Handler().postDelayed(() -> sendPendingWelcomeMessage(), 1000L);
    }

    private static void sendPendingWelcomeMessage() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5016890, new Class[0], Void.TYPE).isSupported || StringUtils2.isBlank(CustomerServiceHelper.carOwnerSkillId)) {
            return;
        }
        MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(), CustomerServiceHelper.carOwnerSkillId));
        // Clearing the field makes the send one-shot, because the blank check above skips the next
        // attempt.
        CustomerServiceHelper.carOwnerSkillId = "";
    }
}
