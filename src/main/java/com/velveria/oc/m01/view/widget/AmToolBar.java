/*
 * Deprecated toolbar subclass whose setNavOnClickListener adapts one OnNavOnClickListener to the
 * parent's NavClickListener. Back taps arrive with left true and right taps with left false. Taps
 * on the second right image are dropped.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

@Deprecated
public class AmToolBar extends com.prilania.android.view.AmToolBar {
    public AmToolBar(Context context) {
        super(context);
    }

    public AmToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AmToolBar(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /** Back (left) and right taps in one callback: left tells which, view is this bar. */
    public interface OnNavOnClickListener {
        void onClick(boolean left, View view);
    }

    public void setNavOnClickListener(final OnNavOnClickListener listener) {
        // For null, the parent receives null instead of a wrapper that would call a null listener.
        setNavOnClickListener(listener == null ? null : new NavClickListener() {
            @Override
            public void onBackClick() {
                listener.onClick(true, AmToolBar.this);
            }

            @Override
            public void onRightClick() {
                listener.onClick(false, AmToolBar.this);
            }

            @Override
            public void onRightImage2Click() {
            }
        });
    }
}
