/*
 * Adapts View.OnClickListener to the ClickListener interface, tagging each click with the sourceId
 * fixed at construction so one listener can tell callbacks apart. onClick reports the click to
 * FedDataAutoTrackHelper before the PatchProxy check, so tracking runs even when a redirect
 * handles the call.
 */
package com.velveria.oc.business.message.generated.callback;

import android.view.View;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public final class ViewOnClickCallback implements android.view.View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    final ClickListener listener;
    final int sourceId;
    public ViewOnClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(View arg0) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(arg0);
        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5014063, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        listener.onClick2(sourceId, arg0);
    }


    public interface ClickListener {
        void onClick2(int sourceId, View callbackArg_0);
    }
}
