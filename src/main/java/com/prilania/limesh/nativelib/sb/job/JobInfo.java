/*
 * Holds one job's state in public mutable fields, as returned by RMetaJobList and passed to its
 * delegate callbacks. summary() gives a shorter text than toString() by leaving out initialUpdate,
 * progressUpdate and resultUpdate. Both render collections and the result pair through their own
 * toString.
 */
package com.prilania.limesh.nativelib.sb.job;

import com.prilania.limesh.nativelib.utils.Pair;

import java.util.ArrayList;
import java.util.Map;

import annotations.LogTrace;

public class JobInfo {
    public String jobId;
    public boolean isFinished;

    public String initial;
    public ArrayList<String> progress;
    public Pair<String, String> result;
    public Map<String, String> initialUpdate;
    public ArrayList<Map<String, String>> progressUpdate;
    public Map<String, String> resultUpdate;
    public double expiresAt;
    public boolean rpcEnabled;

    /**
     * Null fields print as the text null, e.g. a job with no initial shows initial='null', and
     * expiresAt prints in Java's double format.
     */
    public String summary() {
        return "JobInfo{"
                + "jobId='" + jobId + '\''
                + ", isFinished=" + isFinished
                + ", initial='" + initial + '\''
                + ", progress=" + progress
                + ", result=" + result
                + ", expiresAt=" + expiresAt
                + ", rpcEnabled=" + rpcEnabled
                + '}';
    }

    @LogTrace
    @Override
    public String toString() {
        return "JobInfo{"
                + "jobId='" + this.jobId + '\''
                + ", isFinished=" + this.isFinished
                + ", initial='" + this.initial + '\''
                + ", progress=" + this.progress
                + ", result=" + this.result
                + ", initialUpdate=" + this.initialUpdate
                + ", progressUpdate=" + this.progressUpdate
                + ", resultUpdate=" + this.resultUpdate
                + ", expiresAt=" + this.expiresAt
                + ", rpcEnabled=" + this.rpcEnabled
                + '}';
    }
}
