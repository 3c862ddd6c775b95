/*
 * Wearable-side implementation of the car-key base class, reached through a service and a content
 * provider in the companion package checked by isHealthAppInstalled. addPass binds, asks
 * isCanAddPass, and then adds the pass through the service itself rather than through an intent.
 * queryDeviceVersion reads a version string from the provider and maps an "ERROR:" prefix to a
 * result code by the error name it contains; otherwise it splits the string into fields as the
 * phone side does. The response always carries the companion package id and device type 1.
 */
package com.huawei.wallet.ble.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.wallet.ble.service.DeviceVersionResponse;
import com.huawei.wallet.ble.service.IBleWalletService;
import com.huawei.wallet.ble.service.Response;
import com.huawei.wallet.ble.util.PackageUtil;

import java.util.Locale;

public class WearAppBleCarKeyApi extends WalletBleCarBase {
    private static final String ERROR_DEVICE_IS_NOT_CONNECTED = "DEVICE_IS_NOT_CONNECTED";
    private static final String ERROR_PHONE_BRAND_IS_NOT_SUPPORT = "PHONE_BRAND_IS_NOT_SUPPORT";
    private static final String ERROR_WALLET_PLUGIN_IS_UNAVAILABLE = "WALLET_PLUGIN_IS_UNAVAILABLE";
    private static final String HEALTH_CONTENT_URI = "content://com.huawei.health.thirdprovider/getDeviceVersion/%s/%d";
    private static final String TAG = "SDK_WearAppBleCarKeyApi";
    /**
     * Prefix that marks the provider's answer as an error instead of a version string.
     */
    private static final String TAG_ERROR = "ERROR:";

    public WearAppBleCarKeyApi() {
        super("com.huawei.wear.wallet.proxy.openservice.BleCarKeyService", "com.huawei.health");
    }

    @Override // com.huawei.wallet.ble.sdk.WalletBleCarBase
    public DeviceVersionResponse queryDeviceVersion(Context context, String appId, int deviceType) {
        return getWearDeviceVersionResponse(context, appId, deviceType);
    }

    @Override // com.huawei.wallet.ble.sdk.WalletBleCarBase
    public Response addPass(Context context, String passId, String cardInfo) {
        // Returns -21 without binding when the companion package is missing.
        if (!PackageUtil.isHealthAppInstalled(context)) {
            return new Response(-21);
        }
        int resultCode = -8;
        try {
            initService(context);
            boolean isBind = this.mBindService.bindHmsPassService();
            // Same scheme as the phone side: -8 only if an exception escapes, -22 when binding or
            // the service lookup fails.
            resultCode = -22;
            if (isBind) {
                IBleWalletService bleWalletService = this.mBindService.getBleWalletService();
                if (bleWalletService != null) {
                    Response response = bleWalletService.isCanAddPass(passId);
                    if (response.getResultCode() != 0) {
                        resultCode = response.getResultCode();
                        StringBuilder sb = new StringBuilder();
                        sb.append("addPass isCanAddPass result : ");
                        sb.append(resultCode);
                    } else {
                        // Unlike the phone side, the service adds the pass itself, so its own
                        // result code is returned.
                        resultCode = bleWalletService.addPass(passId, cardInfo).getResultCode();
                    }
                }
            }
        } catch (Exception e) {
            resultCode = -8;
        }
        StringBuilder endMessage = new StringBuilder();
        endMessage.append("addPass end : ");
        endMessage.append(resultCode);
        return new Response(resultCode);
    }

    private String getWearDeviceVersion(Context context, String appId, int deviceType) {
        // Both early returns yield an empty string, which the caller maps to -21; a null from
        // getType is treated the same way by TextUtils.isEmpty.
        if (context == null) {
            return "";
        }
        if (!PackageUtil.isHealthAppInstalled(context)) {
            return "";
        }
        // Locale.ROOT keeps the %d for deviceType in ASCII digits whatever the default locale is;
        // e.g. appId "a" and type 1 give a URI ending in getDeviceVersion/a/1.
        return context.getContentResolver().getType(Uri.parse(String.format(Locale.ROOT, HEALTH_CONTENT_URI, appId, Integer.valueOf(deviceType))));
    }

    private DeviceVersionResponse getWearDeviceVersionResponse(Context context, String appId, int deviceType) {
        DeviceVersionResponse deviceVersionResponse = new DeviceVersionResponse(0);
        String deviceVersion = getWearDeviceVersion(context, appId, deviceType);
        if (TextUtils.isEmpty(deviceVersion)) {
            deviceVersionResponse.setResultCode(-21);
        } else if (deviceVersion.startsWith(TAG_ERROR)) {
            if (deviceVersion.contains(ERROR_WALLET_PLUGIN_IS_UNAVAILABLE)) {
                deviceVersionResponse.setResultCode(-22);
            } else if (deviceVersion.contains(ERROR_DEVICE_IS_NOT_CONNECTED)) {
                deviceVersionResponse.setResultCode(-9);
            } else if (deviceVersion.contains(ERROR_PHONE_BRAND_IS_NOT_SUPPORT)) {
                deviceVersionResponse.setResultCode(-23);
            } else {
                deviceVersionResponse.setResultCode(-8);
            }
        } else {
            // Same layout as the phone side: model/rom/walletVersion/appVersion/support, with
            // missing trailing fields left as empty, 0 or -1.
            String[] values = deviceVersion.split("/");
            int len = values.length;
            String str = "";
            deviceVersionResponse.setModel(len > 0 ? values[0] : str);
            if (len > 1) {
                str = values[1];
            }
            deviceVersionResponse.setRomVersion(str);
            long j = 0;
            // A non-numeric field stops parsing at that point; fields set earlier keep their
            // values and the result code stays 0.
            try {
                deviceVersionResponse.setWalletVersion(len > 2 ? Long.parseLong(values[2]) : 0);
                if (len > 3) {
                    j = Long.parseLong(values[3]);
                }
                deviceVersionResponse.setAppVersion(j);
                deviceVersionResponse.setSupportResult(len > 4 ? Integer.parseInt(values[4]) : -1);
            } catch (Exception e) {
            }
        }
        // Set on every path, errors included, so callers can tell the wearable entry apart from
        // the phone entry.
        deviceVersionResponse.setAppId("com.huawei.health");
        deviceVersionResponse.setDeviceType(1);
        return deviceVersionResponse;
    }
}
