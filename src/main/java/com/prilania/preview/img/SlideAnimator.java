/*
 * Builds four 300 ms vertical slides, measured in the animated view's own height, whose end
 * listeners show or hide one of two panels. The pair moving from or to above uses -1 and the pair
 * moving from or to below uses 1. prepareAnimations must run before the fields hold anything, and
 * nothing here starts the animations.
 */
package com.prilania.preview.img;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlideAnimator {

    private Animation slideInUp;
    private Animation slideOutDown;
    private Animation slideInDown;
    private Animation slideOutUp;

    /**
     * The top pair (slideInDown, slideOutUp) toggles the RelativeLayout passed as linearLayout;
     * the bottom pair toggles the LinearLayout passed as relativeLayout.
     */
    public void prepareAnimations(LinearLayout relativeLayout, RelativeLayout linearLayout) {
        // 从控件上方移动到控件所在位置
        slideInDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, // X轴初始值->X轴终点值
        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideInDown.setDuration(300);

        // 从控件所在位置移动到控件上方，结束后不可见
        slideOutUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, // X轴初始值->X轴终点值
        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideOutUp.setDuration(300);
        slideOutUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only after the slide ends, so it stays visible while moving
                // out.
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideInDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // VISIBLE is applied at the end; during the slide the panel keeps whatever
                // visibility it had before.
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts one view height below its place (Y 1) and ends at it (Y 0).
        slideInUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, // X轴初始值->X轴终点值
        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideInUp.setDuration(300);

        // Moves from its place to one height below, after which relativeLayout is hidden.
        slideOutDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, // X轴初始值->X轴终点值
        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideOutDown.setDuration(300);
        slideOutDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Null panels are skipped, so the animation still ends without error.
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideInUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
