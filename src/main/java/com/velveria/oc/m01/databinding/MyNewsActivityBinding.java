/*
 * Holds typed references to the views of the activity_my_news layout and builds them either from
 * an already inflated root or by inflating that layout first. Both inflate overloads end in bind,
 * which looks up the notify row, toolbar, tab layout, notify-open text and view pager by id, and
 * throws if any of them is absent. Every static entry point first offers the call to PatchProxy
 * with changeQuickRedirect and returns PatchProxy's result instead when it reports the call as
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MyNewsActivityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlNewsNotify;

    @NonNull
    public final AmToolBar tbMyNews;

    @NonNull
    public final TabLayout tlNews;

    @NonNull
    public final TextView tvNewsNotifyOpen;

    @NonNull
    public final ViewPager vpNews;

    private MyNewsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlNewsNotify, @NonNull AmToolBar tbMyNews,
            @NonNull TabLayout tlNews, @NonNull TextView tvNewsNotifyOpen,
            @NonNull ViewPager vpNews) {
        this.rootView = rootView;
        this.rlNewsNotify = rlNewsNotify;
        this.tbMyNews = tbMyNews;
        this.tlNews = tlNews;
        this.tvNewsNotifyOpen = tvNewsNotifyOpen;
        this.vpNews = vpNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyNewsActivityBinding bind(@NonNull View rootView) {
        // If PatchProxy handles the call, its result is returned and no lookup happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004352,
                new Class[]{View.class}, MyNewsActivityBinding.class);
        if (result.isSupported) {
            return (MyNewsActivityBinding) result.result;
        }
        int id;
        // Each lookup searches rootView's children. Because id always holds the last id tried,
        // breaking out of this block lets the message after it name the first view that was not
        // found.
        missingId:
        {
            id = R.id.rl_news_notify;
            RelativeLayout rlNewsNotify = ViewBindings.findChildViewById(rootView, id);
            if (rlNewsNotify == null) {
                break missingId;
            }

            id = R.id.tb_my_news;
            AmToolBar tbMyNews = ViewBindings.findChildViewById(rootView, id);
            if (tbMyNews == null) {
                break missingId;
            }

            id = R.id.tl_news;
            TabLayout tlNews = ViewBindings.findChildViewById(rootView, id);
            if (tlNews == null) {
                break missingId;
            }

            id = R.id.tv_news_notify_open;
            TextView tvNewsNotifyOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsNotifyOpen == null) {
                break missingId;
            }

            id = R.id.vp_news;
            ViewPager vpNews = ViewBindings.findChildViewById(rootView, id);
            if (vpNews == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new MyNewsActivityBinding((LinearLayout) rootView, rlNewsNotify, tbMyNews,
                    tlNews, tvNewsNotifyOpen, vpNews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/entry name, for example one ending in
        // id/tl_news when only the tab layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004350,
                new Class[]{LayoutInflater.class}, MyNewsActivityBinding.class);
        if (result.isSupported) {
            return (MyNewsActivityBinding) result.result;
        }
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1
                : 0))}, null, changeQuickRedirect, true, 5004351,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                MyNewsActivityBinding.class);
        if (result.isSupported) {
            return (MyNewsActivityBinding) result.result;
        }
        // Inflating with attach set to false lets parent supply layout params without adding the
        // view yet. Adding is done by hand below, so bind always receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_my_news, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
