/*
 * Watches device tilt and turns raw angles into portrait, landscape or reverse-landscape callbacks
 * for a detail page video. Readings are ignored while system auto-rotate is off, while no product
 * detail is set, or when that product's video is not landscape, so setProductDetail must be called
 * before any callback fires. The listener is created and enabled once, in the constructor. Nothing
 * enables it again after release disables it. Landscape and reverse callbacks are throttled, but
 * portrait is reported on every matching reading.
 */
package com.velveria.oc.m01.view.gui.home.video.helper;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;

import java.lang.ref.WeakReference;

/**
 * 详情页面视频屏幕方向监听器
 */
public class DetailVideoOrientationHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OrientationListener {
        void onPortrait();

        void onLandscape();

        void onReverseLandscape();
    }

    private OrientationOption orientationOption;
    /**
     * Held weakly so the helper does not keep the activity alive; it is read only once, when the
     * listener is built.
     */
    private WeakReference<Activity> activityRef;
    private OrientationEventListener orientationListener;
    private OrientationListener callback;
    private ProductDetailRes productDetail;
    /**
     * Static, so both 500 ms throttle windows are shared by every instance of this helper in the
     * process rather than kept per page.
     */
    private static long lastLandTime = 0;
    private static long lastReverseTime = 0;
    private static final int THROTTLE_INTERVAL_MS = 500;

    public DetailVideoOrientationHelper(Activity activity, OrientationListener detailVideoOrientationListener) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = detailVideoOrientationListener;
        this.orientationOption = new OrientationOption();
        initOrientationListener();
    }

    public void setCallback(OrientationListener detailVideoOrientationListener) {
        this.callback = detailVideoOrientationListener;
    }

    public void setProductDetail(ProductDetailRes productDetailRes) {
        this.productDetail = productDetailRes;
    }

    /**
     * If the activity is already gone, no listener is created and orientationListener stays null,
     * which release tolerates; the application context serves both the sensor listener and the
     * settings lookup.
     */
    private void initOrientationListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009192, new Class[]{}, Void.TYPE).isSupported)
            return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        Context context = activity.getApplicationContext();

        orientationListener = new OrientationEventListener(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOrientationChanged(int rotation) {
                if (PatchProxy.proxy(new Object[]{rotation}, this, changeQuickRedirect, false, 5009191, new Class[]{int.class}, Void.TYPE).isSupported)
                    return;
                try {
                    // A missing setting makes getInt throw, and the catch below swallows it, so
                    // that reading is skipped.
                    if (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                        return; // 系统自动旋转关闭，直接忽略
                    }
                    if (productDetail == null) return;
                    if (!RecommendHelper.isLandscapeVideo(productDetail.getVideoPixel())) return; // 视频非横向，忽略


                    // && binds tighter than ||, so portrait is 0 up to the portrait start angle,
                    // or anything from the end angle up; with a start of 30 and an end of 330,
                    // readings 10 and 340 would both count.
                    boolean isPortrait = rotation >= 0 && rotation <= orientationOption.getNormalPortraitAngleStart() || rotation >= orientationOption.getNormalPortraitAngleEnd();
                    boolean isLandscape = rotation >= orientationOption.getNormalLandAngleStart() && rotation <= orientationOption.getNormalLandAngleEnd();
                    boolean isReverseLandscape = rotation > orientationOption.getReverseLandAngleStart() && rotation < orientationOption.getReverseLandAngleEnd();

                    if (isPortrait) {
                        callback.onPortrait();
                    } else if (isLandscape) {
                        long now = System.currentTimeMillis();
                        // Example: after a landscape callback at 1000 ms, a reading at 1300 ms is
                        // dropped (300 < 500), and one at 1600 ms fires and moves the mark to
                        // 1600.
                        if (now - lastLandTime < THROTTLE_INTERVAL_MS) return;  // 500ms内只允许一次
                        lastLandTime = now;
                        callback.onLandscape();
                    } else if (isReverseLandscape) {
                        long now = System.currentTimeMillis();
                        if (now - lastReverseTime < THROTTLE_INTERVAL_MS) return;
                        lastReverseTime = now;
                        callback.onReverseLandscape();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * An enabled OrientationEventListener keeps receiving sensor events until it is disabled here.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009193, new Class[]{}, Void.TYPE).isSupported)
            return;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
    }
}
