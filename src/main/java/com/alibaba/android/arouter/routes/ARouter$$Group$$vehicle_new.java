/*
 * Adds one activity route, "/vehicle_new/family/proxy", to the given map. Its group argument is
 * the whole first segment, underscore included, so it is distinct from "vehicle".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.business.vehicle.ui.FamilyProxyActivity;

import java.util.Map;

public class ARouter$$Group$$vehicle_new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vehicle_new/family/proxy", RouteMeta.build(RouteType.ACTIVITY, FamilyProxyActivity.class, "/vehicle_new/family/proxy", "vehicle_new", null, -1, -2147483648));
  }
}
