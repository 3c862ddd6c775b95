/*
 * Lets a caller register a scan callback and start or stop scanning.
 */
package com.velveria.lib.ble.tools.scanner;

public abstract interface IBleScanner
{
  public abstract void setScanCallback(IBleScanCallback callback);
  
  public abstract void startScan(boolean force);
  
  public abstract void stopScan();
}
