package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.widget.Button;

import com.velveria.oc.m01.R;

/**
 * The home charger page while the car is plugged in and the pile waits (e.g. for a booked time):
 * "start charging" hands over to the page.
 */
public class PileWaitingView extends PileStateView {

    public interface StartChargingListener {
        void startCharging();
    }

    private StartChargingListener listener;

    public PileWaitingView(Context context) {
        super(context, R.string.waiting_for_charging);
        Button start = new Button(context);
        start.setText(R.string.start_charging);
        start.setOnClickListener(v -> {
            if (listener != null) {
                listener.startCharging();
            }
        });
        addView(start);
    }

    public void setStartChargingListener(StartChargingListener listener) {
        this.listener = listener;
    }
}
