/*
 * Drives Wi-Fi configuration sharing over nearby connections, with two roles chosen by
 * WifiSharePolicy. POLICY_SET broadcasts under a service name and accepts incoming connections.
 * POLICY_SHARE scans for that name, reports the endpoints it finds, and through shareWifiConfig
 * asks a found endpoint for a connection. startWifiShare must come first: it sets isSharing, which
 * shareWifiConfig requires and stopWifiShare clears. Connection events flow into the anonymous
 * callbacks below; they register data callbacks, run an authorization check on the requesting
 * side, and report codes to the stored WifiShareCallback, while two monitors turn asynchronous
 * results into blocking waits.
 */
package com.huawei.hms.nearby;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.AuthResult;
import com.huawei.hms.nearby.discovery.BroadcastOption;
import com.huawei.hms.nearby.discovery.ConnectCallback;
import com.huawei.hms.nearby.discovery.ConnectInfo;
import com.huawei.hms.nearby.discovery.ConnectResult;
import com.huawei.hms.nearby.discovery.Policy;
import com.huawei.hms.nearby.discovery.ScanEndpointCallback;
import com.huawei.hms.nearby.discovery.ScanEndpointInfo;
import com.huawei.hms.nearby.discovery.ScanOption;
import com.huawei.hms.nearby.discovery.internal.DiscoveryEngineCallbackHandler;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.DataCallback;
import com.huawei.hms.nearby.transfer.TransferStateUpdate;
import com.huawei.hms.nearby.wifishare.WifiShareCallback;
import com.huawei.hms.nearby.wifishare.WifiSharePolicy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class WifiShareHandler {
  /**
   * A single worker thread shared by all handlers, so blocking authorization waits run one after
   * another and not on the thread that delivered onEstablish.
   */
  private static ExecutorService executor = Executors.newSingleThreadExecutor();

  /**
   * Registered for an endpoint as a placeholder that discards every payload and every transfer
   * update.
   */
  private static DataCallback noopDataCallback = new DataCallback() {
    @Override
    public void onReceived(String s, Data data) {
    }

    @Override
    public void onTransferUpdate(String endpointId, TransferStateUpdate transferStateUpdate) {
    }
  };

  /**
   * Package name plus "NearbyWifiShare"; used as the broadcast and scan service id, as the name in
   * the stop calls, and as the name in start result reports.
   */
  private String wifiShareName;

  private AtomicBoolean isSharing = new AtomicBoolean(false);

  /**
   * Starts true and is cleared after an 8066 authorization result; once it is false, 8010 connect
   * results on the requesting side no longer report 8065.
   */
  private AtomicBoolean canNotifyConflict = new AtomicBoolean(true);

  private NearbyClient nearbyService;

  private WifiShareCallback shareCallback;

  private WifiSharePolicy sharePolicy;

  private Context context;

  private String deviceName;

  /**
   * Written by both onEstablish callbacks and read later to register the config callback and to
   * report conflicts, so it holds the most recently established endpoint.
   */
  private String connectedEndpointId;

  /**
   * authLock pairs the authorization waiter with its listeners; requestLock is handed to the
   * request-side connection wrapper and waited on in shareWifiConfig.
   */
  private final Object authLock = new Object();

  private final Object requestLock = new Object();

  public WifiShareHandler(Context context) {
    this.context = context;
    nearbyService = NearbyClient.getInstance(context, "nearby.getNearbyService");
    wifiShareName = context.getPackageName() + "NearbyWifiShare";
    deviceName = getDeviceName(context);
  }

  public int stopWifiShare() {
    // Only a caller that flips isSharing from true runs the teardown; when not sharing, this
    // returns 0 without touching the service. The flag is already false even if a remote call then
    // fails.
    if (isSharing.compareAndSet(true, false)) {
      NearbyLog.i("WifiShareHandler", "stop wifi share");
      int errorCode;
      try {
        // 取消分发
        if (sharePolicy.equals(WifiSharePolicy.POLICY_SET)) {
          // Undoes the role that was started with the stored policy: the broadcasting side
          // disconnects and the scanning side resets its endpoint, both by the share name.
          nearbyService.disconnect(wifiShareName);
        } else if (sharePolicy.equals(WifiSharePolicy.POLICY_SHARE)) {
          nearbyService.resetEndpoint(wifiShareName);
        } else {
          NearbyLog.e("WifiShareHandler", "unknown policy");
        }
        // 取消连接
        nearbyService.stopDiscovery();
        nearbyService.stopAll();
        errorCode = 0;
      } catch (RemoteException e) {
        errorCode = -1;
        NearbyLog.e("WifiShareHandler", "RemoteException when start wifi share");
      }
      return errorCode;
    }
    return 0;
  }

  public int startWifiShare(WifiShareCallback shareCallback, WifiSharePolicy policy) {
    NearbyLog.i("WifiShareHandler", "startWifiShare");
    int errorCode;
    // The atomic swap lets only one start through at a time. A repeated or concurrent start gets
    // 8013 through its own callback and leaves the stored callback and policy unchanged.
    if (isSharing.compareAndSet(false, true)) {
      this.shareCallback = shareCallback;
      this.sharePolicy = policy;
      // Stays -1 unless a start call returns a code, so an unknown policy or a RemoteException is
      // reported as -1.
      errorCode = -1;
      try {
        // 停止广播
        nearbyService.stopAdvertising();
        // 开始分发或者接受分发
        if (policy.equals(WifiSharePolicy.POLICY_SET)) {
          // The setting side broadcasts with acceptConnectCallback; if startBroadcast returns 0,
          // isSharing stays true and 0 is returned.
          errorCode = nearbyService.startBroadcast(deviceName, wifiShareName,
              new ConnectionCallbackWrapper(
                  DiscoveryEngineCallbackHandler.getInstance(), acceptConnectCallback,
                  null),
              buildBroadcastOption());
        } else if (policy.equals(WifiSharePolicy.POLICY_SHARE)) {
          // The sharing side scans, and scanCallback forwards the endpoints found and lost to the
          // stored callback.
          errorCode = nearbyService
              .startScan(wifiShareName,
                  new ScanEndpointCallbackWrapper(DiscoveryEngineCallbackHandler.getInstance(), scanCallback),
                  buildScanOption());
        } else {
          NearbyLog.e("WifiShareHandler", "Unknown wifi share policy");
        }
      } catch (RemoteException e) {
        NearbyLog.e("WifiShareHandler", "RemoteException when start wifi share");
      }
    } else {
      shareCallback.onWifiShareResult(wifiShareName, 8013);
      return 8013;
    }
    // On any failure of this start, the stored callback hears the code, and isSharing is cleared.
    if(errorCode != 0) {
      this.shareCallback.onWifiShareResult(wifiShareName, errorCode);
      isSharing.set(false);
    }
    return errorCode;
  }

  public int shareWifiConfig(String endpointId) {
    NearbyLog.i("WifiShareHandler", "shareWifiConfig");
    int errorCode;
    // Without an active share this returns 8001 and reports nothing to the callback.
    if (isSharing.get()) {
      errorCode = 0;
      try {
        // The same wrapper carries requestLock and is used both for the request and as the
        // endpoint's connection callback, so its stored status is what gets read after the wait.
        ConnectionCallbackWrapper connectionCallbackWrapper =
            new ConnectionCallbackWrapper(
                DiscoveryEngineCallbackHandler.getInstance(), requestConnectCallback, requestLock);
        errorCode = nearbyService.requestConnection(deviceName, endpointId, connectionCallbackWrapper);
        if (errorCode != 0) {
          // Failures are reported under deviceName, this device's name, not under the target
          // endpoint id.
          shareCallback.onWifiShareResult(deviceName, errorCode);
          return errorCode;
        }
        EngineStateListener engineStateListener = nearbyService.getTransferClient();
        // With no transfer client the method returns -1 and reports nothing to the callback.
        if (engineStateListener == null) {
          return -1;
        }
        engineStateListener.setConnectionCallback(endpointId, connectionCallbackWrapper);
        // 同步等待结果
        AtomicBoolean resultOk = new AtomicBoolean(false);
        // Waits up to 30 seconds (30 * 1000 ms). The loop ends after the first wake-up, timeout or
        // interrupt, and is skipped when the result came before it; the status is then read from
        // the wrapper.
        synchronized(requestLock) {
          while(!resultOk.get() && !connectionCallbackWrapper.hasRequestResult()) {
            NearbyLog.i("WifiShareHandler", "start wait request result.");
            try {
              //lock is held
              requestLock.wait(30 * 1000);
            } catch (InterruptedException e) {
              NearbyLog.e("WifiShareHandler", "Interrupted when wait request connect.");
            }
            resultOk.set(true);
          }
        }
        errorCode = connectionCallbackWrapper.getStatusCode();
        if (errorCode != 0) {
          shareCallback.onWifiShareResult(deviceName, errorCode);
        }
      } catch (RemoteException e) {
        errorCode = -1;
        NearbyLog.e("WifiShareHandler", "RemoteException when requestConnect");
      }
    } else {
      errorCode = 8001;
      NearbyLog.w("WifiShareHandler", "please start wifi share first");
    }
    return errorCode;
  }

  /**
   * Used only for scanning; forwards discovery events straight to the stored callback.
   */
  private ScanEndpointCallback scanCallback = new ScanEndpointCallback() {
    @Override
    public void onFound(String endpointId, ScanEndpointInfo scanEndpointInfo) {
      shareCallback.onFound(endpointId, scanEndpointInfo);
    }

    @Override
    public void onLost(String s) {
      shareCallback.onLost(s);
    }
  };

  /**
   * Handles the Wi-Fi config result from an endpoint: it reports that result code, then accepts
   * the connection with the endpoint.
   */
  private WifiShareCallback2 wifiConfigCallback = new WifiShareCallback2() {
    @Override
    public void onCallback(String endpointId, int resultCode) {
      shareCallback.onWifiShareResult(endpointId, resultCode);
      NearbyLog.d("WifiShareHandler", "on wifi share result");
      try {
        nearbyService.acceptConnection(endpointId);
      } catch (RemoteException e) {
        NearbyLog.e("WifiShareHandler", "Remote exception when reject connect");
      }
    }
  };

  private ConnectCallback requestConnectCallback = new ConnectCallback() {
    @Override
    public void onEstablish(String endpointId, ConnectInfo connectInfo) {
      // The authorization check blocks, so it runs on the shared executor, and the connection step
      // continues once its Integer result is ready.
      connectedEndpointId = endpointId;
      Tasks.callInBackground(executor, this::syncAuthResult)
          .continueWithTask(task -> continueRequestConnect(endpointId, task));
    }

    private Task continueRequestConnect(String endpointId, Task task) throws Exception {
      try {
        // A result of 0 passes, and only a placeholder data callback is registered. Any other code
        // rejects the connection. 8066 also reports a conflict and clears canNotifyConflict, while
        // 8065 from an unsuccessful authorization is rejected without a report.
        if (((Integer) task.getResult()) == 0) {
          DataCallbackWrapper dataCallbackWrapper =
              new DataCallbackWrapper(
                  DiscoveryEngineCallbackHandler.getInstance(),
                  noopDataCallback);
          nearbyService.registerDataCallback(endpointId, dataCallbackWrapper);
        } else {
          // 鉴权失败需要通知对方
          nearbyService.rejectConnection(endpointId);
          if (((Integer) task.getResult()) == 8066) {
            // 发送冲突通知给分享者
            shareCallback.onWifiShareResult(endpointId, 8066);
            canNotifyConflict.set(false);
          }
        }
      } catch (RemoteException e) {
        NearbyLog.e("WifiShareHandler", "RemoteException when acceptConnect");
      }
      return null;
    }

    private Integer syncAuthResult() throws Exception {
      // Starts at 0 and is overwritten by whichever authorization listener fires before the wait
      // ends.
      AtomicInteger authResult = new AtomicInteger(0);
      syncWifiShareAuth(authResult);
      return authResult.get();
    }

    @Override
    public void onDisconnected(String endpointId) {
      NearbyLog.i("WifiShareHandler", deviceName + " disconnected");
    }

    @Override
    public void onResult(String endpointId, ConnectResult connectResult) {
      handleScanConnectResult(endpointId, connectResult);
    }
  };

  private ConnectCallback acceptConnectCallback = new ConnectCallback() {
    @Override
    public void onEstablish(String endpointId, ConnectInfo connectInfo) {
      // On the broadcasting side the connection is set up before the user sees the auth code.
      // First a placeholder data callback is registered, then a connection callback without a
      // lock, then the config callback on the same endpoint.
      connectedEndpointId = endpointId;
      try {
        // 先提前注册DataCallback
        DataCallbackWrapper dataCallbackWrapper =
            new DataCallbackWrapper(
                DiscoveryEngineCallbackHandler.getInstance(),
                noopDataCallback);
        nearbyService.registerDataCallback(endpointId, dataCallbackWrapper);
        // 注册连接监听器，便于对端断开时取消
        EngineStateListener engineStateListener = nearbyService.getTransferClient();
        if (engineStateListener == null) {
          // Returning here skips both the config callback and onFetchAuthCode.
          return;
        }
        engineStateListener.setConnectionCallback(endpointId,
            new ConnectionCallbackWrapper(
                DiscoveryEngineCallbackHandler.getInstance(),
                acceptConnectCallback,
                null));

        // 注册接收wifi config回调
        nearbyService
            .registerDataCallback(connectedEndpointId,
                new WifiShareCallbackWrapper(
                    DiscoveryEngineCallbackHandler.getInstance(),
                    wifiConfigCallback));
      } catch (RemoteException e) {
        NearbyLog.e("WifiShareHandler", "RemoteException when acceptConnect");
      }
      // Reached even after a RemoteException, so the auth code is still offered.
      shareCallback.onFetchAuthCode(endpointId, connectInfo.getAuthCode());
    }

    @Override
    public void onResult(String endpointId, ConnectResult connectResult) {
      int statusCode = connectResult.getStatus().getStatusCode();
      // 8010 is reported as 8065 under the most recently established endpoint; any other non-zero
      // code is reported under the endpoint that sent the result.
      if (statusCode == 8010) {
        // 当冲突时，对端取消广播
        shareCallback.onWifiShareResult(connectedEndpointId, 8065);
      } else if(statusCode != 0){
        shareCallback.onWifiShareResult(endpointId, statusCode);
      } else {
        NearbyLog.i("WifiShareHandler", "Broadcast on result success");
      }
    }

    @Override
    public void onDisconnected(String endpointId) {
      NearbyLog.i("WifiShareHandler", deviceName + " disconnected");
    }
  };

  private void handleScanConnectResult(String endpointId, ConnectResult connectResult) {
    int statusCode = connectResult.getStatus().getStatusCode();
    // Success registers the config callback on the most recently established endpoint. 8010
    // becomes 8065 only while canNotifyConflict holds, so it is not reported after an 8066
    // conflict was already sent.
    if (statusCode == 0) {
      try {
        // 注册接收wifi config回调
        nearbyService
            .registerDataCallback(connectedEndpointId,
                new WifiShareCallbackWrapper(
                    DiscoveryEngineCallbackHandler.getInstance(),
                    wifiConfigCallback));
        NearbyLog.i("WifiShareHandler", "Scan on result success");
      } catch (RemoteException e) {
        NearbyLog.e("WifiShareHandler", "RemoteException when requestWifiConfig");
      }
    } else if (statusCode == 8010) {
      // 当冲突时，对端取消广播或者连接
      if (canNotifyConflict.get()) {
        shareCallback.onWifiShareResult(connectedEndpointId, 8065);
      }
    } else {
      shareCallback.onWifiShareResult(endpointId, statusCode);
    }
  }

  private void syncWifiShareAuth(AtomicInteger authResult) {
    NearbyLog.i("WifiShareHandler", "syncDoWifiShareAuth");
    // Listeners take authLock to set authDone and notify, so they cannot notify before this thread
    // releases the lock inside wait. A listener that runs synchronously on this thread re-enters
    // the lock and sets authDone before the loop, which then never waits.
    synchronized (authLock) {
      AtomicBoolean authDone = new AtomicBoolean(false);
      NearbyClientFactory.createClient(context)
          .getAuthResult()
          .addOnSuccessListener(success -> onAuthSuccess(authResult, authDone, success))
          .addOnFailureListener(fail -> onAuthFailure(authResult, authDone, fail));
      while(!authDone.get()) {
        try {
          // The wait has no time limit; an interrupt is logged and the loop waits again until a
          // listener sets authDone.
          authLock.wait();
          NearbyLog.i("WifiShareHandler", "Is wifi share auth ok: " + authResult.get());
        } catch (InterruptedException e) {
          NearbyLog.w("WifiShareHandler", "Syn do wifi share auth InterruptedException");
        }
      }
    }
  }

  /**
   * 鉴权成功回调
   * @param authResultInt 鉴权结果
   * @param authDone 鉴权完成标志
   * @param success 鉴权结果
   */
  private void onAuthSuccess(AtomicInteger authResultInt, AtomicBoolean authDone, AuthResult success) {
    NearbyLog.i("WifiShareHandler", "wifishare auth SUCCESS");
    // A delivered AuthResult maps to 0 when it reports success and to 8065 otherwise.
    authResultInt.set(
            success.isSuccess() ? 0 : 8065);
    // The result is written before the lock is taken, and the waiter reads it only after being
    // woken.
    synchronized (authLock) {
      authDone.set(true);
      authLock.notifyAll();
    }
  }

  /**
   * 鉴权失败回调
   * @param authResultInt 鉴权结果
   * @param authDone 鉴权完成标志
   * @param exception 鉴权失败异常
   */
  private void onAuthFailure(AtomicInteger authResultInt, AtomicBoolean authDone, Exception exception) {
    NearbyLog.e("WifiShareHandler", "wifishare auth fail");
    // Other exception types count as a failed auth (-1).
    if(exception instanceof ApiException) {
        // An ApiException passes its own status code through; for example, 8066 reaches
        // continueRequestConnect and is reported there as a conflict.
        authResultInt.set(((ApiException) exception).getStatusCode());
    } else {
        authResultInt.set(-1);
    }
    synchronized (authLock) {
      authDone.set(true);
      authLock.notifyAll();
    }
  }

  private String getDeviceName(Context context) {
    // Prefers the unified_device_name global setting, then the default Bluetooth adapter name, and
    // returns null when neither is available.
    String deviceName = Settings.Global.getString(context.getContentResolver(), "unified_device_name");
    if(deviceName == null) {
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      if (adapter != null) {
        deviceName = adapter.getName();
      }
    }
    return deviceName;
  }

  private BroadcastOption buildBroadcastOption() {
    BroadcastOption.Builder builder = new BroadcastOption.Builder();
    // Both roles use Policy.POLICY_STAR, so the broadcaster and the scanner share one connection
    // policy.
    builder.setPolicy(Policy.POLICY_STAR);
    return builder.build();
  }

  private ScanOption buildScanOption() {
    ScanOption.Builder builder = new ScanOption.Builder();
    builder.setPolicy(Policy.POLICY_STAR);
    return builder.build();
  }
}
