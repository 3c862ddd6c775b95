/*
 * Static helpers that send analytics events for feed cards through TrackerManager. Each helper
 * returns without sending when the bean is null, turns the id and server type into strings, adds
 * the title, and sends the event under a fixed name. The card-show event uses a plain string map,
 * and the others fill a TrackGioModel. The avatar event also adds the author id, and the two video
 * events add the play URL.
 */
package com.velveria.oc.m01.view.gui.home.fragment.question;

import android.view.View;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless; every method is static and reads only the bean passed in.
 */
public class QuestionTracker {
    public static void trackAvatarClick(RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        TrackGioModel model = new TrackGioModel();
        model.content_id = recommedBean.getId() + "";
        model.content_type = recommedBean.getServerType() + "";
        model.title = recommedBean.getTitle();
        // Only the avatar event reports the author; the like and more events leave author_id
        // unset.
        model.author_id = recommedBean.getAccountId();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_picAvatar", model);
    }

    /**
     * 推荐或问答的内容卡片曝光
     *
     * @param view        tracker view
     * @param recommedBean recommemd
     */
    public static void trackCardShow(View view, RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns every value into a string, so a null title or account id is
        // sent as the text "null", while the model-based events pass the title as it is.
        map.put("content_id", recommedBean.getId() + "");
        map.put("content_type", recommedBean.getServerType() + "");
        map.put("title", recommedBean.getTitle()+"");
        map.put("author_id", recommedBean.getAccountId()+"");
        TrackerManager.getInstance().trackEventWithData("FeedStream_Show_card", map);
    }

    public static void trackLikeClick(RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        TrackGioModel model = new TrackGioModel();
        model.content_id = recommedBean.getId() + "";
        model.content_type = recommedBean.getServerType() + "";
        model.title = recommedBean.getTitle();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_like", model);
    }

    public static void trackMoreClick(RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        TrackGioModel model = new TrackGioModel();
        model.content_id = recommedBean.getId() + "";
        model.content_type = recommedBean.getServerType() + "";
        model.title = recommedBean.getTitle();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_more", model);
    }

    public static void trackAutoPlayVideo(RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        TrackGioModel model = new TrackGioModel();
        model.content_id = recommedBean.getId() + "";
        model.content_type = recommedBean.getServerType() + "";
        model.title = recommedBean.getTitle();
        // The play URL is sent for both the autoplay and the tap event, so the two events differ
        // only by name.
        model.url = recommedBean.getPlayUrl();
        TrackerManager.getInstance().trackGioEvent("FeedStream_AutoPlay_video", model);
    }

    public static void trackVideoClick(RecommedBean recommedBean) {
        if (recommedBean == null) {
            return;
        }
        TrackGioModel model = new TrackGioModel();
        model.content_id = recommedBean.getId() + "";
        model.content_type = recommedBean.getServerType() + "";
        model.title = recommedBean.getTitle();
        model.url = recommedBean.getPlayUrl();
        TrackerManager.getInstance().trackGioEvent("FeedStream_Click_video", model);
    }
}
