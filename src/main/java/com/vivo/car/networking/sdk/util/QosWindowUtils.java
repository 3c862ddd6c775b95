/*
 * Adds and removes a 2×2 transparent overlay view that takes no focus or touches, on the display
 * named "vivo_car_screen". The constructor resolves a context bound to that display. addWindow and
 * removeWindow post to the main looper, and the inner methods then call that display's
 * WindowManager. If the display is not found, the context stays null and both operations only log.
 * The single View is reused, so a remove should follow each add. Failures in either step are
 * caught and logged rather than thrown.
 */
package com.vivo.car.networking.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class QosWindowUtils {

  private static final String TAG = "QosWindowUtils";

  /**
   * Created on the first add and kept, so that remove targets the same instance that add attached.
   */
  private View mView;
  private Context carContext;
  private Handler mainHandler;

  /**
   * The runnables are held in fields so that the same instances are posted on every call.
   */
  private Runnable addRunnable = new Runnable() {
    @Override
    public void run() {
      addWindowInner();
    }
  };
  private Runnable removeRunnable = new Runnable() {
    @Override
    public void run() {
      removeWindowInner();
    }
  };

  public QosWindowUtils(Context context) {
    // The display context is resolved only once, here, so a car display that appears later is not
    // picked up by this instance.
    this.carContext = getCarLinkContext(context);
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  private void addWindowInner() {
    try {
      if (carContext == null) {
        LogUtil.d(TAG, "ctx null return");
        return;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and later, a missing display or the default display is refused, so the
        // overlay is never placed on the main screen.
        if (carContext.getDisplay() == null || carContext.getDisplay().getDisplayId() == Display.DEFAULT_DISPLAY) {
          LogUtil.d(TAG, "displayId 0 return");
          return;
        }
      }
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
      layoutParams.format = PixelFormat.RGBA_8888;
      layoutParams.setTitle("CarbitWindow");
      // TYPE_APPLICATION_OVERLAY requires the overlay permission; without it addView throws, and
      // the catch below only logs the error.
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
      // With these flags, touches and focus pass through to the windows underneath.
      layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
              | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
              | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
              | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
              | WindowManager.LayoutParams.FLAG_FULLSCREEN;
      layoutParams.x = 0;
      layoutParams.y = 0;
      // Together with the transparent background, the 2-pixel size keeps the view effectively invisible.
      layoutParams.width = 2;
      layoutParams.height = 2;
      WindowManager windowManager = (WindowManager)carContext.getSystemService(Context.WINDOW_SERVICE);
      if (mView == null) {
        mView = new View(carContext);
        mView.setBackgroundColor(Color.TRANSPARENT);
      }
      windowManager.addView(mView, layoutParams);
      LogUtil.d(TAG, "Window addView");
    } catch (Exception e) {
      LogUtil.e(TAG, "init Window err ", e);
    }
  }

  private final Context getCarLinkContext(Context context) {
    if (context == null) {
      LogUtil.d(TAG,"context null return");
      return null;
    }
    try {
      DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
      LogUtil.d(TAG,"get displayManager : " + displayManager);
      Display numDisplay = getDisplayByName(context, "vivo_car_screen");
      // Both must be found; otherwise null is returned and every later add or remove is a logged
      // no-op.
      if (displayManager != null && numDisplay != null) {
        return context.createDisplayContext(numDisplay);
      }
    } catch (Exception e) {
      LogUtil.e(TAG,"getCtx err", e);
    }
    return null;
  }

  private static final Display getDisplayByName(Context context, String screenName) {
    try {
      DisplayManager displayManager = context.getSystemService(DisplayManager.class);
      for (Display display : displayManager.getDisplays()) {
        // The name must match exactly and the id must be above 0, so the default display never
        // matches even if it carries this name.
        if (display.getName().equals(screenName)&&display.getDisplayId()>0) {
          LogUtil.d(TAG, "getDisplayByName(): find display " + screenName);
          return display;
        }
      }
    } catch (Exception e) {
      // Any failure, such as a missing DisplayManager, is logged and falls through to the null
      // result below.
      LogUtil.d(TAG,"getDisplay fail :"+e.toString());
    }
    LogUtil.d(TAG, "getDisplayByName(): not found " + screenName);
    return null;
  }

  private void removeWindowInner() {
    try {
      if (carContext == null) {
        LogUtil.d(TAG, "ctx null return");
        return;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (carContext.getDisplay() == null || carContext.getDisplay().getDisplayId() == Display.DEFAULT_DISPLAY) {
          LogUtil.d(TAG, "displayId 0 return");
          return;
        }
      }
      // A remove before any add finds no view and returns without calling WindowManager.
      if (this.mView == null) {
        LogUtil.d(TAG, "mView is null return");
        return;
      }
      ((WindowManager) carContext.getSystemService(Context.WINDOW_SERVICE)).removeView(mView);
      LogUtil.d(TAG, "Window removeView");
    } catch (Exception ex) {
      LogUtil.e(TAG, "removeView", ex);
    }
  }

  public void addWindow() {
    // Posting keeps WindowManager calls on the main thread whatever thread the caller is on, and
    // runs them in the order they were posted.
    mainHandler.post(addRunnable);
  }
  public void removeWindow() {
    mainHandler.post(removeRunnable);
  }
}
