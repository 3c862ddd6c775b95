/*
 * Adds one activity route to the given map, keyed "/set/province_select_activity" in group "set".
 * The key and the path stored in the RouteMeta are the same string, underscores included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.view.gui.common.ProvinceSelectActivity;

import java.util.Map;

public class ARouter$$Group$$set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/set/province_select_activity", RouteMeta.build(RouteType.ACTIVITY, ProvinceSelectActivity.class, "/set/province_select_activity", "set", null, -1, -2147483648));
  }
}
