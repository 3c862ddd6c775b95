/*
 * Retryable task that searches the services discovered on a GATT connection for the one whose UUID
 * equals the configured business UUID, and stores it on the owning helper. Each run builds a text
 * block of the service UUIDs it walks through, for logging. The task passes when the helper holds
 * a service. Otherwise it posts a blocked outcome to the helper's handler 200 ms later. A success
 * with a non-zero retryCount also sends a tracking event. The final outcome goes back to the
 * helper through taskResult.
 */
package com.velveria.lib.ble.tools.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.velveria.oc.m01.ble.lib.tools.business.BleBusinessData;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.velveria.lib.ble.tools.track.TrackMessageManager;
import com.velveria.lib.ble.tools.track.TrackUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.Iterator;

import logging.Logger2;
import task.BleTaskRunnable;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

public class BleKeyHelper$2
  extends BleTaskRunnable<String>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BleKeyHelper helper;
  final BluetoothGatt gatt;

  BleKeyHelper$2(BleKeyHelper helper, int times, BluetoothGatt gatt)
  {
    super(times);
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    this.helper = helper;
    this.gatt = gatt;
  }

  // Marks the task blocked once the delayed retry fires
  private void markBlocked() {
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // If the redirect proxy reports that it handled the call, the method returns without blocking
    // the task.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164029029, new Class[0], void.class).isSupported) {
      return;
    }
    // The blocked outcome carries an empty result string.
    blocked("");
  }

  @Override
  public void run(int retryCount) {
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // When the proxy handles the call, none of the search below runs, so no outcome is reported
    // from this run.
    if (PatchProxy.proxy(new Object[]{new Integer(retryCount)}, this, changeQuickRedirect, false, 164029027,
            new Class[]{int.class}, void.class).isSupported) {
      return;
    }
    final StringBuilder serviceUuids = new StringBuilder();
  // With no GATT there is nothing to search, so the task is blocked at once rather than after the
  // 200 ms delay used below.
  if (this.gatt == null) {
        Logger2.info("BleKeyHelper", String.format("can't found service,gatt is null %s", new Object[]{Integer.valueOf(retryCount)}), Disk.getSingleton());

        blocked("");
        return;
  }



    Iterator<BluetoothGattService> it = this.gatt.getServices().iterator();
    while (true)
    {
      // The loop stops at the first matching service, so UUIDs listed after it are not added to
      // the logged text.
      if (it.hasNext())
      {
        BluetoothGattService service = (BluetoothGattService)it.next();
        serviceUuids.append(service.getUuid().toString());
        serviceUuids.append("\n");
        // The match is exact string equality, so the configured UUID must have the same letter
        // case as UUID.toString().
        if (!service.getUuid().toString().equals(BleBusinessData.getSingleton().getBleUuid())) {
          continue;
        }
        BleKeyHelper.setGattService(this.helper, service);
       
      }
      // This reads the service stored on the helper, not a local flag, so a service stored before
      // this run also counts as found.
      if (BleKeyHelper.getGattService(this.helper) != null)
      {
        passed("");
        Logger2.info("BleKeyHelper", String.format("found service %s %s", new Object[]{Integer.valueOf(retryCount), serviceUuids}), Disk.getSingleton());
        // A tracking event is sent only when retryCount is non-zero; a success with retryCount 0
        // sends none.
        if (retryCount != 0) {
          TrackMessageManager.getSingleton().safetySendTrackParams(TrackUtils.sendRetryFindService(retryCount));
        }
      }
      else
      {
        Logger2.info("BleKeyHelper", String.format("not found service %s %s", new Object[]{Integer.valueOf(retryCount), serviceUuids}), Disk.getSingleton());
        // The failure reaches the base task only 200 ms from now, through markBlocked on the
        // handler.
        BleKeyHelper.getHandler(this.helper).postDelayed(this::markBlocked, 200L);
      } 
      break;

    }
  }
  
  @Override
  public void taskResult(boolean success, String result)
  {
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false,
            164029028, new Class[]{boolean.class, String.class}, void.class).isSupported) {
      return;
    }
    // Success and failure both go to the same helper callback; neither success nor result is
    // passed on here.
    BleKeyHelper.onFindServiceResult(this.helper);
  }
}
