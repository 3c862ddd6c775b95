/*
 * Adds the "user" group's eight activity routes to the given map, one put per path. Several keys
 * keep mixed case while the stored path is lower-cased. Every entry passes group "user", which
 * matches the first segment, even where a path has three segments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velveria.oc.m01.business.user.miniapp.MiniAppControlActivity;
import com.velveria.oc.m01.business.user.setting.SettingFontActivity;
import com.velveria.oc.m01.view.gui.car.security.SettingSecurityActivity;
import com.velveria.oc.m01.view.gui.user.report.ReportActivity;
import com.velveria.oc.m01.view.gui.user.suggest.SuggestActivity;
import com.velveria.oc.m01.view.gui.user.usercenter.MyQrCodeActivity;
import com.velveria.oc.m01.view.gui.user.usercenter.SettingAvatorNameActivity;
import com.velveria.oc.m01.view.gui.user.usercenter.setting.IdentityVeriActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path match exactly here, as they do for "/user/myqrcode" below. Only some
    // entries differ by case.
    atlas.put("/user/identity", RouteMeta.build(RouteType.ACTIVITY, IdentityVeriActivity.class, "/user/identity", "user", null, -1, -2147483648));
    // Key "/user/miniAppControl" is stored with path "/user/miniappcontrol". A lookup must use the
    // key's casing, since the key is what the map compares.
    atlas.put("/user/miniAppControl", RouteMeta.build(RouteType.ACTIVITY, MiniAppControlActivity.class, "/user/miniappcontrol", "user", null, -1, -2147483648));
    atlas.put("/user/myqrcode", RouteMeta.build(RouteType.ACTIVITY, MyQrCodeActivity.class, "/user/myqrcode", "user", null, -1, -2147483648));
    atlas.put("/user/reportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/user/reportactivity", "user", null, -1, -2147483648));
    // The three-segment path "/user/setting/securityActivityInfo" is still filed under group
    // "user"; the middle segment "setting" does not form a group of its own.
    atlas.put("/user/setting/securityActivityInfo", RouteMeta.build(RouteType.ACTIVITY, SettingSecurityActivity.class, "/user/setting/securityactivityinfo", "user", null, -1, -2147483648));
    atlas.put("/user/settingFont", RouteMeta.build(RouteType.ACTIVITY, SettingFontActivity.class, "/user/settingfont", "user", null, -1, -2147483648));
    atlas.put("/user/settingNameAvatorActivity", RouteMeta.build(RouteType.ACTIVITY, SettingAvatorNameActivity.class, "/user/settingnameavatoractivity", "user", null, -1, -2147483648));
    atlas.put("/user/suggestActivity", RouteMeta.build(RouteType.ACTIVITY, SuggestActivity.class, "/user/suggestactivity", "user", null, -1, -2147483648));
  }
}
