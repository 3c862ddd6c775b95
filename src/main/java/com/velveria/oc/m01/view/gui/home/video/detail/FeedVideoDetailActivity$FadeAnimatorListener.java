/*
 * Removes a like icon from the view holding it once the animation it listens to has ended, so
 * finished icons do not pile up in the player.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * When a like icon has faded out, it leaves the player it was added to.
 */
class FeedVideoDetailActivity$FadeAnimatorListener extends AnimatorListenerAdapter {
    final FeedVideoDetailActivity activity;
    final ImageView iconView;

    FeedVideoDetailActivity$FadeAnimatorListener(FeedVideoDetailActivity activity, ImageView iconView) {
        this.activity = activity;
        this.iconView = iconView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The parent check makes an icon that was already removed, or a second end event, change
        // nothing.
        if (iconView.getParent() instanceof ViewGroup) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
    }
}
