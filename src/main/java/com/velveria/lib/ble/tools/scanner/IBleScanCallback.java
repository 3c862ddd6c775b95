/*
 * Reports scan outcomes: a failure, a found device, or a device that was not connected, with its
 * reason.
 */
package com.velveria.lib.ble.tools.scanner;

import com.velveria.lib.ble.fastble.data.BleDevice;
import com.velveria.lib.ble.model.BleKeyException;

public abstract interface IBleScanCallback
{
  /**
   * These values are passed as the reason argument of onScanUnConnectDevice.
   */
  public static final int UN_CONNECT_REASON_DEVICE_COUNT = 1;
  public static final int UN_CONNECT_REASON_RSSI = 0;
  
  public abstract void onScanFailed(BleKeyException exception);
  
  public abstract void onScanSuccess(BleDevice device);
  
  public abstract void onScanUnConnectDevice(int reason, int value);
}
