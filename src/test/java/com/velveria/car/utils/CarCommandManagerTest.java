/*
 * Swaps RxJava's computation scheduler for a TestScheduler and runs io and main-thread work on the
 * trampoline, so CarCommandManager's timers move only when the test advances the clock. The tests
 * check three timers: a tagged repeating poll that stops on cancel, a bounded poll that starts
 * again after ResourceCacheManager.cancelAll(), and a timeout that fires only when it is not
 * cancelled in time.
 */
package com.velveria.car.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The charging screen polls the charge status every 5 s under "time_tag3" and stops on leaving;
 * the control widget waits for a lock answer under a timeout it cancels when the answer comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarCommandManagerTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Timers built on the computation scheduler now run only when clock.advanceTimeBy moves
        // virtual time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The trampoline runs io and main-thread work at once on the calling thread, so callbacks
        // land before the assertions.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetClock() {
        // This restores the default schedulers so other tests get real ones.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void chargeStatusPollRunsUntilCancelled() {
        CarCommandManager manager = CarCommandManager.getInstance();
        List<Long> polls = new ArrayList<>();

        // With a 5000 ms period, 10 virtual seconds give ticks at 5 s and 10 s, which makes two
        // polls.
        manager.start(5000L, "time_tag3", polls::add);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(2, polls.size());
        assertTrue(manager.isRunning("time_tag3"));

        manager.cancel("time_tag3");
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // Another 10 s after the cancel adds nothing, and the tag no longer counts as running.
        assertEquals(2, polls.size());
        assertFalse(manager.isRunning("time_tag3"));
    }

    @Test
    public void commandPollRunsAgainAfterEveryTimerWasCancelled() {
        CarCommandManager manager = CarCommandManager.getInstance();
        List<Long> polls = new ArrayList<>();
        CarCommandManager.BottomClickListener listener = new CarCommandManager.BottomClickListener() {
            @Override
            public void doNext(long after) {
                polls.add(after);
            }

            @Override
            public void onError() {
            }
        };

        // The arguments are 0, 1000 and 3L; an unbounded 1 s poll starting at 0 would tick more
        // than 3 times in 5 s, so exactly 3 arrivals show the run is bounded.
        manager.start(0L, 1000L, 3L, "lock_poll", listener);
        ResourceCacheManager.getInstance().cancelAll();
        // Nothing ran before cancelAll because the clock had not moved, so this second start with
        // the same tag is the only one that delivers.
        manager.start(0L, 1000L, 3L, "lock_poll", listener);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(3, polls.size());
    }

    @Test
    public void commandTimeoutFiresOnlyWithoutAnswer() {
        CarCommandManager manager = CarCommandManager.instance();
        List<Long> timeouts = new ArrayList<>();

        // This is a 30 000 ms timeout, cancelled under "0.0" before the clock moves, so passing 31
        // s fires nothing.
        manager.startTimeout(30 * 1000, "0.0", timeouts::add);
        manager.cancelTimeout("0.0");
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        assertEquals(0, timeouts.size());

        manager.startTimeout(30 * 1000, "1.0", timeouts::add);
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        // Left uncancelled, the timeout fires once when the clock passes 30 s.
        assertEquals(1, timeouts.size());
        // Cancelling a tag whose timeout already fired goes through without error.
        manager.cancelTimeout("1.0");
    }
}
