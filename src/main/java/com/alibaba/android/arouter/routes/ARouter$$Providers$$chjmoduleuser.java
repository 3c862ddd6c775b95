/*
 * Maps the IUserService interface name to the usercomponent UserServiceImpl. The same class and
 * path "/usermodule/service" are also filed by path in the "usermodule" route group, so it can be
 * found either by type or by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.business.usercomponent.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$chjmoduleuser implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/usermodule/service", "usermodule", null, -1, -2147483648));
  }
}
