package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for Aliyun push (EMAS): hands out the one CloudPushService of the process. No push
 * server is reached; register assigns a random device id once and answers success.
 */
public final class PushServiceFactory {
    private static final Service SERVICE = new Service();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class Service implements CloudPushService {
        private Context context;
        private String deviceId;

        @Override
        public void setDebug(boolean debug) {
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            if (callback != null) {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }
    }
}
