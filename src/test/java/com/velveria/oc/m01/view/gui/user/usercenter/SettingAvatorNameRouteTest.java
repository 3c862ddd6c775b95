package com.velveria.oc.m01.view.gui.user.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Nickname and avatar page (route /user/settingNameAvatorActivity): the nickname saved from the page
 * reaches the account profile, and the page closes. Its LoginShareManager registers the Weibo SDK, whose
 * native SSO part runs through ShadowWeiboSsoSdk; the WeChat OpenSDK it also registers is instrumented
 * because its Log class has no stack map frames, which the JVM's verifier refuses.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class SettingAvatorNameRouteTest {

    @Test
    public void routeOpensTheNicknamePageWhichSavesTheNicknameAndCloses() throws Exception {
        FeedSession.signIn("13800138062");
        SettingAvatorNameActivity page = openByRoute();
        page.mEdNickNames.setText("Night Rider");
        page.mTbUsercenter.getRightTitle().performClick();
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals("NightRider", M01Application.getInstance().getUserModel().getCarManager()
                .getUserProfile().toBlocking().first().getData().getNickname());
    }

    private static SettingAvatorNameActivity openByRoute() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/settingNameAvatorActivity").withString("photo_user", "https://cdn.example/a.png").navigation();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(SettingAvatorNameActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingAvatorNameActivity.class, started).setup().visible().get();
    }
}
