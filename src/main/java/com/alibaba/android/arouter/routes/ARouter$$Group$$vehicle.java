package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.business.vehicle.watch.WatchSelectVehicleActivity;
import com.velveria.oc.m01.view.gui.car.security.SecurityDialogActivity;

import java.util.Map;

/**
 * Group "vehicle" is distinct from "vehicle_new" and "vehicle_service". The first segment must
 * match exactly, underscore included.
 */
public class ARouter$$Group$$vehicle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vehicle/common/input_safe_code", RouteMeta.build(RouteType.ACTIVITY, SecurityDialogActivity.class, "/vehicle/common/input_safe_code", "vehicle", null, -1, -2147483648));
    atlas.put("/vehicle/select/vehicle", RouteMeta.build(RouteType.ACTIVITY, WatchSelectVehicleActivity.class, "/vehicle/select/vehicle", "vehicle", null, -1, -2147483648));
  }
}
