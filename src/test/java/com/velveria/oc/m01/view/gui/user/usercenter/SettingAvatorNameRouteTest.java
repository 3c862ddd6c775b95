package com.velveria.oc.m01.view.gui.user.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Nickname and avatar page: its route (group "user" of module chjmoduleuser) opens it with the current avatar.
 * The page itself can't be created on the JVM: its LoginShareManager registers the Weibo SDK, whose
 * WeiboSsoSdk loads a native library ("sharewind").
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SettingAvatorNameRouteTest {

    @Test
    public void routeOpensTheNicknamePageWithTheAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/settingNameAvatorActivity").withString("photo_user", "https://cdn.example/a.png").navigation();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(SettingAvatorNameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://cdn.example/a.png", started.getStringExtra("photo_user"));
    }
}
