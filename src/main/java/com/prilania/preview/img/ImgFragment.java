/*
 * Shows one image from an ImgVideoModel passed under the "img" argument and forwards touch and
 * swipe gestures to an ImgFragmentListener. onCreateView binds the views through ButterKnife,
 * hands them to ImgLoader, and attaches click, long-press and swipe handlers; the swipe handlers
 * also fade the black background as the image is dragged. The listener comes from the host context
 * in onAttach or from setListener, and is dropped after a dismissing swipe. When the fragment
 * becomes visible to the user, it sends a slide tracking event built from the model's tracker map.
 */
package com.prilania.preview.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.R;
import com.prilania.preview.R2;

import logging3.AppLogger;

import nullness.MaybeNull;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgFragment extends Fragment {

    /**
     * Callbacks fire from the handlers wired in onCreateView; a given listener receives
     * onDownSwipe at most once, because the fragment clears its reference right after calling it.
     */
    public interface ImgFragmentListener {
        /**
         * 长按
         */
        void onLongPress();

        /**
         * 点击
         */
        void onTap();

        /**
         * 退出
         *
         * @param offsetY 滑动
         */
        void onDownSwipe(float offsetY);

        /**
         * 滑动中
         *
         * @param offsetY 滑动
         */
        void onSwiping(float offsetY);

        /**
         * 复原
         */
        void onOverSwipe();
    }

    /**
     * 计算背景透明度时附加在手势视图高度上的偏移
     */
    private static final int SWIPE_OFFSET = 500;

    /**
     * ImgFragment_ViewBinding fills these fields when ButterKnife.bind runs, and unbind sets them
     * back to null.
     */
    @BindView(R2.id.iv_content)
    SubsamplingScaleImageView mSubsamplingScaleImageView;
    @BindView(R2.id.iv_content_or)
    PhotoView mIvContentOr;
    @BindView(R2.id.pb_content)
    ProgressBar mProgressBar;
    @BindView(R2.id.rc_long_root)
    RelativeLayout mRcLongRoot;
    @BindView(R2.id.rl_black_bg)
    RelativeLayout mRlBlackBg;
    @BindView(R2.id.mnGestureView)
    MNGestureView2 mMNGestureView2;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Set only in onCreateView, so it is null before the view exists or when there are no
     * arguments.
     */
    private ImgVideoModel videoModel;
    /**
     * Comes from the host in onAttach or from setListener, and is set to null after a dismissing
     * swipe.
     */
    private ImgFragmentListener listener;

    /**
     * Tries the PhotoView first and uses its drawable only if it is a BitmapDrawable; otherwise it
     * reads the private bitmap field of the SubsamplingScaleImageView by reflection. A recycled
     * bitmap counts as absent, and any reflection failure is printed and yields null, so callers
     * must handle null.
     */
    public Bitmap getDisplayedBitmap() {
        Bitmap bitmap = null;
        if (mIvContentOr != null) {
            Drawable drawable = mIvContentOr.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        if (bitmap == null && mSubsamplingScaleImageView != null) {
            try {
                Field field = mSubsamplingScaleImageView.getClass().getDeclaredField("bitmap");
                field.setAccessible(true);
                Bitmap tempBitmap = (Bitmap) field.get(mSubsamplingScaleImageView);
                if (tempBitmap != null && !tempBitmap.isRecycled()) {
                    bitmap = tempBitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The host context must implement ImgFragmentListener; otherwise this cast throws
            // ClassCastException during attach.
            listener = (ImgFragmentListener) context;
        }
    }

    @MaybeNull
    @Override
    public View onCreateView(LayoutInflater inflater, @MaybeNull ViewGroup container, @MaybeNull Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img, container, false);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        // Without arguments, the layout is shown but no image is loaded and no handlers are set.
        if (getArguments() == null) {
            return view;
        }
        videoModel = (ImgVideoModel) getArguments().getSerializable("img");
        if (videoModel != null) {
            // ImgLoader receives both image views and the progress bar and handles showing the
            // model's image; the handlers below are attached right after.
            ImgLoader.getInstance().bind(mRcLongRoot, videoModel, mSubsamplingScaleImageView, mIvContentOr, mProgressBar);
            mSubsamplingScaleImageView.setOnClickListener(this::onContentClick);
            mSubsamplingScaleImageView.setOnLongClickListener(this::onContentLongClick);
            mIvContentOr.setOnLongClickListener(this::onPhotoLongClick);
            mIvContentOr.setOnPhotoTapListener(this::onPhotoTap);
            // The gesture view is always told gestures are enabled, so swipe handling is never
            // turned off here.
            mMNGestureView2.setOnGestureListener(ImgFragment::isGestureEnabled);
            mMNGestureView2.setOnSwipeListener(new MNGestureView2.SwipeListener() {
                @Override
                public void onSwipeDismiss(float offsetY) {
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not affect other views that share the same background resource.
                    if ((mRcLongRoot != null) && (mRcLongRoot.getBackground() != null) && (mRcLongRoot.getBackground().mutate() != null)) {
                        mRcLongRoot.getBackground().mutate().setAlpha(0);
                    }
                    if ((mRlBlackBg != null) && (mRlBlackBg.getBackground() != null) && (mRlBlackBg.getBackground().mutate() != null)) {
                        mRlBlackBg.getBackground().mutate().setAlpha(0);
                    }
                    if (null != listener) {
                        listener.onDownSwipe(offsetY);
                        // Clearing the listener stops later taps, long presses and swipes from
                        // reaching the host after the dismiss has been reported, until setListener
                        // installs another one.
                        listener = null;
                    }
                    AppLogger.debugFormat("setOnSwipeListener downSwipe");
                }

                @Override
                public void onSwipeMoved(float offsetY) {
                    // Fade grows with drag distance over the view height plus SWIPE_OFFSET. With a
                    // height of 1500 the divisor is 2000, so an offset of -400 gives 0.2 and an
                    // alpha of 0.8, about 204 of 255; an offset of 3000 gives 1.5 and is clamped
                    // to 0.
                    float alpha = Math.abs(1f * offsetY / (mMNGestureView2.getHeight() + SWIPE_OFFSET));
                    float alphaFloat = 1f - alpha;
                    if (alphaFloat > 1f) {
                        alphaFloat = 1f;
                    } else if (alphaFloat < 0f) {
                        alphaFloat = 0f;
                    }
                    if ((mRcLongRoot != null) && (mRcLongRoot.getBackground() != null) && (mRcLongRoot.getBackground().mutate() != null)) {
                        // Only the black background fades; the long-image root stays fully
                        // transparent throughout the swipe.
                        mRcLongRoot.getBackground().mutate().setAlpha(0);
                    }
                    if ((mRlBlackBg != null) && (mRlBlackBg.getBackground() != null) && (mRlBlackBg.getBackground().mutate() != null)) {
                        mRlBlackBg.getBackground().mutate().setAlpha((int) (255 * alphaFloat));
                    }
                    if (null != listener) {
                        listener.onSwiping(offsetY);
                    }
                    AppLogger.debugFormat("setOnSwipeListener onSwiping" + offsetY);
                }

                @Override
                public void onSwipeRestored() {
                    if (null != listener) {
                        listener.onOverSwipe();
                    }
                    if ((mRcLongRoot != null) && (mRcLongRoot.getBackground() != null) && (mRcLongRoot.getBackground().mutate() != null)) {
                        mRcLongRoot.getBackground().mutate().setAlpha(0);
                    }
                    if ((mRlBlackBg != null) && (mRlBlackBg.getBackground() != null) && (mRlBlackBg.getBackground().mutate() != null)) {
                        // Restoring returns the black background to full opacity, undoing the fade
                        // from onSwipeMoved.
                        mRlBlackBg.getBackground().mutate().setAlpha(255);
                    }
                    AppLogger.debugFormat("setOnSwipeListener overSwipe");
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The two background views are cleared before unbinding, so swipe callbacks that arrive
        // after this point fail their null checks and change nothing.
        mRlBlackBg = null;
        mRcLongRoot = null;
        super.onDestroyView();
        // unbinder stays null when inflation returned no view; each onCreateView replaces it, and
        // unbinding the same one twice would throw.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // videoModel is set only in onCreateView, so a visibility call that arrives before the
        // view is created sends no event.
        if (isVisibleToUser) {
            if (videoModel != null) {
                trackSlideEvent(videoModel.getTrackerModel());
            }
        }
    }

    /**
     * Copies each tracker entry into a JSON object; an entry that put rejects is printed and
     * skipped, and the rest are still sent. A null map sends nothing.
     */
    private void trackSlideEvent(Map<String, String> trackModel) {
        if (trackModel == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> model : trackModel.entrySet()) {
            try {
                jsonObject.put(model.getKey(), model.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TrackerManager.getInstance().trackJsonEvent("FeedStream_Slide_pic", jsonObject);
    }

    private static boolean isGestureEnabled() {
        return true;
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        if (null != listener) {
            listener.onTap();
        }
    }

    private boolean onPhotoLongClick(View view) {
        if (null != listener) {
            listener.onLongPress();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    private void onContentClick(View view) {
        // The click is reported to the auto-tracking helper before the tap is forwarded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (null != listener) {
            listener.onTap();
        }
    }

    private boolean onContentLongClick(View view) {
        if (null != listener) {
            listener.onLongPress();
        }
        return false;
    }

    /**
     * Replaces the listener set in onAttach, and can restore one after a dismissing swipe has
     * cleared it.
     */
    public void setListener(ImgFragmentListener listener) {
        this.listener = listener;
    }
}
