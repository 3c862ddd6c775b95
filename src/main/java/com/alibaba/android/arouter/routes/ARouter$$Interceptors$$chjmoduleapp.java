/*
 * Puts LoginInterceptorImpl into the interceptor map under integer key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.velveria.oc.m01.interceptor.LoginInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$chjmoduleapp implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Another class put at key 1 would replace this one, since Map.put keeps one value per key.
    interceptors.put(1, LoginInterceptorImpl.class);
  }
}
