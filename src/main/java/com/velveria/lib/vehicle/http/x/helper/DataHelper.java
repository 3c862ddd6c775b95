/*
 * Static helpers that read a vehicle data snapshot. transPathData parses JSON text into a map from
 * path to item, and checkItemValid guards an item before its dp value is read. isVehicleLock
 * combines the two to test four door-lock paths. chargeTs, isInt and toInt convert raw values, and
 * the private constructor keeps the class from being instantiated.
 */
package com.velveria.lib.vehicle.http.x.helper;

import com.velveria.lib.vehicle.http.x.model.XLiMeshInfoResponse;
import com.velveria.lib.vehicle.http.x.model.XLiMeshItem;
import com.velveria.lib.vehicle.http.x.util.DataUtils;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DataHelper {
    public static ChangeQuickRedirect changeQuickRedirect;


    private DataHelper() {
        // 私有工具类构造
    }

    /**
     * 充电剩余时间字符串转为 long，为空或无法解析时返回 0
     */
    public static long chargeTs(String chargeTsStr) {
        // Non-empty text is parsed as a double and then cast, which drops the fraction toward
        // zero; e.g. "12.9" gives 12 and "-3.5" gives -3.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chargeTsStr}, null, changeQuickRedirect, true, 5023091, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        if (StringUtils.isEmpty(chargeTsStr)) {
            return 0l;
        }

        try {
            double times = Double.parseDouble(chargeTsStr);
            return (long) times;
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * True only when both the item and its dp are non-null, so callers can then call
     * getDp().getValue() without another null check.
     */
    public static boolean checkItemValid(XLiMeshItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 5023090, new Class[]{XLiMeshItem.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (item == null) {
            return false;
        }

        if (item.getDp() == null) {
            return false;
        }
        return true;
    }

    /**
     * Only a Double instance passes; null, Integer, Long or String values give false.
     */
    public static boolean isInt(Object object) {
        return object != null && object instanceof Double;
    }

    public static boolean isVehicleLock(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5023094, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // An empty or unparsable str yields an empty map, so all four doors stay 0 and the method
        // returns true.
        Map<String, XLiMeshItem> paths = transPathData(str);

        int main = 0;
        // Each door uses DataUtils.isInt and DataUtils.toInt rather than this class's versions; a
        // missing item or a rejected value leaves that door at 0.
        if (checkItemValid(paths.get("Vehicle.Body.DoorLockStatus.MainDoor"))) {
            Object o = paths.get("Vehicle.Body.DoorLockStatus.MainDoor").getDp().getValue();
            if (DataUtils.isInt(o)) {
                main = DataUtils.toInt(o);
            }
        }

        int copilot = 0;
        if (checkItemValid(paths.get("Vehicle.Body.DoorLockStatus.CopilotDoor"))) {
            Object o = paths.get("Vehicle.Body.DoorLockStatus.CopilotDoor").getDp().getValue();
            if (DataUtils.isInt(o)) {
                copilot = DataUtils.toInt(o);
            }
        }

        int backLeft = 0;
        if (checkItemValid(paths.get("Vehicle.Body.DoorLockStatus.BackLeftDoor"))) {
            Object o = paths.get("Vehicle.Body.DoorLockStatus.BackLeftDoor").getDp().getValue();
            if (DataUtils.isInt(o)) {
                backLeft = DataUtils.toInt(o);
            }
        }

        int backRight = 0;
        if (checkItemValid(paths.get("Vehicle.Body.DoorLockStatus.BackRightDoor"))) {
            Object o = paths.get("Vehicle.Body.DoorLockStatus.BackRightDoor").getDp().getValue();
            if (DataUtils.isInt(o)) {
                backRight = DataUtils.toInt(o);
            }
        }

        // Locked means every door read 0; e.g. MainDoor 1 with the rest 0 gives result 1, and the
        // method returns false.
        int result = (main == 0 && copilot == 0 && backLeft == 0 && backRight == 0) ? 0 : 1;

        return result == 0;

    }

    public static int toInt(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 5023093, new Class[]{Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The object must be a Double: null throws NullPointerException and any other type throws
        // ClassCastException, so callers check isInt first. The cast truncates toward zero, e.g.
        // 2.9 gives 2.
        return (int) ((Double) object).doubleValue();
    }

    public static Map<String, XLiMeshItem> transPathData(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5023092, new Class[]{String.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // If any exception is thrown below, this empty map is what gets returned.
        Map<String, XLiMeshItem> result = new HashMap<>();
        try {
            XLiMeshInfoResponse response = JsonExpandKt.toObj(str, XLiMeshInfoResponse.class);
            if (response == null) {
                return result;
            }

            if (response.getItems() == null || response.getItems().size() < 1) {
                return result;
            }

            // Each item is keyed by its path; when two items share a path, the merge function
            // keeps the later one.
            result = response.getItems().stream().collect(Collectors.toMap(new Function<XLiMeshItem, String>() {
                @Override
                public String apply(XLiMeshItem item) {
                    PatchProxyResult pathResult = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 5023095, new Class[]{XLiMeshItem.class}, String.class);
                    if (pathResult.isSupported) {
                        return (String) pathResult.result;
                    }
                    return item.getPath();
                }
            }, Function.identity(), (n, l) -> l));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
