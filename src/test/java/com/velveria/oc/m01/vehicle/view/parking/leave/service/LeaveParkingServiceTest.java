/*
 * Tests the LeaveParkingService singleton by feeding it frames parsed from raw 118-byte arrays
 * with BleLeaveParkingInfo.fromBytes. Before each test MMKV is initialized and a stub view is
 * registered that records every setStatus. After each test release() runs, so no frame or view
 * carries into the next test. The tests check the codes pushed to the view, the readiness flags,
 * the formatted distance, the interrupt text and the obstacle items.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.LeaveParkingView;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ble.parking.BleLeaveParkingInfo;
import obstacle.ObstacleModel;

/**
 * Leave parking: the screen registers with LeaveParkingService, which turns the car's leave-parking frames
 * into the status codes the screen shows and answers the fragments' reads from the last frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class LeaveParkingServiceTest {
    /**
     * Each status code the service pushes, in call order.
     */
    private final List<Integer> shown = new ArrayList<>();
    private final LeaveParkingView screen = new LeaveParkingView() {
        @Override
        public void setStatus(int status) {
            shown.add(status);
        }

        @Override
        public boolean isProcessing() {
            // Always false, so the service never sees the screen as busy.
            return false;
        }
    };

    @Before
    public void register() {
        // MMKV is initialized before the service is touched in each test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LeaveParkingService.INSTANCE.registerView(screen);
    }

    @After
    public void release() {
        LeaveParkingService.INSTANCE.release();
    }

    /** A frame: chart state in byte 2, terminate reason in byte 3, sensor set in byte 8, remaining cm in 14-15. */
    private static BleLeaveParkingInfo frame(int chart, int terminateReason, int sensors, int remainingCm) {
        // Every byte not set below stays zero.
        byte[] data = new byte[118];
        data[2] = (byte) chart;
        data[3] = (byte) terminateReason;
        data[8] = (byte) sensors;
        // The distance is 16-bit little-endian, with the low byte at 14 and the high byte at 15;
        // 250 gives 0xFA and 0x00.
        data[14] = (byte) (remainingCm & 0xFF);
        data[15] = (byte) (remainingCm >> 8);
        return BleLeaveParkingInfo.fromBytes(data);
    }

    @Test
    public void aRunningFrameShowsTheRunAndItsReadings() {
        LeaveParkingService service = LeaveParkingService.INSTANCE;
        // Chart 6 with sensor set 2 shows status 3, and 250 cm formats as "2.5" (250 / 100).
        service.onInfo(frame(6, 0, 2, 250));
        assertEquals(List.of(3), shown);
        assertTrue(service.isLeaveReady());
        assertTrue(service.isBleStatusReady());
        assertEquals(3, service.getCurrentStatusCode());
        assertEquals("2.5", service.getFormattedValue());
        assertFalse(service.canProceed());
    }

    @Test
    public void pausesAndEndsMapToWaitingIdleAndInterrupt() {
        LeaveParkingService service = LeaveParkingService.INSTANCE;
        service.onInfo(frame(7, 0, 0, 0));
        // The four frames push 1, 0, 4 and 7 in turn: chart 7, chart 8 with reason 55, chart 8
        // with reason 3 and sensors 7, then chart 9.
        service.onInfo(frame(8, 55, 0, 0));
        service.onInfo(frame(8, 3, 7, 0));
        assertEquals(4, service.getCurrentStatusCode());
        assertFalse(service.isBleStatusReady());
        // The 3 passed here matches the terminate reason of the frame that led to status 4.
        assertEquals(ParkingInterruptMessages.Companion.getInterruptPair(0, 0, 3, 0), service.getInterruptDialogText());
        service.onInfo(frame(9, 0, 0, 0));
        assertEquals(List.of(1, 0, 4, 7), shown);
    }

    /** A pause by the full sensor set (byte 8 = 4) with only the rear mid-right sensor (bytes 82-83) reading 60 cm. */
    @Test
    public void anObstacleBehindOnTheRightIsShownInTheRearRightZone() {
        // Built by hand because frame() cannot set byte 82.
        byte[] data = new byte[118];
        data[2] = 7;
        data[8] = 4;
        data[82] = 60;
        // One obstacle item is expected, with id 11 and distance 60.
        LeaveParkingService.INSTANCE.onInfo(BleLeaveParkingInfo.fromBytes(data));
        List<ObstacleModel> items = LeaveParkingService.INSTANCE.getPrimaryItems();
        assertEquals(1, items.size());
        assertEquals(11, items.get(0).getId());
        assertEquals(60, items.get(0).getDistance());
    }
}
