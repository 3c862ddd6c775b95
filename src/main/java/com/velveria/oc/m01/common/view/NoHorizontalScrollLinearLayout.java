/*
 * A LinearLayout that, when pressed, asks its parent not to intercept the touch. Once the finger
 * has moved sideways past the system touch slop from where it went down, it lets the parent
 * intercept again. The override only changes the parent's interception flag; every event still
 * goes on to super.dispatchTouchEvent.
 */
package com.velveria.oc.m01.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

public class NoHorizontalScrollLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Coordinates from getX and getY are relative to this view and truncated to int.
     */
    private int lastX;
    private int lastY;

    public NoHorizontalScrollLinearLayout(Context context) {
        super(context);
    }

    public NoHorizontalScrollLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoHorizontalScrollLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoHorizontalScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5018600,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // The delta is measured from DOWN, so a slow drag hands the touch back once its
                // total movement passes the slop. Vertical movement is not
                // checked.
                if (Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Without this, a scrolling parent could take the gesture as soon as it starts to
                // move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Recorded on DOWN so each MOVE compares against where the touch started.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        // The return value comes from LinearLayout's normal dispatch to its children, so this
        // layout does not consume events on its own.
        return super.dispatchTouchEvent(event);
    }
}
