/*
 * Static helpers that classify vehicle and order cards from VehiclesBaseBean data by type, role
 * id, status and vehicle type, and pick which card to show as selected. selectVehicle is the main
 * path. It tries the caller's VIN first, then the key stored in VehicleCache, then a priority scan
 * over the list, and finally the first item. The classifiers isUsableVehicle, isTransferring,
 * isInvitingDriver and isVehicleType feed that scan. The chosen VIN is written back to
 * VehicleCache in the first and third cases.
 */
package com.velveria.oc.m01.vehicle.util;

import android.text.TextUtils;

import com.velveria.oc.vehicle.helper.VehicleCache;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.car.utils.ModelUtils;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.jalsania.base.AppContext;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 选中车辆的选择器
 */
public class VehicleSelector {
    /**
     * Patch redirect handle shared by every static method; when a proxy call reports isSupported,
     * its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否可用的车辆/订单
     *
     * @param item 车辆/订单
     * @return 车辆/订单是否可用
     */
    public static boolean isUsableVehicle(VehiclesBaseBean item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true,
            5013613, new Class[]{VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (item == null) {
            return false;
        }

        int type;
        String modelId;
        type = item.getVehicleStatus();
        modelId = item.getModelId();

        // 仅车辆处理
        if (!TextUtils.equals("VEHICLE", item.getType())) {
            return false;
        }

        // Owner roles count as usable at status 3 for platform-one SKUs and at status 1 otherwise.
        // A mismatch falls through to the checks below instead of returning false.
        if (isOwnerRole(item)) {
            if (ModelUtils.isPlatformOneForSku(modelId, item.getMaterialCode())) {
                if (type == 3) {
                    return true;
                }
            } else {
                if (type == 1) {
                    return true;
                }
            }
        }
        // Status 5 decides only for "owned" (true) and "transferring" (false); any other vehicle
        // type continues to the driver checks.
        if (type == 5) {
            if (TextUtils.equals("owned", item.getVehicleType())) {
                return true;
            }
            if (TextUtils.equals("transferring", item.getVehicleType())) {
                return false;
            }
        }
        // Inviting is checked before authorized. Both need role 15 and differ only by vehicle
        // type, so at most one can match.
        if (isInvitingDriver(item)) {
            return false;
        }

        if (isAuthorizedDriver(item)) {
            return true;
        }
        // Last fallback: status 3 counts as usable only while the preference store's feature flag
        // is off. Example: a non-owner, non-driver card with status 3 gives true with the flag off
        // and false with it on.
        return !AppContext.getInstance().getPreferenceStore().isFeatureEnabled() && type == 3;
    }

    /**
     * 车辆角色是否为车主类身份
     *
     * @param vehiclesBaseBean 车辆数据
     * @return 角色ID是否为 11、1、10 或 13
     */
    public static boolean isOwnerRole(VehiclesBaseBean vehiclesBaseBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehiclesBaseBean}, null, changeQuickRedirect, true, 5013614,
            new Class[]{VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Reads the role id from the argument without a null check, so callers must pass a
        // non-null bean; isUsableVehicle does this after its own null check.
        return vehiclesBaseBean.getVehicleRoleId() == 11 ||
            vehiclesBaseBean.getVehicleRoleId() == 1 ||
            vehiclesBaseBean.getVehicleRoleId() == 10 ||
            vehiclesBaseBean.getVehicleRoleId() == 13;
    }

    /**
     * 车辆是否正在过户
     *
     * @param vehiclesBaseBean 车辆数据
     * @return 过户中的车
     */
    public static boolean isTransferring(VehiclesBaseBean vehiclesBaseBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehiclesBaseBean}, null, changeQuickRedirect, true, 5013616,
            new Class[]{VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // TextUtils.equals returns false for a null vehicle type, but the bean itself must be
        // non-null.
        return TextUtils.equals("transferring", vehiclesBaseBean.getVehicleType());
    }

    /**
     * VEHICLE 小车车的概念
     *
     * @param vehicleType vehicleType
     * @return true/false
     */
    public static boolean isVehicleType(String vehicleType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehicleType}, null, changeQuickRedirect, true, 5013618,
            new Class[]{String.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // A null or any other string returns false, because the literal is the receiver of equals.
        if ("VEHICLE".equals(vehicleType)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为授权司机，可用的车卡
     *
     * @return 是否为授权司机
     */
    public static boolean isAuthorizedDriver(VehiclesBaseBean vehiclesBaseBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehiclesBaseBean}, null, changeQuickRedirect, true, 5013617,
            new Class[]{VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (vehiclesBaseBean == null) {
            return false;
        }
        return vehiclesBaseBean.getVehicleRoleId() == 15 &&
            TextUtils.equals("authorized", vehiclesBaseBean.getVehicleType());
    }

    /**
     * 正在邀请中：VehicleRoleId=15，VehicleType=="inviting"
     *
     * @return 是否正在邀请中
     */
    public static boolean isInvitingDriver(VehiclesBaseBean vehiclesBaseBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehiclesBaseBean}, null, changeQuickRedirect, true, 5013615,
            new Class[]{VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (vehiclesBaseBean == null) {
            return false;
        }
        return vehiclesBaseBean.getVehicleRoleId() == 15 &&
            TextUtils.equals("inviting", vehiclesBaseBean.getVehicleType());
    }


    /**
     * Compares by VIN only. vin must be non-null, which selectVehicle ensures by rejecting an
     * empty chosenVin before calling this.
     */
    private static boolean matchesVin(String vin, VehiclesBaseBean item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vin, item}, null, changeQuickRedirect, true,
            5013621, new Class[]{String.class, VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return vin.equals(item.getVin());
    }

    /**
     * VEHICLE items are matched by VIN and all others by sales order id, so one stored key can
     * select either a vehicle card or an order card.
     */
    private static boolean matchesVinOrOrder(String key, VehiclesBaseBean item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, item}, null, changeQuickRedirect, true,
            5013620, new Class[]{String.class, VehiclesBaseBean.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (isVehicleType(item.getType())) {
            return key.equals(item.getVin());
        } else {
            return key.equals(item.getSalesOrderId());
        }
    }


    /**
     * 选中车辆
     *
     * @param vinOrOrderIdList 车辆数据
     * @param chosenVin        选中车辆的VIN
     * @return 有效选中车卡
     */
    public static VehiclesBaseBean selectVehicle(List<VehiclesBaseBean> vinOrOrderIdList, String chosenVin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vinOrOrderIdList, chosenVin}, null, changeQuickRedirect, true,
            5013619, new Class[]{List.class, String.class}, VehiclesBaseBean.class);
        if (proxy.isSupported) {
            return (VehiclesBaseBean) proxy.result;
        }

        // An empty list yields null. Past this point the method always returns an element of the
        // list. List elements must be non-null, since the VIN mapping below calls a getter on
        // each.
        if (CollectionUtils.isListEmpty(vinOrOrderIdList)) {
            return null;
        }
        VehiclesBaseBean firstItem = vinOrOrderIdList.get(0);
        VehiclesBaseBean usefulItem = null;
        //找到当前选中的
        String lastVin = VehicleCache.getInstance().getSelectedVehicle();
        //返回保存的车辆
        List<String> indexList = vinOrOrderIdList.stream().map(VehiclesBaseBean::getVin).collect(Collectors.toList());
        // An explicit VIN present in the list wins and is saved as the new selection. It is
        // matched on VIN only, so it never picks an order card by its order id.
        if (!TextUtils.isEmpty(chosenVin) && !CollectionUtils.isListEmpty(indexList) && indexList.contains(chosenVin)) {
            Optional<VehiclesBaseBean> matchedItem = vinOrOrderIdList.stream()
                .filter(item -> matchesVin(chosenVin, item)).findFirst();
            if (matchedItem.isPresent()) {
                VehicleCache.getInstance().saveSelectedVehicle(chosenVin);
                return matchedItem.get();
            }
        }
        // 返回上次选中的
        if (!TextUtils.isEmpty(lastVin)) {
            // The cached key is matched through matchesVinOrOrder and, unlike the branch above, is
            // not saved again because it is already the stored value.
            Optional<VehiclesBaseBean> matchedItem = vinOrOrderIdList.stream()
                .filter(item -> matchesVinOrOrder(lastVin, item)).findFirst();
            if (matchedItem.isPresent()) {
                return matchedItem.get();
            }
        }
        // preStatus records the tier of usefulItem: 3 for transferring, 2 for inviting, 1 for a
        // VEHICLE card that is not usable, and 0 for a usable non-platform-one card. A candidate
        // replaces usefulItem only if its tier beats the current one, so in tiers 1 to 3 the first
        // match in list order is kept.
        int preStatus = 0;
        for (int i = 0; i < vinOrOrderIdList.size(); i++) {
            VehiclesBaseBean item = vinOrOrderIdList.get(i);
            //过户中的车辆最优先选中
            if (isTransferring(item) && preStatus < 3) {
                usefulItem = item;
                preStatus = 3;
            }
            //被邀请司机的车辆次优先选中
            if (isInvitingDriver(item) && preStatus < 2) {
                usefulItem = item;
                preStatus = 2;
            }
            //当前第一车为待交付车辆，提前选中该待交付车辆
            if (isVehicleType(item.getType()) && !isUsableVehicle(item) && preStatus < 1) {
                usefulItem = item;
                preStatus = 1;
            }
            //可用且非平台一车型的车辆，优先级最低
            if (isUsableVehicle(item) && !ModelUtils.isPlatformOneForSku(item.getModelId(), item.getMaterialCode()) && preStatus == 0) {
                // With the == 0 test and preStatus left at 0, each later tier-0 item overwrites an
                // earlier one, so the last qualifying item wins this tier. Example: A and B both
                // qualify and nothing ranks higher, so B is returned. Any tier-1 to tier-3 match
                // still overrides it.
                usefulItem = item;
                preStatus = 0;
            }
        }
        //存在按优先级选出的车辆
        if (usefulItem != null) {
            //把有效车设置为当前选中车辆
            VehicleCache.getInstance().saveSelectedVehicle(usefulItem.getVin());
            // The winner's VIN has just been stored, so when it is a VEHICLE card, a later call
            // with no chosen VIN finds it again through the cached-key branch.
            return usefulItem;
        }
        //选中第一个
        return firstItem;
    }
}
