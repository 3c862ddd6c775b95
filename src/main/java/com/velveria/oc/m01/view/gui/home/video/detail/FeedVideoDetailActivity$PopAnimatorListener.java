/*
 * Chains two animations: the end of the set it listens to starts the fade set handed in at
 * construction.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * When a like icon has popped in, its fade-out starts.
 */
class FeedVideoDetailActivity$PopAnimatorListener extends AnimatorListenerAdapter {
    final FeedVideoDetailActivity activity;
    final AnimatorSet fadeSet;

    FeedVideoDetailActivity$PopAnimatorListener(FeedVideoDetailActivity activity, AnimatorSet fadeSet) {
        this.activity = activity;
        this.fadeSet = fadeSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled pop-in still starts the
        // fade.
        fadeSet.start();
    }
}
