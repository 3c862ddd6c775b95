/*
 * Fills the provider map with four service implementations, each keyed by the fully qualified name
 * of the interface it serves. The path and group inside each RouteMeta are separate from the key,
 * so one table can span the groups "mall", "moduleApp" and "family".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velveria.oc.m01.business.vehicle.service.FamilySmsServiceImpl;
import com.velveria.oc.m01.business.vehicle.service.VehicleSelectImpl;
import com.velveria.oc.m01.interceptor.HarmonyPathReplaceService;
import com.velveria.oc.m01.router.ImplAppModuleService;

import java.util.Map;

public class ARouter$$Providers$$chjmoduleapp implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the router library's own PathReplaceService interface name, so
    // HarmonyPathReplaceService is found when that type is requested.
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, HarmonyPathReplaceService.class, "/mall/harmonyPathReplaceService", "mall", null, -1, -2147483648));
    providers.put("com.velveria.oc.m01.common.service.IAppModuleService", RouteMeta.build(RouteType.PROVIDER, ImplAppModuleService.class, "/moduleApp/feature/serviceEntrance", "moduleApp", null, -1, -2147483648));
    providers.put("com.velveria.oc.m01.common.service.IVehicleAppService", RouteMeta.build(RouteType.PROVIDER, VehicleSelectImpl.class, "/moduleApp/vehicle/selectVehicle", "moduleApp", null, -1, -2147483648));
    // Group "family" differs from the other groups in this table; only the key ties the entry to
    // IFamilySmsService.
    providers.put("com.velveria.oc.m01.common.service.IFamilySmsService", RouteMeta.build(RouteType.PROVIDER, FamilySmsServiceImpl.class, "/family/sms", "family", null, -1, -2147483648));
  }
}
