// Stand-in for the Qiyu customer-service SDK (NIM IM core, com.qiyukf.nimlib): not served; the IM cloud cannot be had.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

/**
 * This declares only a subset of the SDK's message observers.
 */
public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
    void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register);
    void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register);
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);
}
