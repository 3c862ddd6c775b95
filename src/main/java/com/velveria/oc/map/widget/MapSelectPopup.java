/*
 * Shows a full-screen bottom popup that lists map names and reports the one the user taps. The
 * constructor inflates the layout and wraps it in a focusable PopupWindow. Callers then fill the
 * rows with setMapList, register listeners and call show, which fades the mask in, plays the
 * slide-in animation and shows the window at the bottom. The cancel button, a tap on the
 * background and dismiss() all run the animated hide, and the window is dismissed when that
 * animation ends; the back key dismisses it at once. Picking a row only calls the listener and
 * leaves the popup open.
 */
package com.velveria.oc.map.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * @description: 选择地图弹窗
 */
public class MapSelectPopup implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null by the hide animation if the window is still showing when it ends. After that it
     * stays null; setMapList inflates rows with the list layout's own context. show() still works because it loads its
     * animation from the application.
     */
    private Context context;

    /**
     * Receives the row's text exactly as it was given to setMapList.
     */
    public interface OnMapSelectListener {
        void onMapSelected(String mapName);
    }

    /**
     * Slides down on hide while maskView fades; both are reset at the end of the hide animation.
     */
    private View contentView;

    /**
     * Created once in the constructor and never replaced, so show and setOnDismissListener rely on
     * it being set.
     */
    private PopupWindow popupWindow;

    private OnMapSelectListener listener;

    private View maskView;
    private LinearLayout mapListLayout;
    private View rootView;
    private TextView cancelView;

    /**
     * initViews must run before initPopupWindow because the window wraps rootView; both read
     * context, so it must be non-null here.
     */
    public MapSelectPopup(Context context) {
        this.context = context;
        initViews();
        initPopupWindow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014945, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent; the PopupWindow supplies the full-screen size.
        rootView = LayoutInflater.from(context).inflate(R.layout.hd_pop_select_map, null);
        contentView = rootView.findViewById(R.id.content_layout);
        maskView = rootView.findViewById(R.id.frameLayout);
        mapListLayout = rootView.findViewById(R.id.ll_map);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            return onBackKey(v, keyCode, event);
        });
    }

    private void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014950, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Disabling the root stops background taps during the animation from starting another
        // hide; showWithAnimation enables it again.
        rootView.setEnabled(false);
        // Without a content panel there is nothing to slide, so the window is dismissed at once.
        if (contentView == null) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // Slides the panel down by its own height, e.g. from 0 to 600 px for a 600 px panel,
        // moving it just below its resting place.
        ObjectAnimator contentAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
        // The mask fades only after the slide ends; setDuration gives each child 300 ms, so the
        // hide takes 600 ms before the window closes.
        animatorSet.play(ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f)).after(contentAnim);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5014944, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isShowing() && MapSelectPopup.this.context != null) {
                    MapSelectPopup.this.context = null;
                }
                // Position and alpha are restored after the window closes, so the next show starts
                // from the resting layout.
                if (popupWindow != null)
                    popupWindow.dismiss();
                contentView.setTranslationY(0f);
                maskView.setAlpha(1f);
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014947, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // Taps that reach the root, outside any child that consumes them, close the popup with the
        // hide animation.
        rootView.setOnClickListener((v) -> {
            onBackgroundClick(v);
        });
    }

    /**
     * Not filtered by key action, so it runs for both the press and the release of the back key
     * and closes the window without the hide animation; returning true consumes those events,
     * while other keys pass through.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, keyCode, event}, this, changeQuickRedirect, false, 5014957, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return true;
        }
        return false;
    }


    private void onBackgroundClick(View view) {
        // Tracking runs before the proxy check, so the click is recorded even when the proxy takes
        // over.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014955, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    private void onMapItemClick(String mapItem, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{mapItem, view}, this, changeQuickRedirect, false, 5014956, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a listener the tap is ignored; with one, the popup stays open and closing it is
        // left to the caller.
        if (listener == null) {
            return;
        }
        listener.onMapSelected(mapItem);
    }

    private void showWithAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014949, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Re-enables the root that hideWithAnimation disabled, so background taps can close the
        // popup again.
        rootView.setEnabled(true);
        maskView.setVisibility(View.VISIBLE);

        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // setAnimation only attaches the fade; it runs when the mask is next drawn, which is once
        // the window appears.
        maskView.setAnimation(alphaAnimation);

        Animation contentAnimation = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.hd_popshow_anim);
        // The resource's duration is overridden so the slide matches the 300 ms mask fade.
        contentAnimation.setDuration(300);
        contentView.setAnimation(contentAnimation);

        // Calling show while the popup is already showing replays the animations without opening a
        // second window.
        if (!isShowing())
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014952, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        hideWithAnimation();
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014953, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reports false when the window is missing or not on screen.
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 设置地图列表
     *
     * @param mapList 地图列表
     */
    public void setMapList(List<String> mapList) {
        // A null or empty list returns early and keeps the rows from the previous call.
        if (PatchProxy.proxy(new Object[]{mapList}, this, changeQuickRedirect, false, 5014946, new Class[]{List.class}, Void.TYPE).isSupported || mapList == null || mapList.isEmpty()) {
            return;
        }
        // Old rows are removed first, so each call replaces the list rather than adding to it.
        mapListLayout.removeAllViews();
        for (int i = 0; i < mapList.size(); i++) {
            String mapItem = mapList.get(i);
            View mapItemView = View.inflate(mapListLayout.getContext(), R.layout.hd_item_map, null);
            TextView mapItemText = mapItemView.findViewById(R.id.tv_map_title);
            mapItemText.setText(mapItem);
            // Each lambda captures its own mapItem, so duplicate names give separate rows that
            // report the same string.
            mapItemView.setOnClickListener((v) -> {
                onMapItemClick(mapItem, v);
            });
            mapListLayout.addView(mapItemView);
        }
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5014948, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the cancel view is registered with this listener; the id check ignores anything
        // else.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 设置地图选择监听器
     *
     * @param listener 监听器
     */
    public void setOnMapSelectListener(OnMapSelectListener listener) {
        // Passing null clears the listener, after which row taps are ignored.
        this.listener = listener;
    }

    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014951, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        showWithAnimation();
    }

    /**
     * 设置弹窗销毁监听器
     *
     * @param mDismissListener 监听器
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener mDismissListener) {
        if (PatchProxy.proxy(new Object[]{mDismissListener}, this, changeQuickRedirect, false, 5014954, new Class[]{PopupWindow.OnDismissListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any earlier listener; it fires on every path that closes the window, including
        // the animated hide once its animation ends.
        popupWindow.setOnDismissListener(mDismissListener);
    }
}
