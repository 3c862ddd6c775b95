/*
 * Interface between vendor helpers and the app. It covers connection lifecycle and error callbacks
 * keyed by device address, commands and requests tagged with a callback tag, and wallet-card
 * events named by vendor.
 */
package vendor2;

import java.util.HashMap;

public interface VendorApi {

  void connect(String address);

  Object sendCommand(String callbackTag, String address, int optCode);

  Object sendRequest(String callbackTag, String address, String method, String body, HashMap<String, String> params, int index);

  void onReady(String address);

  /**
   * Carries both the new status and oldValue, so a listener can react to the change without
   * keeping its own copy of the previous value.
   */
  void notifyStatus(String address, String key, int status, int oldValue, String method);

  void onDisconnected(String address);

  void onConnected(String address);

  void onError(String msg);

  // Wallet-card events the vendor helpers report, each with the vendor's name.
  void onSessionStart(String vendor);

  void onSessionEnd(String vendor);

  void onShowCard(String vendor);

  void onHideCard(String vendor);

  void onCardRegistered(String vendor);

  void onCardVisible(String vendor);

  void onCardInvisible(String vendor);

  void onCheckCarReady(String vendor);

  void requestVehicleStatus(String vendor);
}
