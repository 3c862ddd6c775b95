/*
 * A lazily created, process-wide singleton that checks whether HMS Core needs an update the user
 * can resolve. If it does, the helper starts that resolution from the current activity, and only
 * one resolution may run at a time.
 */
package com.huawei.hms.nearby;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.support.common.ActivityMgr;

import java.util.concurrent.atomic.AtomicBoolean;

public class VersionUpgradeHelper
{
  private static volatile VersionUpgradeHelper instance;

  /**
   * True from the start of a resolution until its callback arrives, which stops a second
   * resolution from starting.
   */
  private final AtomicBoolean resolving = new AtomicBoolean(false);

  // 单例模式，构造函数私有
  private VersionUpgradeHelper() {

  }
  public static VersionUpgradeHelper getInstance() {
    // 双重检查锁定，提高效率
    if (instance == null) {
      synchronized (VersionUpgradeHelper.class) {
        if (instance == null) {
          instance = new VersionUpgradeHelper();
        }
      }
    }
    return instance;
  }

  private void notifyComplete(AvailableAdapter.AvailableCallBack updateCallback, int code) {
    // Cleared before the caller's callback runs, so the callback itself may start a new
    // resolution.
    resolving.set(false);
    updateCallback.onComplete(code);
  }

  public boolean isUpgradeRequired(Context context) {
    AvailableAdapter availableAdapter = new AvailableAdapter(40002300);
    int statusCode = availableAdapter.checkHuaweiMobileServicesForUpdate(context);
    // A zero status never requires an upgrade; a non-zero status counts only if the adapter
    // reports it as user-resolvable.
    return statusCode != 0 && availableAdapter.isUserResolvableError(statusCode);
  }

  public synchronized boolean downloadHmsIfNeeded(Context context, AvailableAdapter.AvailableCallBack callback) {
    NearbyLog.d("VerUpgradeHelper", "downloadHmsIfNeeded:" + isUpgradeRequired(context));
    if (!isUpgradeRequired(context)) {
      return false;
    }
    Activity activity = ActivityMgr.INST.getCurrentActivity();
    if (activity != null) {
      // While a resolution is already running no new one starts, but true is still returned.
      if (resolving.compareAndSet(false, true)) {
        new AvailableAdapter(40002300).startResolution(activity, code -> notifyComplete(callback, code));
      }
      return true;
    }
    return false;
  }
}
