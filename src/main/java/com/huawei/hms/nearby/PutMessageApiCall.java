/*
 * Publishes a message and keeps the framework's record of it in step with the reply. Any non-zero
 * error code removes the record, and 8061 then completes the task as a success without the
 * parent's handling. On a result, the parsed message id and timestamp are stored on the record
 * with state 2. If the option has a callback, a main-thread task is also scheduled after the
 * request's TTL to remove the record and call onTimeout.
 */
package com.huawei.hms.nearby;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.nearby.framework.internal.MessageRecord;
import com.huawei.hms.nearby.message.Message;
import com.huawei.hms.nearby.message.PutMessageRequest;
import com.huawei.hms.nearby.message.PutMessageResponse;
import com.huawei.hms.nearby.message.PutOption;

import java.util.concurrent.TimeUnit;

public class PutMessageApiCall extends FrameworkRequestCall<NearbyClient2, PutMessageRequest> {

    private Message message;

    private PutOption option;

    /**
     * TTL converted from seconds to milliseconds, e.g. 300 s becomes 300000 ms, used as the delay
     * before handleTimeout.
     */
    private long timeoutMillis;

    public PutMessageApiCall(PutMessageRequest object, PutOption option) {
        super("nearby.putMessage", object);
        message = object.getMessage();
        this.option = option;
        timeoutMillis = TimeUnit.SECONDS.toMillis(object.getTtlSeconds());
    }

    // drops the record and reports the timeout once the message's time has passed
    private void handleTimeout() {
        framework.removeRecord(message);
        option.getCallback().onTimeout();
    }

    @Override
    public void onRecv(NearbyClient2 client, ResponseErrorCode response, TaskCompletionSource<Void> taskCompletionSource) {
        int errCode = response.getErrorCode();
        // The record is dropped for every reply that reaches here with a non-zero code.
        if (errCode != 0) {
            framework.removeRecord(message);
        }
        // 8061, logged as a limited finding-mode policy, is treated as success: the task completes
        // with null and the parent's onRecv is skipped.
        if (errCode == 8061) {
            NearbyLog.i("PutMessageTaskApiCall", "Policy FindingMode limited!");
            taskCompletionSource.setResult(null);
            return;
        }
        NearbyLog.i("PutMessageTaskApiCall",
                "SDK onRecv err code: " + errCode + " status reason: " + StatusCode.getStatusCode(errCode));
        super.onRecv(client, response, taskCompletionSource);
    }

    @Override
    protected void onResult(NearbyClient2 client, ResponseErrorCode response, String result,
                            TaskCompletionSource<Void> taskCompletionSource) {
        NearbyLog.i("PutMessageTaskApiCall", "SDK onResult:" + response + " onRecv msg= " + result);
        PutMessageResponse bodyObj = JsonUtils2.fromJson2(result, PutMessageResponse.class);
        // An empty or unparsable body gives null and leaves the record unchanged; the task still
        // succeeds below.
        if (bodyObj != null) {
            MessageRecord msgRecord = framework.findRecord(message);
            if (msgRecord != null) {
                msgRecord.setMessageId(bodyObj.getMessageId()).setTimestamp(bodyObj.getTimestamp()).setState(2);
            }
        }
        // The timeout is scheduled only when a callback exists, so handleTimeout is reached only
        // with a non-null option and callback.
        if (option != null && option.getCallback() != null) {
            MainThreadDispatcher.getInstance()
                    .postDelayed(this::handleTimeout, timeoutMillis);
        }
        taskCompletionSource.setResult(null);
    }
}
