/*
 * Process-wide front for sending analytics through an ITrackMessageSender. init stores the sender
 * and initializes it with a Context. The safetySend methods then unpack a BleAnalysisProperty into
 * the matching sender call, and recycle asks the sender to release its resources. Until init has
 * run, or when the property is null, each send call returns without doing anything, so events sent
 * too early are dropped rather than queued.
 */
package com.velveria.oc.m01.ble.lib.tools.track;

import com.velveria.lib.ble.tools.track.ITrackMessageSender;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TrackMessageManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init, and shared by the send methods and recycle.
     */
    private ITrackMessageSender mTrackMessageSender;


    private TrackMessageManager() {

    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * only once, with thread safety from JVM class initialization.
     */
    public static TrackMessageManager getSingleton() {
        return TrackMessageManager.SingletonHolder.INSTANCE;
    }

    public void init(Context context, ITrackMessageSender trackMessageSender) {
        // When the PatchProxy redirect reports isSupported, the patched code runs instead and the
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{context, trackMessageSender}, this, changeQuickRedirect, false, 5016713, new Class[]{Context.class, ITrackMessageSender.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTrackMessageSender = trackMessageSender;
        trackMessageSender.init(context);
    }

    public void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5016714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mTrackMessageSender != null) {
            mTrackMessageSender.recycle();
        }
    }

    public void safetySendTrackParams(BleAnalysisProperty property) {
        if (PatchProxy.proxy(new Object[]{property}, this, changeQuickRedirect, false, 5016715, new Class[]{BleAnalysisProperty.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTrackMessageSender == null || property == null) {
            return;
        }
        // Sends the key together with the whole parameter map; safetySendTrack below sends the key
        // alone.
        mTrackMessageSender.toEventTrackParams(property.getKey(), property.getParamsMaps());
    }

    public void safetySendTrack(BleAnalysisProperty property) {
        if (PatchProxy.proxy(new Object[]{property}, this, changeQuickRedirect, false, 5016716, new Class[]{BleAnalysisProperty.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTrackMessageSender == null || property == null) {
            return;
        }
        mTrackMessageSender.toEventTrack(property.getKey());
    }

    public void safetySendPeopleVar(BleAnalysisProperty property) {
        if (PatchProxy.proxy(new Object[]{property}, this, changeQuickRedirect, false, 5016717, new Class[]{BleAnalysisProperty.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTrackMessageSender == null || property == null) {
            return;
        }
        // Only the key and the people value are read here, and sendBleFaults below reads only the
        // fault code.
        mTrackMessageSender.toPeopleVar(property.getKey(), property.getPeopleValue());
    }

    public void safetySendBleFaults(BleAnalysisProperty property) {
        if (PatchProxy.proxy(new Object[]{property}, this, changeQuickRedirect, false, 5016718, new Class[]{BleAnalysisProperty.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTrackMessageSender == null || property == null) {
            return;
        }
        mTrackMessageSender.sendBleFaults(property.getFaultCode());
    }

    public static class SingletonHolder {
        public static final TrackMessageManager INSTANCE = new TrackMessageManager();

        private SingletonHolder() {
        }
    }
}
