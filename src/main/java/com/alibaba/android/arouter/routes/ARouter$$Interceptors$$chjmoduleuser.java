/*
 * Puts UserLoginInterceptorImpl into the interceptor map under key 2, so it does not share a key
 * with LoginInterceptorImpl at key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.business.usercomponent.util.UserLoginInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$chjmoduleuser implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(2, UserLoginInterceptorImpl.class);
  }
}
