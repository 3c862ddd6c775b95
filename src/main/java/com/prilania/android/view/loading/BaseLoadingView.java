/*
 * Switches this layout between three exclusive states, loading, empty and error, each backed by a
 * child view that is inflated on first use from a layout id read from XML attributes and added
 * only once. Each show method hides the other two views and shows its own. It also points the
 * retry button at a private handler, which can switch back to loading before calling the caller's
 * listener. The loading state drives a FishBoneAnimation found inside the loading layout, and the
 * empty, error and hide paths stop it. Margin settings must come before a view is first added,
 * because the margin is applied only at that moment.
 */
package com.prilania.android.view.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilania.android.util.android.DisplayUtils;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.android.view.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class BaseLoadingView extends RelativeLayout {
    /**
     * Passed to every PatchProxy.proxy call below; when the call reports isSupported, the method
     * returns at once (with the proxied result where it has one) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sentinel for imgRes or bgRes meaning leave the image or background from the layout as it is.
     */
    public static final int NO_RESOURCE = -1;

    /**
     * Pixel value, used only when topMarginEnabled is true.
     */
    private int retryTopMargin;
    /**
     * When true, tapping the empty or error retry button shows the loading state before the
     * caller's listener runs.
     */
    private boolean showRetryLoading = false;
    private boolean topMarginEnabled = false;
    private View.OnClickListener emptyClickListener;
    private View.OnClickListener retryClickListener;

    /**
     * The three state views stay null until their first show call, and after that they are reused,
     * never re-inflated.
     */
    private View emptyView;
    private View errorView;
    private View loadingView;
    /**
     * Looked up inside the loading view on the first showLoadingLayout; while null, start, stop
     * and isFishAnimationRunning do nothing or report false.
     */
    private FishBoneAnimation fishBoneAnimation;
    /**
     * Fixed at construction, from XML or the built-in default layouts.
     */
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private final int loadingLayoutId;

    /**
     * All constructors lead to the three-argument one, which reads the layout ids.
     */
    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default style attr and res are both passed as 0, so the defStyle argument does not
        // affect these three attributes.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BaseLoadingView,
                0, 0);

        try {
            // Each id falls back to its default layout when the attribute is absent.
            emptyLayoutId = a.getResourceId(R.styleable.BaseLoadingView_emptyView, R.layout.base_aloading_empty_view);
            errorLayoutId = a.getResourceId(R.styleable.BaseLoadingView_errorView, R.layout.base_aloading_error_view);
            loadingLayoutId = a.getResourceId(R.styleable.BaseLoadingView_loadingView, R.layout.base_aloading_view);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    /**
     * True only after a loading layout containing anim_fish has been shown and its animator is
     * running.
     */
    public boolean isFishAnimationRunning() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020650,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return fishBoneAnimation != null && fishBoneAnimation.isAnimating();
    }

    /**
     * False when the error view was never inflated, as well as when it is hidden.
     */
    public Boolean isErrorViewVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020651,
                new Class[0], Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    public boolean isShowRetryLoading() {
        return this.showRetryLoading;
    }

    public View getBaseEmptyLayout() {
        return this.emptyView;
    }

    /**
     * Call before the empty or error view is first shown, since applyTopMargin runs only when
     * those views are added.
     */
    public void useDefaultTopMargin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020652,
                new Class[0], void.class).isSupported) {
            return;
        }
        this.topMarginEnabled = true;
        this.retryTopMargin = DisplayUtils.dpToPxWithContext(getContext(), 48f);
    }

    /**
     * The value is used as raw pixels, with no dp conversion, and the same timing rule applies.
     */
    public void setRetryTopMargin(int retryTopMargin) {
        this.topMarginEnabled = true;
        this.retryTopMargin = retryTopMargin;
    }

    public void showDefaultEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020642,
                new Class[0], void.class).isSupported) {
            return;
        }
        this.showEmptyLayout(emptyLayoutId, NO_RESOURCE, null);
    }

    public void showEmptyLayout(int emptyLayout, int imgRes, String message) {
        if (PatchProxy.proxy(new Object[]{emptyLayout, imgRes, message}, this, changeQuickRedirect, false, 5020644,
                new Class[]{int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        stopFishAnimation();
        // The layout id matters only on the first call; later calls reuse the view already
        // inflated even if another id is passed.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        // A result of -1 means the view is not yet a child here; adding it just once avoids
        // duplicate children on repeated calls, and the margin is applied only then.
        int index = indexOfChild(emptyView);
        if (index == -1) {
            addView(emptyView);
            applyTopMargin();
        }

        emptyView.setVisibility(View.VISIBLE);
        // The lookup searches this whole layout, and setting the listener on every call replaces
        // the previous one.
        View buttonView = findViewById(R.id.ll_empty_retry);
        if (buttonView != null) {
            buttonView.setOnClickListener(this::onEmptyClick);
        }
        // Because the view is reused, an image or message from an earlier call stays when a later
        // call passes NO_RESOURCE or an empty message.
        if (imgRes != NO_RESOURCE) {
            ImageView imageView = emptyView.findViewById(R.id.iv_empty);
            if (imageView != null) {
                imageView.setImageResource(imgRes);
            }
        }
        if (!StringUtils2.isNullOrEmpty(message)) {
            TextView textView = emptyView.findViewById(R.id.tv_empty);
            if (textView != null) {
                textView.setText(message);
            }
        }
    }

    public void showEmptyWithImage(int imgRes, String message) {
        if (PatchProxy.proxy(new Object[]{imgRes, message}, this, changeQuickRedirect, false, 5020643,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        this.showEmptyLayout(emptyLayoutId, imgRes, message);
    }

    public void showDefaultError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020645,
                new Class[0], void.class).isSupported) {
            return;
        }
        this.showErrorLayout(errorLayoutId, NO_RESOURCE, null);
    }

    /**
     * Works like showEmptyLayout, but a supplied image or message also has its view made visible,
     * so a layout that hides them by default shows them here.
     */
    public void showErrorLayout(int errorLayout, int imgRes, String message) {
        if (PatchProxy.proxy(new Object[]{errorLayout, imgRes, message}, this, changeQuickRedirect, false, 5020647,
                new Class[]{int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        stopFishAnimation();
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(errorLayout, this, false);
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        int index = indexOfChild(errorView);
        if (index == -1) {
            addView(errorView);
            applyTopMargin();
        }
        errorView.setVisibility(VISIBLE);
        final View buttonView = findViewById(R.id.ll_error_retry);
        if (buttonView != null) {
            buttonView.setOnClickListener(this::onRetryClick);
        }
        if (imgRes != NO_RESOURCE) {
            final ImageView imageView = errorView.findViewById(R.id.iv_error);
            if (imageView != null) {
                imageView.setImageResource(imgRes);
            }
            ViewUtils.setVisibilityIfChanged(imageView, VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            final TextView textView = errorView.findViewById(R.id.tv_retry);
            if (textView != null) {
                textView.setText(message);
            }
            ViewUtils.setVisibilityIfChanged(textView, VISIBLE);
        }
    }

    public void showErrorWithImage(int imgRes, String message) {
        if (PatchProxy.proxy(new Object[]{imgRes, message}, this, changeQuickRedirect, false, 5020646,
                new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        this.showErrorLayout(errorLayoutId, imgRes, message);
    }

    public void showDefaultLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020638,
                new Class[0], void.class).isSupported) {
            return;
        }
        this.showLoadingLayout(loadingLayoutId, NO_RESOURCE);
    }

    public void showLoadingWithBackground(int bgRes) {
        if (PatchProxy.proxy(new Object[]{bgRes}, this, changeQuickRedirect, false, 5020639,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.showLoadingLayout(loadingLayoutId, bgRes);
    }

    public void showLoadingLayout(int loadingLayout, int bgRes) {
        if (PatchProxy.proxy(new Object[]{loadingLayout, bgRes}, this, changeQuickRedirect, false, 5020640,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Every child, including the empty and error views and any children declared in XML, is
        // made visible first; empty and error are hidden again just below, so only the XML
        // children stay visible with the loading view.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setVisibility(VISIBLE);
            }
        }

        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(loadingLayout, this, false);
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        int index = indexOfChild(loadingView);
        if (index == -1) {
            addView(loadingView);
            // A generated id is assigned once, right after the first add.
            loadingView.setId(View.generateViewId());
        }
        loadingView.setVisibility(VISIBLE);

        // Searched across this layout and cached once found; if the loading layout has no
        // anim_fish, it stays null and the search repeats on the next call.
        if (fishBoneAnimation == null) {
            fishBoneAnimation = findViewById(R.id.anim_fish);
        }
        // A bgRes of NO_RESOURCE keeps the animation's current background image.
        startFishAnimation(bgRes);
    }

    public void setOnEmptyClickListener(View.OnClickListener onEmptyClickListener) {
        this.emptyClickListener = onEmptyClickListener;
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.retryClickListener = onRetryClickListener;
    }

    /**
     * Applies to both the empty and the error retry buttons.
     */
    public void setShowRetryLoading(boolean showRetryLoading) {
        this.showRetryLoading = showRetryLoading;
    }

    /**
     * Views are hidden but stay attached and inflated, so the next show call reuses them.
     */
    public void hideAllViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020641,
                new Class[0], void.class).isSupported) {
            return;
        }
        this.stopFishAnimation();
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * The tracking call runs before the patch check, so it happens even when the body is skipped;
     * loading is shown before the listener so the listener can replace it with another state.
     */
    private void onEmptyClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5020655,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (showRetryLoading) {
            showDefaultLoading();
        }
        if (emptyClickListener != null) {
            emptyClickListener.onClick(view);
        }
    }

    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5020654,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (showRetryLoading) {
            showDefaultLoading();
        }
        if (retryClickListener != null) {
            retryClickListener.onClick(view);
        }
    }

    /**
     * The retry buttons' layout params are cast to FrameLayout.LayoutParams, so their parent must
     * be a FrameLayout or the cast throws. Both buttons are found layout-wide, so adding either
     * state view adjusts every button present.
     */
    private void applyTopMargin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020653,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (!this.topMarginEnabled) {
            return;
        }

        View errorConfirmView = findViewById(R.id.ll_error_retry);
        if (errorConfirmView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)errorConfirmView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = this.retryTopMargin;
            errorConfirmView.setLayoutParams(layoutParams);
        }

        View emptyConfirmView = findViewById(R.id.ll_empty_retry);
        if (emptyConfirmView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)emptyConfirmView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = this.retryTopMargin;
            emptyConfirmView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Does nothing when the loading layout holds no anim_fish view.
     */
    private void startFishAnimation(int bgRes) {
        if (PatchProxy.proxy(new Object[]{bgRes}, this, changeQuickRedirect, false, 5020648,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (fishBoneAnimation != null) {
            if (bgRes != NO_RESOURCE) {
                fishBoneAnimation.setFishBgResource(bgRes);
            }
            fishBoneAnimation.startAnimation();
        }
    }

    private void stopFishAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020649,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (fishBoneAnimation != null) {
            fishBoneAnimation.stopAnimation();
        }
    }
}
