package com.velveria.oc.m01.ble.lib.tools.track;

/**
 * Builders of the connection- and verification-stage track events (service and characteristic
 * lookup, a blocked write queue, verification failures); TrackMessageManager sends them. The other BLE events are built by
 * com.velveria.oc.m01.ble.lib.utils.TrackUtils.
 */
public class TrackUtils {

    private TrackUtils() {
    }

    /** The n-th retry of the GATT service lookup. */
    public static BleAnalysisProperty sendRetryFindService(int index) {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_retry_find_service");
        property.addParams("index", String.valueOf(index));
        return property;
    }

    /** The key service was found, by name (2) or by address (1) of the scanned car. */
    public static BleAnalysisProperty sendServiceUUidResult(int type) {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_service_uuid_result");
        property.addParams("type", String.valueOf(type));
        return property;
    }

    public static BleAnalysisProperty sendFindCharacteristicsFailed() {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_find_characteristics_failed");
        return property;
    }

    public static BleAnalysisProperty sendWriteQueueBlock() {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_write_queue_block");
        return property;
    }

    /** The car refused the key's verification with this code. */
    public static BleAnalysisProperty sendBleVerifyFailedCode(int code) {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_verify_failed_code");
        property.addParams("code", String.valueOf(code));
        return property;
    }

    /** Verification failed on the link itself (defeat code 1001), of this kind. */
    public static BleAnalysisProperty sendBleVerifyLinkFailed(int type) {
        BleAnalysisProperty property = new BleAnalysisProperty();
        property.setKey("ble_verify_link_failed");
        property.addParams("type", String.valueOf(type));
        return property;
    }
}
