/*
 * Wraps LinearLayoutManager so that vertical scrolling of its RecyclerView can be switched off at
 * run time with a flag, while the parent's orientation check still applies.
 */
package com.velveria.oc.m01.view.gui.car.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 封装LinearLayoutManager.
 * Description RecyclerView设置能否滚动LinearLayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true, so a new manager scrolls like a plain LinearLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置RecyclerView是否可以滚动.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // When the proxy result reports support, its boolean is returned instead. Otherwise
        // scrolling needs both the flag and a vertical orientation, so a horizontal manager
        // returns false even with the flag on.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007700, new java.lang.Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((java.lang.Boolean) result.result).booleanValue();
        } else {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
