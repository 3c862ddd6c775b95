/*
 * Names two job events: one for progress, one for completion.
 */
package com.velveria.lib.vehicle.limesh.x.sdk.common;

import com.prilania.shield.ChangeQuickRedirect;

public enum JobEvent {
    jobProgress, jobDone;

    public static ChangeQuickRedirect changeQuickRedirect;
}
