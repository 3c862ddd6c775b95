/*
 * Retries an abstract attempt up to a fixed number of times. The constructor starts attempt 0 at
 * once. The subclass then reports each outcome through passed, blocked or exit. passed and exit
 * end the task at once through taskResult. blocked counts the failure and either runs the next
 * attempt or, once the limit is reached, reports failure.
 */
package com.velveria.oc.m01.ble.lib.tools.fixedtask;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public abstract class FixedTimesTask<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int mTimesLimit;
    private int mCurrentTimes;

    public FixedTimesTask(int times) {
        mTimesLimit = times;
        mCurrentTimes = 0;

        // run is called from the superclass constructor, so a subclass's own field initialisers
        // have not yet run when the first attempt starts.
        run(mCurrentTimes);
    }

    public abstract void run(int withTimes);

    public abstract void taskResult(boolean withResult, T object);

    public void passed(T object) {
        // If the patch proxy reports the call as handled, the method returns without running its
        // own logic.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5016690, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        taskResult(true, object);
    }

    public void blocked(T object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5016691, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // With times = 3, the blocks after attempts 0 and 1 start attempts 1 and 2. The third
        // block makes the count 3 and reports false. With times of 0 or less, the first block
        // reports false.
        mCurrentTimes++;
        if (mCurrentTimes >= mTimesLimit) {
            taskResult(false, object);

            return;
        }
        run(mCurrentTimes);
    }

    public void exit(T object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5016692, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        taskResult(false, object);
    }
}
