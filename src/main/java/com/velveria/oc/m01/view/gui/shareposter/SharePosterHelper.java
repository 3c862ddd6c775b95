package com.velveria.oc.m01.view.gui.shareposter;

import com.prilania.android.tracker.Tracker;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What the poster screen shares: the share parameters the poster views fill in, and the controller
 * that hands the poster's share bean to the share result flow and submits a shared badge.
 */
public class SharePosterHelper {

    /** The tracking event of a submitted badge share. */
    static final String EVENT_BADGE_SHARED = "p_badge_share_submit";

    public final ShareParams shareParams = new ShareParams();
    public final ShareController shareController = new ShareController();
    private SharePosterActivity activity;
    private int source;

    public void init(SharePosterActivity activity) {
        this.activity = activity;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void release() {
        activity = null;
        shareController.submitted = false;
    }

    public static class ShareParams {
        String badgeId;
        String shareStyle;
        String channel;

        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }

        public void setShareStyle(String shareStyle) {
            this.shareStyle = shareStyle;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }

    public class ShareController {
        String shareStyle;
        boolean submitted;

        public void setShareStyle(String shareStyle) {
            this.shareStyle = shareStyle;
        }

        /** The poster's share bean (built from the intent's title and link) is the one a share reports. */
        public void bind(SharePosterActivity posterActivity) {
            if (posterActivity.shareBean != null) {
                ShareResultManager.getInstance().setShareBean(posterActivity.shareBean);
            }
        }

        /** A badge is submitted once per screen, with the channel it went out on. */
        public void submit() {
            if (activity == null || submitted) {
                return;
            }
            submitted = true;
            Map<String, Object> map = new HashMap<>();
            map.put("badge_id", shareParams.badgeId);
            map.put("share_style", shareParams.shareStyle != null ? shareParams.shareStyle : shareStyle);
            map.put("channel", shareParams.channel);
            map.put("source", source);
            Tracker.getInstance().track(EVENT_BADGE_SHARED, map);
        }
    }
}
