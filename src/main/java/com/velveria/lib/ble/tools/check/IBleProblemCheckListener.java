/*
 * Receives a checker's outcome: passed with a code, or blocked by a problem.
 */
package com.velveria.lib.ble.tools.check;

import com.velveria.lib.ble.tools.bean.BleProblem;

public interface IBleProblemCheckListener {
    void onCheckPassed(int nextProblemCode);

    void onCheckBlocked(BleProblem problem);
}
