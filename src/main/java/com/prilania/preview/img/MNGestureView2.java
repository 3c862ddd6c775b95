/*
 * A vertical-only variant of the drag-to-dismiss gesture that accepts drags in both directions.
 * Interception again only observes events and moves the view by the vertical offset. An up or a
 * second finger ends the drag. The dismiss callback receives the signed offset, so the caller can
 * tell an upward exit from a downward one.
 */
package com.prilania.preview.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class MNGestureView2 extends RelativeLayout {

  private final int DISMISS_DISTANCE = 500;

  private float startY;

  private float startTranslationY;

  private boolean swiping;

  private GestureListener gestureListener;

  private SwipeListener swipeListener;

  public MNGestureView2(Context context) {
    this(context, null);
  }

  public MNGestureView2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MNGestureView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void finishGesture() {
    if (swiping) {
      swiping = false;
      float tx = getTranslationY();
      // Uses the absolute offset, so a 200 px drag down (200) or up (-200) dismisses, while a 100
      // px drag either way restores.
      if (Math.abs(tx) > 166) {
        swipeListener.onSwipeDismiss(tx);
        return;
      }
    }
    resetView();
    swipeListener.onSwipeRestored();
  }

  private void resetView() {
    setAlpha(1f);
    setTranslationX(0);
    setTranslationY(0);
    setScaleX(1);
    setScaleY(1);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (swipeListener == null) {
      return super.onInterceptTouchEvent(ev);
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        startY = ev.getRawY();
        startTranslationY = getTranslationY();
        break;
      case MotionEvent.ACTION_MOVE:
        float tranY = ev.getRawY() - startY;
        final boolean canSwipe = gestureListener == null || gestureListener.canStartSwipe();
        if (canSwipe) {
          //绘制拖拽手势
          if ((Math.abs(tranY) > 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
              || swiping)) {
            // Starts once the vertical move is longer than twice the touch slop, with no check of
            // horizontal movement or direction. After that, every move is followed.
            swipeListener.onSwipeMoved(tranY);
            swiping = true;
            setTranslationY(startTranslationY + tranY);
            // Keeps the vertical scale at 1 while dragging, unlike MNGestureView, which shrinks
            // the content.
            setScaleY(1f);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        finishGesture();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        finishGesture();
        break;
      default:
        break;
    }
    // Always false, so children keep receiving the events this method tracks.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return true;
  }

  public interface SwipeListener {
    void onSwipeMoved(float translationY);

    void onSwipeDismiss(float translationY);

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
