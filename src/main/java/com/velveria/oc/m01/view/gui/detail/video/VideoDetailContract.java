/*
 * Declares the video detail contract: a presenter that is asked to play a video by id, and a view
 * that shows the playable URL.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import com.velveria.oc.m01.view.base.LoadingView2;

public interface VideoDetailContract {

    interface VideoView extends LoadingView2 {

        void showVideo(String url);
    }

    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<VideoView> {

        void playVideo(String id);
    }

}
