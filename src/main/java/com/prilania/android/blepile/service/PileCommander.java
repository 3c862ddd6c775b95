/*
 * Sends charging commands to a charging pile over the connection held by BlePileConnector and
 * routes each reply back to the caller's PileResponseListener. connect() registers a listener that
 * derives the session key once the link is up. After that, each command method builds a
 * ChargeRequest with a message type, the next sequence byte and an optional payload buffer, and
 * hands it to dispatchRequest, which wraps it in a ParsedRequest keyed with that session key.
 * Commands sent before onConnected carry a null session key. startCharging and setSettingInfo
 * chain two requests: the second is sent only from the first one's success callback.
 */
package com.prilania.android.blepile.service;

import android.util.Base64;

import com.jalsania.base.utils.StringUtils2;
import com.prilania.android.blepile.bean.SACPileSystemState;
import com.prilania.android.blepile.module.NetworkError;
import com.prilania.android.blepile.module.ParsedRequest;
import com.prilania.android.blepile.module.Response2;
import com.prilania.android.blepile.util.ByteUtils2;
import com.prilania.android.blepile.util.HmacUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.NotNullArg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging3.AppLogger;

import app.charge.ChargeParam;
import app.charge.ChargeRequest;
import app.charge.DataRequest;
import app.charge.PileHeartBeatStatus;
import app.charge.PileResponse;
import app.charge.PileResponseListener;
import app.charge.PileStatus;
import app.charge.PileSystemInfo;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * 此类实现命令调度层，提供统一的API调用给外部，路由，组装发送命令，解析响应；
 */
public class PileCommander implements PileService {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Message type codes written into ChargeRequest.messageType for each command this class sends.
   */
  private static final int CMD_GET_SYSTEM_INFO = 0x01;
  private static final int CMD_HEARTBEAT = 0x02;
  private static final int CMD_RESERVED = 0x03;
  private static final int CMD_CHARGE_CODE = 0x10;
  private static final int CMD_START_CHARGING = 0x11;
  private static final int CMD_STOP_CHARGING = 0x12;
  private static final int CMD_UPDATE_SYSTEM_INFO = 0x30;
  /**
   * 所有发送的命令中使用到的唯一序列，自增。
   * 用于标识命令请求和响应
   * The unique sequence used in all commands sent, increasing.
   * 用于标识命令请求和响应
   */
  private final AtomicInteger sequence = new AtomicInteger();

  /**
   * Link to the pile; it owns the scan result, the request queue and the connection listener that
   * connect() installs.
   */
  private final BlePileConnector central;
  /**
   * Passed with four scan-record bytes to HmacUtils.initSK to build sessionKey.
   */
  private final String deviceKey;
  /**
   * 定时心跳的Ticker
   */
  private Disposable heartbeatSubscription;
  /**
   * Null until deriveSessionKey runs in onConnected, and replaced on every later connection.
   */
  private byte[] sessionKey;

  /**
   * Read again for each heartbeat reply, so setting it later affects only replies that arrive
   * afterwards; while null, replies are dropped.
   */
  private PileResponseListener<PileHeartBeatStatus> statusCallback;

  public PileCommander(BlePileConnector central, String deviceKey) {
    this.central = central;
    this.deviceKey = deviceKey;
  }

  /**
   * Replaces any listener already set on the connector; each event is logged and then passed to
   * the given listener, which may be null.
   */
  @Override
  public void connect(BlePileConnector.ConnectionListener connectionListener) {
    // Every method here first asks PatchProxy and returns without running its body when the result
    // reports isSupported.
    if (PatchProxy.proxy(new Object[]{connectionListener}, this, changeQuickRedirect, false,
        5012240, new Class[]{BlePileConnector.ConnectionListener.class}, Void.TYPE).isSupported) {
      return;
    }
    central.setListener(new BlePileConnector.ConnectionListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onConnecting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012225,
            new Class[0], Void.TYPE).isSupported) {
          return;
        }
        AppLogger.debugFormat("CentralListener onOpen");
        if (connectionListener != null) {
          connectionListener.onConnecting();
        }
      }

      @Override
      public void onConnected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012226,
            new Class[0], Void.TYPE).isSupported) {
          return;
        }
        AppLogger.debugFormat("CentralListener onConnected");
        // The key is derived before the caller hears onConnected, so commands sent from that
        // callback already carry it.
        try {
          deriveSessionKey();
          if (connectionListener != null) {
            connectionListener.onConnected();
          }
        } catch (Exception e) {
          AppLogger.errorFormat(e.getMessage(), e);
          // If derivation throws, onConnected is never passed on and the whole connection is
          // released.
          release(); /*异常断开连接*/
        }
      }

      @Override
      public void onFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012227,
            new Class[0], Void.TYPE).isSupported) {
          return;
        }
        AppLogger.debugFormat("CentralListener onFailed");
        // A failed or closing link stops the ticker so no heartbeats are queued on a dead
        // connection.
        stopHeartbeat();
        if (connectionListener != null) {
          connectionListener.onFailed();
        }
      }

      @Override
      public void onDisconnecting() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012228,
            new Class[0], Void.TYPE).isSupported) {
          return;
        }
        AppLogger.debugFormat("CentralListener onClosed");
        stopHeartbeat();
        if (connectionListener != null) {
          connectionListener.onDisconnecting();
        }
      }
    });
  }

  /**
   * 发送一次心跳，并把响应转发给状态监听者
   * Sends one heartbeat and forwards the reply to the status callback.
   */
  private void sendHeartbeatToListener() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012253, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // The reply keeps its success or failure split: success reaches statusCallback.onTypedResponse
    // and anything else reaches onResponse.
    sendHeartbeat(new PileResponseListener<PileHeartBeatStatus>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onTypedResponse(PileResponse<PileHeartBeatStatus> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012238,
            new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        if (statusCallback != null) {
          statusCallback.onTypedResponse(response);
        }
      }

      @Override
      public void onResponse(PileResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012239,
            new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        if (statusCallback != null) {
          statusCallback.onResponse(response);
        }
      }
    });
  }


  /**
   * 从扫描记录中取出4字节，与设备密钥一起派生会话密钥
   * Derives the session key from 4 bytes of the scan record and the device key.
   */
  private void deriveSessionKey() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012250, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Throws if the scan record is shorter than 21 bytes, because four bytes starting at offset 17
    // are copied.
    byte[] record = central.getScanResult().getScanRecord().getBytes();
    byte[] iv = new byte[4];
    System.arraycopy(record, 17, iv, 0, iv.length);
    sessionKey = HmacUtils.initSK(deviceKey, iv);
    AppLogger.infoFormat("onScanResult,SK derived");
  }

  /**
   * Keeps only the low 8 bits of the counter, so values repeat every 256 calls; for example, a
   * counter of 200 becomes the byte -56 and 256 becomes 0 again.
   */
  private byte nextSequence() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        5012255, new Class[0], Byte.TYPE);
    return proxy.isSupported ? ((Byte) proxy.result).byteValue()
        : (byte) (sequence.getAndIncrement() & 0xFF);
  }

  /**
   * 发送请求
   * @param request      要发送的命令
   * @param callback     响应回调
   * @param responseType   直接指定的请求响应类型
   */
  private void dispatchRequest(DataRequest request, PileResponseListener<?> callback, Class<?> responseType) {
    if (PatchProxy.proxy(new Object[]{request, callback, responseType}, this, changeQuickRedirect,
        false, 5012249, new Class[]{DataRequest.class, PileResponseListener.class, Class.class},
        Void.TYPE).isSupported) {
      return;
    }
    // The listener decides the callback path: a successful response goes to onTypedResponse
    // through a raw cast, and a failed one goes to onResponse.
    ParsedRequest parsedRequest =
        new ParsedRequest(sessionKey, request, new Response2.Listener<PileResponse<?>>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public Class<?> getResponseType() {
            return responseType;
          }

          @Override
          public void onResponse(PileResponse<?> response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012235,
                new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
              return;
            }
            try {
              if (response.isSuccess()) {
                ((PileResponseListener) callback).onTypedResponse(response);
              } else {
                callback.onResponse(response);
              }
            } catch (Exception e) {
              // Exceptions thrown by the caller's callback are logged and swallowed, so they never
              // reach the connector's thread.
              AppLogger.errorFormat(StringUtils2.nullToEmpty(e.getMessage()), e);
            }
          }

          @Override
          public void onError(NetworkError error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 5012236,
                new Class[]{NetworkError.class}, Void.TYPE).isSupported) {
              return;
            }
            try {
              // A transport error has no reply to forward, so a new PileResponse with errorCode -1
              // is delivered through onResponse instead.
              PileResponse result = new PileResponse();
              result.errorCode = -1;
              callback.onResponse(result);
            } catch (Exception e) {
              AppLogger.errorFormat(StringUtils2.nullToEmpty(e.getMessage()), e);
            }
          }
        });
    central.addRequest(parsedRequest);
  }

  /**
   * 发送心跳
   */
  private void sendHeartbeat(PileResponseListener<PileHeartBeatStatus> callback) {
    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5012254,
        new Class[]{PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("send cmd sendHeartbeat");
    // send heartbeat
    ChargeRequest request = new ChargeRequest();
    request.messageType = CMD_HEARTBEAT;
    request.flags = nextSequence();
    // The heartbeat sets no payloadBuffer, and like every other command here it puts the session
    // key in the payload field.
    request.payload = sessionKey;
    dispatchRequest(request, callback, PileStatus.class);
  }
  /**
   * 更新桩系统信息（系统配置），命令 0x30
   *
   * Data(15byte):
   * - Unix Timestamp (4bytes)
   * - 鉴权模式 (1byte)
   * - rateCurrent (2bytes)
   * - Under Voltage (2bytes)
   * - Over Voltage (2bytes)
   * - 未做接地检测允许充电 (1byte)
   * - 低电累计恢复时间 (1byte)
   * - 过压累计恢复时间 (1byte)
   * - 过温累计恢复时间 (1byte)
   */
  private <T> void sendUpdateSystemInfo(PileSystemInfo setSettingInfo,
      PileResponseListener<T> callback) {
    if (PatchProxy.proxy(new Object[]{setSettingInfo, callback}, this, changeQuickRedirect, false,
        5012247, new Class[]{PileSystemInfo.class, PileResponseListener.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    SACPileSystemState systemState = (SACPileSystemState) setSettingInfo;
    AppLogger.debugFormat("send cmd sendUpdateSystemInfo");
    // send
    int unixTime = (int) (System.currentTimeMillis() / 1000);
    // Fifteen bytes, little-endian: 4 timestamp bytes, then mode, then three 2-byte values, then
    // four single bytes. For example, ratedCurrent 32 (0x0020) is written as 0x20 then 0x00.
    byte[] data = new byte[] {
        (byte) (unixTime & 0xFF), (byte) ((unixTime >> 8) & 0xFF),
        (byte) ((unixTime >> 16) & 0xFF), (byte) ((unixTime >> 24) & 0xFF),
        systemState.getChargingMode(), (byte) (systemState.getRatedCurrent() & 0xFF),
        (byte) ((systemState.getRatedCurrent() >> 8) & 0xFF),
        (byte) (systemState.getUnderVoltage() & 0xFF),
        (byte) ((systemState.getUnderVoltage() >> 8) & 0xFF),
        (byte) (systemState.getOverVoltage() & 0xFF),
        (byte) ((systemState.getOverVoltage() >> 8) & 0xFF),
        systemState.getNotGroundedChargingAuthority(),
        systemState.getUnderVoltageRecovery(),
        systemState.getOverVoltageRecovery(),
        systemState.getOverTemperatureRecovery()
    };

    ChargeRequest request = new ChargeRequest();
    request.messageType = CMD_UPDATE_SYSTEM_INFO;
    request.flags = nextSequence();
    // The buffer wraps the data array itself, so data must not be reused after this line.
    request.payloadBuffer = ByteBuffer.wrap(data); // no copy
    request.payload = sessionKey;
    // A null response type means the reply body is not parsed into a bean.
    dispatchRequest(request, callback, null);
  }

  /**
   * 停止心跳
   */
  private void stopHeartbeat() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012252, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("stopHearBeat");
    // Nulling the field after dispose makes repeated calls harmless and lets startHeartbeat call
    // this without checking first.
    if (heartbeatSubscription != null) {
      heartbeatSubscription.dispose();
      heartbeatSubscription = null;
    }
  }

  /**
   * The payload is 22 bytes: 4 timestamp bytes followed by 18 card-number bytes decoded from the
   * Base64 chargeCode.
   */
  @Override
  public <T> void sendChargeCode(String chargeCode, PileResponseListener<T> callback) {
    if (PatchProxy.proxy(new Object[]{chargeCode, callback}, this, changeQuickRedirect, false,
        5012243, new Class[]{String.class, PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("send cmd sendChargeCode:%s", chargeCode);
    // UTC UNIX Timestamp (4bytes) + Charging Card Number (18bytes)
    byte[] header = ByteUtils2.longToBytes(System.currentTimeMillis() / 1000, true);
    // Base64.decode throws IllegalArgumentException on malformed input.
    byte[] footer = Base64.decode(chargeCode, Base64.DEFAULT);
    byte[] payload = new byte[22];
    System.arraycopy(header, 0, payload, 0, 4);
    // Throws if the decoded code is shorter than 18 bytes; any bytes past the eighteenth are
    // dropped.
    System.arraycopy(footer, 0, payload, 4, 18);

    ChargeRequest request = new ChargeRequest();
    request.messageType = CMD_CHARGE_CODE;
    request.flags = nextSequence();
    request.payloadBuffer = ByteBuffer.wrap(payload);
    request.payload = sessionKey;
    dispatchRequest(request, callback, null);
  }

  /**
   * Sends two commands in order: the charge code first, then command 0x11 only after the charge
   * code succeeds.
   */
  @Override
  public <T> void startCharging(String chargeCode, PileResponseListener<T> listener) {
    if (PatchProxy.proxy(new Object[]{chargeCode, listener}, this, changeQuickRedirect, false,
        5012244, new Class[]{String.class, PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("send cmd startCharging");
    sendChargeCode(chargeCode, new PileResponseListener<PileResponse>() {
      public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTypedResponse(PileResponse response) {
          if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012229,
              new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
            return;
          }
          // Built only here, so the start command takes its sequence byte after the charge code's.
          ChargeRequest request = new ChargeRequest();
          request.messageType = CMD_START_CHARGING;
          request.flags = nextSequence();
          request.payloadBuffer = null; // Empty payload
          request.payload = sessionKey;
          dispatchRequest(request, listener, null);
        }

      @Override
      public void onResponse(PileResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012230,
            new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        // A failed charge-code reply is passed straight to the caller, and the start command is
        // not sent.
        listener.onResponse(response);
      }
    });
  }

  /**
   * The reply body is parsed into SACPileSystemState, which setSettingInfo and
   * sendUpdateSystemInfo later cast back from PileSystemInfo.
   */
  @Override
  public void getSystemInfo(PileResponseListener<PileSystemInfo> callback) {
    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5012246,
        new Class[]{PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("send cmd sendGetSystemInfo");
    // send
    ChargeRequest request = new ChargeRequest();
    request.messageType = CMD_GET_SYSTEM_INFO;
    request.flags = nextSequence();
    request.payloadBuffer = null; // Empty payload
    request.payload = sessionKey;
    dispatchRequest(request, callback, SACPileSystemState.class);
  }

  /**
   * No PatchProxy guard here; the stored callback is read by sendHeartbeatToListener on each
   * reply.
   */
  @Override
  public void setStatusCallback(PileResponseListener<PileHeartBeatStatus> statusCallback) {
    this.statusCallback = statusCallback;
  }

  /**
   * Sends command 0x12 with an empty payload; the reply is not parsed into a bean.
   */
  @Override
  public <T> void stopCharging(PileResponseListener<T> callback) {
    if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 5012245,
        new Class[]{PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("send cmd stopCharging");
    // send
    ChargeRequest request = new ChargeRequest();
    request.messageType = CMD_STOP_CHARGING;
    request.flags = nextSequence();
    request.payloadBuffer = null; // Empty payload
    request.payload = sessionKey;
    dispatchRequest(request, callback, null);
  }

  /**
   * Read-modify-write: it fetches the current system state, changes only the charging mode, and
   * sends the whole 15-byte update, so every other field keeps the value the pile reported.
   */
  @Override
  public <T> void setSettingInfo(@NotNullArg ChargeParam param,
      @NotNullArg PileResponseListener<T> listener) {
    if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, 5012248,
        new Class[]{ChargeParam.class, PileResponseListener.class}, Void.TYPE).isSupported) {
      return;
    }
    getSystemInfo(new PileResponseListener<PileSystemInfo>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onTypedResponse(PileResponse<PileSystemInfo> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012233,
            new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        int authenMode = param.getAuthenMode();
        SACPileSystemState systemInfo = (SACPileSystemState) response.data;
        // The int mode is cut to one byte; values above 127 become negative bytes, for example 200
        // becomes -56.
        systemInfo.setChargingMode((byte) authenMode);
        sendUpdateSystemInfo(systemInfo, new PileResponseListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onTypedResponse(PileResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012231,
                new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
              return;
            }
            // Both outcomes of the update reach the caller's listener unchanged.
            listener.onTypedResponse(response);
          }

          @Override
          public void onResponse(PileResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012232,
                new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
              return;
            }
            listener.onResponse(response);
          }
        });
      }

      @Override
      public void onResponse(PileResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5012234,
            new Class[]{PileResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        // If the read fails, no update is sent and the failure reaches the caller.
        listener.onResponse(response);
      }
    });
  }

  /**
   * The first heartbeat is sent right away on the calling thread, and the interval ticks after
   * that every 3 seconds on the io scheduler, so the second heartbeat follows about 3 seconds
   * later.
   */
  @Override
  public void startHeartbeat() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012251, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debugFormat("startHearBeat");
    // Disposes any earlier ticker so two timers never run at once.
    stopHeartbeat(); // Stop first of all
    sendHeartbeatToListener(); // send first
    Observable.interval(3L, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<Long>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onSubscribe(Disposable d) {
            // The Disposable is stored as soon as the subscription starts, which lets
            // stopHeartbeat cancel it later.
            heartbeatSubscription = d;
          }

          @Override
          public void onNext(Long aLong) {
            if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5012237,
                new Class[]{Long.class}, Void.TYPE).isSupported) {
              return;
            }
            sendHeartbeatToListener();
          }

          // Errors and completion are ignored; an interval does not complete on its own, so the
          // ticker runs until it is disposed.
          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  /**
   * Stops the heartbeat before releasing the connector, so no tick queues a request on a released
   * link.
   */
  @Override
  public void release() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012242, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    stopHeartbeat();
    if (central != null) {
      central.release();
    }
  }

  /**
   * Begins a scan through the connector; the session key needs the scan result that this scan
   * produces.
   */
  @Override
  public void start() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5012241, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    central.startScan();
  }

  /**
   *
   * Get central
   */
  public BlePileConnector getCentral() {
    // Returns the same connector given to the constructor, so callers can use it directly
    // alongside this class.
    return central;
  }
}
