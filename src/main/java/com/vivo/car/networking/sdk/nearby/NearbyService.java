/*
 * Bound service that gives each binding client a new NearbyManagerStub built around this service,
 * and registers a recipient that logs if that binder dies. No stub is cached, so each onBind call
 * returns a fresh one.
 */
package com.vivo.car.networking.sdk.nearby;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.util.LogUtil;

public final class NearbyService extends Service {

  private static final String TAG = "NearbyService";

  public NearbyService() {
    LogUtil.d(TAG, "NearbyService init");
  }

  @Override
  public final IBinder onBind(Intent intent) {
    IBinder binder = new NearbyManagerStub(this);
    try {
      binder.linkToDeath(new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
          LogUtil.e(TAG,"NearbyService died!!!");
        }
      },0);
    } catch (RemoteException e) {
      LogUtil.e(TAG, "NearbyService e!", e);
    }
    return binder;
  }
}
