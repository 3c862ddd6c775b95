package com.velveria.oc.m01.view.gui.location;

import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface LocationContract {

    /**
     * View side of the location screen. showList takes an isRefresh flag, while appendList takes
     * only the data.
     */
    interface View2 extends RecommendView {
        void showLoadError();

        void showList(List<RecommedBean> data, boolean isRefresh);

        void appendList(List<RecommedBean> data);

        void finishLoading();
        void showActivityInfo(ActivityInfoRes infoRes);
        void showRecordInfo(RecordInfoRes recordInfoRes);
    }

    interface Presenter extends EventDetailView<View2> {
        void loadTopicList(String topicName, boolean isRefresh);

        /**
         * Longitude comes before latitude here, the reverse of the order LocationActivity passes
         * them to LocationFragment.newInstance.
         */
        void requestLocationInfo(String lon, String lat, String cityName);

        void requestTopicInfo(String topicName);

        void loadCityList(String city, boolean isRefresh);

        /**
         * Longitude again precedes latitude, so arguments must not be passed in newInstance order.
         */
        void loadLocationDetail(String topicName, String city, String lon, String lat, String address);
    }
}
