/*
 * Runs VehicleDVRService2 against two loopback server sockets that play the dashcam's control and
 * file ends, reached through PatchStore under DVR_HOST_KEY and DVR_FILE_HOST_KEY. Each test starts
 * the service with a map holding a VIN, sends 1 into resultChannel as the user's accept, and
 * follows stateFlow. The first test expects a full transfer, progress 100 and a file named after
 * the VIN with the same bytes. The second closes the control socket mid-transfer and expects a
 * cancel with the control socket cleared.
 */
package com.velveria.oc.m01.business.vehicle.service

import android.content.Intent
import com.tencent.mmkv.MMKV
import com.velveria.oc.vehicle.helper.PatchStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * The DVR service started as IDvrServiceImpl starts it (QR map under "map"): once the user accepts,
 * it opens the dashcam's control socket, takes the recording from its file socket, reports progress to 100 and keeps the
 * file under the VIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleDVRServiceTest {

    @Test
    fun acceptedTransferSavesTheDashcamRecording() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val video = ByteArray(20000) { it.toByte() }
        // Port 0 lets the system pick a free port, and backlog 1 admits a single waiting
        // connection; only loopback is bound.
        val control = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val dashcam = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            control.accept().use { c ->
                // the car pauses and resumes the transfer on the control socket; the session goes on
                c.getOutputStream().write("{\"transferFlag\":5}\n{\"transferFlag\":6}\n".toByteArray())
                dashcam.accept().use { s ->
                    DataOutputStream(s.getOutputStream()).apply { writeLong(video.size.toLong()); write(video); flush() }
                    // Reading one byte keeps the socket open until the service closes its end or
                    // sends something, so an early close cannot cut off the data.
                    s.getInputStream().read()
                }
            }
        }
        PatchStore.putString(DVR_HOST_KEY, "localhost:${control.localPort}")
        PatchStore.putString(DVR_FILE_HOST_KEY, "localhost:${dashcam.localPort}")
        val intent = Intent(app, VehicleDVRService2::class.java).putExtra("map", hashMapOf<String, Any>("VIN" to "LVIN0001"))
        val service = Robolectric.buildService(VehicleDVRService2::class.java, intent).create().startCommand(0, 1).get()

        runBlocking {
            withTimeout(10_000) {
                // Sending 1 is the user's accept. The wait then ends on Success, or fails with a
                // timeout after 10 seconds.
                service.resultChannel.send(1)
                service.stateFlow.first { it == VehicleDVRService2.DVRState.Success }
            }
        }
        assertEquals(100f, service.progressFlow.value)
        val saved = app.getExternalFilesDir(null)!!.listFiles { f -> f.name.startsWith("dvr_LVIN0001_") }!!.single()
        assertArrayEquals(video, saved.readBytes())
    }

    @Test
    fun aCarThatHangsUpTheControlSocketEndsTheTransfer() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val control = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val dashcam = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val hangUp = CountDownLatch(1)
        // A daemon thread, so a server still blocked at the end cannot keep the JVM running.
        thread(isDaemon = true) {
            // the car starts sending the recording, then closes the control socket mid-transfer
            val c = control.accept()
            dashcam.accept().use { s ->
                DataOutputStream(s.getOutputStream()).apply { writeLong(20000); write(ByteArray(100)); flush() }
                // The control socket is closed only after the test has seen Transferring, which
                // makes the hang-up land mid-transfer.
                hangUp.await()
                c.close()
                s.getInputStream().read()
            }
        }
        PatchStore.putString(DVR_HOST_KEY, "localhost:${control.localPort}")
        PatchStore.putString(DVR_FILE_HOST_KEY, "localhost:${dashcam.localPort}")
        val intent = Intent(app, VehicleDVRService2::class.java).putExtra("map", hashMapOf<String, Any>("VIN" to "LVIN0002"))
        val service = Robolectric.buildService(VehicleDVRService2::class.java, intent).create().startCommand(0, 1).get()

        val ended = runBlocking {
            // withTimeoutOrNull returns null instead of throwing if CancelTransfer never arrives,
            // and the assertion below reports that case with its message.
            withTimeoutOrNull(10_000) {
                service.resultChannel.send(1)
                service.stateFlow.first { it == VehicleDVRService2.DVRState.Transferring }
                hangUp.countDown()
                service.stateFlow.first { it is VehicleDVRService2.DVRState.CancelTransfer }
            }
        }
        assertNotNull("the transfer is still waiting on a car that hung up", ended)
        assertNull(service.controlSocket)
    }
}
