/*
 * Sizes a video view inside its container. setViewSize and setVideoSize store both sizes.
 * computeCrop and computeFit turn them into crop or fit sizes kept in fields, and the apply
 * methods write results into layout params. Every computation returns early when any dimension is
 * zero, leaving fields and params as they were.
 */
package com.aliyun.common.utils;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoLayoutHelper {
    /**
     * Results of computeFit and computeCrop, which stay zero until a computation succeeds.
     */
    private int fitWidth, fitHeight, cropWidth, cropHeight;
    private int viewWidth, viewHeight;
    private int videoWidth, videoHeight;
    /**
     * Aspect thresholds: wider than 16:9, landscape from 1 up to 16:9, portrait from 0.8 up to
     * below 1, and narrower than 0.8.
     */
    private static final float MAX_RATIO = 16f / 9;
    private static final float LANDSCAPE_MIN_RATIO = 1f;
    private static final float PORTRAIT_MIN_RATIO = 0.8f;


    /**
     * Recomputes the crop, then centres the view at the crop size only when both sides are
     * nonzero.
     */
    public void applyCropLayout(FrameLayout.LayoutParams lp) {
        computeCrop();
        if (cropWidth != 0 && cropHeight != 0) {
            lp.width = cropWidth;
            lp.height = cropHeight;
            lp.gravity = Gravity.CENTER;
        }
    }

    public void applyFillLayout(FrameLayout.LayoutParams lp) {
        if (viewHeight == 0 || viewWidth == 0) {
            return;
        }

        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        float widthRatio = (float) viewWidth / videoWidth;
        float heightRatio = (float) viewHeight / videoHeight;

        if (widthRatio == 0 || heightRatio == 0) {
            return;
        }

        // The larger scale makes the video cover the whole view. A 1080×1920 view with 1920×1080
        // video scales by about 1.78 to roughly 3413×1920, centred.
        float ratio = Math.max(widthRatio, heightRatio);

        lp.gravity = Gravity.CENTER;
        lp.width = (int) (videoWidth * ratio);
        lp.height = (int) (videoHeight * ratio);
    }

    public void applyFitLayout(FrameLayout.LayoutParams lp) {
        computeFit();
        if (fitHeight != 0 && fitWidth != 0) {
            lp.width = fitWidth;
            lp.height = fitHeight;
            lp.gravity = Gravity.CENTER;
        }
    }

    public void applyWidthScaledLayout(ViewGroup.LayoutParams lp) {
        if (viewHeight == 0 || viewWidth == 0) {
            return;
        }
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        lp.width = viewWidth;
        // Width follows the view and height keeps the video's aspect: a view width of 1080 with
        // 1920×1080 video gives height 607.
        lp.height = (int) (videoHeight * ((float) viewWidth / videoWidth));
    }


    public int getCropWidth() {
        return cropWidth;
    }

    public int getFitHeight() {
        return fitHeight;
    }

    public int getFitWidth() {
        return fitWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public VideoLayoutHelper setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        return this;
    }

    public VideoLayoutHelper setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    /**
     * 裁剪效果计算
     * 标准是16:9 宽高比,最短边0.8
     */
    public void computeCrop() {
        if (viewHeight == 0 || viewWidth == 0) {
            return;
        }
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        float ratio = (float) videoWidth / videoHeight;
        // For a 1080×1920 view, 2000×1000 video gives height 607 and width 1214, and 1250×1000
        // gives 1080 wide by 864 high. 875×1000 gives 1680 by 1920, and 500×1000 gives width 1536
        // and height 3072.
        if (ratio > MAX_RATIO) {
            cropHeight = (int) (viewWidth / MAX_RATIO);
            cropWidth = (int) (ratio * cropHeight);
        } else if (ratio <= MAX_RATIO && ratio >= LANDSCAPE_MIN_RATIO) {
            cropHeight = (int) (viewWidth / ratio);
            cropWidth = viewWidth;
        } else if (ratio < LANDSCAPE_MIN_RATIO && ratio >= PORTRAIT_MIN_RATIO) {
            cropWidth = (int) (viewHeight * ratio);
            cropHeight = viewHeight;
        } else {
            cropWidth = (int) (viewHeight * PORTRAIT_MIN_RATIO);
            cropHeight = (int) (cropWidth / ratio);
        }
    }

    /**
     * 适应效果计算。
     * 使用这个函数的条件，一定是要在设置视频宽高之后
     * 否则获取到的高宽比就是没有意义的。
     * 一般情况下都是在setVideoSize之后就去调用
     */
    public void computeFit() {
        if (viewHeight == 0 || viewWidth == 0) {
            return;
        }
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        float ratio = (float) videoWidth / videoHeight;
        if (ratio > MAX_RATIO) {
            fitHeight = (int) (viewWidth / MAX_RATIO);
            fitWidth = (int) (MAX_RATIO * fitHeight);
        } else if (ratio <= MAX_RATIO && ratio >= LANDSCAPE_MIN_RATIO) {
            fitHeight = (int) (viewWidth / ratio);
            fitWidth = viewWidth;
        } else if (ratio < LANDSCAPE_MIN_RATIO && ratio >= PORTRAIT_MIN_RATIO) {
            fitWidth = (int) (viewHeight * ratio);
            fitHeight = viewHeight;
        } else {
            // Outside the middle ranges the threshold, not the video's ratio, sets the shape. In a
            // 1080×1920 view, 2000×1000 fits as 1079×607, and 500×1000 gets width 1536 with height
            // 1536 / 0.8.
            fitWidth = (int) (viewHeight * PORTRAIT_MIN_RATIO);
            fitHeight = (int) (fitWidth / PORTRAIT_MIN_RATIO);
        }
    }
}
