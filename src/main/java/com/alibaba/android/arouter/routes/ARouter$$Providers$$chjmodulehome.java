/*
 * Registers ImplMainService in the provider map under the IMainService interface name, with path
 * "/main/service" and group "main" in its RouteMeta, so a request for that type gets this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velveria.oc.m01.business.home.ImplMainService;

import java.util.Map;

public class ARouter$$Providers$$chjmodulehome implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.service.IMainService", RouteMeta.build(RouteType.PROVIDER, ImplMainService.class, "/main/service", "main", null, -1, -2147483648));
  }
}
