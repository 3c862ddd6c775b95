/*
 * Hosts the community home screen as a React Native fragment that also serves as a bottom
 * navigation tab. The factory stores the React component name and the extension class name in the
 * arguments. getTabInfo describes the tab from string resources, and onTabChanged forwards tab
 * switches to the React side as an event. The fragment is registered on the default EventBus only
 * between view creation and view destruction.
 */
package com.velveria.oc.m01.rn.view;

import android.os.Bundle;
import android.view.View;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.rn.view.rnex.RNCommunityEx;
import com.prilania.android.reactnative.ReactFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simple.eventbus.EventBus;

import tabbar.TabItem;
import com.velveria.oc.view.bottombarlayoutview.IBottomNavItem;

/**
 * 社区主页面
 */
public class CommunityHomeFragment extends ReactFragment implements IBottomNavItem {

    public static CommunityHomeFragment newCommunityHome() {

        Bundle params = new Bundle();
        // Both values go in under fixed keys; the extension is passed by class name rather than as
        // an instance, so it travels as a plain string in the Bundle.
        params.putString("_React_Component_", "CommunityHome");
        params.putString("_React_Extension_", RNCommunityEx.class.getName());

        CommunityHomeFragment fragment = new CommunityHomeFragment();
        fragment.setArguments(params);
        return fragment;
    }

    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is dropped: the base class always receives null here.
        super.onCreate(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabChanged(int firstIndex, int lastIndex) {
        // The event is emitted only while the fragment is attached to an activity; both index
        // arguments are ignored.
        if (getActivity() != null) {
            emitEvent("notifyToRefreshChannelPageFromClickCommunityTab", null);
        }
    }

    @NonNull
    @Override
    public TabItem getTabInfo() {
        TabItem info = new TabItem();
        info.setTitle(M01Application.getInstance3().getResources().getString(R.string.community));
        info.setIconRes(R.string.icon_28_shequ);
        info.setSelectedIconRes(R.string.icon_28_shequ_choose);
        info.setTitleBarHidden(isTitleBarHidden());
        return info;
    }

}
