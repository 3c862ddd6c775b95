/*
 * Common base activity. onCreate inflates the layout from getLayout, binds views, adds a
 * server-configured notice, registers with the event bus and then calls initEventAndData;
 * onDestroy undoes the binding and the registration. A foreground flag, set in onResume and
 * cleared in onPause, decides whether event-bus messages may show the loading dialog. Other
 * handlers show a push tip dialog, and helpers build fragments, set up a toolbar, show a transfer
 * reminder and emit React Native events. Each method first asks PatchProxy and returns early when
 * the proxy reports it handled the call.
 */
package com.velveria.oc.m01.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjNoticeConfigBean;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.widget.BaseDialog;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.component.RedPointManager;
import com.velveria.oc.m01.customer.ChatManager;
import com.velveria.oc.sharing.helper.ShareHelper;
import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.view.widget.PushMessageDialog;
import com.velveria.oc.m01.view.widget.ServerNoticeView;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.model.TaggedValue;

import io.reactivex.disposables.Disposable;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import share.ShareResponseListener;

public abstract class SimpleActivity extends BaseSupportActivity implements ShareResponseListener, HttpDisposableManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Activity activity;
    /**
     * Starts true so dialogs can show during onCreate, before the first onResume; onPause clears
     * it.
     */
    private boolean foreground = true;
    /**
     * Reused across pushes, so repeated events update one dialog instead of stacking new ones.
     */
    PushMessageDialog globalTipDialog;
    /**
     * Cached so each show only resets the message; a new dialog is still created from it on every
     * show.
     */
    private LoadingDialog.Builder loadingDialogBuilder;
    public LoadingDialog loadingDialog;
    private String lastTag;
    private boolean resumed;
    private BaseDialog transferRemindDialog;
    /**
     * Set only when a layout was inflated, which is why onDestroy checks it for null.
     */
    private Unbinder unbinder;

    /**
     * Returning 0 skips setContentView and view binding.
     */
    public abstract int getLayout();

    public abstract void initEventAndData();

    public void onViewCreated() {
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public void setStatusBar() {
    }

    /**
     * Lets a subclass change the flag outside the pause and resume pair.
     */
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5007059, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.activity = this;
        // Order matters. Views are bound before onViewCreated. The notice is added after the
        // content so it is drawn above it. Bus registration comes before initEventAndData so
        // events posted during setup can reach this activity.
        int layout = getLayout();
        if (layout != 0) {
            setContentView(layout);
            this.unbinder = ButterKnife.bind(this);
        }
        onViewCreated();
        showServerNotice();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setStatusBar();
        EventBus.getDefault().register(this);
        initEventAndData();
    }

    /**
     * Adds a notice view on top of this page when the server config lists this class.
     */
    private void showServerNotice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChjNoticeConfigBean chjNoticeConfigBean = ChjConfigHelper.getInstance().getChjNoticeConfigBean();
        if (chjNoticeConfigBean != null) {
            HashMap<String, Integer> pages = chjNoticeConfigBean.getPages();
            ArrayList<ChjNoticeConfigBean.Content> contents = chjNoticeConfigBean.getContents();
            if (pages != null && pages.size() > 0 && contents != null && contents.size() > 0) {
                // The config maps simple class names to indexes into contents. For example, pages
                // {"OrderActivity": 2} with three contents shows the third; an index at or past
                // the list size shows nothing.
                String simpleName = getClass().getSimpleName();
                if (pages.containsKey(simpleName)) {
                    int intValue = pages.get(simpleName).intValue();
                    if (contents.size() > intValue) {
                        ChjNoticeConfigBean.Content content = contents.get(intValue);
                        if (content != null) {
                            Window window = getWindow();
                            if (window != null) {
                                View decorView = window.getDecorView();
                                if (decorView instanceof ViewGroup) {
                                    ServerNoticeView serverNoticeView = new ServerNoticeView(this);
                                    serverNoticeView.setTitle(content.getTitle());
                                    serverNoticeView.setMsg(content.getMsg());
                                    ((ViewGroup) decorView).addView(serverNoticeView);
                                    StatusBarUtils.setTransparent(this, (View) null);
                                    StatusBarUtils.setLightMode(this);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Since scaledDensity is normally density times the font scale, setting it to density
        // makes text ignore the system font size for these resources.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.scaledDensity = displayMetrics.density;
        super.onRestart();
        // Runs on each restart only, not on the first start.
        onResumeLocate();
    }

    /**
     * Called when the screen comes back to the front (after another screen or the settings); a
     * screen that shows the position overrides it to locate again.
     */
    public void onResumeLocate() {
    }

    @Subscriber(tag = "event_show_login_loading")
    public void startLoginLoading(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5007076, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string payload is ignored; both login-loading events simply delegate to the show and
        // hide methods.
        showLoginLoading();
    }

    @Subscriber(tag = "event_hide_login_loading")
    public void hideLoginLoading(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5007077, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        hideLoginLoading();
    }

    public void showLoginLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown while paused, so a background activity that receives the broadcast
        // stays silent.
        if (!this.foreground) {
            return;
        }
        // A dialog that is already visible is left as it is; otherwise a new one is built from the
        // cached builder and shown unless the activity is finishing.
        if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            if (this.loadingDialogBuilder == null) {
                this.loadingDialogBuilder = new LoadingDialog.Builder(this).setMessage(getResources().getString(R.string.loading)).setShowMessage(true).setCancelable(false);
            } else {
                this.loadingDialogBuilder.setMessage(getResources().getString(R.string.loading));
            }
            this.loadingDialog = this.loadingDialogBuilder.create();
            if (!isFinishing()) {
                this.loadingDialog.show();
            }
        }
    }

    public void hideLoginLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no dialog exists, when it is hidden, or when the activity is
        // finishing.
        if (this.loadingDialog != null && this.loadingDialog.isShowing() && !isFinishing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Subscriber(tag = "global_tip_dialog")
    public void showGlobalTip(ActionPushBean actionPushBean) {
        if (PatchProxy.proxy(new Object[]{actionPushBean}, this, changeQuickRedirect, false, 5007075, new Class[]{ActionPushBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flushes pending fragment transactions so isAdded reflects a show issued just before.
        getSupportFragmentManager().executePendingTransactions();
        // There are three cases. The first push creates and shows the dialog, a dismissed dialog
        // is shown again with new content, and a visible one only has its content swapped.
        if (this.globalTipDialog == null) {
            this.globalTipDialog = new PushMessageDialog();
            this.globalTipDialog.updateContent(actionPushBean);
            this.globalTipDialog.show(getSupportFragmentManager(), "GlobalTipDislog");
        } else if (!this.globalTipDialog.isAdded()) {
            this.globalTipDialog.updateContent(actionPushBean);
            this.globalTipDialog.show(getSupportFragmentManager(), "GlobalTipDislog");
        } else {
            this.globalTipDialog.updateContent(actionPushBean);
        }
        // The red point is turned on for every push, whichever case ran.
        RedPointManager.setShowRedPoint(true);
    }

    public void showTransferRemindIfMatch(ActionPushBean actionPushBean, String str) {
        if (PatchProxy.proxy(new Object[]{actionPushBean, str}, this, changeQuickRedirect, false, 5007069, new Class[]{ActionPushBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionPushBean != null) {
            // The reminder shows only when the push's vin equals the given string; a null bean or
            // an empty string shows nothing.
            if (!TextUtils.isEmpty(str) && str.equals(actionPushBean.getVin())) {
                showTransferRemind(actionPushBean.getSummary());
            }
        }
    }

    private void showTransferRemind(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5007074, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog object is created once, but its layout is applied again on every call at a
        // fixed width from the dp_278 resource. The message and confirm listener are then bound to
        // the views found in that layout.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        if (this.transferRemindDialog == null) {
            this.transferRemindDialog = new BaseDialog(this, R.style.OrderDialog);
        }
        this.transferRemindDialog.setCenterLayoutWithWidth(this, R.layout.dialog_transfer_remind, dimensionPixelOffset);
        ((TextView) this.transferRemindDialog.findViewById(R.id.tv_msg)).setText(str);
        ((TextView) this.transferRemindDialog.findViewById(R.id.tv_confirm)).setOnClickListener(view -> onTransferConfirmClick(view));
        if (!this.transferRemindDialog.isShowing()) {
            this.transferRemindDialog.show();
        }
    }

    private void onTransferConfirmClick(View view) {
        // The click is tracked before the proxy check, so tracking happens even when the proxy
        // handles the click.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007079, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.transferRemindDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleanup runs after super.onDestroy inside one try block. A failure in unbinding,
        // unregistering or chat logout is only logged, and the steps after the failing one are
        // skipped.
        super.onDestroy();
        try {
            if (this.unbinder != null) {
                this.unbinder.unbind();
            }
            EventBus.getDefault().unregister(this);
            // Each destroy of this activity also calls chat logout.
            ChatManager.getInstance().logout();
        } catch (Exception e) {
            AppLogger.errorFormat("onDestroy " + e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, 5007066, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (EmoticonInputManager.getInstance().bottomBarLayout != null && EmoticonInputManager.getInstance().bottomBarLayout.isDetailShowing()) {
                EmoticonInputManager.getInstance().bottomBarLayout.resetLayout();
                return true;
            } else if (!EmoticonInputManager.getInstance().hideVisiblePicker()) {
                return super.onKeyDown(keyCode, keyEvent);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 5007065, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When a share completes, shareToWeibo is called and the value 1 is posted under the
        // "share" tag for subscribers.
        ShareHelper.getInstance().shareToWeibo();
        EventBus.getDefault().post(Integer.valueOf(1), "share");
    }

    /**
     * Share cancel, share error and both disposable callbacks do nothing here.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(TaggedValue taggedValue) {
    }

    @Override
    public void remoteHttpDisposable(Disposable disposable) {
    }

    @Override
    public void addHttpDisposable(Disposable disposable) {
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Marks the screen as in the foreground again and dismisses any loading dialog left over
        // from before the pause.
        this.foreground = true;
        this.resumed = false;
        hideLoginLoading();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        this.foreground = false;
    }

    /**
     * Creates the fragment through its no-argument constructor. On any failure the stack trace is
     * printed and null is returned, so callers must check the result. A null bundle leaves the
     * arguments unset.
     */
    public <T extends Fragment> T createFragment(Class<T> cls, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls, bundle}, this, changeQuickRedirect, false, 5007068, new Class[]{Class.class, Bundle.class}, Fragment.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        T fragment = null;
        try {
            fragment = cls.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public void setupToolbar(Toolbar toolbar, String str) {
        if (PatchProxy.proxy(new Object[]{toolbar, str}, this, changeQuickRedirect, false, 5007070, new Class[]{Toolbar.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is set before setSupportActionBar, then the up arrow is shown and its tap is
        // mapped to onBackPressedSupport, so it acts like the back key.
        toolbar.setTitle(str);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007058, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                SimpleActivity.this.onBackPressedSupport();
            }
        });
    }

    public void sendReactEvent(ReactContext reactContext, String str, @Nullable WritableMap writableMap) {
        // Emits the named event, with the optional map, to JavaScript listeners through
        // RCTDeviceEventEmitter; reactContext must not be null.
        if (!PatchProxy.proxy(new Object[]{reactContext, str, writableMap}, this, changeQuickRedirect, false, 5007078, new Class[]{ReactContext.class, String.class, WritableMap.class}, Void.TYPE).isSupported) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(str, writableMap);
        }
    }
}
