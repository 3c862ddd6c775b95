/*
 * Contract for a check that reports its outcome to a listener and can describe its own problem.
 */
package com.velveria.lib.ble.tools.check;

import android.content.Context;

import com.velveria.lib.ble.tools.bean.BleProblem;

public interface IBleProblemChecker {
    void check(Context context, IBleProblemCheckListener listener);

    BleProblem getBleProblem(Context context);
}
