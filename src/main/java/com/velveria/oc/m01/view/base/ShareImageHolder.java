/*
 * Process-wide singleton that keeps one ShareImagBean, passed from one caller to another through
 * setShareImage, getShareImage and clearShareImage, and that renders a WebView's content into a
 * bitmap.
 */
package com.velveria.oc.m01.view.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.webkit.WebView;

import com.velveria.oc.m01.model.bean.ShareImagBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ShareImageHolder {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * volatile so that the double-checked creation in getInstance hands other threads a fully built
   * instance.
   */
  private static volatile ShareImageHolder instance;

  private ShareImagBean shareImage;

  public static ShareImageHolder getInstance() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007094, new Class[0], ShareImageHolder.class);
    if (proxy.isSupported) {
      return (ShareImageHolder) proxy.result;
    }
    if (instance == null) {
      synchronized (ShareImageHolder.class) {
        if (instance == null) {
          instance = new ShareImageHolder();
        }
      }
    }
    return instance;
  }

  public Bitmap captureWebView(WebView webView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 5007095, new Class[]{WebView.class}, Bitmap.class);
    if (proxy.isSupported) {
      return (Bitmap) proxy.result;
    }
    // capturePicture records the whole content, not just the visible part, so the bitmap can be
    // far taller than the screen.
    Picture snapShot = webView.capturePicture();
    int width = snapShot.getWidth();
    int height = snapShot.getHeight();
    if (width > 0 && height > 0) {
      // RGB_565 uses two bytes per pixel and drops alpha; a 1080 by 5000 picture takes 1080 × 5000
      // × 2 = 10,800,000 bytes.
      Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bmp);
      snapShot.draw(canvas);
      return bmp;
    }
    // Returned when either dimension of the picture is zero.
    return null;
  }

  public void clearShareImage() {
    if (shareImage != null) {
      shareImage = null;
    }
  }

  public ShareImagBean getShareImage() {
    return shareImage;
  }

  public void setShareImage(ShareImagBean shareImage) {
    this.shareImage = shareImage;
  }
}
