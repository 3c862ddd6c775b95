/*
 * Hosts the React component named MallView as a bottom-navigation tab. A static factory builds the
 * fragment with arguments that name the component and the extension class. Lifecycle callbacks
 * pass straight through to ReactFragment, and a tab change pushes a refresh event into the React
 * side. Every method first asks PatchProxy, and when the result reports isSupported the method
 * returns that result, or does nothing, instead of running its own body.
 */
package com.velveria.oc.m01.rn.view;

import android.os.Bundle;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.rn.view.rnex.RNMallEx;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.android.reactnative.ReactFragment;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import tabbar.TabItem;
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem;

@TrackerPageVariable(
        pageId = "p_mall_l6Hy0PIR00"
)
public class MallFragment extends ReactFragment implements DefaultHardwareBackBtnHandler, IBottomNavItem {
    /**
     * Passed to every PatchProxy call below, together with a numeric key that differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MallFragment newInstance() {
        // Because this is a static call, the receiver passed is null and the static flag is true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, (Object) null,  changeQuickRedirect, true, 5006645, new Class[0], MallFragment.class);
        if (proxyResult.isSupported) {
            return (MallFragment)proxyResult.result;
        } else {
            Bundle bundle = new Bundle();
            // The arguments hold only strings: the component name and the extension's fully
            // qualified class name, never the class object itself.
            bundle.putString("_React_Component_", "MallView");
            bundle.putString("_React_Extension_", RNMallEx.class.getName());
            MallFragment fragment = new MallFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean bool = PatchProxy.proxy(new Object[]{savedInstanceState},  this, changeQuickRedirect, false, 5006646, new Class[]{Bundle.class}, void.class).isSupported;
        if (bool) {
        } else {
            super.onCreate((Bundle)null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        boolean bool = PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5006649, new Class[]{Bundle.class}, void.class).isSupported;
        if (!bool) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006647, new Class[]{}, void.class).isSupported;
        if (!bool) {
            super.onDestroyView();
        }
    }

    @Override
    public void onResume() {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006648, new Class[]{}, void.class).isSupported;
        if (!bool) {
            super.onResume();
        }
    }

    @Override
    public void onDestroy() {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006650, new Class[]{}, void.class).isSupported;
        if (!bool) {
            super.onDestroy();
        }
    }

    /**
     * Fixed to false, so the tab built by getTabInfo keeps its title bar visible.
     */
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public void onTabChanged(int fromPosition, int toPosition) {
        Object[] args = new Object[]{fromPosition, toPosition};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5006653, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        boolean bool = proxyResult.isSupported;
        if (!bool) {
            // The event goes out only while the fragment is attached to an activity. fromPosition
            // and toPosition are ignored, so every change sends the same refresh with a null
            // payload.
            if (this.getActivity() != null) {
                this.emitEvent("RNClickRefresh", null);
            }

        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JavaScript side leaves a back press unhandled; it falls
        // through to the superclass back handling.
        boolean bool = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006651, new Class[0], Void.TYPE).isSupported;
        if (!bool) {
            super.onBackPressed();
        }
    }

    @Override
    @NonNull
    public TabItem getTabInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006652, new Class[0], TabItem.class);
        if (proxyResult.isSupported) {
            return (TabItem)proxyResult.result;
        } else {
            // The title is read through the application's resources rather than the fragment's
            // own, so building the tab does not depend on the fragment being attached.
            TabItem tabInfo = new TabItem();
            tabInfo.setTitle(M01Application.getApp().getResources().getString(R.string.mall));
            // Icons are passed as string resource ids, one for the normal state and one for the
            // selected state.
            tabInfo.setIconRes(R.string.icon_28_shangcheng);
            tabInfo.setSelectedIconRes(R.string.icon_28_shangcheng_choose);
            tabInfo.setTitleBarHidden(this.isTitleBarHidden());
            return tabInfo;
        }
    }
}
