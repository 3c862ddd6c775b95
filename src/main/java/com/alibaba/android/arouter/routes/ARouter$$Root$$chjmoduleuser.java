package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjmoduleuser: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjmoduleuser implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("usermodule", ARouter$$Group$$usermodule.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("set", ARouter$$Group$$set.class);
    routes.put("pay", ARouter$$Group$$pay.class);
  }
}
