/*
 * Holds typed references to the RelativeLayout root of the activity_attention_list layout and to
 * seven required views inside it. inflate passes null and false on to inflateWithParent.
 * inflateWithParent inflates the layout without attaching it, adds the root to the parent only
 * when asked, and hands the root to bind. bind looks up each view by ID and either builds the
 * instance or throws. Each static factory first passes its arguments and the shared
 * changeQuickRedirect field to PatchProxy.proxy. When the result has isSupported set, the factory
 * returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.CommonRecyclerViewWidget;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipDataView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAttentionListBinding implements ViewBinding {

    /**
     * Shared class-wide by all three static factories, each of which passes it to PatchProxy.proxy
     * before doing any work of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same object that bind received, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView rvNotification;

    @NonNull
    public final TipDataView tipDataView;

    @NonNull
    public final TipView tipView;

    @NonNull
    public final AmToolBar title;

    @NonNull
    public final CommonRecyclerViewWidget videoList;

    /**
     * Private, so callers obtain instances only through the static factories; every field is final
     * and set once here, so a binding keeps pointing at the same views for its whole life.
     */
    private ActivityAttentionListBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadingView,
            @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification,
            @NonNull TipDataView tipDataView, @NonNull TipView tipView, @NonNull AmToolBar title,
            @NonNull CommonRecyclerViewWidget videoList) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipDataView = tipDataView;
        this.tipView = tipView;
        this.title = title;
        this.videoList = videoList;
    }

    /**
     * Implements ViewBinding by returning the stored root without any lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Entry point for callers with no parent; unless the proxy answers, it behaves exactly like
     * inflateWithParent(inflater, null, false).
     */
    @NonNull
    public static ActivityAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Arguments and their declared types go into two parallel arrays in the same order for
        // PatchProxy.proxy.
        Object[] argValues = {inflater};
        Class[] argTypes = {LayoutInflater.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5004227, argTypes, ActivityAttentionListBinding.class);
        // When the proxy reports isSupported, its result is cast and returned and no layout is
        // inflated.
        if (proxyResult.isSupported) {
            return (ActivityAttentionListBinding) proxyResult.result;
        } else {
            return inflateWithParent(inflater, null, false);
        }
    }

    /**
     * Inflates the layout and returns its binding; when attachParent is true, parent must be
     * non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityAttentionListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The boolean flag is boxed as a Byte holding 1 for true and 0 for false.
        Object[] argValues = {inflater, parent, new Byte(attachParent?(byte)1:(byte)0)};
        Class[] argTypes = {LayoutInflater.class, ViewGroup.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5004228, argTypes, ActivityAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityAttentionListBinding) proxyResult.result;
        } else {
            // Passing false for attachToRoot makes inflate return the layout's own root rather
            // than parent, which is the view bind needs; parent, when non-null, is still used to
            // build layout params.
            View root = inflater.inflate(R.layout.activity_attention_list, parent, false);
            // Attaching here, after inflation, adds the root to parent once and only on request.
            if (attachParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * Binds an already inflated tree; rootView must be a RelativeLayout and must contain views
     * with all seven IDs below.
     */
    @NonNull
    public static ActivityAttentionListBinding bind(@NonNull View rootView) {
        Object[] argValues = {rootView};
        Class[] argTypes = {View.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5004229, argTypes, ActivityAttentionListBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityAttentionListBinding) proxyResult.result;
        } else {
            LoadingView loadingView;
            // The single id variable is overwritten before each lookup, so after a failed check it
            // still holds the ID that was not found.
            int id = R.id.loadingView;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when nothing matches.
            loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                LinearLayout mainView;
                id = R.id.mainView;
                mainView = ViewBindings.findChildViewById(rootView, id);
                if (mainView != null) {
                    XRecyclerView rvNotification;
                    id = R.id.rv_notification;
                    rvNotification = ViewBindings.findChildViewById(rootView, id);
                    if (rvNotification != null) {
                        TipDataView tipDataView;
                        id = R.id.tip_data_view;
                        tipDataView = ViewBindings.findChildViewById(rootView, id);
                        if (tipDataView != null) {
                            TipView tipView;
                            id = R.id.tipview;
                            tipView = ViewBindings.findChildViewById(rootView, id);
                            if (tipView != null) {
                                AmToolBar title;
                                id = R.id.title;
                                title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    CommonRecyclerViewWidget videoList;
                                    id = R.id.video_list;
                                    videoList = ViewBindings.findChildViewById(rootView, id);
                                    if (videoList != null) {
                                        // Reached only when all seven lookups succeed; the cast to
                                        // RelativeLayout happens here, after every lookup.
                                        return new ActivityAttentionListBinding((RelativeLayout) rootView, loadingView, mainView, rvNotification, tipDataView, tipView, title, videoList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Lookups stop at the first null, so the message names only the first missing view;
            // for example, if loadingView is found but mainView is not, id equals R.id.mainView
            // and getResourceName returns a name of the form package:id/mainView.
            String nameStr = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameStr));
        }
    }
}
