/*
 * Exposes the Wi-Fi share API as tasks. Each public method checks its arguments for null, then
 * hands a private method to NearbyTasks.runWithCheck along with the context and 0. The private
 * methods first require HMS Core support and then call the shared WifiShareHandler. Any non-zero
 * code becomes an ApiException whose status carries that code and its StatusCode text, while a
 * zero code returns null.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.Preconditions2;
import com.huawei.hms.nearby.framework.internal.HmsCoreChecker;
import com.huawei.hms.nearby.wifishare.WifiShareCallback;
import com.huawei.hms.nearby.wifishare.WifiShareEngine;
import com.huawei.hms.nearby.wifishare.WifiSharePolicy;
import com.huawei.hms.support.api.client.Status;

public class WifiShareEngineImpl extends WifiShareEngine {
  private Context context;

  /**
   * Created once per engine, so its sharing state spans the start, share and stop calls made on
   * this engine.
   */
  private WifiShareHandler handler;

  public WifiShareEngineImpl(Context context) {
    super();
    this.context = context;
    handler = new WifiShareHandler(context);
  }

  @Override
  public Task<Void> shareWifiConfig(String endpointId) {
    Preconditions2.checkNotNull(endpointId);
    return NearbyTasks.runWithCheck(
        this.context,
        0,
        () -> shareWifiConfigInternal(endpointId)
    );
  }

  @Override
  public Task<Void> startWifiShare(WifiShareCallback shareCallback, WifiSharePolicy policy) {
    Preconditions2.checkNotNull(shareCallback);
    Preconditions2.checkNotNull(policy);
    return NearbyTasks.runWithCheck(
        this.context,
        0,
        () -> startWifiShareInternal(shareCallback, policy)
    );
  }

  @Override
  public Task<Void> stopWifiShare() {
    return NearbyTasks.runWithCheck(
        this.context,
        0,
        this::stopWifiShareInternal
    );
  }

  private Void startWifiShareInternal(WifiShareCallback shareCallback, WifiSharePolicy policy) throws Exception {
    checkHmsCoreSupported();
    int errorCode = handler.startWifiShare(shareCallback, policy);
    // For example, a second start while sharing gets 8013 from the handler, which becomes an
    // ApiException with status 8013.
    if (errorCode != 0) {
      throw new ApiException(new Status(errorCode, StatusCode.getStatusCode(errorCode)));
    }
    return null;
  }

  private Void stopWifiShareInternal() throws Exception {
    checkHmsCoreSupported();
    int errorCode = handler.stopWifiShare();
    if (errorCode != 0) {
      throw new ApiException(new Status(errorCode, StatusCode.getStatusCode(errorCode)));
    }
    return null;
  }

  private Void shareWifiConfigInternal(String remoteEndpointId) throws Exception{
    checkHmsCoreSupported();
    int errorCode = handler.shareWifiConfig(remoteEndpointId);
    if (errorCode != 0) {
      throw new ApiException(new Status(errorCode, StatusCode.getStatusCode(errorCode)));
    }
    return null;
  }

  private void checkHmsCoreSupported() throws ApiException {
    // Failing this check throws 8060 before the handler is touched.
    if (!HmsCoreChecker.isHmsCoreSupported()) {
      throw new ApiException(
          new Status(8060, "wifi share support just for hms core"));
    }
  }
}
