/*
 * Lets one ellipsizing TextView in a horizontal LinearLayout of exact width shrink so its siblings
 * still fit. onMeasure measures and sums the visible children, and when their total overflows it
 * caps that TextView's max width by the overflow before the normal LinearLayout measure.
 */
package com.prilania.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/** 使TextView能够在线性布局中省略显示 */
public class EllipsizeLayout extends LinearLayout {
  public static ChangeQuickRedirect changeQuickRedirect;

  public EllipsizeLayout(Context context) {
    this(context, null);
  }

  public EllipsizeLayout(Context context,
      AttributeSet attrs
  ) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec,
      int heightMeasureSpec
  ) {
    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 5020568, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
      int count = getChildCount();
      boolean skip = false;
      TextView T = null;
      int childsWidth = 0;
      for (int i = 0; i < count; i++) {
        if (!skip) {
          View child = getChildAt(i);
          if (child == null || child.getVisibility() == View.GONE) {
            continue;
          }
          if (child instanceof TextView) {
            TextView tv = ((TextView) child);
            if (tv.getEllipsize() != null) {
              if (T == null) {
                // Clears the cap from an earlier pass so the text is measured at full width.
                tv.setMaxWidth(Integer.MAX_VALUE);
                T = tv;
              } else {
                skip = true;
              }
            }
          }
          LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
          // A second ellipsizing TextView or any weighted child sets skip, and later children are
          // not measured here.
          skip |= (params.weight > 0);
          measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
          childsWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
      }
      // No ellipsizing TextView or a zero total also leaves measuring to the superclass.
      skip |= (T == null || childsWidth == 0);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      if (!skip && childsWidth > widthSize) {
        int deltaW = childsWidth - widthSize;
        // Example: width 300, T measured 200, others with margins 150, total 350; deltaW 50 caps T
        // at 150, and a negative result is clamped to 0.
        int tW = T.getMeasuredWidth() - deltaW;
        T.setMaxWidth(tW < 0 ? 0 : tW);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
