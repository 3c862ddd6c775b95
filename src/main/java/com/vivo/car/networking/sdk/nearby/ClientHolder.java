/*
 * Keeps, in static fields, the remote callback received over binder and the application context of
 * the hosting service, and hands the callback once to a single pending listener. setService must
 * run before setRemoteCallback, or no death watch is armed. setRemoteCallback stores the callback,
 * passes it to any registered listener and then drops that listener, and links a death recipient
 * to the callback's binder. When that binder dies, the holder binds to a service action in the
 * car-networking package, calls onComplete(null) on the returned MessageCallback, and unbinds
 * right away.
 */
package com.vivo.car.networking.sdk.nearby;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.nearby.RemoteCallback;
import com.vivo.car.networking.sdk.util.LogUtil;

public final class ClientHolder {

  private static final String TAG = "ClientHolder";

  private static RemoteCallback sCallback;
  private static Context sContext;
  private static IClientUpdateListener sListener;
  private static IBinder sLinkedBinder;
  private static IBinder.DeathRecipient sDeathRecipient;

  public static RemoteCallback getRemoteCallback() {
    return sCallback;
  }

  /**
   * Only one listener is held: a later call replaces an earlier one, and the next
   * setRemoteCallback consumes it.
   */
  public static void registerListener(IClientUpdateListener listener) {
    synchronized (ClientHolder.class) {
      sListener = listener;
    }
  }

  public static void setRemoteCallback(RemoteCallback callback) throws RemoteException {
    LogUtil.d(TAG, "setRemoteCallback");
    sCallback = callback;
    // The listener fires once and is then cleared, so a listener registered afterwards only sees
    // the next callback.
    synchronized (ClientHolder.class) {
      if (sListener != null) {
        sListener.onUpdateClientCallback(sCallback);
        sListener = null;
      }
      if (sLinkedBinder != null) {
        sLinkedBinder.unlinkToDeath(sDeathRecipient, 0);
        sLinkedBinder = null;
        sDeathRecipient = null;
      }
    }
    // Without a context from setService the callback is still stored, but no death recipient is
    // linked.
    if (sContext == null) {
      LogUtil.d(TAG,"mNearbyService is null!");
      return;
    }
    if (sCallback != null && sCallback.asBinder() != null) {
      IBinder.DeathRecipient recipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
          LogUtil.d(TAG, "车联网服务意外终止");
          Intent intent = new Intent();
          intent.setPackage("com.vivo.car.networking");
          intent.setAction("com.vivo.car.networking.intent.action.nearbydiedservice");
          try {
            // BIND_AUTO_CREATE starts the target service if needed, and the connection unbinds
            // itself after its single onComplete, so each death produces one short-lived binding.
            sContext.bindService(intent, new ServiceConnection() {
              @Override
              public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtil.d(TAG,"onServiceConnected");
                MessageCallback messageCallback = MessageCallback.Stub.asInterface(service);
                if (messageCallback != null) {
                  try {
                    messageCallback.onComplete(null);
                    LogUtil.d(TAG, "messageCallback.onComplete");
                  } catch (RemoteException e) {
                    LogUtil.e(TAG, "messageCallback.onComplete e", e);
                  }
                }
                try {
                  LogUtil.d(TAG,"try to unbindService");
                  sContext.unbindService(this);
                } catch (Exception e) {
                  LogUtil.e(TAG,"unbindService fail",e);
                }
              }

              @Override
              public void onServiceDisconnected(ComponentName name) {
              }
            }, Context.BIND_AUTO_CREATE);
          } catch (Exception e) {
            LogUtil.e(TAG,"binderDied err ",e);
          }
        }
      };
      IBinder binder = sCallback.asBinder();
      binder.linkToDeath(recipient, 0);
      synchronized (ClientHolder.class) {
        sLinkedBinder = binder;
        sDeathRecipient = recipient;
      }
    } else {
      LogUtil.d(TAG,"sCallback is null");
    }
  }

  /**
   * The application context is stored rather than the service, so it stays valid after the service
   * is destroyed; a null service keeps the previous context.
   */
  public static void setService(Service service) {
    if (service != null) {
      sContext = service.getApplication().getApplicationContext();
    }
  }

  public interface IClientUpdateListener {
    void onUpdateClientCallback(RemoteCallback remoteCallback);
  }
}
