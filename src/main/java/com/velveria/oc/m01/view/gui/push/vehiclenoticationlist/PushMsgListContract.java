/*
 * Defines the view and presenter contract for a paged push-message list. The presenter loads later
 * pages and marks a message category read. The view gets a shown page, an appended page with a
 * last-page flag, or an empty state.
 */
package com.velveria.oc.m01.view.gui.push.vehiclenoticationlist;

import com.jalsania.user.entity.requestbody.GetPushMsgListReq;
import com.jalsania.user.entity.responsebody.GetPushMsgListRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface PushMsgListContract  {
    interface PushMsgListView extends LoadingView2 {
        //加载数据时的
        void showPushList(GetPushMsgListRes result,boolean isLastPage);

        void appendPushList(GetPushMsgListRes result,boolean isLastPage);

        void showEmptyList();
    }

    interface PushMsgListPresenter extends Presenter<PushMsgListView> {
        void markCategoryRead(String category);

        //加载分页数据的;
        void loadMorePushList(GetPushMsgListReq getPushMsgListReq);
    }
}
