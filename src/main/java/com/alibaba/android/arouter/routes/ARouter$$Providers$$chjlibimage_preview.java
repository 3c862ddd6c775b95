/*
 * Maps the IPreviewService interface name to ImplPreviewService as a PROVIDER entry with path
 * "/preview/service" in group "preview". The key is the interface name, not the path, so a lookup
 * by type is what finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.prilania.preview.service.ImplPreviewService;

import java.util.Map;

public class ARouter$$Providers$$chjlibimage_preview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.velveria.oc.m01.common.service.IPreviewService", RouteMeta.build(RouteType.PROVIDER, ImplPreviewService.class, "/preview/service", "preview", null, -1, -2147483648));
  }
}
