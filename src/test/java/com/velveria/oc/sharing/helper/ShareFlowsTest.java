/*
 * Drives the sharing flows under Robolectric with the full main application. One test signs in as
 * a reader, opens a post another account published and taps friend share in its more menu. The
 * other flow tests call the React Native bridge modules directly with JSON payloads and watch
 * started activities, toasts, EventBus share results and callback arguments, while two link tests
 * call ShareUrlHelper.buildFinalShareLink and read the link its callback gets. Background work is
 * awaited through FeedSession.await. The video test serves its download from a local HTTP server
 * and stops it in a finally block.
 */
package com.velveria.oc.sharing.helper;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.AppContext;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.sun.net.httpserver.HttpServer;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.velveria.oc.chat.helper.ImLoginHelper;
import com.facebook.react.bridge.BridgeReactContext;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.prilania.android.share.bean.ShareResult;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.chat.contact.ContactActivity;
import com.velveria.oc.m01.rn.module.LXAPPRNModule;
import com.velveria.oc.m01.rn.module.LXUtilsRNModule;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailImageTextRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.PostDetailScreensTest;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Sharing as the app runs it: "share to a friend" in a post's more menu hands the post with its share link
 * (ShareUrlHelper) to the address book; a page asks the bridge for a short link (ShortLinkHelper) and gets the
 * short-link service's; a page shares to a friend through the bridge (FriendShareHandler), which opens the chat
 * with the share; a page saving a video through the bridge (VideoDownloadHandler) fetches it and says it is saved.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class ShareFlowsTest {

    // The Robolectric application, used to start routes, build bridge contexts, read strings and
    // take activities started from the application context.
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void friendShareInThePostsMoreMenuHandsThePostAndItsLinkToTheAddressBook() throws Exception {
        // The post is published under one account and read under another, so the author name
        // expected below belongs to the publishing account rather than the reader.
        PostDetailScreensTest.signIn("13800138511");
        String post = publish("new floor mats");
        PostDetailScreensTest.signIn("13800138512");
        // ARouter records the started intent, and next() takes it so Robolectric builds the detail
        // screen with the route's extras, the post id in parameter1.
        ARouter.getInstance().build("/community/detail/imagetext").withString("parameter1", post).withString("parameter2", "false")
                .withString("stid", "s-" + post).navigation(app);
        DetailImageTextRecyclerViewActivity page = Robolectric.buildActivity(DetailImageTextRecyclerViewActivity.class, next())
                .setup().visible().get();
        // The post detail arrives asynchronously, and mProductDetail stays null until it has, so
        // the menu is not tapped before then.
        FeedSession.await(() -> page.mProductDetail != null);
        // The static lastClickTime in ClickUtils is reset before each programmatic tap, here and
        // before the share row, so the earlier tap's time cannot hold the next one back.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mTitleImageTextWidget.findViewById(R.id.iv_more).performClick();
        // The popup keeps its view in a private contentView field, read by reflection so the
        // share-to-friend row (ll_lixiang) can be clicked.
        View sheet = ReflectionHelpers.getField(page.getOperationPopup(), "contentView");

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        sheet.findViewById(R.id.ll_lixiang).performClick();
        Intent opened = next();

        assertEquals(ContactActivity.class.getName(), opened.getComponent().getClassName());
        ShareMessageBean shared = (ShareMessageBean) opened.getSerializableExtra("chatShareMessage");
        assertEquals(post, shared.getProductId());
        assertEquals("user8511", shared.getAuthorName());
        String link = shared.getWebUrl();
        // The link is the alternate article prefix, the post id and ".html?", followed by the
        // share parameters; only their presence is checked, not their order.
        assertTrue(link, link.startsWith(H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + post + ".html?"));
        assertTrue(link, link.contains("lxshare=lixiang"));
        assertTrue(link, link.contains("channelCode=App"));
        assertTrue(link, link.contains("sharePlatform=2"));
    }

    @Test
    public void aPageAsksForAShortLinkAndGetsTheServicesOne() throws Exception {
        // A fresh BridgeReactContext is enough here; the short link comes back through a callback,
        // read by shortLink.
        LXUtilsRNModule bridge = new LXUtilsRNModule(new BridgeReactContext(app));
        String longLink = "https://club.example/article/77.html?lxshare=CopyLink&channelCode=App";

        String first = shortLink(bridge, longLink);

        // Only the local host and the /s/ path are checked, so any code the service issues passes.
        assertTrue(first, first.startsWith("http://127.0.0.1:") && first.contains("/s/"));
    }

    @Test
    public void aShareLinkOfAPageWhoseQueryStartsWithAFlagCarriesTheShareParameters() throws Exception {
        AtomicReference<String> link = new AtomicReference<>();

        // The query starts with a bare flag (fullscreen, with no '='), and the built link must
        // still keep the page path, keep city=sh and add lxshare and channelCode.
        ShareUrlHelper.getInstance().buildFinalShareLink("https://club.example/map.html?fullscreen&city=sh", "lixiang", link::set);

        assertNotNull(link.get());
        assertTrue(link.get(), link.get().startsWith("https://club.example/map.html?"));
        assertTrue(link.get(), link.get().contains("city=sh"));
        assertTrue(link.get(), link.get().contains("lxshare=lixiang"));
        assertTrue(link.get(), link.get().contains("channelCode=App"));
    }

    @Test
    public void aShareLinkKeepsAnAmpersandEncodedInAQueryValue() throws Exception {
        AtomicReference<String> link = new AtomicReference<>();

        // %26 is an encoded ampersand inside the title value; decoding it before splitting would
        // break the value into Tom and a stray Jerry parameter, so title=Tom%26Jerry must survive
        // intact.
        ShareUrlHelper.getInstance().buildFinalShareLink("https://club.example/topic.html?title=Tom%26Jerry&id=7", "lixiang", link::set);

        assertNotNull(link.get());
        assertTrue(link.get(), link.get().contains("title=Tom%26Jerry"));
        assertTrue(link.get(), link.get().contains("id=7"));
        assertTrue(link.get(), link.get().contains("lxshare=lixiang"));
    }

    @Test
    public void aPageSharingToAFriendOpensTheChatWithTheShare() throws Exception {
        // The app and web sessions are signed in with the same number, then the chat login runs
        // and the test waits for NIM to report LOGINED, because the failure test shows a friend
        // share without a chat session fails.
        FeedSession.signIn("13800138513");
        FeedSession.webSignIn("13800138513");
        ImLoginHelper.checkIMLoginStatus(loggedIn -> { });   // the chat was signed in to earlier (the message centre does once signed in)
        FeedSession.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        // A bare BaseSupportActivity stands in as the screen hosting the page; the chat is started
        // from it and it is expected to finish.
        BaseSupportActivity host = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();

        List<ShareResult> results = shareToFriend(host);

        assertEquals("success", results.get(0).getStatus());
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("42", chat.getStringExtra("userId"));
        ShareMessageBean shared = (ShareMessageBean) chat.getSerializableExtra("chatShareMessage");
        assertEquals("Charging map", shared.getTitle());
        assertEquals("https://club.example/map.html", shared.getWebUrl());
        assertEquals("/data/share/map.png", shared.getImgUrl());
        assertEquals("Mia", shared.getAuthorName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aFriendShareWithoutAChatSessionFailsAndStaysOnThePage() throws Exception {
        // Logging out of NIM and clearing the stored login flag leaves no chat session: the share
        // reports failure, starts nothing, keeps the host open and shows the helpdesk login-error
        // toast.
        NIMClient.getService(AuthService.class).logout();
        AppContext.getInstance().getPreferenceStore().setLoggedIn(false);
        BaseSupportActivity host = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();

        List<ShareResult> results = shareToFriend(host);

        assertEquals("failure", results.get(0).getStatus());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(host.isFinishing());
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(com.hyphenate.helpdesk.R.string.hd_login_error)));
    }

    @Test
    public void aPageSavingAVideoFetchesItAndSaysItIsSaved() throws Exception {
        AtomicInteger fetched = new AtomicInteger();
        // The body's content is never checked; only the number of fetches and the toast are
        // asserted.
        byte[] video = new byte[4096];
        // Port 0 lets the system choose a free port, read back through getAddress().getPort() when
        // videoUrl is built.
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/v/drive.mp4", exchange -> {
            // Counting requests lets the test assert the video was fetched exactly once.
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        cdn.start();
        try {
            BaseSupportActivity host = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
            BridgeReactContext context = new BridgeReactContext(app);
            // Resuming the context with the host gives the bridge a current activity, as a page
            // inside a running screen would have.
            context.onHostResume(host);
            // Earlier toasts are cleared so the wait below only ends on one shown by this save.
            ShadowToast.reset();

            new LXAPPRNModule(context).share("{\"shareType\":\"SaveVideo\",\"videoUrl\":\"http://127.0.0.1:"
                    + cdn.getAddress().getPort() + "/v/drive.mp4\"}", null);
            FeedSession.await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            // Stopping in finally frees the port even when the wait times out.
            cdn.stop(0);
        }
        assertEquals(1, fetched.get());
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(app.getString(R.string.save_video)));
    }

    /** The page's share call (LXAPPRNModule.share, type LXFriend) from the host screen; the share results it hears. */
    private List<ShareResult> shareToFriend(BaseSupportActivity host) throws Exception {
        // Empties the queue of activities already started from the application, for example by
        // earlier sign-in, before the share runs.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened before
        }
        BridgeReactContext context = new BridgeReactContext(app);
        context.onHostResume(host);
        List<ShareResult> results = new ArrayList<>();
        // An anonymous subscriber on the "ShareResultEvent" tag collects every ShareResult posted
        // while it is registered.
        Object listener = new Object() {
            @Subscriber(tag = "ShareResultEvent")
            public void onResult(ShareResult result) {
                results.add(result);
            }
        };
        EventBus.getDefault().register(listener);
        try {
            new LXAPPRNModule(context).share("{\"shareType\":\"LXFriend\",\"shareTitle\":\"Charging map\",\"shareDes\":\"Where to charge\","
                    + "\"shareUrl\":\"https://club.example/map.html\",\"shareImgUrl\":\"file:///data/share/map.png\","
                    + "\"extra\":{\"accountId\":\"42\",\"authorName\":\"Mia\"}}", null);
            // After the first result arrives, the main looper is idled so work posted to the UI
            // thread runs before the caller checks started activities and finishing.
            FeedSession.await(() -> !results.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Exactly one result must have been heard; a duplicate event fails here.
        assertEquals(1, results.size());
        return results;
    }

    private static String shortLink(LXUtilsRNModule bridge, String longLink) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // The callback gets an argument array; element 1 is taken as the short link and element 0
        // is not inspected.
        bridge.createShortUrl(longLink, args -> answer.set(args));
        FeedSession.await(() -> answer.get() != null);
        assertNotNull(answer.get());
        return (String) answer.get()[1];
    }
}
