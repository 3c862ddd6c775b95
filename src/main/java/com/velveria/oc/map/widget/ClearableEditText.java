/*
 * EditText that shows a delete icon in the right compound-drawable slot while the field is focused
 * and not empty, and clears the text when a touch is released over that icon's horizontal band.
 * Focus changes and text changes both recompute visibility, and each constructor loads the icon
 * once.
 */
package com.velveria.oc.map.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalsania.base.base.BaseApplication;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ClearableEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_PRESSED = 2;
    private static final int STATE_DISABLED = 3;

    /**
     * May be null if the drawable cannot be loaded; setClearIconVisible(true) then leaves the
     * right slot empty.
     */
    private Drawable clearIcon;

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

    private void initClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014939, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Resolved against the application context rather than the view's own context.
        clearIcon = ContextCompat.getDrawable(BaseApplication.getInstance(),
                com.hyphenate.helpdesk.R.drawable.hd_icon_delete);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (PatchProxy.proxy(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction),
                        previouslyFocusedRect}, this, changeQuickRedirect, false, 5014941,
                new Class[]{boolean.class, int.class, Rect.class}, void.class).isSupported) {
            return;
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Example: gaining focus with "abc" present shows the icon; losing focus hides it whatever
        // the text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(start), new Integer(lengthBefore),
                        new Integer(lengthAfter)}, this, changeQuickRedirect, false, 5014940,
                new Class[]{CharSequence.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Uses the new text's length, so deleting the last character hides the icon at once.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5014942,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right drawable, in the order left, top, right, bottom.
            Drawable clearDrawable = getCompoundDrawables()[2];
            // 检查点击位置是否在清除按钮区域
            if (clearDrawable != null && event.getX() <= getWidth() - getPaddingRight()
                    && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
                // Clearing fires onTextChanged with empty text, which hides the icon.
                setText("");
            }
        }
        // The event always reaches the superclass, so normal cursor and focus handling still
        // happen after a clear.
        return super.onTouchEvent(event);
    }


    /**
     * 设置清除图标可见性
     */
    public void setClearIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5014943, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Only the right slot changes; intrinsic bounds give the icon the width that onTouchEvent
        // reads from getBounds().
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                visible ? clearIcon : null,
                getCompoundDrawables()[3]);
    }
}
