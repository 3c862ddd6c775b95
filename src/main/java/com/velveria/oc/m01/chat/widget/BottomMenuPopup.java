/*
 * Shows a full-screen bottom sheet popup with report, blacklist, home-page and cancel entries, and
 * passes taps on the first three to a MenuItemClickListener. The constructor inflates the layout
 * first and then wraps it in a PopupWindow, because the window needs the inflated views. show or
 * showWithAnimation resets the background and panel, fades the background in, slides the panel in
 * and opens the window at the bottom. Cancel or a tap on the surrounding area runs dismiss2, which
 * animates the sheet out and closes the window only when that animation ends. Most methods first
 * consult the patch redirect and return early when it reports the call as handled.
 */
package com.velveria.oc.m01.chat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.hyphenate.helpdesk.R;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public  class BottomMenuPopup implements View.OnClickListener {
    /**
     * Patch redirect checked at the top of most methods; when its result is supported, the method
     * returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and set to null when the dismiss animation ends, so code that runs
     * after a dismissal cannot rely on it.
     */
    private Context context;
    private View contentView;
    /**
     * Panel that slides vertically; the dismiss animation moves it down by its own height.
     */
    private View contentLayout;
    /**
     * Background that fades; the dismiss animation leaves its alpha at 0.
     */
    private View bgLayout;
    private TextView blacklistText;
    private ImageView blacklistIcon;
    private TextView homePageText;
    private FrameLayout reportLayout;
    private FrameLayout blacklistLayout;
    private FrameLayout homePageLayout;
    private PopupWindow popupWindow;
    /**
     * May be null, so onClick checks it before every callback.
     */
    private MenuItemClickListener mOnMenuItemClickListener;


    public interface MenuItemClickListener {
        void onReportClick();

        void onBlacklistClick();

        void onHomePageClick();

    }

    /**
     * Order matters: initPopupWindow wraps contentView, which only exists after initViews has
     * inflated it.
     */
    public BottomMenuPopup(Context context, MenuItemClickListener itemClickListener) {

        this.mOnMenuItemClickListener = itemClickListener;
        this.context = context;
        initViews();
        initPopupWindow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent, so the PopupWindow becomes its container and the MATCH_PARENT
        // sizes come from the window.
        contentView = LayoutInflater.from(context).inflate(R.layout.hd_menu_board_bottom, null);
        contentLayout = contentView.findViewById(R.id.content_layout);
        bgLayout = contentView.findViewById(R.id.bg_Layout);
        blacklistText = (TextView) contentView.findViewById(R.id.tv_blacklist);
        homePageText = (TextView)contentView.findViewById(R.id.tv_home_page);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        reportLayout = contentView.findViewById(R.id.fl_report);
        blacklistLayout = (FrameLayout) contentView.findViewById(R.id.fl_blacklist);
        homePageLayout = (FrameLayout) contentView.findViewById(R.id.fl_home_page);
        blacklistIcon = (ImageView) contentView.findViewById(R.id.iv_black);
        reportLayout.setOnClickListener(this);
        blacklistLayout.setOnClickListener(this);
        homePageLayout.setOnClickListener(this);
        // The cancel label is only wired for clicks and not kept, because nothing else in the
        // class changes it.
        tvCancel.setOnClickListener(this);
    }

    private void startDismissAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // 平移动画
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentLayout, "translationY",
                0f, contentLayout.getHeight());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bgLayout, "alpha", 1f, 0f);
        // The fade starts only after the slide ends, and setDuration applies 300 ms to each child,
        // so the panel slides out over 300 ms and the background then fades over another 300 ms,
        // about 600 ms in all.
        animatorSet.play(alphaAnimator).after(translationYAnimator);
        animatorSet.setInterpolator(new LinearInterpolator()); // 匀速
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5014634, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // If the window has already closed, for example because an earlier dismiss
                // animation finished first, nothing happens here.
                if (isShowing()) {
                    if (context != null) {
                        // Clearing the field means later code must use contentView.getContext(),
                        // as updateBlacklistState does.
                        context = null;
                    }
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    private void initPopupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A drawable with no bitmap gives the window a background object while drawing nothing
        // over the layout.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window does not take focus, so key events such as back keep going to the underlying
        // window.
        popupWindow.setFocusable(false);
        // Only taps that reach the root view dismiss the sheet; the item views handle their own
        // clicks through onClick.
        contentView.setOnClickListener(v->onDecorClick(v));
    }

    private void onDecorClick(View v) {

        // The tracking call runs before the patch check, so the click is recorded even when the
        // body is redirected.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5014645, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss2();
    }

    public void showWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014639, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dismiss animation leaves the background at alpha 0 and the panel moved down by its
        // height; without this reset a second show would open an invisible, off-screen sheet.
        bgLayout.setVisibility(View.VISIBLE);
        bgLayout.setAlpha(1f);
        contentLayout.setTranslationY(0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // Both animations are attached with setAnimation rather than started directly, so they
        // play as the views are drawn once the window is shown.
        bgLayout.setAnimation(alphaAnimation);
        Animation show_anim = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.hd_popshow_anim);
        show_anim.setDuration(300);
        contentLayout.setAnimation(show_anim);
        // Guards against calling showAtLocation a second time while the window is already open.
        if (!isShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returns before the window closes; isShowing stays true until the roughly 600 ms dismiss
     * animation finishes.
     */
    public void dismiss2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startDismissAnimation();
    }

    /**
     * true shows the remove-from-blacklist icon and label, false the add-to-blacklist ones, both
     * as 36-size icon-font drawables in the same grey.
     */
    public void updateBlacklistState(boolean isBlack) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBlack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014644, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isBlack) {
            // Uses the inflated view's context instead of the context field, which is null after a
            // dismissal.
            blacklistIcon.setImageDrawable(IconFontUtils.getIconDrawable(contentView.getContext(), R.string.icon_36_yichuheimingdan, 36, ContextCompat.getColor(contentView.getContext(), R.color.comm_icon_dark_gray)));
            blacklistText.setText(BaseApplication.getInstance().getString(R.string.hd_remove_blacklist));
        } else {
            blacklistIcon.setImageDrawable(IconFontUtils.getIconDrawable(contentView.getContext(), R.string.icon_36_jiaruheimingdan, 36, ContextCompat.getColor(contentView.getContext(), R.color.comm_icon_dark_gray)));
            blacklistText.setText(BaseApplication.getInstance().getString(R.string.hd_add_blacklist));
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014643, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return popupWindow.isShowing();
    }

    /**
     * GONE frees the entry's space in the layout, so the remaining items close up instead of
     * leaving a gap.
     */
    public void setHomePageVisible(boolean visable) {
        if (PatchProxy.proxy(new Object[]{new Byte(visable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5014637, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visable) {
            homePageLayout.setVisibility(View.VISIBLE);
            homePageText.setVisibility(View.VISIBLE);
        } else {
            homePageLayout.setVisibility(View.GONE);
            homePageText.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showWithAnimation; there is no unanimated show path.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showWithAnimation();
    }

    @Override
    public void onClick(View view) {
        // The tracking call comes before the patch check, so taps are recorded even when the body
        // is redirected.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014638, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Only cancel closes the sheet; the three item taps just notify the listener and leave the
        // popup open for the caller to dismiss.
        if (id == R.id.tv_cancel) {
            dismiss2();
        } else if (id == R.id.fl_report) {
            if (this.mOnMenuItemClickListener != null) {
                this.mOnMenuItemClickListener.onReportClick();
            }
        } else if (id == R.id.fl_blacklist) {
            if (this.mOnMenuItemClickListener != null) {
                mOnMenuItemClickListener.onBlacklistClick();
            }
        } else if (id == R.id.fl_home_page) {
            if (this.mOnMenuItemClickListener != null) {
                mOnMenuItemClickListener.onHomePageClick();
            }
        }
    }

    /**
     * Replaces the listener given to the constructor; passing null makes item taps do nothing.
     */
    public void setOnMenuItemClickListener(MenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }
}
