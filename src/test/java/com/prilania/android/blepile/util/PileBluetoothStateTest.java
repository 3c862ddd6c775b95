/*
 * Registers PileBroadcastHelper on the application and sends it Bluetooth broadcasts through the
 * system, recording each listener callback in order. Broadcasts reach the receiver only when the
 * main looper runs, so every batch of sends is followed by an idle before the check.
 */
package com.prilania.android.blepile.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BLE charging pile: the pile service learns of the phone's Bluetooth switching off and on through
 * PileBroadcastHelper's receiver; other actions and states are ignored, and after unregister
 * nothing arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PileBluetoothStateTest {

    @Test
    public void reportsAdapterOffAndOnUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        PileBroadcastHelper helper = new PileBroadcastHelper(app);
        helper.setListener(new PileBroadcastHelper.BluetoothStateListener() {
            @Override public void onBluetoothOn() { events.add("on"); }
            @Override public void onBluetoothOff() { events.add("off"); }
        });
        helper.register();

        // Of the four broadcasts, STATE_OFF gives "off", TURNING_ON is ignored, STATE_ON gives
        // "on", and the fourth uses a different action string, so it is ignored despite carrying
        // STATE_ON.
        app.sendBroadcast(state(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_OFF));
        app.sendBroadcast(state(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_TURNING_ON));
        app.sendBroadcast(state(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_ON));
        app.sendBroadcast(state("android.bluetooth.BluetoothAdapter.STATE_ON", BluetoothAdapter.STATE_ON));
        // Delivers the queued broadcasts to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("off", "on"), events);

        helper.unregister();
        app.sendBroadcast(state(BluetoothAdapter.ACTION_STATE_CHANGED, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at two: the STATE_OFF sent after unregister produced no callback.
        assertEquals(2, events.size());
    }

    /**
     * Builds a broadcast with the given action and the new adapter state in EXTRA_STATE.
     */
    private static Intent state(String action, int state) {
        return new Intent(action).putExtra(BluetoothAdapter.EXTRA_STATE, state);
    }
}
