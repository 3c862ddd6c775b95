/*
 * Lazily created, process-wide pool of 16 scheduled threads that runs tasks, optionally at a
 * chosen thread priority or after a delay in milliseconds. Each task sets its own worker thread's
 * priority before it runs, because pool threads are reused and would otherwise keep the priority
 * left by a previous task.
 */
package com.vivo.car.networking.sdk.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AidlThreadPool {

  private static final int FIX_THREAD_COUNT = 16;
  private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(FIX_THREAD_COUNT);
  private static volatile AidlThreadPool scheduledThreadPool;

  private AidlThreadPool() {}

  /**
   * Double-checked locking: the volatile field ensures other threads only see a fully constructed
   * instance.
   */
  public static AidlThreadPool getInstance() {
    if (scheduledThreadPool == null) {
      synchronized (AidlThreadPool.class) {
        if (scheduledThreadPool == null) {
          scheduledThreadPool = new AidlThreadPool();
        }
      }
    }
    return scheduledThreadPool;
  }

  public void execute(Runnable runnable) {
    scheduledExecutorService.execute(new Runnable() {
      @Override
      public void run() {
        // Resets to normal priority so that a priority set by an earlier task on this reused
        // thread does not carry over.
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        runnable.run();
      }
    });
  }

  public void execute(Runnable runnable, int priority) {
    scheduledExecutorService.execute(new Runnable() {
      @Override
      public void run() {
        // Out-of-range values such as 0 or 11 fall back to NORM_PRIORITY, which avoids the
        // IllegalArgumentException that setPriority throws for them.
        if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
          Thread.currentThread().setPriority(priority);
        } else {
          Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }
        runnable.run();
      }
    });
  }

  public void execute(Runnable runnable, int priority, long delay) {
    // A delay of 500 runs the task no earlier than half a second after this call.
    scheduledExecutorService.schedule(new Runnable() {
      @Override
      public void run() {
        if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
          Thread.currentThread().setPriority(priority);
        } else {
          Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }
        runnable.run();
      }
    }, delay, TimeUnit.MILLISECONDS);
  }

}
