/*
 * Shows a percentage bubble in its own panel window just above an anchor view and moves it
 * sideways to follow the center of a given bounds rectangle. show() builds window params from the
 * anchor's window token, measures the Floater, positions the window from the anchor's location,
 * sets the text offset and adds the Floater to the WindowManager. updateProgress() then moves and
 * rewrites the text, and dismiss() removes the view. The showing flag guards add and remove, so
 * the view is added at most once and is removed only while added. Many methods first pass their
 * arguments to PatchProxy.proxy and, when its result is supported, return that result instead of
 * running their own body.
 */
package com.velveria.oc.m01.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsania.base.utils.CompatUtils;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 浮层指示器
 */
public class BubbleIndicator {
   /**
    * Static hook handed to each PatchProxy.proxy call made by the outer class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public Floater floater;
   private final WindowManager windowManager;
   private boolean showing;
   /**
    * Reused buffer that getLocationInWindow fills in updateLayoutParams: index 0 is added to every
    * float offset, and index 1 sets the window's y.
    */
   private int[] anchorLocation = new int[2];
   private int mileage;

   /**
    * Captured once in the constructor. x is the window width and the exact measure width; y is
    * only the upper bound for the measured height.
    */
   Point screenSize = new Point();

   public BubbleIndicator(Context context, AttributeSet attributeSet, int idx, String trackSize) {
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      floater = new Floater(context, attributeSet, idx, trackSize);
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      screenSize.set(dm.widthPixels, dm.heightPixels);
   }

   /**
    * Clears six flags and then sets four, so the result always has NOT_FOCUSABLE, NOT_TOUCHABLE,
    * IGNORE_CHEEK_PRESSES and LAYOUT_NO_LIMITS on and ALT_FOCUSABLE_IM and WATCH_OUTSIDE_TOUCH
    * off; other bits pass through. Because the window is not touchable, touches reach the seek bar
    * beneath it.
    */
   private int adjustFlags(int flags) {
      flags &= ~ (0
              | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
              | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
              | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
              | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
              | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
              | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

      flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
      flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
      flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

      return flags;
   }

   private WindowManager.LayoutParams createLayoutParams(IBinder windowToken) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{windowToken},this,changeQuickRedirect,false,5010609, new Class[] { IBinder.class }, WindowManager.LayoutParams.class);
      if (proxyResult.isSupported) {
         return (WindowManager.LayoutParams) proxyResult.result;
      }
      // Starts as a full-screen translucent panel window tied to the anchor's token;
      // updateLayoutParams later replaces the size and position.
      WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
      windowLayoutParams.gravity = Gravity.START | Gravity.TOP;
      windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      windowLayoutParams.format = PixelFormat.TRANSLUCENT;
      windowLayoutParams.flags = adjustFlags(windowLayoutParams.flags);
      // A panel window needs the token of an existing application window, which is why show()
      // gives up when the anchor has none.
      windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
      windowLayoutParams.token = windowToken;
      windowLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
      return windowLayoutParams;
   }

   private void addFloater(WindowManager.LayoutParams windowLayoutParams) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{windowLayoutParams},this,changeQuickRedirect,false,5010610, new Class[] { WindowManager.LayoutParams.class }, void.class);
      if (proxyResult.isSupported) {
         return;
      }
      // Adding a view that is already attached throws, so this must run at most once per show;
      // show() ensures that through its showing check.
      windowManager.addView(floater, windowLayoutParams);
   }


   private boolean isShowing() {
      return showing;
   }



   /**
    * 排个版，添加 Floater 之前要 measure
    */
   private void measureFloater() {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5010615, new Class[] {}, void.class);
      if (proxyResult.isSupported) {
         return;
      }

      // The Floater's onMeasure keeps this exact width and takes its height from the TextView, so
      // the result is screen width by text height.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST);
      floater.measure(widthSpec, heightSpec);
   }

   private void updateFloaterOffset(final int offset) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{offset},this,changeQuickRedirect,false,5010613, new Class[] {int.class}, void.class);
      if (proxyResult.isSupported) {
         return;
      }
      // The offset is measured from the anchor's left edge, so the anchor's x in its window is
      // added. Example: thumb center 120 with the anchor at x 40 gives 160.
      floater.setFloatOffset(offset + anchorLocation[0]);
   }

   private void updateLayoutParams(View anchor, WindowManager.LayoutParams windowLayoutParams) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{anchor,windowLayoutParams},this,changeQuickRedirect,false,5010614, new Class[] { View.class,WindowManager.LayoutParams.class }, void.class);
      if (proxyResult.isSupported) {
         return;
      }

      // Must run first, because the window height below comes from the measured Floater.
      measureFloater();
      int floatHeight = floater.getMeasuredHeight();

      // This also refreshes anchorLocation, which updateFloaterOffset reads afterwards.
      anchor.getLocationInWindow(anchorLocation);

      windowLayoutParams.x = -15;
      // Example: anchor top at 500 and a float height of 90 give 500 - 30 - 56 = 414, which puts
      // the bubble above the anchor.
      windowLayoutParams.y = anchorLocation[1] - floatHeight / 3 - 56;
      windowLayoutParams.width = screenSize.x;
      windowLayoutParams.height = floatHeight;
   }

   public int getMileage() {
      return mileage;
   }

   public void dismiss() {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5010612, new Class[] {}, void.class);
      if (proxyResult.isSupported) {
         return;
      }

      if (!isShowing()) {
         return;
      }
      // The flag is cleared before the view is removed; a second dismiss() call then returns early
      // instead of removing a detached view.
      showing = false;
      windowManager.removeView(floater);
   }

   public void updateProgress(Rect bounds, int sign) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{bounds,sign},this,changeQuickRedirect,false,5010611, new Class[] { Rect.class,int.class }, void.class);
      if (proxyResult.isSupported) {
         return;
      }

      // Calls made before show() or after dismiss() do nothing, not even updating the text.
      if (!isShowing()) {
         return;
      }
      updateFloaterOffset(bounds.centerX());
      // Integer arithmetic: sign 100 gives 100, sign 0 gives 80, and sign 7 gives 81 (7 / 5 = 1),
      // shown as "81%".
      int value = sign / 5 + 80;
      floater.setProgressText(value);
   }

   public void setMileage(int mileage) {
      this.mileage = mileage;
   }

   public void setProgress(int progress) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{progress},this,changeQuickRedirect,false,5010607, new Class[] { int.class }, void.class);
      if (proxyResult.isSupported) {
         return;
      }
      // Writes the value unscaled and without the showing check, unlike updateProgress.
      floater.setProgressText(progress);
   }

   public void show(View anchor, Rect bounds) {
      PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{anchor,bounds},this,changeQuickRedirect,false,5010608, new Class[] { View.class,Rect.class }, void.class);
      if (proxyResult.isSupported) {
         return;
      }
      if (isShowing()) {
         return;
      }
      // The token is null while the anchor is not attached to a window; in that case nothing is
      // shown and showing stays false.
      IBinder windowToken = anchor.getWindowToken();

      if (windowToken == null) {
         return;
      }

      WindowManager.LayoutParams windowLayoutParams = createLayoutParams(windowToken);
      windowLayoutParams.gravity = Gravity.START | Gravity.TOP;
      // Must come before updateFloaterOffset, which relies on the anchorLocation this call fills.
      updateLayoutParams(anchor, windowLayoutParams);

      showing = true;

      updateFloaterOffset(bounds.centerX());

      addFloater(windowLayoutParams);
   }

   /**
    * Full-width frame holding one TextView, whose horizontal center follows floatOffset in both
    * layout and direct offsetting.
    */
   public class Floater extends FrameLayout{
      public static ChangeQuickRedirect changeQuickRedirect;
      private int floatOffset;


      public TextView textView;

      public Floater(Context context, AttributeSet attrs, int defStyleAttr, String trackSize) {
         super(context);

         textView = new TextView(context);
         textView.setText("%");
         textView.setTextColor(CompatUtils.getColor2(context, R.color.white));
         textView.setTextSize(15f);
         textView.setGravity(Gravity.CENTER);
         // The padding set just after this sets left padding to 0, so the half-width formulas in
         // onLayout and setFloatOffset reduce to half the text width.
         textView.setBackgroundResource(R.drawable.notification_bg_charge);
         LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         textView.setPadding(0, 0, 0, 10);
         addView(textView, layoutParams);
      }

      @Override
      public void onLayout(boolean changed, int l, int t, int r, int b) {
         PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0),l,t,r,b},this,changeQuickRedirect,false,5010604, new Class[] { boolean.class,int.class,int.class,int.class,int.class }, void.class);
         if (proxyResult.isSupported) {
            return;
         }
         // Example: text width 80 and floatOffset 160 give left 120 and right 200, which centers
         // the text on the offset.
         int textLeft = (textView.getMeasuredWidth() - textView.getPaddingLeft()) / 2;

         int anchorLeft = floatOffset - textLeft;
         int anchorRight = anchorLeft + textView.getMeasuredWidth();
         textView.layout(anchorLeft, 0, anchorRight, textView.getMeasuredHeight());;
      }

      @Override
      public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{widthMeasureSpec,heightMeasureSpec},this,changeQuickRedirect,false,5010603, new Class[] { int.class,int.class }, void.class);
         if (proxyResult.isSupported) {
            return;
         }
         measureChildren(widthMeasureSpec, heightMeasureSpec);
         int width = MeasureSpec.getSize(widthMeasureSpec);
         // The height comes from the child rather than the spec, so the panel height set in
         // updateLayoutParams matches the text exactly.
         int height = textView.getMeasuredHeight();
         setMeasuredDimension(width, height);
      }

      public void setFloatOffset(int offset) {
         PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{offset},this,changeQuickRedirect,false,5010605, new Class[] { int.class }, void.class);
         if (proxyResult.isSupported) {
            return;
         }
         // Stored for the next layout pass. The shift below moves the text right away, so it
         // follows the thumb without waiting for a relayout. Example: current left 100 and target
         // left 120 shift it by 20.
         this.floatOffset = offset;
         int left = (textView.getMeasuredWidth() - textView.getPaddingLeft()) / 2;

         textView.offsetLeftAndRight(offset - left - textView.getLeft());
      }

      @SuppressLint("SetTextI18n")
      public void setProgressText(int progress) {
         PatchProxyResult proxyResult  = PatchProxy.proxy(new Object[]{progress},this,changeQuickRedirect,false,5010606, new Class[] { int.class }, void.class);
         if (proxyResult.isSupported) {
            return;
         }

         textView.setText(progress + "%");
      }
   }
}
