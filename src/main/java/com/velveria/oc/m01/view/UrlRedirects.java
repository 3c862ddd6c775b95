/*
 * Rewrites URLs that point at the send-module circle picker so that they point at the
 * circle-module one instead. The class offers only a static method, and its private constructor
 * throws to stop instantiation.
 */
package com.velveria.oc.m01.view;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/** 链接重定向工具 */
public class UrlRedirects {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 重定向圈子URL
   */
  public static String redirectCircleUrl(String url) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 5006839,
        new Class[]{String.class}, String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Every occurrence is replaced, e.g. /send/circleActivity?id=1 becomes
    // /circle/circleActivity?id=1; other URLs come back unchanged, and a null url throws here.
    if (url.contains(RoutePaths.SEND_CIRCLE_ACTIVITY)) {
      return url.replace(RoutePaths.SEND_CIRCLE_ACTIVITY, RoutePaths.CIRCLE_CIRCLE_ACTIVITY);
    }
    return url;
  }

  private UrlRedirects() {
    throw new IllegalStateException("Utility class");
  }
}
