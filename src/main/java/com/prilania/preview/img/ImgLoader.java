/*
 * Shows one preview image either in a SubsamplingScaleImageView for zooming or in a plain
 * ImageView, choosing by source. bind stores the views in the shared instance and routes the
 * model: an avatar with no URL gets a fixed portrait, a URL goes to loadRemoteImage, and anything
 * else goes to loadLocalImage. Remote non-GIF images reuse a path recorded by ImgDataManager, or
 * else download through Glide while a thumbnail shows. release clears Glide work on the stored
 * views and drops them.
 */
package com.prilania.preview.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ImageSizeLimits;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.GlideHelper;
import com.jalsania.load.GlideRequest;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velveria.oc.chat.util.ChatImageUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prilania.preview.R;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import com.prilania.preview.helper.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;

public class ImgLoader {
    /**
     * Holds the views from the most recent bind; only one set is kept, so binding again replaces
     * them.
     */
    private SubsamplingScaleImageView bigImageView;
    private ImageView placeholderView;
    private View containerView;

    public static ImgLoader getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Clears any Glide request on each stored view before dropping the reference.
     */
    public void release() {
        if (bigImageView != null) {
            GlideHelper.with2(BaseApplication.getInstance()).clear(bigImageView);
            bigImageView = null;
        }
        if (placeholderView != null) {
            GlideHelper.with2(BaseApplication.getInstance()).clear(placeholderView);
            placeholderView = null;
        }
        progressBar = null;
        containerView = null;
    }

    public static class Holder {
        public static final ImgLoader INSTANCE = new ImgLoader();

        private Holder() {
        }
    }

    /**
     * Set by bind and read by showLargeImage, which takes no progress bar parameter.
     */
    private ProgressBar progressBar;

    private ImgLoader() {
    }

    /**
     * Gives a local file path to the big view at BitmapUtils' scale for that file, anchored at
     * (0,0), then hides the ImageView and the progress bar stored by bind.
     */
    public void showLargeImage(SubsamplingScaleImageView bigImage, ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        if (bigImage == null) {
            return;
        }
        float scaleFactorForFile = BitmapUtils.getScaleFactorForFile(path);
        bigImage.setImage(ImageSource.uri(path), new ImageViewState(scaleFactorForFile, new PointF(0, 0), 0));
        imageView.setVisibility(View.GONE);
        bigImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Requires a non-null model and big view. containerView must carry FrameLayout.LayoutParams
     * because of the cast below, and progressBar is dereferenced on the URL and local paths.
     */
    public void bind(View containerView, ImgVideoModel imgModel, SubsamplingScaleImageView bigImage, ImageView imageView, ProgressBar progressBar) {
        if (imgModel == null) {
            return;
        }
        if (bigImage == null) {
            return;
        }
        placeholderView = imageView;

        this.containerView = containerView;
        this.bigImageView = bigImage;
        this.progressBar = progressBar;
        bigImage.setMinimumScaleType(3);
        bigImage.setMaxScale(10);
        String path = imgModel.getImgUrl();

        ViewGroup.LayoutParams lp1 = containerView.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lp1;
        containerView.setBackgroundColor(CompatUtils.getColor2(containerView.getContext(), R.color.gray_black));

        // An avatar model with an empty path shows the fixed portrait; any other empty path goes
        // on to the URL test.
        if (TextUtils.isEmpty(path) && imgModel.isAvate()) {
            bigImage.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setImageResource(R.drawable.ic_portrait_founder);
        } else if (BitmapUtils.isUrl(path)) {
            loadRemoteImage(path, imgModel, containerView, bigImageView, placeholderView, lp, progressBar, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // A local file needs no download, so the progress bar is hidden up front.
            progressBar.setVisibility(View.GONE);
            loadLocalImage(path, bigImage, placeholderView, lp, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The WRAP_CONTENT parameter is only the value assigned to lp.height; bind passes
     * ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    private void loadLocalImage(String path, SubsamplingScaleImageView bigImage, ImageView imageView, FrameLayout.LayoutParams lp, int WRAP_CONTENT) {
        // GIFs found by either helper go to the ImageView through Glide rather than to the big
        // view.
        boolean gifImage = GlideImageLoader.getInstance().isGif(path) || ChatImageUtils.isGifImage(path);
        if (gifImage) {
            GlideImageLoader.getInstance().loadFile(BaseApplication.getInstance(), new File(path), imageView);
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // The cast requires the ImageView's parent to use RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            imageView.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.GONE);
        } else {
            // Only a rotation of 0, which is also what an unreadable EXIF gives, goes to the big
            // view; 90, 180 or 270 goes to Glide in the ImageView.
            int exifRotation = getExifRotation(path);
            if (exifRotation == 0) {
                // 旋转角度为0
                int rw = ImageSizeLimits.maxWidth;
                int rh = ImageSizeLimits.maxHeight;
                // The bitmap is decoded only to read its height; if decoding fails it is null and
                // neither view changes.
                Bitmap sampledBitmap = decodeSampledBitmap(path, rw, rh);
                if (sampledBitmap != null) {
                    // The sampled height is tested against 1.3 times the screen height, e.g. 2600
                    // px on a 2000 px screen. Both branches set up the big view the same way; only
                    // the shorter one also sets lp.width.
                    float height = sampledBitmap.getHeight();
                    //  图片的高度大于手机屏幕高度的1.3倍时，采用subsampling-scale-image-view
                    if (height > ScreenUtils.getScreenHeightPx(BaseApplication.getInstance()) + ScreenUtils.getScreenHeightPx(BaseApplication.getInstance()) * 0.3) {
                        //bigImage采用SubsamplingScaleImageView来显示图片
                        if (bigImage == null || imageView == null) return;
                        lp.height = WRAP_CONTENT;
                        bigImage.setMinimumScaleType(3);
                        bigImage.setMaxScale(10);
                        float scaleFactorForFile = BitmapUtils.getScaleFactorForFile(path);
                        bigImage.setImage(ImageSource.uri(path), new ImageViewState(scaleFactorForFile, new PointF(0, 0), 0));
                        bigImage.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                    } else {
                        lp.height = WRAP_CONTENT;
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;

                        bigImage.setMinimumScaleType(3);
                        bigImage.setMaxScale(10);
                        float scaleFactorForFile = BitmapUtils.getScaleFactorForFile(path);
                        bigImage.setImage(ImageSource.uri(path), new ImageViewState(scaleFactorForFile, new PointF(0, 0), 0));
                        bigImage.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Rotated files load with fitCenter, showing the default picture drawable while
                // loading and on error.
                lp.height = WRAP_CONTENT;
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                GlideHelper.with2(BaseApplication.getInstance())
                        .load(new File(path))
                        .fitCenter()
                        .error(R.drawable.ic_default_pic_text)
                        .placeholder(R.drawable.ic_default_pic_text)
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
            }
        }
    }

    private void loadRemoteImage(String path, ImgVideoModel imgModel, View containerView, SubsamplingScaleImageView bigImage, ImageView imageView, FrameLayout.LayoutParams lp, ProgressBar progressBar, int WRAP_CONTENT) {
        // An empty URL returns without touching any view.
        if (TextUtils.isEmpty(path)) return;
        // URLs containing the fixed host prefix take the GIF path even without a GIF extension.
        boolean gifImage = GlideImageLoader.getInstance().isGif(path) || path.contains("https://bj.bcebos.com/");
        if (gifImage) {
            GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), path, imageView);
            lp.height = WRAP_CONTENT;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            imageView.setVisibility(View.VISIBLE);
            bigImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // 本地已经有对应的缓存资源
            String cachedPath = ImgDataManager.getInstance().getCachedPath(path);

            lp.height = WRAP_CONTENT;
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;

            String mThumbnail = imgModel.getThumbnail();
            if (bigImage != null && !TextUtils.isEmpty(cachedPath)) {
                showLargeImage(bigImage, imageView, cachedPath);
            } else {
                AppLogger.debug("ImgDataHelper", "mThumbnail====>" + mThumbnail + "\n" + ":" + "path===>" + path);
                imageView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the big view in the layout while the ImageView shows the
                // thumbnail.
                bigImage.setVisibility(View.INVISIBLE);
                lp.height = WRAP_CONTENT;
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                // downloadOnly resolves to the downloaded File rather than a decoded image, with a
                // 6000 ms timeout.
                GlideRequest<File> mFileSourceRequest = GlideHelper.with2(BaseApplication.getInstance())
                        .downloadOnly()
                        .load(path)
                        .timeout(6000);
                // A distinct thumbnail URL goes into the ImageView; otherwise the download itself
                // gets a 0.01 size-multiplier thumbnail.
                if (!TextUtils.isEmpty(mThumbnail) && !mThumbnail.equals(path)) {
                    GlideHelper.with2(BaseApplication.getInstance())
                            .load(mThumbnail).into(imageView);
                } else {
                    mFileSourceRequest.thumbnail(0.01f);
                }
                bigImage.setMinimumScaleType(3);
                bigImage.setMaxScale(10);
                // The request is submitted without a view target, so only these callbacks act on
                // the result; returning false leaves Glide's default handling in place.
                mFileSourceRequest.listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> p, boolean b) {
                                // On failure only the spinner is hidden; the ImageView keeps its
                                // thumbnail and the big view stays INVISIBLE.
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                // The finally block shows the big view and hides the spinner even
                                // when setImage throws.
                                try {
                                    if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                                        float scaleFactorForFile = BitmapUtils.getScaleFactorForFile(file.getAbsolutePath());
                                        bigImage.setImage(ImageSource.uri(file.getAbsolutePath()),
                                                new ImageViewState(scaleFactorForFile, new PointF(0, 0), 0));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    bigImage.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                        }
                ).submit();
            }
        }
    }

    /**
     * Decodes in two passes on the same descriptor, bounds first and then pixels with a sample
     * size; any exception leaves the result null.
     */
    private Bitmap decodeSampledBitmap(String mPath, int rw, int rh) {
        Bitmap resBitmap = null;
        try (FileInputStream fis = new FileInputStream(mPath)) {
            // Load up the image's dimensions not the image itself
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            // With this flag set, only outWidth and outHeight are filled and no pixels are
            // allocated.
            bmpFactoryOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fis.getFD(), null, bmpFactoryOptions);
            // Sample by the shorter side when either side exceeds the limit
            int inSampleSize = 1;
            // The shorter side is divided by the limit checked against it and rounded: 4000x3000
            // with rh 1920 gives round(3000/1920.0) = round(1.5625) = 2. A result of 0 is
            // possible, and BitmapFactory treats any value of 1 or less as 1.
            if (bmpFactoryOptions.outHeight > rh || bmpFactoryOptions.outWidth > rw) {
                if (bmpFactoryOptions.outWidth > bmpFactoryOptions.outHeight) {
                    inSampleSize = Math.round(bmpFactoryOptions.outHeight / (float) rh);
                } else {
                    inSampleSize = Math.round(bmpFactoryOptions.outWidth / (float) rw);
                }
            }

            // Decode bitmap with inSampleSize set
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inSampleSize = inSampleSize;
            resBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, bmpFactoryOptions);
        } catch (Exception e) {

        }

        // Null here means the file could not be opened or decoded.
        return resBitmap;
    }

    /**
     * get image rotate angle
     */
    public static int getExifRotation(String path) {
        // Stays 0 when the file or its orientation tag cannot be read.
        int rotation = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotated orientations map to a rotation; every other value stays 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotation;
    }
}
