/*
 * Request body describing a device: client and device identifiers, operating system and version,
 * manufacturer and model, screen size, MAC address and app version. It also nests an
 * AndroidInfoReq holding android_id and an ExtInfo object. It is a plain holder with one getter
 * and one setter per field and no validation, so each field stays null until set. Field names are
 * in snake_case, so a serializer that maps field names directly emits them as keys, and renaming a
 * field changes the request.
 */
package com.prilania.android.callalia.bean;

public class DeviceInfoReq {
    private String client_id;
    private String imei;
    private String device_id;
    private String os;
    private String os_version;
    private String manufacturer;
    private String model;
    /**
     * Screen width and height are strings, so callers must convert numeric sizes to text before
     * setting them.
     */
    private String screen_width;
    private String screen_height;
    /**
     * Kept as a nested object rather than a flat field, so android_id sits inside its own android
     * object.
     */
    private AndroidInfoReq android;
    private String mac;
    private String app_version;
    private ExtInfo ext_info;

    public static class AndroidInfoReq {
        private String android_id;

        public String getAndroid_id() {
            return android_id;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }
    }
    /**
     * ExtInfo declares no fields, so an instance carries no data of its own.
     */
    public static class ExtInfo {
    }
    public String getClient_id() {
        return client_id;
    }

    public String getImei() {
        return imei;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getOs() {
        return os;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public AndroidInfoReq getAndroid() {
        return android;
    }

    public String getMac() {
        return mac;
    }

    public String getApp_version() {
        return app_version;
    }

    public ExtInfo getExt_info() {
        return ext_info;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public void setAndroid(AndroidInfoReq android) {
        this.android = android;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setExt_info(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }
}
