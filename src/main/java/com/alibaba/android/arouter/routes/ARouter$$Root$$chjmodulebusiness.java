package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjmodulebusiness: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjmodulebusiness implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home2", ARouter$$Group$$home2.class);
    routes.put("usernew", ARouter$$Group$$usernew.class);
    routes.put("vehicle_new", ARouter$$Group$$vehicle_new.class);
  }
}
