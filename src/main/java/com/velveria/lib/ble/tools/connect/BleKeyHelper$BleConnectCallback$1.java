/*
 * Handles the result of the MTU request made while connecting. On success it turns the agreed MTU
 * into a per-packet payload size and passes that size on. It then clears the helper's
 * connect-timeout count and reports the connection as successful. On failure it reports a failed
 * connection carrying the exception's code and text. A connection therefore counts as successful
 * only once MTU negotiation finishes.
 */
package com.velveria.lib.ble.tools.connect;

import com.velveria.lib.ble.fastble.exception.BleException;
import com.velveria.lib.ble.model.BleKeyException;
import com.velveria.oc.m01.ble.lib.tools.log.Disk;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import callbacks.MtuChangedCallback;
import logging.Logger2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.PatchGuard;

public class BleKeyHelper$BleConnectCallback$1
  extends MtuChangedCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BleKeyHelper.BleConnectCallback callback;

  BleKeyHelper$BleConnectCallback$1(BleKeyHelper.BleConnectCallback callback)
  {
    super();
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    this.callback = callback;
  }

  @Override
  public void onMtuChanged(int mtu)
  {
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (PatchProxy.proxy(new Object[]{new Integer(mtu)}, this, changeQuickRedirect, false, 164029039,
            new Class[]{int.class}, void.class).isSupported) {
      return;
    }

    int payloadSize;
    // Three bytes of each packet go to the ATT header, and the payload is capped at 177. For
    // example, mtu 185 gives 177, mtu 100 gives 97, and the default 23 gives 20.
    if (mtu > 180) {
      payloadSize = 177;
    } else {
      payloadSize = mtu - 3;
    }

    Logger2.info("BleKeyHelper", String.format("mtuChanged %s %s", new Object[] { Integer.valueOf(mtu), Integer.valueOf(payloadSize) }), Disk.getSingleton());

    com.velveria.lib.ble.fastble.a_2.w().h0(payloadSize);
    // A finished connection resets the timeout count, so later timeouts are counted again from
    // zero.
    BleKeyHelper.getConnectInfo(this.callback.helper).setConnectTimeoutTimes(0);
    BleKeyHelper.getListener(this.callback.helper).onConnectSuccess();
  }

  @Override
  public void onSetMTUFailure(BleException exception)
  {
    if (this == null) {
      PatchGuard.fail();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 164029038,
            new Class[]{BleException.class}, void.class).isSupported) {
      return;
    }
    // The listener is told of the failure before it is logged.
    BleKeyHelper.getListener(this.callback.helper).onConnectFailed(new BleKeyException(exception.getCode(), exception.toString()));
    Logger2.info("BleKeyHelper", "setMTUFailure " + exception, Disk.getSingleton());
  }
}
