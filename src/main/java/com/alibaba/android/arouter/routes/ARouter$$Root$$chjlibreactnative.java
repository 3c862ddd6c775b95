package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjlibreactnative: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjlibreactnative implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("chjlibreactnative", ARouter$$Group$$chjlibreactnative.class);
  }
}
