package com.prilania.livenet.mobile

import android.app.Application
import com.prilania.livenet.mobile.ffi.NdnVssMap
import com.prilania.livenet.mobile.ffi.NoHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The VSS map of the LiMesh channel: writes check their input before anything reaches the native
 * map, and a cloud write that fails is reported as a LiMeshVssSetException of its operation.
 * The native map here holds no handle, so every call that reaches it fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiMeshVssMapTest {

    private val map = LiMeshVssMap(NdnVssMap(NoHandle.INSTANCE))
    private val auth = LiMeshAuth("Bearer t")

    private fun failure(block: suspend () -> Unit): Throwable =
        runBlocking { runCatching { block() }.exceptionOrNull() } ?: throw AssertionError("no failure")

    @Test
    fun invalidWritesFailAsIllegalArgumentsBeforeTheNativeMap() {
        assertTrue(failure { map.setByLocal("  ", 1) } is IllegalArgumentException)
        assertTrue(failure { map.setTemplateByCloud(auth, "Vehicle.Door.{row}", emptyMap(), 1, null) } is IllegalArgumentException)
        assertTrue(failure { map.setBatchByCloud(auth, emptyList()) } is IllegalArgumentException)
    }

    @Test
    fun failedCloudWritesBecomeSetExceptionsOfTheirOperation() {
        val set = failure { map.setByCloudSuspend(auth, "Vehicle.Cabin.Door.IsLocked", true, null) }
        assertEquals(LiMeshVssSetException.Op.SET, (set as LiMeshVssSetException).op)
        // A blank item path is found while the batch is converted, so it is reported like a native failure.
        val batch = failure { map.setBatchByCloud(auth, listOf(VssSetItem("Vehicle.Speed", 1), VssSetItem(" ", 2))) }
        assertEquals(LiMeshVssSetException.Op.SET_BATCH, (batch as LiMeshVssSetException).op)
        assertTrue(batch.cause is IllegalArgumentException)
    }

    @Test
    fun theCallbackFormReportsTheFailureToItsCallback() {
        val latch = CountDownLatch(1)
        var reported: Throwable? = null
        map.setByLocalAsync("", 1, object : LiMeshCallback<Unit> {
            override fun onSuccess(result: Unit) = latch.countDown()
            override fun onFailure(error: Throwable) {
                reported = error
                latch.countDown()
            }
        })
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(reported is IllegalArgumentException)
    }
}
