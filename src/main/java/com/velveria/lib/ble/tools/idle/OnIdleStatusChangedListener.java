/*
 * Receives idle-state decisions to connect automatically, disconnect automatically, or release.
 */
package com.velveria.lib.ble.tools.idle;

public abstract interface OnIdleStatusChangedListener
{
  public abstract void onNeedAutoConnect();
  
  public abstract void onNeedAutoDisconnect();
  
  public abstract void onNeedRelease();
}
