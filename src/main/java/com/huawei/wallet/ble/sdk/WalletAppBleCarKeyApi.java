/*
 * Phone-side implementation of the car-key base class, talking to the wallet package through
 * BindService and a content provider. addPass binds to the wallet service and asks isCanAddPass
 * whether the pass may be added; on success it hands the card data to the wallet app through a
 * VIEW intent rather than a service call. queryDeviceVersion reads a slash-separated version
 * string from the provider's getType and maps its fields onto a DeviceVersionResponse.
 */
package com.huawei.wallet.ble.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.wallet.ble.service.DeviceVersionResponse;
import com.huawei.wallet.ble.service.IBleWalletService;
import com.huawei.wallet.ble.service.Response;
import com.huawei.wallet.ble.util.PackageUtil;

public class WalletAppBleCarKeyApi extends WalletBleCarBase {
    private static final String EXCEPTION_DEFAULT = " error to exception";
    private static final String EXCEPTION_REMOTE = " error to remote exception";
    private static final String TAG = "SDK_WalletPhoneApi";
    private static final String WALLET_ADD_PASS_URI = "wallet://com.huawei.wallet/walletkit/consumer/pass/save?content=%s";
    private static final String WALLET_CONTENT_URI = "content://com.huawei.wallet.thirdprovider/getDeviceVersion/%s";

    public WalletAppBleCarKeyApi() {
        super("com.huawei.wallet.passcommon.business.bluetooth.service.BleCarKeyService", "com.huawei.wallet");
    }

    private DeviceVersionResponse getDeviceVersionByProvider(Context context, String appId) {
        // Starts from result code 0; each failure path below replaces it with -21.
        DeviceVersionResponse deviceVersion = new DeviceVersionResponse(0);
        if (context == null) {
            deviceVersion.setResultCode(-21);
            return deviceVersion;
        } else if (PackageUtil.isWalletAppInstalled(context)) {
            // The provider returns the version data as the MIME type string of the URI, whose last
            // path segment is appId.
            String versionInfo = context.getContentResolver().getType(Uri.parse(String.format(WALLET_CONTENT_URI, appId)));
            if (TextUtils.isEmpty(versionInfo)) {
                deviceVersion.setResultCode(-21);
            } else {
                // Fields are model/rom/walletVersion/appVersion/support, e.g. "M1/R2/100/200/1"
                // gives wallet version 100, app version 200 and support result 1; missing trailing
                // fields become empty, 0 or -1.
                String[] values = versionInfo.split("/");
                int len = values.length;
                deviceVersion.setModel(len > 0 ? values[0] : "");
                deviceVersion.setRomVersion(len > 1 ? values[1] : "");
                // A non-numeric field stops parsing at that point: fields set before it keep their
                // values, later setters are not called, and the result code stays 0.
                try {
                    deviceVersion.setWalletVersion(len > 2 ? Long.parseLong(values[2]) : 0L);
                    deviceVersion.setAppVersion(len > 3 ? Long.parseLong(values[3]) : 0L);
                    deviceVersion.setSupportResult(len > 4 ? Integer.parseInt(values[4]) : -1);
                } catch (Exception e) {
                }
            }
            return deviceVersion;
        } else {
            deviceVersion.setResultCode(-21);
            return deviceVersion;
        }
    }

    @Override // com.huawei.wallet.ble.sdk.WalletBleCarBase
    public Response addPass(Context context, String passId, String cardInfo) {
        if (!PackageUtil.isWalletAppInstalled(context)) {
            return new Response(-21);
        }
        // -8 is the result if an exception escapes; it is replaced by -22 once binding has
        // returned without throwing.
        int result = -8;
        try {
            initService(context);
            boolean isBind = mBindService.bindHmsPassService();
            // -22 stays the result when binding fails or no service is available; a non-zero
            // isCanAddPass code, or 0 on success, replaces it.
            result = -22;
            if (isBind) {
                IBleWalletService walletService = mBindService.getBleWalletService();
                if (walletService != null) {
                    Response qurRet = walletService.isCanAddPass(passId);
                    if (qurRet.getResultCode() != 0) {
                        result = qurRet.getResultCode();
                        StringBuilder sb = new StringBuilder();
                        sb.append("addPass isCanAddPass result : ");
                        sb.append(result);
                    } else {
                        // The service does not add the pass here; the wallet app is opened through
                        // the VIEW intent, and 0 means the activity was started.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format(WALLET_ADD_PASS_URI, cardInfo))));
                        result = 0;
                    }
                }
            }
        } catch (Exception e) {
            result = -8;
        }
        StringBuilder endMessage = new StringBuilder();
        endMessage.append("addPass end : ");
        endMessage.append(result);
        return new Response(result);
    }

    @Override // com.huawei.wallet.ble.sdk.WalletBleCarBase
    public DeviceVersionResponse queryDeviceVersion(Context context, String appId, int deviceType) {
        DeviceVersionResponse deviceVersionResponse = getDeviceVersionByProvider(context, appId);
        // Device type is always set to 0 for the phone; the deviceType argument is not used here.
        deviceVersionResponse.setDeviceType(0);
        return deviceVersionResponse;
    }
}
