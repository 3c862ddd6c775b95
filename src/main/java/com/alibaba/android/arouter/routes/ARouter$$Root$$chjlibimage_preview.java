package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root index of module chjlibimage_preview: the groups of its @Route pages, each loaded on first use.
 * Registered at start through com.velveria.oc.m01.main.RouteIndex.
 */
public class ARouter$$Root$$chjlibimage_preview implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("img", ARouter$$Group$$img.class);
    routes.put("preview", ARouter$$Group$$preview.class);
  }
}
