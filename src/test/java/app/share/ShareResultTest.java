/*
 * Registers a report listener on the ShareResultManager singleton before each test and removes it
 * after. The listener records each callback as a string, and the tests drive the Weibo and WeChat
 * callbacks to check what reaches it. A Weibo success after a channel click is reported, while a
 * Weibo error only shows a toast. A WeChat business-view response reports its business type. A
 * ShareBean with custom params round-trips through Java serialization.
 */
package app.share;

import static org.junit.Assert.assertEquals;

import com.jalsania.base.base.BaseApplication;
import com.sina.weibo.sdk.common.UiError;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultHandler;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Share results: what Weibo and WeChat report back reaches the share result listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShareResultTest.App.class)
public class ShareResultTest {
    /** The app's base Application, while MainApplication is not in the build. */
    public static class App extends BaseApplication {
        /**
         * init is overridden with no body, so starting this application runs no work of its own
         * there.
         */
        @Override
        public void init() {
        }
    }

    /**
     * Callbacks the listener heard, as "click <channel>" or "report <channel> <id>
     * <businessType>". Each test compares its expectations against this list.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void listen() {
        // Registered under the key "test", the same key stop removes, so listeners do not pile up
        // on the shared singleton across tests.
        ShareResultManager.getInstance().addListener("test", new ShareResultHandler.ReportListener() {
            @Override
            public void onShareClick(ShareChannel channel) {
                seen.add("click " + channel.getName());
            }

            @Override
            public void onReport(ShareBean bean) {
                seen.add("report " + bean.getChannel() + " " + bean.getId() + " " + bean.getBusinessType());
            }
        });
    }

    @After
    public void stop() {
        ShareResultManager.getInstance().removeListener("test");
    }

    @Test
    public void weiboShareSuccessIsReportedAndFailureOnlyToasted() {
        // The click comes first and reaches the listener as "click weiBo". The later report also
        // names weiBo even though no share bean is set.
        ShareResultManager.getInstance().getResultHandler().onShareClick(ShareChannel.WEI_BO);
        // With the bean cleared, the report still carries id 1 and a null business type, as the
        // assertion expects.
        ShareResultManager.getInstance().setShareBean(null);

        new WeiboShareCallback().onComplete();
        assertEquals(Arrays.asList("click weiBo", "report weiBo 1 null"), seen);

        // Taken before the error, so that only the error's own toast is counted.
        int toasts = ShadowToast.shownToastCount();
        new WeiboShareCallback().onError(new UiError(-1, "failed", ""));
        // A failure is only shown to the user (a toast); no listener hears of it.
        assertEquals(2, seen.size());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void weChatFreePaySignReportsItsBusinessType() {
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        resp.businessType = "nontaxpay";
        // Checking the response type first means a change in the value the SDK reports would show
        // up here, rather than as a missing report.
        assertEquals(26, resp.getType());

        new WeChatResponseHandler().onResp(resp);

        // An empty channel name and id 0 give the two spaces and the 0 in "report  0 nontaxpay".
        assertEquals(Arrays.asList("report  0 nontaxpay"), seen);
    }

    @Test
    public void shareBeanWithCustomParamsSurvivesSerialization() throws Exception {
        ShareBean bean = new ShareBean();
        bean.setTitle("Trip");
        HashMap<Object, Object> params = new HashMap<>();
        params.put("from", "rn");
        // The custom params map goes through serialization together with the bean. The round trip
        // below checks that its entry survives.
        bean.setCustomParams(params);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        ShareBean back;
        // Reads the bytes back into a new ShareBean. If any field could not be serialized,
        // writeObject would already have thrown.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (ShareBean) in.readObject();
        }
        assertEquals("Trip", back.getTitle());
        assertEquals("rn", back.getCustomParams().get("from"));
    }
}
