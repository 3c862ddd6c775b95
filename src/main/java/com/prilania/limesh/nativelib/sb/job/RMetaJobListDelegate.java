/*
 * Adds job-event callbacks to the port-stream ones. Each defaults to a no-op and may receive null,
 * so implementers need only willCreatePortStream plus the events they handle.
 */
package com.prilania.limesh.nativelib.sb.job;

import com.prilania.limesh.nativelib.sb.PortStreamDelegate;

import nullness.MaybeNull;

public interface RMetaJobListDelegate extends PortStreamDelegate {
    default void onJobCreated(@MaybeNull JobInfo jobInfo) {}
    default void onJobCreatedByPeer(@MaybeNull JobInfo jobInfo) {}
    default void onJobDone(@MaybeNull JobInfo jobInfo) {}
    default void onJobDoneByPeer(@MaybeNull JobInfo jobInfo) {}
    default void onJobProgress(@MaybeNull JobInfo jobInfo) {}
    default void onJobProgressByPeer(@MaybeNull JobInfo jobInfo) {}
}
