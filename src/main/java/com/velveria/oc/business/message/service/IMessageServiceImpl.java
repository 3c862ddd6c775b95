package com.velveria.oc.business.message.service;

import android.content.Context;

import app.net.ResultCallback2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.business.message.helper.NotificationIdCache;
import com.velveria.oc.business.message.helper.UnreadCountHelper;
import com.velveria.oc.m01.common.model.RnMessageBean;
import com.velveria.oc.m01.common.service.IMessageService;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

@Route(path = "/messagemodule/service")
public class IMessageServiceImpl implements IMessageService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
    }

    @Override
    public void loadMessages(ResultCallback2<RnMessageBean> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{resultCallback2}, this, changeQuickRedirect, false, 5014069, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        UnreadCountHelper.INSTANCE.fetchAllUnreadCount(resultCallback2);
    }

    @Override
    public void deleteMessage(int notificationId) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(notificationId)}, this, changeQuickRedirect, false, 5014070, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NotificationIdCache.INSTANCE.getNotificationIds().add(Integer.valueOf(notificationId));
    }

    @Override
    public List<Integer> getUnreadMessageIds() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014071, new Class[0], List.class);
        return proxy.isSupported ? (List) proxy.result : NotificationIdCache.INSTANCE.getNotificationIds();
    }

    @Override
    public void markAllRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NotificationIdCache.INSTANCE.getNotificationIds().clear();
    }
}
