package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;

/**
 * The home charger page while the pile charges: the running order's power, energy, current and
 * start time, and a stop button that keeps loading until the pile reports the charge over. A tap on
 * the figures asks for the pile's state again.
 */
public class PileChargingView extends PileStateView {

    public interface ChargingOperationListener {
        void stopCharging();

        void refreshPileStatus();
    }

    private final TextView power;
    private final TextView energy;
    private final TextView current;
    private final TextView since;
    private final ChargingLoadingButton stop;
    private ChargingOperationListener listener;
    private ChargingPileStatusRes snapshot;

    public PileChargingView(Context context) {
        super(context, R.string.charging_pile_ing);
        power = addLine(context);
        energy = addLine(context);
        current = addLine(context);
        since = addLine(context);
        stop = new ChargingLoadingButton(context);
        stop.setText(context.getString(R.string.exit_charge));
        stop.setOnClickListener(v -> {
            if (listener != null && !stop.isLoading()) {
                stop.startLoading();
                listener.stopCharging();
            }
        });
        addView(stop);
        message.setOnClickListener(v -> {
            if (listener != null) {
                listener.refreshPileStatus();
            }
        });
    }

    private TextView addLine(Context context) {
        TextView line = new TextView(context);
        addView(line);
        return line;
    }

    public void setChargingOperationListener(ChargingOperationListener listener) {
        this.listener = listener;
    }

    /** The charge is over (or stopped): the stop button is done loading. */
    public void onStopCharging() {
        stop.stopLoading();
    }

    public void updateStatus(ChargingPileStatusRes status) {
        snapshot = status;
        refresh();
    }

    /** Shows the last state again. */
    public void refresh() {
        ChargingPileStatusRes.ChargingOrderBean order = snapshot == null ? null : snapshot.getChargingOrder();
        if (order == null) {
            return;
        }
        Context c = getContext();
        power.setText(c.getString(R.string.pile_charging_power, order.getPower()));
        energy.setText(c.getString(R.string.pile_charging_energy, order.getTotalPower()));
        current.setText(c.getString(R.string.pile_charging_current, order.getCurrent()));
        since.setText(c.getString(R.string.pile_charging_since, order.getStartTime()));
    }
}
