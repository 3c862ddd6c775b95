/*
 * A RecyclerView whose requestChildFocus override is empty, so a child's focus request is neither
 * passed up to the parent chain nor used to scroll that child into view; the three constructors
 * only forward to RecyclerView.
 */
package com.velveria.oc.m01.view.gui.detail.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;

public class NoFocasRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void requestChildFocus(View child, View focused) {
    }

    public NoFocasRecyclerView(Context context) {
        super(context);
    }

    public NoFocasRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocasRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
