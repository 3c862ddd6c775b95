/*
 * Implements TransferEngine for cancelling and sending data through the shared NearbyClient. Each
 * public method checks its arguments, then hands a callable to NearbyTasks.runWithCheck along with
 * the stored context. The callable validates the Data, calls the client and turns a non-zero code
 * into an ApiException whose Status pairs the code with the text from StatusCode.getStatusCode.
 * After each successful send to an endpoint, the transfer listener, if there is one, is told
 * through onDataSent.
 */
package com.huawei.hms.nearby;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.nearby.common.internal.PermissionChecker;
import com.huawei.hms.nearby.common.internal.Preconditions2;
import com.huawei.hms.nearby.transfer.Data;
import com.huawei.hms.nearby.transfer.TransferEngine;
import com.huawei.hms.support.api.client.Status;

import java.util.Arrays;
import java.util.List;

public class TransferEngineImpl extends TransferEngine {

    private static final String TAG = "TransferEngineImpl";

    /**
     * Cap of 32768 bytes (32 KiB) for Data that is read through asBytes.
     */
    private static final int MAX_BYTES_DATA_SIZE = 32768;

    private EngineStateListener transferCallback;

    private NearbyClient nearbyClient;

    private Context context;

    public TransferEngineImpl(Context context) {
        this.nearbyClient = NearbyClient.getInstance(context, "nearby.getNearbyService");
        // Fetched once here. If the client has no transfer listener, this stays null and every
        // onDataSent call is skipped.
        this.transferCallback = nearbyClient.getTransferClient();
        this.context = context;
    }

    @Override
    public Task<Void> cancelDataTransfer(long transferId) {
        NearbyLog.info(TAG, "call cancelDataTransfer");
        return NearbyTasks.runWithCheck(context, 0,
                () -> cancelTransferInternal(transferId));
    }

    @Override
    public Task<Void> sendData(String endpoint, Data data) {
        Preconditions2.checkNotNull(endpoint);
        Preconditions2.checkNotNull(data);
        NearbyLog.info(TAG, "call sendData to endpoint");
        return NearbyTasks.runWithCheck(context, 0,
                () -> sendDataToEndpoint(data, endpoint));
    }

    @Override
    public Task<Void> sendData(List<String> endpoints, Data data) {
        Preconditions2.checkNotNull(endpoints);
        Preconditions2.checkNotNull(data);
        NearbyLog.info(TAG, "call sendData to endpoints");
        return NearbyTasks.runWithCheck(context, 0,
                () -> sendDataToEndpoints(data, endpoints));
    }

    private Void cancelTransferInternal(long transferId) throws Exception {
        int code = nearbyClient.cancelTransfer(transferId);
        if (code != 0) {
            throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
        }
        return null;
    }

    private Void sendDataToEndpoint(Data data, String endpoint) throws Exception {
        validateData(data);
        // The single endpoint is sent as a one-element list, the same way each endpoint is sent in
        // the multi-endpoint loop.
        int code = nearbyClient.sendDataToEndpoints(Arrays.asList(new String[]{endpoint}), data);
        if (code != 0) {
            throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
        } else if (transferCallback != null) {
            transferCallback.onDataSent(endpoint, data);
        }
        return null;
    }

    private Void sendDataToEndpoints(Data data, List<String> endpoints) throws Exception {
        validateData(data);
        // Starts at -1, so an empty list, where the loop never runs, fails with code -1.
        int code = -1;
        boolean success = false;
        // One client call per endpoint, and the whole send succeeds if any endpoint returns 0. For
        // [A, B] where A gives 0 and B gives a failure code, only A gets onDataSent and no
        // exception is thrown.
        for (String endpoint : endpoints) {
            code = nearbyClient.sendDataToEndpoints(Arrays.asList(new String[]{endpoint}), data);
            if (code == 0) {
                if (transferCallback != null) {
                    transferCallback.onDataSent(endpoint, data);
                }
                success = true;
            }
        }
        if (!success) {
            // Every endpoint failed, and the code reported is the one from the last endpoint
            // tried.
            throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
        }
        return null;
    }

    private void validateData(Data data) throws ApiException {
        // check for byte size cap
        if (data.getType() == 2 && data.asBytes().length > MAX_BYTES_DATA_SIZE) {
            throw new IllegalArgumentException("Data cannot be longer than "
                    + MAX_BYTES_DATA_SIZE + " bytes");
        }
        // check file permission
        if (data.getType() == 1) {
            // A non-zero permission code fails the send with that code before the file descriptor
            // is looked at.
            int code = PermissionChecker.checkPermission(this.context, 2);
            if (code != 0) {
                throw new ApiException(new Status(code, StatusCode.getStatusCode(code)));
            }
            if (data.asFile().asParcelFileDescriptor() == null) {
                NearbyLog.error(TAG, "data.asFile().asParcelFileDescriptor() is null");
                throw new IllegalArgumentException("ParcelFileDescriptor of the input data is null");
            }
        }
        // Type 3 is read as a stream and needs a descriptor, but it gets no permission check here.
        if (data.getType() == 3 && data.asStream().asParcelFileDescriptor() == null) {
            NearbyLog.error(TAG, "data.asStream().asParcelFileDescriptor() is null");
            throw new IllegalArgumentException("ParcelFileDescriptor of the input data is null");
        }
    }
}
