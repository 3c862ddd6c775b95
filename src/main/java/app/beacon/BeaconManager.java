/*
 * Registers and removes Awareness beacon barriers whose PendingIntent broadcasts to
 * BarrierReceiver when matching beacons are discovered. addBarrier turns a beacon code into beacon
 * ids with buildBeaconIds, wraps them as filters with buildFilters, and registers one barrier
 * labelled with the code itself. removeBarriers deletes a barrier by that same label. Both act
 * only when the brand code is 1, and their outcomes arrive asynchronously on the private success
 * and failure callbacks, where a successful removal stores a per-beacon preference flag.
 */
package app.beacon;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.ble.tools.keepalive.vendor.hms.BarrierReceiver;
import com.velveria.oc.m01.common.permissions.LocationPermissions;
import com.velveria.oc.m01.common.util.BrandUtils;
import com.huawei.hms.kit.awareness.Awareness;
import com.huawei.hms.kit.awareness.barrier.BarrierUpdateRequest;
import com.huawei.hms.kit.awareness.barrier.BeaconBarrier;
import com.huawei.hms.kit.awareness.status.BeaconStatus;
import com.prilania.android.log.logcat.ErrorLogWriter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

public class BeaconManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String LOG_TAG = "BeaconManager";

    private static final String suffixOne = "0002";

    private static final String suffixTwo = "0002";

    private BeaconManager() {
    }

    /**
     * Number of beacon ids that buildBeaconIds generates for one beacon code.
     */
    private static final int BARRIER_COUNT = 2;

    public static void removeBarriers(Context context, String beaconId) {
        // If the patch hook reports the call as handled, the body is skipped; every method here
        // starts with the same check.
        if (PatchProxy.proxy(new Object[]{context, beaconId}, null, changeQuickRedirect, true, 5016809, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // For any brand code other than 1, no barrier request is sent at all.
        if (BrandUtils.getBrandCode() != 1) {
            return;
        }
        BarrierUpdateRequest.Builder builder = new BarrierUpdateRequest.Builder();
        // Deletes the barrier labelled with beaconId, as registered by addBarrier; an empty list
        // (null or empty beaconId) still sends an update that deletes nothing.
        List<String> barrierLabels = new ArrayList<>();
        if (!TextUtils.isEmpty(beaconId)) {
            barrierLabels.add(beaconId);
        }
        for (int i = 0; i < barrierLabels.size(); i++) {
            builder.deleteBarrier(barrierLabels.get(i));
            AppLogger.infoConfigured(LOG_TAG, "deleteBarrier() beacon id = " + barrierLabels.get(i), ErrorLogWriter.getInstance());
        }
        // The update runs asynchronously, so this method returns before the deletion finishes and
        // the preference flag is written later, only on success.
        Awareness.getBarrierClient(context).updateBarriers(builder.build())
                .addOnSuccessListener((Void aVoid) -> onBarriersRemoved(beaconId, aVoid))
                .addOnFailureListener(e -> onRemoveBarriersFailed(e));

    }

    private static void onBarriersRemoved(String beaconId, Void aVoid) {
        if (PatchProxy.proxy(new Object[]{beaconId, aVoid}, null, changeQuickRedirect, true, 5016813, new Class[]{String.class, Void.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(LOG_TAG, "remove Barrier success");
        // Stores "1" under the key beaconId + "is_support_system_wakeup" when getLocationState
        // returns 0, otherwise "2"; a null beaconId produces the key
        // "nullis_support_system_wakeup".
        boolean isSystemWakeUp = LocationPermissions.getLocationState(BaseApplication.getInstance()) == 0;
        if (isSystemWakeUp) {//系统可唤醒
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(beaconId + "is_support_system_wakeup", "1");
        } else {
            BlePreferencesHelper.getInstance(BaseApplication.getInstance()).setString(beaconId + "is_support_system_wakeup", "2");
        }
    }

    private static void onRemoveBarriersFailed(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5016812, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error(LOG_TAG, "remove Barrier failed" + e.getMessage());

    }

    private static void onBarrierAdded(Void aVoid) {
        if (PatchProxy.proxy(new Object[]{aVoid}, null, changeQuickRedirect, true, 5016815, new Class[]{Void.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug(LOG_TAG, "add barrier success");
        AppLogger.info(LOG_TAG, "add barrier success");
    }

    private static void onBarrierAddFailed(Exception e) {
        if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5016814, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.error(LOG_TAG, "add barrier failed" + e.getMessage());
        AppLogger.info(LOG_TAG, "add barrier failed" + e.getMessage());
    }

    /**
     * Maps each id to an exact-match filter in list order; a null or empty list gives an empty
     * array, never null.
     */
    public static BeaconStatus.Filter[] buildFilters(List<String> beaconIds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{beaconIds}, null, changeQuickRedirect, true, 5016811, new Class[]{List.class}, BeaconStatus.Filter[].class);
        if (proxy.isSupported) {
            return (BeaconStatus.Filter[]) proxy.result;
        }
        if (beaconIds == null || beaconIds.isEmpty()) {
            return new BeaconStatus.Filter[0];
        }
        BeaconStatus.Filter[] filters = new BeaconStatus.Filter[beaconIds.size()];
        for (int i = 0; i < beaconIds.size(); i++) {
            AppLogger.infoConfigured(LOG_TAG, "beaconId:" + beaconIds.get(i), ErrorLogWriter.getInstance());
            filters[i] = BeaconStatus.Filter.match(beaconIds.get(i));
        }
        return filters;
    }

    /**
     * Codes that are null or shorter than 16 characters give an empty list, and addBarrier then
     * builds a barrier with no filters; otherwise the list holds BARRIER_COUNT ids.
     */
    public static List<String> buildBeaconIds(String beaconCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{beaconCode}, null, changeQuickRedirect, true, 5016810, new Class[]{String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<String> ids = new ArrayList<>();
        if (beaconCode == null || beaconCode.length() < 16) {
            return ids;
        }
        StringBuilder middle = new StringBuilder();

        // hex codes of the last 15 characters
        for (int i = beaconCode.length() - 15; i < beaconCode.length(); i++) {
            // Each character's value becomes unpadded lowercase hex, so an ASCII character gives
            // two digits: for example, 'A' gives "41" and '7' gives "37", making 15 characters a
            // 30-digit middle.
            middle.append(Integer.toHexString(beaconCode.charAt(i)));
        }
        for (int i = 1; i <= BARRIER_COUNT; i++) {
            StringBuilder id = new StringBuilder();
            // Each id is '0', the index digit, the middle and both suffixes; for an all-ASCII code
            // the first id is "01", then 30 hex digits, then 8 suffix digits, 40 characters in
            // all.
            id.append('0');
            if (i != 10) {
                id.append(i);
            } else {
                id.append('a');
            }
            id.append(middle).append(suffixOne).append(suffixTwo);
            ids.add(id.toString());
        }
        return ids;
    }

    public static void addBarrier(Context context, String beaconCode) {
        if (PatchProxy.proxy(new Object[]{context, beaconCode}, null, changeQuickRedirect, true, 5016808, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (BrandUtils.getBrandCode() != 1) {
            return;
        }
        // A null context or an empty code returns before any intent is built.
        if (context == null || TextUtils.isEmpty(beaconCode)) {
            return;
        }
        // No barrier is registered when getLocationState returns 2.
        boolean isSystemWakeUp = LocationPermissions.getLocationState(BaseApplication.getInstance()) == 2;
        if (isSystemWakeUp) {
            return;
        }
        // The action is the package name with "BARRIER_RECEIVER_ACTION" appended directly, and the
        // explicit component restricts delivery to BarrierReceiver in this package.
        String barrierReceiverAction = context.getPackageName() + "BARRIER_RECEIVER_ACTION";
        Intent intent = new Intent(barrierReceiverAction);
        intent.setPackage(context.getPackageName());
        intent.setComponent(new ComponentName(context, BarrierReceiver.class));
        // The intent and request code 0 are the same on every call, so repeated calls reuse one
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes it, and FLAG_MUTABLE lets the sender fill
        // in extras when the barrier fires.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        BarrierUpdateRequest.Builder builder = new BarrierUpdateRequest.Builder();
        // 设置栅栏的标签、类别及监听状态
        BeaconBarrier barrier = BeaconBarrier.discover(buildFilters(buildBeaconIds(beaconCode)));
        // The label is the raw beaconCode, the value that removeBarriers must receive to delete
        // this barrier.
        builder.addBarrier(beaconCode, barrier, pendingIntent);
        BarrierUpdateRequest request = builder.build();
        AppLogger.infoFormat(LOG_TAG + " updateBarriers()");
        Awareness.getBarrierClient(context).updateBarriers(request).addOnSuccessListener(v -> onBarrierAdded(v))
                .addOnFailureListener(e -> onBarrierAddFailed(e));

    }


}
