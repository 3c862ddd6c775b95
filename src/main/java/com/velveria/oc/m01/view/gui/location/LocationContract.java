package com.velveria.oc.m01.view.gui.location;

import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface LocationContract {

    /**
     * View side of the location screen: the first page replaces the list, later pages are
     * appended (true once the last page came), and the POI's activity and check-in record arrive
     * on their own (null when missing or failed).
     */
    interface View2 extends RecommendView {
        void showError();

        void showEmpty();

        void showFirstPage(List<RecommedBean> data);

        void showList(List<RecommedBean> data, boolean loadMoreFinish);

        void showActivityInfo(ActivityInfoRes infoRes);

        void showRecordInfo(RecordInfoRes recordInfoRes);
    }

    interface Presenter extends EventDetailView<View2> {
        /**
         * Latitude comes before longitude here, the order LocationFragment keeps them in.
         */
        void setLocationInfo(String label, String poiId, String latitude, String longitude, String address);

        void loadHomePage(String poiId, boolean isCheckIn);

        void reloadPoiPage(String poiId, boolean isCheckIn);

        /**
         * Longitude comes before latitude here.
         */
        void loadActivityInfo(String poiId, String lng, String lat);

        void loadRecordInfo(String poiId);
    }
}
