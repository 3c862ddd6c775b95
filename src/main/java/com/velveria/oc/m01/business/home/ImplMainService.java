/*
 * Implements the service registered at the /main/service route. navigateToMain only inspects key
 * state: with no stored AES key it logs and returns. Otherwise, while KeyStateHolder is not ready,
 * it resets the token store's update time to 0.
 */
package com.velveria.oc.m01.business.home;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velveria.oc.m01.common.service.IMainService;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import keystate.KeyStateHolder;
import logging3.AppLogger;

@Route(path = "/main/service")
public class ImplMainService implements IMainService {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void init(Context context) {
  }

  @Override
  public void navigateToMain() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000485,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    if (TextUtils.isEmpty(UserManager.getInstance().getTokenStore().getAesKEY())) {
      AppLogger.debug("ImplMainService", "aesKey null");
      return;
    }
    // A value of 0 is never later than the current time, so LoginActivity's expiry check then
    // calls fetchKeySuite, and a successful fetch sets the ready flag.
    if (!KeyStateHolder.isKeyReady()) {
      // 强制重新获取
      UserManager.getInstance().getTokenStore().setUpdateFrom(0L);
    }
  }
}
