/*
 * Job list backed by a native object: the constructor creates it from the options, hands the
 * pointer to Scuttlebutt, then registers for native callbacks. createJob and getJob go straight to
 * native calls that may return null. Job creation, progress and completion events each have a
 * local and a by-peer wrapper. Every wrapper does nothing when no delegate is set and otherwise
 * casts the shared mDelegate to RMetaJobListDelegate before calling it.
 */
package com.prilania.limesh.nativelib.sb.job;

import com.prilania.limesh.nativelib.sb.Scuttlebutt;

import annotations.LogTrace;
import nullness.MaybeNull;

public class RMetaJobList extends Scuttlebutt {
    static {
        System.loadLibrary("nativelib");
    }

    private static native long nativeCreate(
            @LogTrace RMetaJobListOptions options
    ) throws RuntimeException;

    @MaybeNull
    private native JobInfo nativeCreateJob(
            @LogTrace JobOptions options
    ) throws IllegalArgumentException;

    @MaybeNull
    private native JobInfo nativeGetJob(
            @LogTrace String jobId
    );

    private native void nativeSetDelegate();

    public RMetaJobList(
            @LogTrace RMetaJobListOptions metaJoblistOptions
    ) throws RuntimeException {
        // nativeCreate has to run before the superclass constructor because its pointer is that
        // constructor's argument; if it throws, no object is built.
        super(nativeCreate(metaJoblistOptions));
        // Runs after super() so the native object already exists when callbacks are registered.
        this.nativeSetDelegate();
    }

    private void onJobCreatedByPeerWrapper(JobInfo jobInfo) {
        // The cast needs mDelegate to be an RMetaJobListDelegate; a plain PortStreamDelegate set
        // through the inherited setDelegate would make it throw ClassCastException.
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobCreatedByPeer(jobInfo);
    }

    private void onJobCreatedWrapper(JobInfo jobInfo) {
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobCreated(jobInfo);
    }

    private void onJobDoneByPeerWrapper(JobInfo jobInfo) {
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobDoneByPeer(jobInfo);
    }

    private void onJobDoneWrapper(JobInfo jobInfo) {
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobDone(jobInfo);
    }

    private void onJobProgressByPeerWrapper(JobInfo jobInfo) {
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobProgressByPeer(jobInfo);
    }

    private void onJobProgressWrapper(JobInfo jobInfo) {
        if (this.mDelegate == null) {
            return;
        }

        ((RMetaJobListDelegate)this.mDelegate).onJobProgress(jobInfo);
    }

    /**
     * May return null; the native call can throw IllegalArgumentException for options it rejects.
     */
    @MaybeNull
    public JobInfo createJob(@LogTrace JobOptions options) throws IllegalArgumentException {
        return this.nativeCreateJob(options);
    }

    @MaybeNull
    public JobInfo getJob(@LogTrace String id) {
        return this.nativeGetJob(id);
    }

    /**
     * Overloads rather than overrides the base setDelegate because the parameter type differs;
     * both write the same mDelegate field.
     */
    public void setDelegate(@LogTrace RMetaJobListDelegate rMetaJobListDelegate) {
        this.mDelegate = rMetaJobListDelegate;
    }
}
