/*
 * Exercises the Samsung digital key SDK entry points under Robolectric, where Samsung Wallet is
 * absent. The support check answers false through the callback and leaves the wallet status at 0.
 * The success and boolean adapters turn a code-0 delivery with no bundle into true. A key-deleted
 * wakeup is forwarded to the app's WakeupCallback, and its acknowledgement reaches the wallet-side
 * stub as one bundle.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDigitalKeyManagerTest {
    /**
     * The Robolectric application serves as the context, and each test calls getInstance with it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutSamsungWalletBleKeyIsUnsupported() {
        List<Boolean> answers = new ArrayList<>();
        SDigitalKeyManager.getInstance(context).checkSupportBleKey(new SDigitalKeyCallback<Boolean>() {
            @Override
            public void onError(int errorCode, Throwable cause) {
            }

            @Override
            public void onResult(Boolean result) {
                answers.add(result);
            }
        });
        assertEquals(0, SDigitalKeyManager.getInstance(context).getWalletStatus());
        // The callback has fired exactly once, with false, before checkSupportBleKey returns.
        assertEquals(List.of(false), answers);
    }

    @Test
    public void successWithoutBundleReachesTheCallback() {
        List<Boolean> answers = new ArrayList<>();
        SDigitalKeyCallback<Boolean> callback = new SDigitalKeyCallback<Boolean>() {
            @Override
            public void onError(int errorCode, Throwable cause) {
            }

            @Override
            public void onResult(Boolean result) {
                answers.add(result);
            }
        };
        // With a null bundle, both adapters still report true for code 0.
        new SuccessCallbackAdapter(callback).deliver(0, null);
        new BooleanCallbackAdapter(callback).deliver(0, null);
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void keyDeletedWakeupIsAcknowledgedToWallet() {
        List<Bundle> delivered = new ArrayList<>();
        SDigitalKeyManager manager = SDigitalKeyManager.getInstance(context);
        // initSDK stores the WakeupCallback that onKeyDeleted routes the event to.
        manager.initSDK("brand", new WakeupCallback() {
            @Override
            public void onCarFound(SDigitalKeyData keyData, ScanResult scanResult, SDigitalKeyEventCallback callback) {
            }

            @Override
            public void onKeyDeleted(String keyId, SDigitalKeyEventCallback callback) {
                // Acknowledging the deletion with notifyResult(keyId, true) is what produces the
                // bundle delivered to the stub.
                callback.notifyResult(keyId, true);
            }
        });
        manager.onKeyDeleted("key-7", new DigitalKeyCallback.DigitalKeyCallbackStub() {
            @Override
            public void deliver(int code, Bundle bundle) {
                // The delivered code is copied into the bundle so it can be read together with the
                // other fields.
                bundle.putInt("code", code);
                delivered.add(bundle);
            }
        });
        // The acknowledgement arrives once and synchronously, with the key id carried back and
        // code 0.
        assertEquals(1, delivered.size());
        assertEquals(11, delivered.get(0).getInt("action_code"));
        assertEquals("key-7", delivered.get(0).getString("key_id"));
        assertEquals(0, delivered.get(0).getInt("code"));
    }
}
