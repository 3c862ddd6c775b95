/*
 * Installs a DelayedLongClickListener as the view's touch listener, so the given listener runs
 * after delayMillis of continuous press. This replaces any touch listener already on the view. If
 * the PatchProxy call reports isSupported, nothing is installed.
 */
package com.business.usercomponent.helper.upgrade;

import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LongClickHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setDelayedLongClickListener(View view, int delayMillis, View.OnLongClickListener listener) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(delayMillis), listener}, null, changeQuickRedirect, true, 5015347,
                new Class[]{View.class, int.class, View.OnLongClickListener.class}, void.class).isSupported) {
            return;
        }
        view.setOnTouchListener(new DelayedLongClickListener(view, delayMillis, listener));
    }
}
