/*
 * Registers WidgetService as a PROVIDER route at "/widget/utils" in group "widget"; it is the only
 * entry this table adds to the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.widget.export.WidgetService;

import java.util.Map;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/widget/utils", RouteMeta.build(RouteType.PROVIDER, WidgetService.class, "/widget/utils", "widget", null, -1, -2147483648));
  }
}
