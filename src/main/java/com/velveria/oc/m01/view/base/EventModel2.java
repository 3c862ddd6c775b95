/*
 * Declares the data-side operations for events. Methods that take a ResultCallback2 report through
 * it, while getFavorState returns its int directly from an event id and favor flag.
 */
package com.velveria.oc.m01.view.base;

import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;

public interface EventModel2 {
    void loadEventDetailPop(EventDetailPopBean popBean, ResultCallback2 callback);

    void favorEvent(boolean favor, String eventId, EventFavorBean favorBean, ResultCallback2 callback);

    int getFavorState(String eventId, boolean isFavor);

    void loadFavorList(boolean isWelcome, String favorType, ResultCallback2 callback);
}
