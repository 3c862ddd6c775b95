/*
 * Registers one PROVIDER-type route, "/unity/service", in group "unity", so this path points at
 * the service class ImplUnityService rather than at an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.vehicle.service.ImplUnityService;

import java.util.Map;

public class ARouter$$Group$$unity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/unity/service", RouteMeta.build(RouteType.PROVIDER, ImplUnityService.class, "/unity/service", "unity", null, -1, -2147483648));
  }
}
