package com.velveria.oc.m01.yx.chat;

import static com.velveria.oc.m01.start.Screens.collect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.AppContext;
import com.jalsania.base.utils.ClickUtils;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.velveria.oc.chat.helper.ImLoginHelper;
import com.prilania.android.callalia.service.IIDaasService;
import com.velveria.chat.adapter.ChatMessageAdapter;
import com.velveria.oc.m01.chat.data.ChatApiManager;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.velveria.oc.business.message.helper.ConversationHelper;
import com.velveria.oc.chat.room.ChatUserInfo;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.start.Screens;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.reactnative.mine.UserInfoPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.message2.ConversationBean;

import app.state.InstanceState;
import stubs.backend.BackendServer;

/**
 * Private chat: opened by the peer's account id as the router's openChatPage does, the page loads both
 * cards from the backend and signs the IM client in (the IDaaS IM token, then the IM account exchange); texts sent
 * from the input bar and one the peer sends show in the message list in order, the sent ones as sent by the user,
 * and the conversation list holds the chat with the unread one; a blank text is not sent. An emoticon picked from the emoji panel (the catalog in
 * assets/aloud_dragon) goes into the text and shows in the sent message as an image. The title bar's menu blacklists
 * the partner.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PrivateChatTest {

    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void sentAndReceivedTextsShowInOrderAndTheChatIsListedWithItsUnreadText() throws Exception {
        String peer = BackendServer.signIn("13800138412").get("accountId");
        PrivateChatActivity page = openChat("13800138411", peer);
        String me = UserManager.getInstance().getUserPreferences().getUserId();

        EditText input = page.findViewById(R.id.et_message);
        RecyclerView list = page.findViewById(R.id.rv_message);
        send(page, "See you at the station");
        FeedSession.await(() -> texts(list).contains("See you at the station"));
        send(page, "Platform 2?");
        BackendServer.deliverImMessage(peer, me, "Yes, at six");
        FeedSession.await(() -> shown(list).contains("Yes, at six"));

        List<String> shown = shown(list);
        assertTrue(shown.toString(), shown.indexOf("See you at the station") < shown.indexOf("Platform 2?")
                && shown.indexOf("Platform 2?") < shown.indexOf("Yes, at six") && shown.indexOf("See you at the station") >= 0);
        assertEquals("", input.getText().toString());
        IMMessage received = NIMClient.getService(MsgService.class).queryLastMessage("yx" + peer, SessionTypeEnum.P2P);
        assertEquals("Yes, at six", received.getContent());
        IMMessage first = NIMClient.getService(MsgService.class).queryMessageListExBlock(received, QueryDirectionEnum.QUERY_OLD, 2, true).get(0);
        assertEquals(MsgStatusEnum.success, first.getStatus());
        assertEquals("yx" + me, first.getFromAccount());

        List<ConversationBean> conversations = ConversationHelper.getConversationList(Collections.singletonList(
                new ChatUserInfo(peer, "yx" + peer, "", "Peer", false, false, false, false, null)));
        assertEquals(1, conversations.size());
        assertEquals("yx" + peer, conversations.get(0).getConversationId());
        assertEquals(1, conversations.get(0).getUnreadMsgCount());
    }

    /** A blank text is not sent: nothing is added to the chat. */
    @Test
    public void blankTextIsNotSent() throws Exception {
        String peer = BackendServer.signIn("13800138442").get("accountId");
        PrivateChatActivity page = openChat("13800138441", peer);
        send(page, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, NIMClient.getService(MsgService.class).queryLastMessage("yx" + peer, SessionTypeEnum.P2P));
    }

    private static void send(PrivateChatActivity page, String text) {
        ((EditText) page.findViewById(R.id.et_message)).setText(text);
        page.findViewById(R.id.btn_send).performClick();
    }

    /** An emoticon picked from the input bar's emoji panel goes into the text and the sent message shows it as an image. */
    @Test
    public void pickedEmoticonShowsAsAnImageInTheSentMessage() throws Exception {
        PrivateChatActivity page = openChat("13800138421", BackendServer.signIn("13800138422").get("accountId"));
        page.findViewById(R.id.btn_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView panel = page.findViewById(R.id.rv_emoji);
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        panel.getChildAt(0).performClick();
        page.findViewById(R.id.btn_send).performClick();

        RecyclerView list = page.findViewById(R.id.rv_message);
        FeedSession.await(() -> texts(list).contains("[dragon_01]"));
        TextView shown = find(list, "[dragon_01]");
        ImageSpan[] images = ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertTrue(images[0].getDrawable().getBounds().width() > 0);
    }

    /**
     * The chat's menu (the title bar's right button, BottomMenuPopup): blacklisting the partner asks first, then the
     * backend keeps the partner on the user's blacklist and the menu offers to remove them.
     */
    @Test
    public void menuBlacklistsThePartnerAfterConfirming() throws Exception {
        String peer = BackendServer.signIn("13800138432").get("accountId");
        PrivateChatActivity page = openChat("13800138431", peer, false);
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);   // as the login leaves it
        View menuButton = page.findViewById(R.id.title_bar).findViewById(R.id.iv_right);
        menuButton.performClick();
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fl_blacklist).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeedSession.await(() -> blacklisted(peer));
        assertTrue(blacklisted(peer));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the menu's closing animation
        menuButton.performClick();
        TextView item = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_blacklist);
        assertEquals(page.getString(R.string.hd_remove_blacklist), item.getText().toString());
    }

    /** A captured video handed back as a file-provider uri (no file path column) is refused with a toast. */
    @Test
    public void capturedVideoWithoutAFilePathIsRefused() throws Exception {
        PrivateChatActivity page = openChat("13800138451", BackendServer.signIn("13800138452").get("accountId"), false);
        PrivateChatFragment chat = (PrivateChatFragment) page.getSupportFragmentManager()
                .findFragmentByTag(PrivateChatFragment.class.getSimpleName());
        File video = new File(page.getCacheDir(), "clip.mp4");
        video.createNewFile();
        Uri uri = FileProvider.getUriForFile(page, "com.velveria.oc.m01.fileprovider", video);
        chat.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(uri));   // REQUEST_CODE_VIDEO_CAPTURE
        assertEquals(page.getString(R.string.hd_no_file), Screens.toast());
    }

    /** Whether the partner's card, as the backend answers the signed-in user, says they are on the user's blacklist. */
    private static boolean blacklisted(String peer) {
        return FeedSession.api().getUsersBatch("LI_USER", Collections.singletonList(peer)).toBlocking().first()
                .getData().get(0).isIsBlackList();
    }

    /**
     * Signs in as mobile (also as the web login page's result does) and opens the private chat with peer
     * as the router's openChatPage does, once its cards are loaded and the IM client is signed in.
     */
    private static PrivateChatActivity openChat(String mobile, String peer) throws Exception {
        return openChat(mobile, peer, true);
    }

    private static PrivateChatActivity openChat(String mobile, String peer, boolean im) throws Exception {
        // Each test starts the app afresh (a new gateway), as a process start does; the chat's API, kept for the
        // process, would still sign with the last test's gateway and its web-login token.
        ReflectionHelpers.setField(ChatApiManager.getInstance(), "chatApi", null);
        ImLoginHelper.logout();   // as signing the last account out does
        FeedSession.signIn(mobile);
        IIDaasService.getInstance().clearAll();   // as a login does (HomeEventBusDelegate.loginSuccessSub)
        if (im) FeedSession.webSignIn(mobile);
        String me = BackendServer.signIn(mobile).get("accountId");
        if (im) ImLoginHelper.checkIMLoginStatus(loggedIn -> { });   // as the message centre does once signed in
        FeedSession.await(() -> !im || NIMClient.getStatus() == StatusCode.LOGINED);
        new UserInfoPresenter().fetchUserInfo();
        FeedSession.await(() -> me.equals(UserManager.getInstance().getUserPreferences().getUserId()));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PrivateChatActivity.startByAccountId(home, peer, false);
        Intent opened = shadowOf(home).getNextStartedActivity();
        PrivateChatActivity page = Robolectric.buildActivity(PrivateChatActivity.class, opened).setup().visible().get();
        PrivateChatFragment chat = (PrivateChatFragment) page.getSupportFragmentManager()
                .findFragmentByTag(PrivateChatFragment.class.getSimpleName());
        FeedSession.await(() -> chat.getReady() && (!im || NIMClient.getStatus() == StatusCode.LOGINED));
        if (im) assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        return page;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the messages the list holds, in its order. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (IMMessage m : ((ChatMessageAdapter) list.getAdapter()).getMessageList()) texts.add(m.getContent());
        return texts;
    }

    /** The list's rows as laid out. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        collect(list, texts);
        return texts;
    }
}
