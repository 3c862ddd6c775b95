/*
 * Runs a nearby.getMessage request and routes each result the service sends back. A successful
 * response is parsed from JSON and passed on according to its type and to what the request's
 * MessagePicker allows. It goes either to an app-message dispatcher or to one of three beacon
 * dispatch methods, and both dispatchers are built around the same MessageHandler. An error result
 * unregisters the request from the framework, whether it arrives through onRecvError or as a
 * non-zero status in onResult.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.message.BeaconMessageDispatcher;
import com.huawei.hms.nearby.message.GetCallback;
import com.huawei.hms.nearby.message.GetMessageRequest;
import com.huawei.hms.nearby.message.GetMessageResponse;
import com.huawei.hms.nearby.message.MessageDispatcher;
import com.huawei.hms.nearby.message.MessageHandler;
import com.huawei.hms.nearby.message.MessagePicker;

public class GetMessageTaskApiCall extends
        FrameworkRequestCall<NearbyClient2, GetMessageRequest> {
  /**
   * Kept for unregistering and for the message-type filter; the picker field below is read from it
   * once, at construction.
   */
  private GetMessageRequest getMessageRequest;

  private MessagePicker messagePicker;

  private MessageDispatcher messageDispatcher;

  private BeaconMessageDispatcher beaconDispatcher;

  public GetMessageTaskApiCall(GetMessageRequest request, GetCallback callback,
      MessageHandler messageHandler) {
    super("nearby.getMessage", request);
    this.getMessageRequest = request;
    this.messagePicker = request.getMessagePicker();
    this.messageDispatcher = new MessageDispatcher(messageHandler);
    this.beaconDispatcher = new BeaconMessageDispatcher(messageHandler);
  }

  @Override
  public void onRecvError(NearbyClient2 client, ResponseErrorCode errorCode,
      TaskCompletionSource<Void> completionSource) {
    int statusCode = errorCode.getErrorCode();

    NearbyLog.i("GetMessageTaskApiCall", "SDK get onRecv error code: " + statusCode
        + " error reason: " + StatusCode.getStatusCode(statusCode));

    framework.unregister(getMessageRequest);
    super.onRecvError(client, errorCode, completionSource);
  }

  @Override
  protected void onResult(NearbyClient2 client, ResponseErrorCode errorCode, String response,
      TaskCompletionSource<Void> completionSource) {
    NearbyLog.i("GetMessageTaskApiCall", "SDK onResult:" + errorCode);
    if (errorCode.getStatusCode() == 0) {
      GetMessageResponse getMessageResponse = JsonUtils2.fromJson2(response, GetMessageResponse.class);
      // A body that parses to null is treated as the start acknowledgement, and it is logged that
      // way. It is the only branch in this method that completes completionSource.
      if (getMessageResponse == null) {
        NearbyLog.i("GetMessageTaskApiCall", "Get task start ok");
        completionSource.setResult(null);
      } else {
        int type = getMessageResponse.getType();
        NearbyLog.i("GetMessageTaskApiCall", "isNeedAppMessage:" + PolicyFlags.isNeedAppMessage(messagePicker) + " -->>" +
                "isNeedBeaconMessage:" + PolicyFlags.isNeedBeaconMessage(messagePicker) + " -->>" +
                "isNeedIBeacon:" + PolicyFlags.isNeedIBeacon(messagePicker) + " -->>" +
                "isNeedEddystone:" + PolicyFlags.isNeedEddystone(messagePicker) + " -->>type:" + type );
        // Each type reaches its dispatcher only when the picker's matching flag allows it: 1 goes
        // to messageDispatcher under isNeedAppMessage, and 2, 4 and 5 go to the beacon, iBeacon
        // and Eddystone methods under their own flags. For example, type 4 with isNeedIBeacon
        // false is dropped without a log. Type 3 and all other types are only logged.
        switch (type) {
          case 1:
            if (PolicyFlags.isNeedAppMessage(messagePicker)) {
              // With no picker the dispatcher receives a null message type; otherwise it receives
              // the picker's msgType.
              if(getMessageRequest.getMessagePicker() == null) {
                messageDispatcher.dispatch(getMessageResponse, null);
              } else {
                messageDispatcher.dispatch(getMessageResponse, getMessageRequest.getMessagePicker().getMsgType());
              }
            }
            break;
          case 2:
            if (PolicyFlags.isNeedBeaconMessage(messagePicker)) {
              beaconDispatcher.dispatchBeaconMessage(getMessageResponse);
            }
            break;
          case 4:
            if (PolicyFlags.isNeedIBeacon(messagePicker)) {
              beaconDispatcher.dispatchIBeaconMessage(getMessageResponse);
            }
            break;
          case 5:
            if (PolicyFlags.isNeedEddystone(messagePicker)) {
              beaconDispatcher.dispatchEddystoneMessage(getMessageResponse);
            }
            break;
          default:
            NearbyLog.i("GetMessageTaskApiCall", "other type, no action.");
        }
      }
    } else {
      // A non-zero status unregisters the request but sets no result on completionSource.
      NearbyLog.e("GetMessageTaskApiCall", "something wrong when get");
      framework.unregister(getMessageRequest);
    }
  }
}
