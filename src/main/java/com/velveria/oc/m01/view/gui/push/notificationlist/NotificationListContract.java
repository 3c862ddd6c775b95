/*
 * Declares the view callbacks the notification list screen implements and the calls its presenter
 * exposes. loadMorePushList exists only on NotificationListPresenter itself, not here.
 */
package com.velveria.oc.m01.view.gui.push.notificationlist;

import com.jalsania.user.entity.requestbody.GetPushMsgListReq;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.velveria.oc.m01.view.base.LoadingView2;

public interface NotificationListContract {

    interface View2 extends LoadingView2{
        void appendElements(GetPushMsgListRes data, boolean isLastPage);
        void showLoadError();
        void refreshElements(GetPushMsgListRes data, boolean isLastPage);
        void showNoMoreData();
    }

    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View2> {
        void refreshPushList(GetPushMsgListReq getPushMsgListReq);
        void markCategoryRead(String category);
    }
}
