package com.prilania.limesh.nativelib.sb.job;

/** A job to create in an RMetaJobList. */
public class JobOptions {
    public String jobId;
    public String initial;
    /** Lifetime in seconds. */
    public long expiresIn;
}
