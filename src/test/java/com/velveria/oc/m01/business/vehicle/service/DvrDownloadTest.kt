package com.velveria.oc.m01.business.vehicle.service

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.widget.Button
import com.velveria.oc.m01.R
import com.velveria.oc.m01.start.AppTestRunner
import com.velveria.oc.vehicle.helper.PatchStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.DataOutputStream
import java.net.InetAddress
import java.time.Duration
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * Dashcam (DVR) video download from the app's start: once the scanned code's map is kept and the car's
 * hotspot is joined, the scan handler calls IDvrServiceImpl.navigateToDvr, which starts and binds the DVR service on
 * the page on top; the user accepts in its dialog, the recording comes from the dashcam's sockets and the done dialog shows.
 */
@Config(application = com.velveria.oc.m01.main.MainApplication::class)
@RunWith(AppTestRunner::class)
class DvrDownloadTest {

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The main thread's clock moves on with the wait (the dialogs show after their delays).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun acceptedDownloadSavesTheRecordingAndShowsDone() {
        val app = RuntimeEnvironment.getApplication()
        val video = ByteArray(30000) { (it * 7).toByte() }
        val control = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val dashcam = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            control.accept().use {
                dashcam.accept().use { s ->
                    DataOutputStream(s.getOutputStream()).apply { writeLong(video.size.toLong()); write(video); flush() }
                    s.getInputStream().read()
                }
            }
        }
        PatchStore.putString(DVR_HOST_KEY, "localhost:${control.localPort}")
        PatchStore.putString(DVR_FILE_HOST_KEY, "localhost:${dashcam.localPort}")
        // What DVRHelper2 keeps once the code's token and public key are fetched.
        PatchStore.putString("dvr_map", "{\"VIN\":\"LVIN0042\",\"S\":\"LX-DVR\",\"pubkeys\":\"pk\"}")
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()

        val system = Robolectric.buildService(VehicleDVRService2::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VehicleDVRService2::class.java), system.get().onBind(null))
        val dvr = IDvrServiceImpl()
        dvr.navigateToDvr()
        val started = shadowOf(app).nextStartedService
        assertEquals(VehicleDVRService2::class.java.name, started.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val map = started.getSerializableExtra("map") as Map<String, Any>
        assertEquals("LVIN0042", map["VIN"])
        assertTrue(map.containsKey("internetAvailable"))
        val service = system.get()
        service.onStartCommand(started, 0, 1)
        idleUntil("the service bound") { dvr.dvrService != null }
        assertSame(service, dvr.dvrService)
        assertSame(page, service.activity)

        idleUntil("the accept dialog") { service.consoleDialog?.isShowing == true }
        service.consoleDialog!!.findViewById<Button>(R.id.dvr_console_accept).performClick()
        idleUntil("the done dialog") { service.doneDialog?.isShowing == true }

        assertEquals(100f, service.progressFlow.value)
        val saved = app.getExternalFilesDir(null)!!.listFiles { f -> f.name.startsWith("dvr_LVIN0042_") }!!.single()
        assertArrayEquals(video, saved.readBytes())
        system.destroy()
    }
}
