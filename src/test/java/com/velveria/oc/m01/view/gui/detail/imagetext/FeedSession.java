package com.velveria.oc.m01.view.gui.detail.imagetext;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.user.entity.requestbody.RefreshTokenReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.velveria.oc.m01.app.M01Application;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.api.AccountApi;
import stubs.backend.BackendServer;

/** Signs a mobile in through the app's account API (SMS code, then the token), as the login screen does. */
public final class FeedSession {

    private FeedSession() {
    }

    public static void signIn(String mobile) {
        AccountApi api = M01Application.getInstance().getUserModel().getCarManager();
        SmsReq sms = new SmsReq();
        sms.setMobile(mobile);
        sms.setBusinessIdType(1);
        api.sendSmsCode(sms).toBlocking().first();
        SettingPwdCheckReq verify = new SettingPwdCheckReq();
        verify.setMobile(mobile);
        verify.setBusinessIdType(1);
        verify.setSmsCode(BackendServer.lastSmsCode(mobile));
        RefreshTokenReq token = new RefreshTokenReq();
        token.grant_type = "refresh_token";
        token.refresh_token = api.verifySettingPwd(verify).toBlocking().first().getData().getSt();
        ApiConstants.HEADER_TOKEN = api.refreshToken(token).toBlocking().first().getData().access_token;
    }

    /** Runs the main looper until done holds (answers come back on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
