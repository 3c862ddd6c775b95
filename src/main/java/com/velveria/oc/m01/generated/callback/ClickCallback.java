package com.velveria.oc.m01.generated.callback;

import android.view.View;

/**
 * A binding's click listener: forwards a click to the binding with the id it was built with, so one
 * onClick switch serves all of the binding's clickable views.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickCallbackListener {
        void onClick(int sourceId, View callbackArg);
    }

    private final ClickCallbackListener mListener;
    private final int mSourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mListener.onClick(mSourceId, callbackArg);
    }
}
