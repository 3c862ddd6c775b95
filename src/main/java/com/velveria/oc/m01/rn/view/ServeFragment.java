/*
 * Hosts the React component named ServeHome as a bottom-navigation tab and relays one EventBus
 * message into it. The fragment registers with the default EventBus once its view exists and
 * unregisters when the view is destroyed. As a result, refreshServeMap is delivered only while a
 * view is alive, and it re-emits the message to React as LXRefreshServeMap. Each method first asks
 * PatchProxy and skips its own body when the result reports isSupported.
 */
package com.velveria.oc.m01.rn.view;

import android.os.Bundle;
import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.rn.view.rnex.RNServiceEx;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tabbar.TabItem;
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem;

public class ServeFragment extends ReactFragment implements IBottomNavItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ServeFragment newInstance() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, (Object) null,  changeQuickRedirect, true, 5006683, new Class[0], ServeFragment.class);
        if (proxyResult.isSupported) {
            return (ServeFragment)proxyResult.result;
        } else {
            Bundle bundle = new Bundle();
            // The component name and the extension class name go in as plain strings for
            // ReactFragment to read.
            bundle.putString("_React_Component_", "ServeHome");
            bundle.putString("_React_Extension_", RNServiceEx.class.getName());
            ServeFragment fragment = new ServeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean bool = PatchProxy.proxy(new Object[]{savedInstanceState},  this, changeQuickRedirect, false, 5006684, new Class[]{Bundle.class}, void.class).isSupported;
        if (bool) {
        } else {
            super.onCreate((Bundle)null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        boolean bool = PatchProxy.proxy(new Object[]{view, savedInstanceState},  this, changeQuickRedirect, false, 5006685, new Class[]{View.class, Bundle.class}, void.class).isSupported;
        if (!bool) {
            super.onViewCreated(view, savedInstanceState);
            // Registration comes after super so the view is set up before any event can arrive. It
            // must stay paired with the unregister in onDestroyView, or the default bus keeps
            // holding this fragment.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        boolean bool = PatchProxy.proxy(new Object[]{},  this, changeQuickRedirect, false, 5006686, new Class[0], void.class).isSupported;
        if (!bool) {
            super.onDestroyView();
            // Undoes the registration made in onViewCreated; when PatchProxy takes over, neither
            // super nor unregister runs here.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The EventBus invokes this for posts tagged REFRESH_SERVE_MAP that carry a String payload.
     */
    @Subscriber(
            tag = "REFRESH_SERVE_MAP"
    )
    public void refreshServeMap(String content) {
        boolean bool = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5006687, new Class[]{String.class},  Void.TYPE).isSupported;
        if (!bool) {
            WritableMap map = Arguments.createMap();
            // React receives a map whose info entry is an empty string, whatever content was
            // posted.
            map.putString("info", "");
            this.emitEvent("LXRefreshServeMap", map);
        }
    }

    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public void onTabChanged(int fromPosition, int toPosition) {
    }

    @Override
    @NonNull
    public TabItem getTabInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006688, new Class[0], TabItem.class);
        if (proxyResult.isSupported) {
            return (TabItem)proxyResult.result;
        } else {
            // A new TabItem is built on each call, with the serve title, the two icon resources
            // and a visible title bar.
            TabItem tabInfo = new TabItem();
            tabInfo.setTitle(M01Application.getApp().getResources().getString(R.string.tab_serve));
            tabInfo.setIconRes(R.string.icon_28_fuwu);
            tabInfo.setSelectedIconRes(R.string.icon_28_fuwu_choose);
            tabInfo.setTitleBarHidden(this.isTitleBarHidden());
            return tabInfo;
        }
    }
}
