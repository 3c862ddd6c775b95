/*
 * Saves a PNG picture of the topmost activity's window for crash reports. captureScreen finds the
 * top activity through LXActivityStackManage and draws its decor view's root into a bitmap through
 * the view drawing cache. It then hands the bitmap to saveScreenshot, which writes it under the
 * app's external files directory and recycles it. Both methods first ask PatchProxy.proxy and
 * return at once when it reports the call as supported. Each method catches its own exceptions, so
 * neither throws to its caller.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotCapture {
    private static final String TAG = "CrashScreenshot";
    public static ChangeQuickRedirect changeQuickRedirect;

    public void captureScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // With no activity on the stack there is nothing to draw, so the method ends without
            // saving anything.
            Activity top = LXActivityStackManage.getInstance().getTopActivity();
            if (top == null) {
                return;
            }
            View rootView = top.getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            // The bitmap is created from the cache while caching is still on, and caching is
            // turned off right after. Any exception on the way, such as a missing window, ends in
            // the catch below.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            saveScreenshot(top, bitmap);
        } catch (Exception e) {
            new StringBuilder("截屏失败: ").append(e.getMessage());
        }
    }

    private void saveScreenshot(Context context, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{context, bitmap}, this, changeQuickRedirect, false, 5025612, new Class[]{Context.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return;
            }
            String absolutePath = externalFilesDir.getAbsolutePath();
            // Files go to <external files>/log/crash_screenshots. The result of mkdirs is not
            // checked, so if it fails, opening the stream throws and the catch below handles it.
            File screenshotDir = new File(absolutePath + "/log/", "crash_screenshots");
            if (!screenshotDir.exists()) {
                screenshotDir.mkdirs();
            }
            // The millisecond timestamp gives names like crash_screenshot_1234.png. Two saves in
            // the same millisecond get the same name, and the later one overwrites the earlier.
            String fileName = "crash_screenshot_" + System.currentTimeMillis() + ".png";
            File screenshotFile = new File(screenshotDir, fileName);
            fileOutputStream = new FileOutputStream(screenshotFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            new StringBuilder("崩溃截图保存成功: ").append(screenshotFile.getAbsolutePath());
        } catch (Exception e) {
            new StringBuilder("保存截图失败: ").append(e.getMessage());
        } finally {
            // The stream and the screenshot bitmap are released on every path.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The caller's bitmap is recycled here, so the caller must not use it after
            // saveScreenshot returns.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
