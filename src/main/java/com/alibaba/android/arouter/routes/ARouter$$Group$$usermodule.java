/*
 * Registers UserServiceImpl from the usercomponent package as a PROVIDER route at
 * "/usermodule/service". The user module's provider table maps the same class and path under an
 * interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.business.usercomponent.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$usermodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usermodule/service", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/usermodule/service", "usermodule", null, -1, -2147483648));
  }
}
