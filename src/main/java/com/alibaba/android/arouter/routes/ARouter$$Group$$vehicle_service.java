/*
 * Registers VehicleService as a PROVIDER route at "/vehicle_service/main" in group
 * "vehicle_service", distinct from both "vehicle" and "vehicle_new", so the route points at a
 * service class rather than an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.vehicle.VehicleService;

import java.util.Map;

public class ARouter$$Group$$vehicle_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vehicle_service/main", RouteMeta.build(RouteType.PROVIDER, VehicleService.class, "/vehicle_service/main", "vehicle_service", null, -1, -2147483648));
  }
}
