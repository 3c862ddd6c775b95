/* Stand-in for AllenVersionChecker v2 (see AllenVersionChecker): a mission was cancelled (actionType 1: by the user). */
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel(int actionType);
}
