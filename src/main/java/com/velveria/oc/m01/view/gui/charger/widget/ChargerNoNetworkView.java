/*
 * Adds a retry button to the no-network state view that calls the listener set by
 * setRetryNetworkListener. The bad-network string goes to PileStateView; the button is added after
 * whatever it lays out.
 */
package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.widget.Button;

import com.velveria.oc.m01.R;

/**
 * The home charger page without network: a retry asks the page to try again.
 */
public class ChargerNoNetworkView extends PileStateView {

    public interface RetryNetworkListener {
        void retryNetwork();
    }

    /**
     * Null until set; a retry tap before then does nothing.
     */
    private RetryNetworkListener listener;

    public ChargerNoNetworkView(Context context) {
        super(context, R.string.bad_network);
        Button retry = new Button(context);
        retry.setText(R.string.pile_retry);
        retry.setOnClickListener(v -> {
            if (listener != null) {
                listener.retryNetwork();
            }
        });
        addView(retry);
    }

    public void setRetryNetworkListener(RetryNetworkListener listener) {
        this.listener = listener;
    }
}
