package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjmodulecommunity: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjmodulecommunity implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("community2", ARouter$$Group$$community2.class);
    routes.put("qa", ARouter$$Group$$qa.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("send", ARouter$$Group$$send.class);
    routes.put("checkin", ARouter$$Group$$checkin.class);
  }
}
