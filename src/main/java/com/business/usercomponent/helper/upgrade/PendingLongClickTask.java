/*
 * Runnable that DelayedLongClickListener posts on ACTION_DOWN. When it runs after the delay, it
 * calls invokeLongClick on its owner, which forwards to the long-click listener. If PatchProxy
 * reports isSupported, this is skipped.
 */
package com.business.usercomponent.helper.upgrade;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 延迟触发长按的任务
 */
public class PendingLongClickTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DelayedLongClickListener owner;

    PendingLongClickTask(DelayedLongClickListener dlc) {
        this.owner = dlc;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015344, new Class[0], void.class).isSupported) {
            return;
        }
        DelayedLongClickListener.invokeLongClick(this.owner);
    }
}
