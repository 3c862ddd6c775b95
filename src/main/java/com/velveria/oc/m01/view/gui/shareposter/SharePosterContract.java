package com.velveria.oc.m01.view.gui.shareposter;

import com.jalsania.community.entity.responsebody.SharePosterPublishRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The share poster screen and its presenter.
 */
public interface SharePosterContract {

    interface PosterView extends LoadingView2 {
        /** The one-click posting of the poster's project arrived. */
        void showPublishData(SharePosterPublishRes sharePosterPublishRes);
    }
}
