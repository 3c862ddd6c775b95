/*
 * Captures the parameters of a share or navigation request when a map-selection popup is shown.
 * Once the user picks a map, it forwards all of them, plus the chosen index, to
 * MapNavigator.navigate. The object has no logic of its own; every field is final and passed on
 * unchanged.
 */
package com.velveria.oc.sharing.helper;

import com.velveria.oc.map.widget.MapSelectPopup;

import java.lang.ref.WeakReference;

public final class ShareActionCallback implements MapSelectPopup.OnMapSelectListener {
    public final String shareOrigin;
    public final MapNavigator.NavigationSelectListener listener;
    /**
     * Raw WeakReference, so holding this callback does not keep the context alive; navigate
     * receives the reference itself, not its target.
     */
    public final WeakReference contextRef;
    public final String title;
    public final String content;
    public final String imageUrl;
    public final MapSelectPopup dialog;
    public final String channel;
    public final double latitude;
    public final double longitude;
    public final String tag;
    public final String source;

    public ShareActionCallback(String shareOrigin,
                        MapNavigator.NavigationSelectListener listener,
                        WeakReference contextRef,
                        String title,
                        String content,
                        String imageUrl,
                        MapSelectPopup dialog,
                        String channel,
                        double latitude, double longitude, String tag, String source) {
        this.shareOrigin = shareOrigin;
        this.listener = listener;
        this.contextRef = contextRef;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.dialog = dialog;
        this.channel = channel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final void onMapSelected(String index) {
        MapNavigator.navigate(
                shareOrigin,
                listener,
                contextRef,
                title,
                content,
                imageUrl,
                dialog,
                channel,
                latitude, longitude, tag, source, index);
    }
}
