/*
 * Shrinks SwitchCompat's switch track to 83% of its computed width: after each superclass measure
 * pass it reads the private mSwitchWidth field by reflection and writes the scaled value back.
 */
package com.prilania.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.lang.reflect.Field;

public class LXSwitch extends SwitchCompat {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LXSwitch(@NonNull Context context) {
        super(context);
    }

    public LXSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LXSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * SwitchCompat 没有设置开关宽度的属性，通过反射将开关宽度缩小到原来的 83%。
     */
    private void scaleSwitchWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Field mSwitchWidth = SwitchCompat.class.getDeclaredField("mSwitchWidth");
            mSwitchWidth.setAccessible(true);
            // Integer math: a width of 100 becomes 83, and 50 becomes 41.
            mSwitchWidth.set(this, mSwitchWidth.getInt(this) * 83 / 100);
        } catch (NoSuchFieldException e) {
            // A missing field or denied access is printed and leaves the width unchanged.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5020580, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must follow super.onMeasure so the scaling applies to the width the superclass has just
        // computed.
        scaleSwitchWidth();
    }

}
