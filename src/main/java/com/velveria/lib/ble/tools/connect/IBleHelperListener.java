/*
 * Callback contract through which the BLE helper reports each stage of a key session. It covers
 * scanning (inherited), connecting, service setup, notifications, writes, advertising and
 * disconnection, and it passes on raw characteristic data. Failures arrive as BleKeyException, and
 * some outcomes also arrive as bare integer codes.
 */
package com.velveria.lib.ble.tools.connect;

import com.velveria.lib.ble.model.BleKeyException;
import com.velveria.lib.ble.tools.scanner.IBleScanCallback;

public interface IBleHelperListener
  extends IBleScanCallback
{
  void connectDefeatReport(int code);
  
  void onCharacteristicChanged(byte[] data);
  
  void onConnectFailed(BleKeyException exception);
  
  void onConnectSuccess();
  
  void onDisconnect(BleKeyException exception);
  
  void onDisconnectCodeReport(int code);
  
  void onServiceInitFinish();

  void onStartBroadFailed(BleKeyException exception);

  void onStartBroadSuccess();
  
  void onStartConnect();
  
  void onStartNotifyFailed(BleKeyException exception);
  
  void onStartNotifySuccess();
  
  void onWriteFailed(BleKeyException exception);
  
  void onWriteSuccess(int current, int total, byte[] data);
}
