/*
 * Shared base for the phone and wearable car-key APIs: each subclass supplies the service class
 * and package to bind, and this class owns the BindService, which is created when first needed.
 * queryPassCardInfo and getPassDeviceId follow one pattern: check the package, bind, fetch the
 * IBleWalletService and call it, turning exceptions into an empty or null result.
 * queryPassCardInfo filters the cards by passId and, through getPassResponse, fills in a missing
 * pass device id with a second service call.
 */
package com.huawei.wallet.ble.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.wallet.ble.bind.BindService;
import com.huawei.wallet.ble.service.DeviceVersionResponse;
import com.huawei.wallet.ble.service.IBleWalletService;
import com.huawei.wallet.ble.service.PassCardInfo;
import com.huawei.wallet.ble.service.PassResponse;
import com.huawei.wallet.ble.service.Response;
import com.huawei.wallet.ble.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class WalletBleCarBase {
    private static final String TAG = "SDK_WalletBleCarBase";
    /**
     * Created on first use by initService and kept until destroyApi, so one binding is reused
     * across calls.
     */
    protected BindService mBindService = null;
    protected String mClassName;
    protected String mPackageName;

    public abstract Response addPass(Context context, String passId, String cardInfo);

    public abstract DeviceVersionResponse queryDeviceVersion(Context context, String appId, int deviceType);

    public WalletBleCarBase(String className, String packageName) {
        this.mClassName = className;
        this.mPackageName = packageName;
    }

    /**
     * Keeps the first Context; later calls with a different context reuse the BindService built
     * with the first one.
     */
    protected void initService(Context ctx) {
        if (this.mBindService == null) {
            this.mBindService = new BindService(ctx, this.mClassName, this.mPackageName);
        }
    }

    public void destroyApi() {
        BindService bindService = this.mBindService;
        if (bindService != null) {
            bindService.disconnectHmsPassService();
            // Dropping the instance makes the next call build a new BindService and bind again.
            this.mBindService = null;
        }
    }

    public PassResponse queryPassCardInfo(Context context, String appId, String passId) {
        PassResponse passResponse = new PassResponse();
        // The check uses isWalletAppInstalled for every subclass; a -21 result means that check
        // failed.
        if (!PackageUtil.isWalletAppInstalled(context)) {
            passResponse.setResultCode(-21);
            return passResponse;
        }
        List<PassCardInfo> cardInfoList = new ArrayList<>();
        try {
            initService(context);
            if (this.mBindService.bindHmsPassService()) {
                IBleWalletService walletService = this.mBindService.getBleWalletService();
                if (walletService != null) {
                    PassResponse queryResponse = walletService.queryPassCardInfo(appId, "STATUS");
                    // When the service returns null or no card list, the PassResponse created at
                    // the start is returned with its default values.
                    if (queryResponse != null && queryResponse.getCardInfoList() != null) {
                        // An empty passId keeps all cards; otherwise only cards whose getPassId
                        // equals passId are kept, e.g. passId "p2" over cards p1 and p2 leaves
                        // just p2.
                        if (TextUtils.isEmpty(passId)) {
                            cardInfoList.addAll(queryResponse.getCardInfoList());
                        } else {
                            for (PassCardInfo item : queryResponse.getCardInfoList()) {
                                if (item != null && TextUtils.equals(item.getPassId(), passId)) {
                                    cardInfoList.add(item);
                                }
                            }
                        }
                        passResponse = getPassResponse(context, appId, queryResponse, cardInfoList);
                    }
                }
            }
        } catch (Exception e) {
        }
        return passResponse;
    }

    public PassResponse getPassDeviceId(Context context, String appId) {
        if (!PackageUtil.isWalletAppInstalled(context)) {
            return null;
        }
        try {
            initService(context);
            if (this.mBindService.bindHmsPassService()) {
                IBleWalletService walletService = this.mBindService.getBleWalletService();
                if (walletService != null) {
                    return walletService.getPassDeviceId(appId);
                }
            }
            // A null result covers a missing package, a failed bind, no service and any exception
            // alike.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private PassResponse getPassResponse(Context context, String appId, PassResponse response, List<PassCardInfo> cardInfoList) {
        PassResponse passResponse = new PassResponse();
        // Fills a missing device id through getPassDeviceId, which goes through bindHmsPassService
        // again and returns at once when already connected; the response passed in is modified in
        // place.
        if (TextUtils.isEmpty(response.getPassDeviceId())) {
            PassResponse passId = getPassDeviceId(context, appId);
            if (passId != null) {
                response.setPassDeviceId(passId.getPassDeviceId());
            }
        }
        passResponse.setPassDeviceId(response.getPassDeviceId());
        passResponse.setResultCode(response.getResultCode());
        // Cards come from the filtered list, not from the service response.
        passResponse.setCardInfoList(cardInfoList);
        return passResponse;
    }
}
