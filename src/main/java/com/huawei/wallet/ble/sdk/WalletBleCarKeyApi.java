/*
 * Public entry point that sends each request to two back ends: the phone wallet (device type 0)
 * and the wearable (device type 1). Each back end is created on first use and kept for later
 * calls. Each of the three query methods asks both back ends and collects their answers into a
 * list, while addPass picks one back end by deviceType. All calls use the Context given to the
 * constructor; destroyApi clears it and unbinds both back ends.
 */
package com.huawei.wallet.ble.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.wallet.ble.service.DeviceVersionResponse;
import com.huawei.wallet.ble.service.PassResponse;
import com.huawei.wallet.ble.service.Response;

import java.util.ArrayList;
import java.util.List;

public class WalletBleCarKeyApi {
    private static final String TAG = "SDK_WalletBleCarKeyApi";
    private Context mContext;
    private WalletAppBleCarKeyApi walletAppBleCarKeyApi;
    private WearAppBleCarKeyApi wearAppBleCarKeyApi;

    public WalletBleCarKeyApi(Context context) {
        this.mContext = context;
    }

    public List<DeviceVersionResponse> queryDeviceVersion(String appId, int deviceType) {
        List<DeviceVersionResponse> deviceVersionResponses = new ArrayList<>();
        if (this.walletAppBleCarKeyApi == null) {
            this.walletAppBleCarKeyApi = new WalletAppBleCarKeyApi();
        }
        // The phone entry is added first and the wearable entry second, so the list always has
        // exactly two elements in that order.
        deviceVersionResponses.add(this.walletAppBleCarKeyApi.queryDeviceVersion(this.mContext, appId, deviceType));
        if (this.wearAppBleCarKeyApi == null) {
            this.wearAppBleCarKeyApi = new WearAppBleCarKeyApi();
        }
        deviceVersionResponses.add(this.wearAppBleCarKeyApi.queryDeviceVersion(this.mContext, appId, deviceType));
        return deviceVersionResponses;
    }

    public Response addPass(String passId, String cardInfo, int deviceType) {
        StringBuilder sb = new StringBuilder();
        sb.append("addPass enter, deviceType: ");
        sb.append(deviceType);
        // Device type 0 selects the phone wallet and 1 the wearable; any other value returns -8
        // without binding.
        if (deviceType == 0) {
            if (this.walletAppBleCarKeyApi == null) {
                this.walletAppBleCarKeyApi = new WalletAppBleCarKeyApi();
            }
            return this.walletAppBleCarKeyApi.addPass(this.mContext, passId, cardInfo);
        } else if (deviceType == 1) {
            if (this.wearAppBleCarKeyApi == null) {
                this.wearAppBleCarKeyApi = new WearAppBleCarKeyApi();
            }
            return this.wearAppBleCarKeyApi.addPass(this.mContext, passId, cardInfo);
        } else {
            return new Response(-8);
        }
    }

    public void destroyApi() {
        // The back ends are unbound but kept, so a later call reuses them with a null Context.
        this.mContext = null;
        WalletAppBleCarKeyApi walletAppBleCarKeyApi2 = this.walletAppBleCarKeyApi;
        if (walletAppBleCarKeyApi2 != null) {
            walletAppBleCarKeyApi2.destroyApi();
        }
        WearAppBleCarKeyApi wearAppBleCarKeyApi2 = this.wearAppBleCarKeyApi;
        if (wearAppBleCarKeyApi2 != null) {
            wearAppBleCarKeyApi2.destroyApi();
        }
    }

    public List<PassResponse> queryPassCardInfo(String appId, String passId, String passDeviceId) {
        List<PassResponse> passCardInfos = new ArrayList<>();
        if (this.walletAppBleCarKeyApi == null) {
            this.walletAppBleCarKeyApi = new WalletAppBleCarKeyApi();
        }
        PassResponse walletPass = this.walletAppBleCarKeyApi.queryPassCardInfo(this.mContext, appId, passId);
        // Each response is kept only when passDeviceId is empty or matches its device id; e.g.
        // passDeviceId "d1" with phone id "d1" and wearable id "d2" returns just the phone entry,
        // tagged with device type 0.
        if (TextUtils.isEmpty(passDeviceId) || TextUtils.equals(passDeviceId, walletPass.getPassDeviceId())) {
            walletPass.setDeviceType(0);
            passCardInfos.add(walletPass);
        }
        if (this.wearAppBleCarKeyApi == null) {
            this.wearAppBleCarKeyApi = new WearAppBleCarKeyApi();
        }
        PassResponse wearPass = this.wearAppBleCarKeyApi.queryPassCardInfo(this.mContext, appId, passId);
        if (TextUtils.isEmpty(passDeviceId) || TextUtils.equals(passDeviceId, wearPass.getPassDeviceId())) {
            wearPass.setDeviceType(1);
            passCardInfos.add(wearPass);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("queryPassCardInfo end, size = ");
        sb.append(passCardInfos.size());
        return passCardInfos;
    }

    public List<PassResponse> getPassDeviceId(String appId) {
        List<PassResponse> passResponses = new ArrayList<>();
        if (this.walletAppBleCarKeyApi == null) {
            this.walletAppBleCarKeyApi = new WalletAppBleCarKeyApi();
        }
        PassResponse walletpassResponse = this.walletAppBleCarKeyApi.getPassDeviceId(this.mContext, appId);
        // A null answer from a back end is skipped, so the list holds zero, one or two entries.
        if (walletpassResponse != null) {
            passResponses.add(walletpassResponse);
        }
        if (this.wearAppBleCarKeyApi == null) {
            this.wearAppBleCarKeyApi = new WearAppBleCarKeyApi();
        }
        PassResponse wearpassResponse = this.wearAppBleCarKeyApi.getPassDeviceId(this.mContext, appId);
        if (wearpassResponse != null) {
            passResponses.add(wearpassResponse);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getPassDeviceId end, size = ");
        sb.append(passResponses.size());
        return passResponses;
    }
}
