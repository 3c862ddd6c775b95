/*
 * Turns a press into a long click after a chosen delay: ACTION_DOWN posts a PendingLongClickTask
 * on the target view, and ACTION_UP or ACTION_CANCEL removes it. The wrapped listener therefore
 * fires only if the press lasts delayMillis. The task calls back through invokeLongClick to
 * performLongClick, which passes the target view to that listener.
 */
package com.business.usercomponent.helper.upgrade;

import android.view.MotionEvent;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class DelayedLongClickListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final View targetView;
    final int delayMillis;

    DelayedLongClickListener(View view, int delay, View.OnLongClickListener listener) {
        this.targetView = view;
        this.delayMillis = delay;
        this.longClickListener = listener;
        this.pendingTask = new PendingLongClickTask(this);
    }

    static void invokeLongClick(DelayedLongClickListener dlc) {
        dlc.performLongClick();
    }

    private void performLongClick() {
        // When the PatchProxy call reports isSupported, the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015346, new Class[0], void.class).isSupported) {
            return;
        }
        // A null listener makes a completed press do nothing.
        if (this.longClickListener != null) {
            this.longClickListener.onLongClick(this.targetView);
        }
    }

    final View.OnLongClickListener longClickListener;

    private Runnable pendingTask;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5015345,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int action = event.getAction();
        // ACTION_MOVE and other actions leave the posted task pending, so sliding off the view
        // does not cancel it.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.targetView.removeCallbacks(pendingTask);
            }
        } else {
            // removeCallbacks drops every pending post of this task, so repeated DOWN events are
            // all cleared by one UP.
            this.targetView.postDelayed(pendingTask, this.delayMillis);
        }
        // Returning true consumes every event, so the view's own onTouchEvent handling does not
        // run.
        return true;
    }
}
