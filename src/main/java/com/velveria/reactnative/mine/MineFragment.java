/*
 * Hosts the React Native component "MyPage" as a bottom-navigation tab and ties that page to login
 * checks, event tracking and an event bus. newInstance3 builds the fragment with arguments naming
 * the component and an extension class, and getTabInfo supplies the tab's title and icons. The
 * fragment is registered on the default EventBus from onViewCreated until onDestroyView, so
 * screen-dimension events reach it only while it has a view. Becoming visible triggers
 * checkLoginState, which may post a TOKEN_LOSE event, and becoming visible to the user reports the
 * badge state to the tracker. Most methods first offer their call to PatchProxy and skip their own
 * body when it reports isSupported.
 */
package com.velveria.reactnative.mine;

import android.os.Bundle;
import android.view.View;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.component.RedPointManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.view.rnex.RNMineEx;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.android.apigetway.bean.TokenBean;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tabbar.TabItem;
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem;

/**
 * Implements DefaultHardwareBackBtnHandler so a back press the React side does not handle comes
 * back to invokeDefaultOnBackPressed.
 */
@TrackerPageVariable(pageId = "p_default_MK6Z37C33q")
public class MineFragment extends ReactFragment implements DefaultHardwareBackBtnHandler,
        IBottomNavItem {
    /**
     * Static, so every instance passes the same object to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getPresenter and reused afterwards; no other method in this class reads
     * it.
     */
    private UserInfoPresenter presenter;

    public static MineFragment newInstance3() {
        // A null target with the flag true marks a static call, while the instance methods pass
        // this and false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true,
                5006540, new Class[0], MineFragment.class);
        if (proxy.isSupported) {
            return (MineFragment) proxy.result;
        }
        Bundle varInstanceArgs = new Bundle();

        // Both values are plain strings, and the extension is named by its fully qualified class
        // name, so renaming or moving RNMineEx changes the argument.
        varInstanceArgs.putString("_React_Component_", "MyPage");
        varInstanceArgs.putString("_React_Extension_", RNMineEx.class.getName());

        MineFragment fragment = new MineFragment();
        // Arguments are set before the fragment is returned, so they are in place before any
        // lifecycle callback runs.
        fragment.setArguments(varInstanceArgs);
        return fragment;
    }

    /**
     * Always true, so getTabInfo always marks the tab as visible.
     */
    public boolean isTabVisible() {
        return true;
    }

    /**
     * Tab switches are ignored; the sort indexes are not used.
     */
    @Override
    public void onTabChanged(int srcSortIndex, int destSortIndex) {

    }

    public void handleShareAction(String[] params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 5006548,
                new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty array does nothing, and only the first element is looked at.
        if (params == null || params.length < 1) {
            return;
        }

        // The match ignores case, so {"ShareApp"} emits {rnPageId, action "shareapp"} under
        // RNViewDataChanged, while {"share"} emits nothing.
        if ("shareapp".equalsIgnoreCase(params[0])) {
            com.facebook.react.bridge.WritableMap map = com.facebook.react.bridge.Arguments.createMap();
            map.putString("rnPageId", this.pageId);
            map.putString("action", "shareapp");

            emitEvent("RNViewDataChanged", map);
        }
    }

    /**
     * 获取用户信息请求类
     */
    public UserInfoPresenter getPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                5006550, new Class[0], UserInfoPresenter.class);
        if (proxy.isSupported) {
            return (UserInfoPresenter) proxy.result;
        }
        // Built on the first call; later calls return the same instance.
        if (presenter == null) {
            presenter = new UserInfoPresenter();
        }
        return presenter;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006549,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Falls back to the fragment's own onBackPressed from ReactFragment.
        super.onBackPressed();
    }

    public void checkLoginState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006546,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both values are read up front, but the token only matters once the user is known to be
        // logged in.
        boolean isLogin = UserManager.getInstance().getUserPreferences().isLogin();
        String headToken = UserManager.getInstance().getTokenStore().getHeadToken();
        // A logged-out user needs no token check and leaves the red-point state untouched.
        if (!isLogin) {
            return;
        }
        // 已登录但 token 为空时，通知 token 失效
        if (StringUtils2.isBlank(headToken)) {
            AppLogger.warnFormat(
                    "send TOKEN_LOSE: MineFragment updateUserInfo onTokenLose token is null");
            // The bean carries the TOKEN_NO_EXIT code and a localized message and is posted with
            // tag TOKEN_LOSE; the early return also skips the red-point reset below.
            TokenBean tokenBean = new TokenBean();
            tokenBean.setCode(ApiGatewayHttpStatus.TOKEN_NO_EXIT.value());
            tokenBean.setMsg(M01Application.getApp()
                    .getString(R.string.token_force_no_exit));
            EventBus.getDefault().post(tokenBean, "TOKEN_LOSE");
            return;
        }
        // Reached only when the user is logged in and the head token is not blank.
        RedPointManager.setInMyNewsActivity(false);
    }

    @NonNull
    @Override
    public TabItem getTabInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                5006551, new Class[0], TabItem.class);
        if (proxy.isSupported) {
            return (TabItem) proxy.result;
        }
        TabItem item = new TabItem();
        // The title is read from the application's resources, not the fragment's context, so it
        // works before the fragment is attached.
        item.setTitle(M01Application.getApp().getResources().getString(R.string.mine));

        // The icons are passed as string resource ids, not drawable ids.
        item.setIconRes(R.string.icon_28_wode);
        item.setSelectedIconRes(R.string.icon_28_wode_choose);
        item.setVisible(isTabVisible());

        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                5006541, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes null instead of savedInstanceState, so the base onCreate never sees saved state
        // and the page starts fresh after recreation.
        super.onCreate(null);
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006544,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so each new view registers once and each
        // destroyed view unregisters once.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives WritableMap posts tagged RNScreenDimensionsCheck, only while registered between
     * onViewCreated and onDestroyView.
     */
    @Subscriber(tag = "RNScreenDimensionsCheck")
    public void onRNScreenDimensionsCheck(WritableMap data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5006545,
                new Class[]{WritableMap.class}, Void.TYPE).isSupported) {
            return;
        }
        RnScreenDimensionsChecker.checkScreenDimensions(this, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, 5006543, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Registered after the base view setup, so events can only arrive once the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The boolean is passed as a Byte of 1 or 0, while the declared parameter type stays
        // Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5006547, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        AppLogger.debugFormat("我的界面 isVisibleToUser " + isVisibleToUser);
        if (isVisibleToUser) {
            TrackerModel model = new TrackerModel();
            // The event records status 1 when the red point is shown and 0 otherwise, and is sent
            // each time the page becomes visible to the user.
            if (RedPointManager.isShowRedPoint()) {
                model.status = 1;
            } else {
                model.status = 0;
            }
            TrackerManager.getInstance().trackModelEvent("c_badge_32d1d31fe1", model);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5006542, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(isVisible);

        // Only becoming visible triggers the login check; hiding the page does nothing extra.
        if (isVisible) {
            checkLoginState();
        }
    }
}
