/*
 * Feeds WeChat reply objects straight into a response listener registered with WXEntryActivity's
 * companion, and also runs a real share whose image cannot load. Every status the handler reports
 * is appended to statuses and compared in arrival order.
 */
package com.prilania.android.share.wechat;

import static org.junit.Assert.assertEquals;

import com.jalsania.base.base.BaseSupportActivity;
import com.prilania.android.share.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Share to WeChat: WeChat's reply to the send reaches the share's caller as its status, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class WechatShareResultTest {

    private final List<Object> statuses = new ArrayList<>();

    /**
     * Each call builds a fresh handler and listener for the "WeixinSession" share type and
     * registers it, standing for one share awaiting its reply.
     */
    private WechatShareHandler.WechatResponseHandler register() {
        BaseSupportActivity activity = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        WechatShareHandler handler = new WechatShareHandler(activity, args -> statuses.add(args[0]));
        WechatShareHandler.WechatResponseHandler listener = new WechatShareHandler.WechatResponseHandler("WeixinSession", handler);
        WXEntryActivity.Companion.register(listener);
        return listener;
    }

    private static SendMessageToWX.Resp reply(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void replyCodesBecomeStatusesAndTheListenerLeaves() {
        register().onResp(reply(0));
        register().onResp(reply(-2));
        register().onResp(reply(-4));
        assertEquals(List.of("success", "cancelled", "failure"), statuses);
        // Zero after three registrations shows that each listener removed itself once its reply
        // arrived.
        assertEquals(0, WXEntryActivity.Companion.getHandlers().size());
    }

    @Test
    public void aLinkShareWhoseImageFailsToLoadReportsFailure() throws Exception {
        BaseSupportActivity activity = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
        ShareBean bean = new ShareBean();
        bean.setShareType("WeixinSession");
        bean.setShareTitle("New floor mats");
        bean.setShareUrl("https://www.app.example/post/1");
        // The image URL is on the loopback address, so the download fails quickly without network
        // access.
        bean.setShareImgUrl("http://127.0.0.1:9/post-1.png");
        new WechatShareHandler(activity, args -> statuses.add(args[0])).share(bean);
        // Runs at most 250 rounds of 20 ms, about five seconds, idling the main looper each time
        // and stopping as soon as a status arrives.
        for (int i = 0; i < 250 && statuses.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(List.of("failure"), statuses);
    }

    @Test
    public void anUnknownCodeIsOnlyLogged() {
        // -3 is none of the three codes mapped in the first test, so no status is reported.
        register().onResp(reply(-3));
        assertEquals(0, statuses.size());
    }
}
