/*
 * Shows a delete icon at the right end of the edit field while it has focus and holds text, and
 * clears the text when a tap is released on that icon. Focus and text callbacks both recompute the
 * icon's visibility through setClearIconVisible, which swaps only the right compound drawable and
 * keeps the other three. Tapping the icon calls setText(""), which runs onTextChanged again and
 * hides the icon because the length is then zero. Each method first asks the patch proxy and
 * returns at once when the proxy reports the call as supported.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 带清除按钮的编辑框
 */


public class ClearableEditText extends AppCompatEditText {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class, together with a
     * per-method id number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Indexes into getCompoundDrawables(), which orders its array left, top, right, bottom;
     * FLAG_DEFAULT also serves as the zero-length threshold for showing the icon.
     */
    private static final int FLAG_DEFAULT = 0;
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;
    private static final int FLAG_THREE = 3;


    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }


    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    /**
     * Null until initClearIcon runs; it is loaded from the application context rather than the
     * view's own context.
     */
    private Drawable clearIcon;

    private void initClearIcon() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010627,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        clearIcon = ContextCompat.getDrawable(M01Application.getInstance(), R.drawable.searchbar_icon_delete);
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), previouslyFocusedRect},
                this,
                changeQuickRedirect,
                false,
                5010629,
                new Class[]{boolean.class, int.class, Rect.class},
                void.class).isSupported) {
            return;
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon shows only while focused and non-empty, so losing focus hides it even when text
        // remains.
        setClearIconVisible(focused && length() > FLAG_DEFAULT);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)},
                this,
                changeQuickRedirect,
                false,
                5010628,
                new Class[]{CharSequence.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The hasFocus() check keeps setText calls on an unfocused field from showing the icon.
        setClearIconVisible(hasFocus() && text.length() > FLAG_DEFAULT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{event},
                this,
                changeQuickRedirect,
                false,
                5010630,
                new Class[]{MotionEvent.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // The hit zone is the icon's width measured in from the right padding edge; with width
        // 600, paddingRight 20 and a 48 px icon, an x from 532 to 580 inclusive clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[FLAG_TWO];
            //如果右边没有图片，不再处理
            if (drawable != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width())) {
                // Clearing runs onTextChanged, which hides the icon; the event still goes on to
                // super so normal touch handling continues.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }


    public void setClearIconVisible(boolean visible) {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                5010631,
                new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }

        // Intrinsic bounds give clearIcon the size that onTouchEvent reads back through
        // getBounds(); a null right slot removes both the icon and its hit zone.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[FLAG_DEFAULT], getCompoundDrawables()[FLAG_ONE],
                visible ? clearIcon : null, getCompoundDrawables()[FLAG_THREE]);
    }


}
