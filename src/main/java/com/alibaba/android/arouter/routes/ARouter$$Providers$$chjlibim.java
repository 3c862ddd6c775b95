/*
 * Registers IMServiceImpl in the provider map under the fully qualified name of the IIMService
 * interface, so a lookup by that type finds it. The RouteMeta carries path "/im/service" and group
 * "im".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velveria.oc.m01.service.IMServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$chjlibim implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.service.IIMService", RouteMeta.build(RouteType.PROVIDER, IMServiceImpl.class, "/im/service", "im", null, -1, -2147483648));
  }
}
