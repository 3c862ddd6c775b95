/*
 * Lets the user drag its content down to dismiss it. onInterceptTouchEvent only observes touches
 * and always returns false, so children still receive them. A down records the start point, each
 * move shifts and shrinks the view, and an up, a second finger or a cancel ends the drag. The
 * swipe listener hears of every move and of whether the view was dismissed or restored, and the
 * gesture listener can stop a drag from starting.
 */
package com.prilania.preview.img;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class MNGestureView extends RelativeLayout {

  private static final int DISMISS_DISTANCE = 500;

  private float startX, startY;

  private float startTranslationY, startTranslationX;

  private boolean swiping;

  private GestureListener gestureListener;

  private SwipeListener swipeListener;

  public MNGestureView(Context context) {
    this(context, null);
  }

  public MNGestureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MNGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void finishGesture() {
    if (swiping) {
      swiping = false;
      // Dismissal needs a downward offset of more than 166 px when the drag ends. A shorter or
      // upward drag falls through to the reset and onSwipeRestored.
      if (getTranslationY() > 166) {
        swipeListener.onSwipeDismiss();
        return;
      }
    }
    resetView();//复原
    swipeListener.onSwipeRestored();
  }

  private void resetView() {
    setAlpha(1f);
    setTranslationX(0);
    setTranslationY(0);
    setScaleX(1);
    setScaleY(1);
    setBackgroundColor(Color.BLACK);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With no swipe listener nothing is tracked, which also keeps finishGesture from running with
    // a null listener.
    if (swipeListener == null) {
      return super.onInterceptTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        startX = ev.getRawX();
        startY = ev.getRawY();
        startTranslationY = getTranslationY();
        startTranslationX = getTranslationX();
        break;
      case MotionEvent.ACTION_MOVE:
        float tranX = ev.getRawX() - startX;
        float tranY = ev.getRawY() - startY;

        final boolean canSwipe = gestureListener == null || gestureListener.canStartSwipe();
        if (canSwipe) {
          //绘制拖拽手势
          if (tranY > 0
              && Math.abs(tranY) > 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
              && Math.abs(tranX) < Math.abs(tranY) / 2
              || swiping) {
            // Reached for a downward move longer than twice the touch slop whose horizontal part
            // is under half the vertical part. It is also reached for any move once swiping is
            // set, because && binds tighter than ||.
            swipeListener.onSwipeMoved(tranY);
            setBackgroundColor(Color.TRANSPARENT);
            swiping = true;
            setTranslationY(startTranslationY + tranY);
            setTranslationX(startTranslationX + tranX);

            // Used as scale, not opacity: a 250 px drag gives 1 - 250/500 = 0.5, and a 400 px drag
            // gives 0.2, which is raised to the 0.3 floor.
            float alpha = 1f - tranY / DISMISS_DISTANCE;
            if (alpha < 0.3) {
              alpha = 0.3f;
            }
            setScaleX(alpha);
            setScaleY(alpha);
          }
          if (tranY < 0) {
            resetView();
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        finishGesture();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        finishGesture();
        break;
      case MotionEvent.ACTION_CANCEL:
        // Cleared first so a cancelled drag always restores the view instead of dismissing it.
        swiping = false;
        finishGesture();
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Claims every event that reaches this view, so the rest of the gesture keeps arriving here.
    return true;
  }

  public interface SwipeListener {
    void onSwipeMoved(float translationY);

    void onSwipeDismiss();

    void onSwipeRestored();
  }

  public interface GestureListener {
    boolean canStartSwipe();
  }

  public void setOnGestureListener(GestureListener listener) {
    this.gestureListener = listener;
  }

  public void setOnSwipeListener(SwipeListener listener) {
    this.swipeListener = listener;
  }
}
