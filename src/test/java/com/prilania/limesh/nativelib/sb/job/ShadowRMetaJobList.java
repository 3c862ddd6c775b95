package com.prilania.limesh.nativelib.sb.job;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilania.limesh.nativelib.sb.ShadowScuttlebutt;
import com.prilania.limesh.nativelib.utils.Pair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the job list of the LiMesh native library and the car at its other end (neither can be
 * had on a JVM) in tests that run the mesh link: each job the app creates is kept ({@link #JOBS}), and
 * the job lists it opened too ({@link #LISTS}); the car, awake, carries it out and reports it done on the main thread with code 0; a car that sleeps
 * ({@link #carAsleep}) lets the job expire, as the native list reports a job nobody took.
 */
@Implements(RMetaJobList.class)
public class ShadowRMetaJobList extends ShadowScuttlebutt {
    /** The jobs the app created, in order: their ids and initial payloads. */
    public static final List<JobOptions> JOBS = new CopyOnWriteArrayList<>();
    /** The job lists the app opened (one per destination on the car). */
    public static final List<RMetaJobListOptions> LISTS = new CopyOnWriteArrayList<>();
    public static volatile boolean carAsleep;

    @RealObject private RMetaJobList realList;

    @Implementation
    protected static long nativeCreate(RMetaJobListOptions options) {
        LISTS.add(options);
        return LISTS.size();
    }

    @Implementation
    protected JobInfo nativeCreateJob(JobOptions options) {
        JOBS.add(options);
        JobInfo info = new JobInfo();
        info.jobId = options.jobId;
        info.initial = options.initial;
        new Handler(Looper.getMainLooper()).post(() -> {
            JobInfo done = new JobInfo();
            done.jobId = options.jobId;
            done.isFinished = true;
            done.result = carAsleep ? new Pair<>("EXPIRED", "")
                    : new Pair<>("DONE", new Gson().toJson(new Gson().toJson(Map.of("code", 0, "success", true, "msg", "success"))));
            ReflectionHelpers.callInstanceMethod(realList, "onJobDoneWrapper", ClassParameter.from(JobInfo.class, done));
        });
        return info;
    }
}
