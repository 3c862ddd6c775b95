/*
 * Loads a share bean's image and delivers it as a Bitmap through a DrawableTarget. Before loading,
 * the bean is stored in ShareResultManager. An empty image URL loads the launcher icon. URLs on
 * one particular host are first downloaded to the share directory and then loaded from that file,
 * and every other URL goes to Glide directly. DrawableTarget turns whatever drawable Glide
 * delivers into a bitmap and sends failures to onFailure.
 */
package com.velveria.oc.m01.share.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.share.utils.ImageDownloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Description：内容 分享 image load
 */
public class ShareImageLoader {

  private ShareBean shareBean;

  public ShareImageLoader(ShareBean shareBean) {
    this.shareBean = shareBean;
  }

  /**
   * Takes the last four characters. Only ".jpg" in any letter case is kept as written, so
   * "x/a.JPG" gives ".JPG". Anything else, including ".jpeg", gives ".png", and so does any URL of
   * four characters or fewer.
   */
  private String getImageExtension(String url) {
    if (url.length() > 4) {
      String ext = url.substring(url.length() - 4);
      if (TextUtils.isEmpty(ext)) {
        return ".png";
      }
      if (".jpg".equals(ext.toLowerCase())) {
        return ext;
      }
    }
    return ".png";
  }

  public void loadImage(Context context, DrawableTarget target) {
    // The bean is stored before any load starts, so code reading ShareResultManager during or
    // after the load sees this share.
    ShareResultManager.getInstance().setShareBean(this.shareBean);
    if (TextUtils.isEmpty(shareBean.getImgUrl())) {
      Glide.with(context).load(R.mipmap.ic_launcher_m01).into(target);
    } else {
      // 该域名的图片先下载到本地再加载
      if (shareBean.getImgUrl().contains("carmaker.example")) {
        String shareDir = ImageDownloader.getShareDir(context);
        // The name is fixed, so every download from this host targets the same path in the share
        // directory.
        String fileName = "lx_share" + getImageExtension(shareBean.getImgUrl());
        ImageDownloader.getInstance()
            .download(shareBean.getImgUrl(), shareDir, fileName, new ImageDownloader.DownloadCallback() {
              @Override
              public void onDownloading(int progress) {

              }

              @Override
              public void onDownloadSuccess(File file) {
                // Glide's into() must be called on the main thread, so the file load is posted to
                // the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> loadFile(context, file, target));
              }

              @Override
              public void onDownloadFailed(Exception e) {
                // A null target gets no failure call; otherwise onFailure is posted to the main
                // thread as well.
                if (target != null) {
                  Handler handler = new Handler(Looper.getMainLooper());
                  handler.post(target::onFailure);
                }
              }
            });
      } else {
        Glide.with(context).load(shareBean.getImgUrl()).into(target);
      }
    }
  }

  private static void loadFile(Context context, File file, DrawableTarget target) {
    // Since every download reuses one file path, both Glide caches are bypassed; otherwise a
    // reload could return the image from an earlier share.
    Glide.with(context).load(file)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(target);
  }

  public static abstract class DrawableTarget extends SimpleTarget<Drawable> {

    @Override
    public final void onResourceReady(@NonNull Drawable resource,
        @Nullable Transition<? super Drawable> transition) {
      // A BitmapDrawable passes its bitmap through; any other drawable is drawn into a new
      // bitmap. The method is final so subclasses only ever receive bitmaps.
      onBitmapReady(toBitmap(resource));
    }

    /**
     * Glide load failures, including the launcher icon and URL paths, end in the same onFailure as
     * download failures.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
      onFailure();
    }

    /**
     * Drawables with no intrinsic size report -1, which is raised to 1, so a ColorDrawable becomes
     * a 1×1 bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
      if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
        return ((BitmapDrawable) drawable).getBitmap();
      }
      int width = Math.max(1, drawable.getIntrinsicWidth());
      int height = Math.max(1, drawable.getIntrinsicHeight());
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, width, height);
      drawable.draw(canvas);
      return bitmap;
    }

    public abstract void onFailure();

    public abstract void onBitmapReady(Bitmap bitmap);

  }

}
