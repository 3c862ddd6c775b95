/*
 * Adds the "vehicle" group's nine activity routes to the given map. Keys are matched whole, so
 * nested paths such as "/vehicle/otaUpdate" and "/vehicle/otaUpdate/explain" are separate entries
 * with no prefix relation. The two camel-case keys are stored with lower-cased paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.business.vehicle.watch.WatchSelectVehicleActivity;
import com.velveria.oc.m01.view.gui.car.charge.ChargeActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.SettingMaintenanceCarNumberActivity;
import com.velveria.oc.m01.view.gui.car.management.VehicleManagerActivity;
import com.velveria.oc.m01.view.gui.car.management.setting.SettingCarNumberActivity;
import com.velveria.oc.m01.view.gui.car.ota.CarOtaIntroduceActivity;
import com.velveria.oc.m01.view.gui.car.ota.CarOtaMangerActivity;
import com.velveria.oc.m01.view.gui.car.position.CarPositionActivity;
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity;

import java.util.Map;

public class ARouter$$Group$$vehicle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths here run from two to three segments, but every entry passes group "vehicle", matching
    // the first segment.
    atlas.put("/vehicle/common/input_safe_code", RouteMeta.build(RouteType.ACTIVITY, SecurityDialogActivity.class, "/vehicle/common/input_safe_code", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/select/vehicle", RouteMeta.build(RouteType.ACTIVITY, WatchSelectVehicleActivity.class, "/vehicle/select/vehicle", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/charging", RouteMeta.build(RouteType.ACTIVITY, ChargeActivity.class, "/vehicle/charging", "vehicle", null, -1, -2147483648));
    // "/vehicle/maintenance/plate" and "/vehicle/plate" point at different classes. A lookup for
    // one never falls back to the other, because only exact keys match.
    atlas.put("/vehicle/maintenance/plate", RouteMeta.build(RouteType.ACTIVITY, SettingMaintenanceCarNumberActivity.class, "/vehicle/maintenance/plate", "vehicle", null, -1, -2147483648));
    // Key "/vehicle/otaUpdate" is stored with path "/vehicle/otaupdate", so a caller using the
    // lower-case form would miss this key in the map.
    atlas.put("/vehicle/otaUpdate", RouteMeta.build(RouteType.ACTIVITY, CarOtaMangerActivity.class, "/vehicle/otaupdate", "vehicle", null, -1, -2147483648));
    // This child path has its own destination. Removing the parent entry on the line above would
    // not affect it.
    atlas.put("/vehicle/otaUpdate/explain", RouteMeta.build(RouteType.ACTIVITY, CarOtaIntroduceActivity.class, "/vehicle/otaupdate/explain", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/plate", RouteMeta.build(RouteType.ACTIVITY, SettingCarNumberActivity.class, "/vehicle/plate", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/position", RouteMeta.build(RouteType.ACTIVITY, CarPositionActivity.class, "/vehicle/position", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/setting", RouteMeta.build(RouteType.ACTIVITY, VehicleManagerActivity.class, "/vehicle/setting", "vehicle", null, -1, -2147483648));
  }
}
