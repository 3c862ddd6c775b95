/*
 * Maps the IMessageService interface name to the IMessageServiceImpl class as a PROVIDER entry,
 * with path "/messagemodule/service" and group "messagemodule", so a lookup by that interface type
 * finds this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velveria.oc.business.message.service.IMessageServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$chjmodulemessage implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.service.IMessageService", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImpl.class, "/messagemodule/service", "messagemodule", null, -1, -2147483648));
  }
}
