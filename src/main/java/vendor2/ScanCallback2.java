/*
 * Receives each BLE scan result together with the device address and the caller's tag.
 */
package vendor2;

import android.bluetooth.le.ScanResult;

public interface ScanCallback2 {

  void onScanResult(String address, ScanResult result, String callbackTag);
}
