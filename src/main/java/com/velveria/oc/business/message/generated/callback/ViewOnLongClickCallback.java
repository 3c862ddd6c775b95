/*
 * Adapts View.OnLongClickListener to LongClickListener, passing the sourceId fixed at construction
 * along with the view. onLongClick returns the listener's boolean, which Android reads as whether
 * the long click was consumed. When a PatchProxy redirect handles the call, it supplies that
 * boolean instead.
 */
package com.velveria.oc.business.message.generated.callback;

import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ViewOnLongClickCallback implements android.view.View.OnLongClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    final LongClickListener listener;
    final int sourceId;
    public ViewOnLongClickCallback(LongClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public boolean onLongClick(View arg0) {
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5014064, new Class[]{View.class}, boolean.class);
        if (proxyResult1.isSupported) {
            return (boolean)proxyResult1.result;
        }
        return listener.onLongClick2(sourceId, arg0);
    }


    public interface LongClickListener {
        boolean onLongClick2(int sourceId, View callbackArg_0);
    }
}
