/*
 * One test wires a listener into NetBroadcastReceiver, registers it on a FragmentActivity, then
 * sends three connectivity broadcasts. The first has a cellular network, the second comes with the
 * default network inactive, and the third follows unregistering. The listener's calls are
 * collected in order, and only the first two broadcasts are expected to reach it.
 */
package com.velveria.oc.business.home.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import network.NetworkListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The network watcher as the home screen wires it (listener, then registered on the screen): each connectivity
 * broadcast tells the listener whether a Wi-Fi or cellular network is up. */
@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {

    @Test
    public void connectivityChangesReachTheListener() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Events are recorded in arrival order, so the final check covers both which callbacks
        // fired and in what order.
        List<String> heard = new ArrayList<>();
        NetBroadcastReceiver receiver = new NetBroadcastReceiver();
        receiver.setNetworkListener(new NetworkListener() {
            @Override
            public void onNetworkConnected() {
                heard.add("up");
            }

            @Override
            public void onNetworkDisconnected() {
                heard.add("down");
            }
        });
        receiver.registerNetReceiver(home);

        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // A cellular transport on the active network makes the first broadcast count as connected.
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast before the next state change is made.
        shadowOf(Looper.getMainLooper()).idle();

        // With the default network inactive, the second broadcast counts as disconnected.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        receiver.unregisterNetReceiver(home);
        // After unregistering, this broadcast must add nothing, so the list stays at two entries.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[up, down]", heard.toString());
    }
}
