/*
 * Adds this module's twelve route groups to the given group index, each group name mapped to the
 * class that registers that group's routes. Only classes are stored here; no group is created
 * until it is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjmoduleapp: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjmoduleapp implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are group names; a put with a key already in the map replaces the earlier class, so
    // group names must not repeat across the modules' root indexes.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("family", ARouter$$Group$$family.class);
    routes.put("moduleApp", ARouter$$Group$$moduleApp.class);
    routes.put("unity", ARouter$$Group$$unity.class);
    routes.put("vehicle_service", ARouter$$Group$$vehicle_service.class);
    routes.put("widget", ARouter$$Group$$widget.class);
    routes.put("car", ARouter$$Group$$car.class);
    routes.put("charger", ARouter$$Group$$charger.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("vehicleapp", ARouter$$Group$$vehicleapp.class);
    routes.put("vehicle", ARouter$$Group$$vehicle.class);
    routes.put("mall", ARouter$$Group$$mall.class);
  }
}
