/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): the answer of one permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the requested permissions are granted; allGranted when every one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** These permissions were refused; doNotAskAgain when the system no longer shows its prompt for them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
