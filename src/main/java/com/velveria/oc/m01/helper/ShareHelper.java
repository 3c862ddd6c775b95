package com.velveria.oc.m01.helper;

import com.jalsania.data.bean.EventShareBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.model.ShareModel;

import org.simple.eventbus.EventBus;

/**
 * The content a share sheet is sharing now: a finished share posts the share state event for it
 * (tag "event_sync_state", which the content pages listen for) and forgets it.
 */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();
    private ShareModel shareInfo;

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void setShareInfo(ShareModel shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void notifyShareSuccess() {
        EventShareBean shareBean = new EventShareBean();
        if (shareInfo != null) {
            shareBean.setProductId(shareInfo.productId != null ? shareInfo.productId : shareInfo.contentId);
            shareBean.setShareSum(shareInfo.shareSum + 1);
            shareBean.setShareType(shareInfo.type);
        }
        EventSyncStateBean stateBean = new EventSyncStateBean();
        stateBean.setEventType(EventStateType.SHARE);
        stateBean.setShareBean(shareBean);
        EventBus.getDefault().post(stateBean, "event_sync_state");
        reset();
    }

    public void reset() {
        shareInfo = null;
    }
}
