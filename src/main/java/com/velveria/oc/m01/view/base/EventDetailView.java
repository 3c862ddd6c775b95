/*
 * Defines the callbacks through which event-detail logic reports back. These cover the detail
 * popup, the favor outcome for one event at a list position, a favor-list load with its follow
 * count, and a follow that may be automatic.
 */
package com.velveria.oc.m01.view.base;

import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

public interface EventDetailView<T extends LoadingView2> extends Presenter<T> {
    void showEventDetailPop(EventDetailPopBean popBean);

    void onFavorResult(boolean success, String eventId, int position, EventFavorBean favorBean, HeaderFooterAdapter favorAdapter);

    void onFavorListResult(boolean success, String favorType, int followCount, HeaderFooterAdapter favorAdapter);

    void onFollowResult(String eventId, boolean isAutoFollow);
}
