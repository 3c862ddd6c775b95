/*
 * Static helpers for views: enlarging touch targets, copying a view's pixels into a Bitmap,
 * detaching drawables, and setters for visibility, back-icon mirroring and end drawables. The four
 * capture methods size the bitmap differently. captureDrawingCache uses the current drawing cache,
 * and captureMeasuredView first re-measures without limits and lays the view out at the origin.
 * captureView draws at the current width and height, and captureViewOnWhite does the same over a
 * white fill. The capture methods other than captureDrawingCache, and expandTouchAreaBy, do not
 * check for null.
 */
package com.jalsania.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void expandTouchArea(final View view) {
        // Uses 20 pixels on each side.
        expandTouchAreaBy(view, 20);
    }

    // Enlarges the view's hit rect by the given amount on each side via a TouchDelegate on its parent.
    public static void expandTouchAreaBy(final View view, final int by) {
        // Needs an attached view whose parent is a View, or the cast or the post call throws.
        final View parent = (View) view.getParent();
        // Posting runs after pending layout, so getHitRect sees real bounds. A 40x40 view at
        // (100,100) with by = 20 gets the rect (80,80)-(160,160), which is 80x80.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= by;
                bounds.bottom += by;
                bounds.left -= by;
                bounds.right += by;
                // A parent holds one TouchDelegate, so expanding a second child of the same parent
                // replaces the first child's expansion.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static Bitmap captureDrawingCache(View srcView) {
        if (srcView == null) {
            return null;
        }
        srcView.setDrawingCacheEnabled(true);
        srcView.buildDrawingCache(true);
        Bitmap drawingCache = srcView.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // Copies the cache bitmap because the view owns it and may reuse or free it once
            // caching is turned off.
            bitmap = Bitmap.createBitmap(drawingCache);
            srcView.setDrawingCacheEnabled(false);
        }

        return bitmap;
    }

    public static Bitmap captureMeasuredView(View view) {
        Bitmap bitmap;
        view.setDrawingCacheEnabled(true);
        // A size of 0 with UNSPECIFIED lets the view take its preferred size, which suits views
        // not yet laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Moves the view to the origin and does not restore its position, unlike
        // captureViewOnWhite.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        bitmap = drawingCache != null ? Bitmap.createBitmap(drawingCache) : null;
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static Bitmap captureView(View view) {
        // A zero width or height, as before the first layout, makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Areas the view leaves undrawn stay transparent in the result.
        view.draw(canvas);
        return bitmap;
    }

    public static boolean isViewVisible(View root) {
        if (root == null) {
            return false;
        }

        return root.getVisibility() == View.VISIBLE;
    }

    public static Bitmap captureViewOnWhite(View recordingView) {
        int w = recordingView.getWidth();
        int h = recordingView.getHeight();
        int left = recordingView.getLeft();
        int top = recordingView.getTop();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        // Drawing at the origin puts the view at the bitmap's top-left. The saved left and top
        // then put it back in place.
        recordingView.layout(0, 0, w, h);
        recordingView.draw(c);
        recordingView.layout(left, top, left + w, top + h);
        return bitmap;
    }

    public static void clearImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // Detaching the callback stops the drawable from keeping a reference back to the view.
            drawable.setCallback(null);
        }
        imageView.setImageDrawable(null);
    }

    public static void clearBackground(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        CompatUtils.setBackgroundCompat(view, null);
    }

    public static void setViewVisibility(View view, int visibility) {
        // Skips the call when the visibility is already the requested value.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Mirrors a back arrow for right-to-left languages, where "back" points right. */
    public static void adaptBackIcon(View backIcon) {
        if (backIcon != null) {
            boolean rtl = android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            // A scaleX of -1 flips the view horizontally about its pivot, which is the centre
            // unless set otherwise.
            backIcon.setScaleX(rtl ? -1f : 1f);
        }
    }

    /** Puts a drawable at the right of the text (0 takes it away), keeping the other three. */
    public static void setRightDrawable(android.widget.TextView textView, int drawableRes) {
        if (textView == null) {
            return;
        }
        // The relative array is ordered start, top, end, bottom. Index 2 is the end side, which is
        // the right in left-to-right layouts but the left in right-to-left ones.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1],
                drawableRes == 0 ? null : textView.getContext().getDrawable(drawableRes), drawables[3]);
    }
}
