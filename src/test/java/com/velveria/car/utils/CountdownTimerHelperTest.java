/*
 * Checks that cancelling one countdown helper leaves another untouched. Two helpers are built the
 * same way, with 5000 ms to run and a 1000 ms interval, and both are started. Only the first has a
 * tick listener, and the second is cancelled straight away.
 */
package com.velveria.car.utils;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** CountdownTimerHelper: each helper runs its own countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownTimerHelperTest {

    @Test
    public void cancellingOneHelperLeavesTheOtherTicking() {
        List<Long> ticks = new ArrayList<>();
        CountdownTimerHelper running = CountdownTimerHelper.create().setMillisInFuture(5000).setCountDownInterval(1000)
                .setTickListener(ticks::add);
        running.start();
        CountdownTimerHelper other = CountdownTimerHelper.create().setMillisInFuture(5000).setCountDownInterval(1000);
        other.start();
        other.cancel();

        // Runs the main-looper work that falls due within 2.5 s of fake time. With a 1000 ms
        // interval, that window must hold a tick from the first helper, or the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(ticks.isEmpty());
    }
}
