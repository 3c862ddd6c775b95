/*
 * Lets a client bind an account to a car through the remote callback held by ClientHolder, and
 * leaves owner verification and token handling to subclasses. syncAccount calls the remote side at
 * once when that callback's binder is alive. Otherwise it starts the control service connection,
 * waits on a latch that a ClientHolder update listener releases, and then tries once more. The
 * remote side reports the outcome later through a MessageCallback built by buildCallBack.
 */
package com.vivo.car.networking.sdk.nearby.api.account;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.MessageCallback;
import com.vivo.car.networking.nearby.RemoteCallback;
import com.vivo.car.networking.sdk.nearby.ClientHolder;
import com.vivo.car.networking.sdk.nearby.ServiceController;
import com.vivo.car.networking.sdk.util.LogUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class AbsAccountManager {
    private static final String TAG = "AccountManager";
    private static final long BIND_SDK_TIMEOUT_SECONDS = 3L;
    /**
     * Replaced on every connecting attempt inside the class lock and counted down by the listener
     * registered in that same attempt; await reads whichever latch was stored last.
     */
    private CountDownLatch mCountDownLatch;

    public interface SyncAccountResult {
        void onResult(int errorCode, String errMsg);
    }

    public interface VerifyResult {
        void onVerifyFinished(boolean result);
    }

    public interface VerifyArgs {
        String getAccessToken();

        String getImgUrl();

        String getModelName();

        String getCarTypeCode();

        String getCarStyleDetail();
    }

    public abstract void onStartOwnerVerifyActivity(VerifyArgs result, VerifyResult verifyResult);

    public abstract void onReceiveToken(String carUuid, String token);

    /**
     * Unpacks the bundle into SyncAccountResult; a missing code key yields 0 and a missing message
     * yields null, following Bundle defaults.
     */
    private MessageCallback buildCallBack(SyncAccountResult result) {
        return new MessageCallback.Stub() {

            @Override
            public void onComplete(Bundle resultBundle) throws RemoteException {
                int errorCode = resultBundle.getInt("ACCOUNT_BIND_RESULT_CODE");
                String errMsg = resultBundle.getString("ACCOUNT_BIND_RESULT_MSG");
                result.onResult(errorCode, errMsg);
            }
        };
    }

    /**
     * Returns true as soon as the remote call is dispatched, not when the binding succeeds; false
     * means no live callback appeared within the wait.
     */
    public boolean syncAccount(Context context, String userId, String carId, String vivoAccountToken,
            String packageName, SyncAccountResult result) throws RemoteException {
        final RemoteCallback mControlCallback = ClientHolder.getRemoteCallback();
        if (mControlCallback != null && mControlCallback.asBinder().isBinderAlive()) {
            // 远程服务已连接时直接执行远程调用
            mControlCallback.isBindAccountAsync(userId, carId, vivoAccountToken, packageName, buildCallBack(result));
            return true;
        }
        // The class lock serialises starting the connection, creating the latch and registering
        // its listener across all instances.
        synchronized (AbsAccountManager.class) {
            LogUtil.e(TAG, "connecting... ");
            ServiceController.getInstance().connectToControlService(context);
            mCountDownLatch = new CountDownLatch(1);
            ClientHolder.IClientUpdateListener listener = new ClientHolder.IClientUpdateListener() {
                @Override
                public void onUpdateClientCallback(RemoteCallback remoteCallback) {
                    mCountDownLatch.countDown();
                }
            };
            ClientHolder.registerListener(listener);
        }

        // await gives up after 3 seconds without throwing, so the re-check below, not the latch,
        // decides the outcome.
        try {
            // 当前实现为同步阻塞等待，如果服务绑定时间过长会导致响应慢
            mCountDownLatch.await(BIND_SDK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "mControlCallback e", e);
            Thread.currentThread().interrupt();
        }
        // Read again because the listener only signals an update; the callback it receives is not
        // kept.
        final RemoteCallback controlCallback = ClientHolder.getRemoteCallback();
        if (controlCallback != null && controlCallback.asBinder().isBinderAlive()) {
            controlCallback.isBindAccountAsync(userId, carId, vivoAccountToken, packageName, buildCallBack(result));
            LogUtil.d(TAG, "count down latch true!");
            return true;
        }
        LogUtil.d(TAG, "count down latch false!");
        return false;
    }
}
