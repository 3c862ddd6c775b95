/*
 * Hosts a PrivateChatFragment for one chat partner and passes it media picked through Matisse,
 * back presses and new intents. It also listens to process foreground and background events.
 * Entering the background schedules backgroundRunnable on the handler after BACKGROUND_TIMEOUT_MS,
 * and that run turns the chat connection off. Returning to the foreground turns the connection
 * back on and cancels the pending run. The listener is registered in onCreate and removed in
 * onDestroy, which also drops any pending timeout, and the static start methods build the launch
 * intent whose userId extra selects the partner.
 */
package com.velveria.oc.m01.yx.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import audio.AudioPlayer;

import com.jalsania.base.utils.StatusBarUtils;
import com.velveria.oc.m01.ChatSimpleActivity;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.customer.ChatManager;
import com.velveria.oc.m01.listener.LXProcessLifecycleOwner;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.Item;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import java.io.Serializable;
import java.util.List;

public class PrivateChatActivity extends ChatSimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PrivateChatActivity";
    private Handler handler = new Handler();
    private String accountId;
    /**
     * 10 × 60 × 1000 = 600,000 ms, which is ten minutes of background time before the connection
     * is dropped.
     */
    public static final long BACKGROUND_TIMEOUT_MS = 10 * 60 * 1000;
    protected InputMethodManager inputMethodManager;
    /**
     * Refers to a static method, so the queued runnable holds no reference to this activity.
     */
    private final Runnable backgroundRunnable = PrivateChatActivity::onBackgroundTimeout;
    private final LXProcessLifecycleOwner.LifecycleListener lifecycleListener = new LXProcessLifecycleOwner.LifecycleListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEnterForeground() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015010, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoFormat("CHAT  进入前台，建立长连接");

            ChatManager.getInstance().enableConnect2(true);
            // Cancels a timeout still pending from the last background entry, so returning within
            // ten minutes keeps the connection.
            handler.removeCallbacks(backgroundRunnable);
        }

        @Override
        public void onEnterBackground() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015011, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoFormat("CHAT  进入后台");

            // Each background entry posts another run. Only onEnterForeground or onDestroy removes
            // them.
            handler.postDelayed(backgroundRunnable, BACKGROUND_TIMEOUT_MS);
        }
    };
    private PrivateChatFragment chatFragment;

    @Override
    public int getLayout() {
        return R.layout.hd_activity_private_chat;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5015017, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8080 with RESULT_OK sends every picked image. With -9, only the first path
        // is sent as a video.
        if (requestCode == 8080 && data != null && resultCode == RESULT_OK && chatFragment != null) {
            List<Item> items = Matisse.obtainItemResult(data);
            Item item;
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                chatFragment.sendImage(item.uri);
            }
        } else if (requestCode == 8080 && data != null && resultCode == -9) {
            List<String> paths = Matisse.obtainPathResult(data);
            // A null or empty path list sends nothing.
            if (paths == null || paths.isEmpty()) {
                return;
            }
            String videoPath = paths.get(0);
            chatFragment.sendVideoFile(videoPath);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops any playing audio before the fragment decides what back means. super is not
        // called, so leaving the screen is up to onBack.
        AudioPlayer.getInstance().stop();

        chatFragment.onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5015013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // When the activity is not its task's root and was started by a launcher MAIN intent, it
        // finishes at once instead of opening over the existing task.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // userId is null when the activity is started through startByImId. It becomes accountId,
        // which onNewIntent compares against.
        String toChatUsername = getIntent().getExtras().getString("userId");
        accountId = toChatUsername;
        // After recreation the fragment is found again by its class-name tag and reused, so a
        // second copy is not added. It always receives the current intent extras as arguments.
        chatFragment = (PrivateChatFragment) getSupportFragmentManager().findFragmentByTag(PrivateChatFragment.class.getSimpleName());
        if (chatFragment == null) {
            chatFragment = new PrivateChatFragment();
        }
        chatFragment.setArguments(getIntent().getExtras());
        if (!chatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, PrivateChatFragment.class.getSimpleName()).commit();
        }
        // A fragment that was found but is hidden is shown again.
        if (!chatFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().show(chatFragment).commit();
        }
        LXProcessLifecycleOwner.getInstance().addListener(lifecycleListener);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        LXProcessLifecycleOwner.getInstance().removeListener(lifecycleListener);
        // Removing the pending run means no timeout fires after the activity is gone.
        handler.removeCallbacks(backgroundRunnable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5015015, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String toChatUsername = intent.getStringExtra("userId");
        Serializable serializableExtra = intent.getSerializableExtra("chatShareMessage");
        // An intent without userId is ignored, and this includes intents built by startByImId.
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }

        // The same partner with no share message gets default handling and stays open. The same
        // partner with a share message, or a different partner, finishes this screen and
        // relaunches with the new intent, so the fragment is rebuilt from the new extras.
        if (toChatUsername.equals(accountId)) {
            if (serializableExtra == null) {
                super.onNewIntent(intent);
            } else {
                finish();
                startActivity(intent);

            }
        } else {
            finish();
            startActivity(intent);
        }


    }

    /**
     * The share message is attached only when present. imId and isFromHomePage are always put,
     * even when imId is null.
     */
    public static void start(Context context, String accountId, String imId, ShareMessageBean chatShareMessage, boolean isFromHomePage) {
        if (PatchProxy.proxy(new Object[]{context, accountId, imId, chatShareMessage, Byte.valueOf(isFromHomePage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5015020, new Class[]{Context.class, String.class, String.class, ShareMessageBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("userId", accountId);
        intent.putExtra("imId", imId);
        intent.putExtra("isFromHomePage", isFromHomePage);
        if (chatShareMessage != null) {
            intent.putExtra("chatShareMessage", (Serializable) chatShareMessage);
        }
        context.startActivity(intent);
    }

    public static void startByAccountId(Context context, String accountId, boolean isFromHomePage) {
        if (PatchProxy.proxy(new Object[]{context, accountId, Byte.valueOf(isFromHomePage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5015019, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts by account id with no IM id and no share message.
        start(context, accountId, null, null, isFromHomePage);
    }

    public static void startByImId(Context context, String imId, boolean isFromHomePage) {
        if (PatchProxy.proxy(new Object[]{context, imId, Byte.valueOf(isFromHomePage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5015018, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts by IM id only. userId is put as null, so onCreate stores a null accountId.
        start(context, null, imId, null, isFromHomePage);
    }

    private static void onBackgroundTimeout() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5015022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.infoFormat("CHAT HandlerLog，应用切到后台10分钟后触发日志");

        // Runs on the handler ten minutes after a background entry unless cancelled, and turns the
        // chat connection off.
        ChatManager.getInstance().enableConnect2(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        // Makes the status bar transparent with light mode, after the base setup has run.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }
}
