package com.velveria.oc.m01.helper;

import com.prilania.android.tracker.TrackerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking events of the commodity order detail page: each click goes to the tracker with the
 * traffic source and the order status where the page knows them.
 */
public class OrderTrackHelper {

    public static void trackBackClick() {
        TrackerManager.getInstance().trackEventKey("Mall_OrderDetail_Back_Click");
    }

    public static void trackPayClick() {
        TrackerManager.getInstance().trackEventKey("Mall_OrderDetail_Pay_Click");
    }

    public static void trackCancelOrder() {
        TrackerManager.getInstance().trackEventKey("Mall_OrderDetail_Cancel_Click");
    }

    public static void trackServiceClick(String source, String status) {
        track("Mall_OrderDetail_Service_Click", source, status);
    }

    public static void trackInvoiceClick(String source, String status) {
        track("Mall_OrderDetail_Invoice_Click", source, status);
    }

    public static void trackOrderStatus(String source, String status) {
        track("Mall_OrderDetail_Address_Click", source, status);
    }

    private static void track(String event, String source, String status) {
        Map<String, String> data = new HashMap<>();
        data.put("source", source);
        data.put("order_status", status);
        TrackerManager.getInstance().trackEventWithData(event, data);
    }
}
