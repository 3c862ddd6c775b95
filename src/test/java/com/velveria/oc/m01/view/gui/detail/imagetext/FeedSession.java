package com.velveria.oc.m01.view.gui.detail.imagetext;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.business.usercomponent.web.helper.JsLoginBridgeActionInject;
import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.entity.responsebody.ConfigInfoRes;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.util.java.JsonUtils2;
import com.velveria.oc.m01.model.UserManager;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.user.entity.requestbody.RefreshTokenReq;
import com.jalsania.user.entity.requestbody.SettingPwdCheckReq;
import com.jalsania.user.entity.requestbody.SmsReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.api.AccountApi;
import app.community.api.CommunityApi;
import stubs.backend.BackendServer;

/**
 * Signs a mobile in through the app's account API (SMS code, then the token), as the login screen does; and the
 * feed tests' shared steps: publishing through the community API, the next screen started, a channel's feed.
 */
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

    /**
     * Signs a mobile in as the web login page's result does (LiLoginWebTest): the account, the gateway token and the
     * IDaaS id token the IM and customer-service logins ask their tokens with; then the remote config is fetched and
     * saved as the home screen does (HomePresenter.fetchConfig: the IDaaS areas are in it).
     */
    public static void webSignIn(String mobile) throws Exception {
        ConfigInfoRes config = UserManager.getInstance().getSettingsManager().getConfigInfo("lixiangUnified", 1, "")
                .toBlocking().first().getData();
        UserManager.getInstance().getAppPreferences().saveConfigJson(JsonUtils2.toJsonString(config));
        // On a device both are the one "m01_sp" store; here ConfigManager's (kept for the JVM) may hold an earlier test's files.
        ConfigManager.getInstance().saveStoredConfig(JsonUtils2.toJsonString(config));
        ConfigManager.getInstance().notifyConfigChanged();
        Map<String, String> login = BackendServer.idaasWebLogin(mobile);
        JSONObject data = new JSONObject()
                .put("user", new JSONObject().put("nickname", "Lake driver").put("legacyid", login.get("accountId")))
                .put("idToken", new JSONObject().put("raw", login.get("id_token")).put("refreshToken", login.get("refresh_token"))
                        .put("expiresAt", System.currentTimeMillis() / 1000 + 3600))
                .put("5iIapSfVJlln0vU0OzUCH9", new JSONObject().put("raw", BackendServer.signIn(mobile).get("token")));
        JsLoginBridgeActionInject.dispatchSendAuthResult(new JsLoginBridgeActionInject(Robolectric.buildActivity(Activity.class).setup().get()),
                new JSONObject().put("code", 0).put("data", data).toString(), answer -> { });
    }

    /** Runs the main looper until done holds (answers come back on the main thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    public static CommunityApi api() {
        return M01Application.getInstance().getUserModel().getUserApi();
    }

    /** Publishes a post with the text and pictures; answers its id. */
    public static String publish(String text, String... images) {
        List<PublishReq.PicBean.ImagesBean> beans = new ArrayList<>();
        for (String url : images) {
            PublishReq.PicBean.ImagesBean image = new PublishReq.PicBean.ImagesBean();
            image.setUrl(url);
            beans.add(image);
        }
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setImages(beans);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(api().publish(req).toBlocking().first().getData());
    }

    public static void publishVideo(String text, String cover) {
        PublishReq.VideoBean video = new PublishReq.VideoBean();
        video.setContent(text);
        video.setCover(cover);
        video.setVideoUrlSource("https://media.example/v/" + text.hashCode() + ".mp4");
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setVideo(video);
        PublishReq req = new PublishReq();
        req.setPost(post);
        api().publish(req).toBlocking().first();
    }

    public static String ask(String title, String text) {
        PublishReq.QuestionBean q = new PublishReq.QuestionBean();
        q.setName(title);
        q.setContent(text);
        PublishReq req = new PublishReq();
        req.setQuestion(q);
        return String.valueOf(api().publish(req).toBlocking().first().getData());
    }

    public static String answer(String question, String text) {
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setQuestionProductId(question);
        PublishReq.AnswerBean a = new PublishReq.AnswerBean();
        a.setPic(pic);
        PublishReq req = new PublishReq();
        req.setAnswer(a);
        return String.valueOf(api().publish(req).toBlocking().first().getData());
    }

    /** The next screen the app started. */
    public static Intent next() throws Exception {
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        return opened[0];
    }

    /** The channel's feed (the child fragment the channel page shows). */
    public static CommonFeedFragment feed(CommunityChannelActivity page) {
        Fragment parent = page.getSupportFragmentManager().findFragmentById(R.id.channelContent);
        if (parent == null || parent.getView() == null) {
            return null;
        }
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child instanceof CommonFeedFragment && child.getView() != null) {
                return (CommonFeedFragment) child;
            }
        }
        return null;
    }

    /** The texts the view and its children show, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
