/*
 * Maps the GraySystemService interface name to GraySystemServiceImpl. Unlike the other provider
 * keys here, that interface sits under a router.service package, and the entry's group is "gray".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velveria.oc.business.grayserver.service.GraySystemServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$chjmodulegrayserver implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.router.service.GraySystemService", RouteMeta.build(RouteType.PROVIDER, GraySystemServiceImpl.class, "/gray/system", "gray", null, -1, -2147483648));
  }
}
