/*
 * Detects single taps and long presses on RecyclerView items without taking events away from them.
 * Each event the RecyclerView offers is fed to a GestureDetectorCompat. Its inner listener finds
 * the child under the touch point and hands that child's ViewHolder to onItemClick or
 * onItemLongPress.
 */
package com.velveria.oc.m01.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * RecyclerView条目点击与长按监听
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the constructor on the RecyclerView's context, with the inner GestureListener as
     * its callback.
     */
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    /**
     * Does nothing here. A subclass that overrides it receives the holder under each single tap.
     */
    public void onItemClick(RecyclerView.ViewHolder vh) {

    }

    public void onItemLongPress(RecyclerView.ViewHolder vh) {

    }

    /**
     * Returns false unless patched, so the RecyclerView and its children keep handling the gesture
     * while the detector only watches it.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{rv, e}, this, changeQuickRedirect, false, 5010883, new Class[]{RecyclerView.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * RecyclerView only routes events here after this listener has intercepted them, which the
     * unpatched intercept never does.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        if (PatchProxy.proxy(new Object[]{rv, e}, this, changeQuickRedirect, false, 5010884, new Class[]{RecyclerView.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * An inner class, so it can reach the outer recyclerView and the two hooks. The private
     * constructor limits creation to the outer class.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private GestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5010881, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            // The event coordinates are in the RecyclerView's space, which findChildViewUnder
            // expects. A tap on empty space finds no child and calls nothing.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            }
            // True is returned even when no child was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5010882, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
                return;
            }

            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                // A qualified call to the outer class's hook, the same target an unqualified call
                // would reach.
                RecyclerItemTouchListener.this.onItemLongPress(vh);
            }
        }
    }
}
