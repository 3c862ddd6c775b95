/*
 * Full-screen bottom popup whose root layout fades and whose content slides. The caller sets
 * context and anchorView, then calls initPopup, which builds the PopupWindow with anchorView as
 * its content and later as the parent for showAtLocation, plus the show and hide animations and an
 * AnimatorSet holding the 300 ms timing. setRootLayout and setContentLayout supply the views that
 * show resets and hide animates. show displays the window at once; hide animates out and dismisses
 * the window only when that animation ends.
 */
package com.velveria.oc.m01.view.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BottomPopup {
    public static ChangeQuickRedirect changeQuickRedirect;


    public PopupWindow popupWindow;
    public Context context;
    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Holds the interpolator and duration; animateHide copies both into a fresh set and stores
     * that here in its place.
     */
    public AnimatorSet animatorSet;
    public View anchorView;
    private FrameLayout rootLayout;
    private ViewGroup contentLayout;

    /**
     * Cancels any view animation still running, then dismisses only when the window is showing, so
     * repeated calls dismiss at most once.
     */
    private void dismissImmediately() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (showAnimation != null && !showAnimation.hasEnded()) {
            showAnimation.cancel();
        }

        if (hideAnimation != null && !hideAnimation.hasEnded()) {
            hideAnimation.cancel();
        }

        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    private void animateHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The content slides down by its own height, e.g. a 600 px tall content goes from
        // translationY 0 to 600.
        ObjectAnimator toHideY = ObjectAnimator.ofFloat(getContentLayout(), "translationY", 0.0F, getContentLayout().getHeight());

        ObjectAnimator toHideAlpha = ObjectAnimator.ofFloat(rootLayout, "alpha", 1.0f, 0.0F);

        AnimatorSet previousSet = animatorSet;
        animatorSet = new AnimatorSet();
        // previousSet is null if initPopup never ran, so this line throws; the new set does not
        // carry the old set's listener, so each hide attaches a single dismiss listener.
        animatorSet.setInterpolator(previousSet.getInterpolator());
        animatorSet.setDuration(previousSet.getDuration());
        // after makes the fade wait for the slide; setDuration applies 300 ms to each child, so a
        // hide takes about 600 ms before the window is dismissed.
        animatorSet.play(toHideAlpha).after(toHideY);

        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationCancel(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5006923, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissImmediately();
            }

            public void onAnimationRepeat(Animator animation) {

            }

            public void onAnimationStart(Animator animation) {

            }
        });

        animatorSet.start();

    }

    private void showImmediately() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the alpha and translation that a previous hide left at 0 and at the content
        // height.
        rootLayout.setVisibility(View.VISIBLE);
        rootLayout.setAlpha(1.0f);
        getContentLayout().setTranslationY(0.0F);
        // The root gets the 300 ms fade-in and the content gets the animation loaded from
        // popshow_anim; both are attached to the views rather than started directly.
        rootLayout.setAnimation(showAnimation);
        getContentLayout().setAnimation(hideAnimation);
        // If the window is already up, show only resets the views and their animations.
        if (!isPopupShowing()) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }

    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animateHide();
    }

    /**
     * Must run once, after context and anchorView are set and before show, hide or isPopupShowing,
     * all of which use popupWindow or animatorSet.
     */
    public void initPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popupWindow = new PopupWindow(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A BitmapDrawable with no bitmap draws nothing, so the window background is transparent.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // Adjust-resize lets the window shrink when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        showAnimation = new AlphaAnimation(.0f, 1f);
        showAnimation.setDuration(300);
        showAnimation.setInterpolator(new LinearInterpolator());
        // Loaded with the application instance from M01Application, not the context field.
        hideAnimation = AnimationUtils.loadAnimation(M01Application.getInstance(), R.anim.popshow_anim);
        hideAnimation.setDuration(300);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
    }

    public boolean isPopupShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006930, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return popupWindow.isShowing();
    }

    public void setContentLayout(ViewGroup layout) {
        contentLayout = layout;
    }

    public void setRootLayout(FrameLayout frameLayout) {
        rootLayout = frameLayout;
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showImmediately();
    }
}
