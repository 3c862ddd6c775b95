/*
 * Fills the "usernew" group with three activity routes and two PROVIDER routes, so screens and
 * services share one table. Each key keeps its mixed case while the stored path is lower-cased,
 * for example "/usernew/hotPatch" against "/usernew/hotpatch".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.business.usercomponent.ui.usercenter.setting.AboutActivity;
import com.velveria.oc.business.user.service.TrackerServiceImpl;
import com.velveria.oc.business.user.service.UserServiceImpl;
import com.velveria.oc.business.user.ui.LiLoginWebActivity;
import com.velveria.oc.business.user.ui.PatchActivity;

import java.util.Map;

public class ARouter$$Group$$usernew implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usernew/hotPatch", RouteMeta.build(RouteType.ACTIVITY, PatchActivity.class, "/usernew/hotpatch", "usernew", null, -1, -2147483648));
    atlas.put("/usernew/login/main", RouteMeta.build(RouteType.ACTIVITY, LiLoginWebActivity.class, "/usernew/login/main", "usernew", null, -1, -2147483648));
    atlas.put("/usernew/tracker/service", RouteMeta.build(RouteType.PROVIDER, TrackerServiceImpl.class, "/usernew/tracker/service", "usernew", null, -1, -2147483648));
    // This UserServiceImpl is imported from a different package than the one registered at
    // "/usermodule/service". The two paths lead to different classes that share a simple name.
    atlas.put("/usernew/user/userService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/usernew/user/userservice", "usernew", null, -1, -2147483648));
    atlas.put("/usernew/settingAbout", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/usernew/settingabout", "usernew", null, -1, -2147483648));
  }
}
