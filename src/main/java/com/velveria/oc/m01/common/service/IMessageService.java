package com.velveria.oc.m01.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.velveria.oc.m01.common.model.RnMessageBean;

import java.util.List;

import app.net.ResultCallback2;

/**
 * The message center's service ("/messagemodule/service"): unread counts for the RN pages and the
 * ids of the system notifications it posted.
 */
public interface IMessageService extends IProvider {

    /** Fetches the unread counts and hands them to the callback. */
    void loadMessages(ResultCallback2<RnMessageBean> callback);

    /** Keeps the id of a posted notification, so it can be cancelled later. */
    void deleteMessage(int notificationId);

    /** The ids of the notifications kept so far. */
    List<Integer> getUnreadMessageIds();

    /** Forgets the kept notification ids. */
    void markAllRead();
}
