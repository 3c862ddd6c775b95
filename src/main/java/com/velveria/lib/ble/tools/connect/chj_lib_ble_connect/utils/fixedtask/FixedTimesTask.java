/*
 * Runs an attempt up to a fixed number of times and reports one final outcome through taskResult.
 * The constructor starts attempt 0 through run, and the subclass then calls passed, exit or
 * blocked. Only blocked advances the counter and retries; passed and exit end the task at once.
 */
package com.velveria.lib.ble.tools.connect.chj_lib_ble_connect.utils.fixedtask;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public abstract class FixedTimesTask<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int mTimesLimit;
    private int mCurrentTimes;

    public FixedTimesTask(int timesLimit) {
        this.mTimesLimit = timesLimit;
        run(mCurrentTimes);
    }

    public void passed(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 133026125, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        taskResult(true, t);
    }

    public void exit(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 133026127, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        taskResult(false, t);
    }

    public void blocked(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 133026126, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // With a limit of 3, the first two blocked calls raise the count to 1 and 2 and rerun. The
        // third reaches 3 and ends with taskResult(false). A limit of 1 or less ends on the first
        // blocked call.
        mCurrentTimes++;
        if (mCurrentTimes >= mTimesLimit) {
            taskResult(false, t);
        } else {
            run(mCurrentTimes);
        }
    }

    public abstract void run(int times);

    public abstract void taskResult(boolean pass, T t);
}
