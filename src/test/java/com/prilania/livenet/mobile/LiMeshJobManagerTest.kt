/*
 * Drives LiMeshJobManager over a JobManager built on NoHandle.INSTANCE and checks how that manager
 * hands the native InternalException back. The callback form of createJob is awaited through a
 * latch, while the suspend forms of subscribe and unsubscribe are run in runBlocking, with
 * runCatching collecting whatever they throw.
 */
package com.prilania.livenet.mobile

import android.app.Application
import com.prilania.livenet.mobile.ffi.InternalException
import com.prilania.livenet.mobile.ffi.JobManager
import com.prilania.livenet.mobile.ffi.NoHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The job store of the LiMesh channel: each job operation has a suspend form and a callback form;
 * the native manager here holds no handle, so every call that reaches it fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiMeshJobManagerTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * manager.
     */
    private val jobs = LiMeshJobManager(JobManager(NoHandle.INSTANCE))

    @Test
    fun theCallbackFormReportsANativeFailureToItsCallback() {
        // Both callbacks count down. A success therefore ends the wait at once and fails on the
        // type check below, not on the five-second timeout.
        val latch = CountDownLatch(1)
        var reported: Throwable? = null
        jobs.createJob("lock", "{}", 60L, callback = object : LiMeshCallback<String> {
            override fun onSuccess(result: String) = latch.countDown()
            override fun onFailure(error: Throwable) {
                reported = error
                latch.countDown()
            }
        })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(reported is InternalException)
    }

    @Test
    fun aFailedSubscribeOrUnsubscribeThrowsTheNativeError() {
        // runCatching inside runBlocking turns a throw from the suspend call into a value, so the
        // next line can check its type.
        val sub = runBlocking { runCatching { jobs.subscribe("lock", onDone = {}) }.exceptionOrNull() }
        assertTrue(sub is InternalException)
        val unsub = runBlocking { runCatching { jobs.unsubscribe("lock", "sid-1") }.exceptionOrNull() }
        assertTrue(unsub is InternalException)
    }
}
