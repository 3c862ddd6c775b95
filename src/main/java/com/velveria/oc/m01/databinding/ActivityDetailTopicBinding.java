/*
 * Builds a typed holder for the views of the topic detail screen layout, either from a view tree
 * that is already inflated or by inflating the layout itself. Each public static method first asks
 * PatchProxy for a result and runs its own body only when that result is not supported. inflate
 * delegates to inflateWithParent, which inflates the layout and hands the tree to bind. bind looks
 * up each required child by id and either returns a fully populated binding or throws. All fields
 * are final and set once in the private constructor, so a binding never changes after it is
 * created.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.topic.DetailTopicHeaderWidget;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDetailTopicBinding implements ViewBinding {
    /**
     * Static hook that every PatchProxy.proxy call in this class passes along with the call's
     * arguments, a fixed method number and the argument types; the returned result decides whether
     * the method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final DetailTopicHeaderWidget detailTopicHeader;
    @NonNull
    public final RelativeLayout participationTopic;
    /**
     * Same object as root, because bind passes the cast root view for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AmToolBar tbHomepage;
    @NonNull
    public final TabLayout tlDetailTopic;
    @NonNull
    public final UnScrollViewPager vpDetailTopic;
    /**
     * Returned by getRoot and taken from the first constructor argument.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityDetailTopicBinding(@NonNull RelativeLayout rootView_, @NonNull AppBarLayout appBarLayout, @NonNull DetailTopicHeaderWidget detailTopicHeader, @NonNull RelativeLayout participationTopic, @NonNull RelativeLayout rootView, @NonNull AmToolBar tbHomepage, @NonNull TabLayout tlDetailTopic, @NonNull UnScrollViewPager vpDetailTopic) {
        this.root = rootView_;
        this.appBarLayout = appBarLayout;
        this.detailTopicHeader = detailTopicHeader;
        this.participationTopic = participationTopic;
        this.rootView = rootView;
        this.tbHomepage = tbHomepage;
        this.tlDetailTopic = tlDetailTopic;
        this.vpDetailTopic = vpDetailTopic;
    }

    /**
     * Checks six children in a fixed order: app bar, header, participation layout, toolbar, tab
     * layout and pager. Each lookup is nested inside the previous success, so the first missing
     * child ends the chain.
     */
    @NonNull
    public static ActivityDetailTopicBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004277, new Class[]{View.class}, ActivityDetailTopicBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopicBinding) result.result;
        }
        // id is reassigned before each lookup so that, when the chain breaks, it still holds the
        // id that came back null. For example, if the app bar is found but the header is missing,
        // the exception names detail_topic_header.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.detail_topic_header;
            DetailTopicHeaderWidget detailTopicHeader = (DetailTopicHeaderWidget) ViewBindings.findChildViewById(rootView, id);
            if (detailTopicHeader != null) {
                id = R.id.participation_topic;
                RelativeLayout participationTopic = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (participationTopic != null) {
                    // The root is not looked up by id. The passed view is cast to RelativeLayout,
                    // which throws ClassCastException for any other type.
                    RelativeLayout rootView2 = (RelativeLayout) rootView;
                    id = R.id.tb_homepage;
                    AmToolBar tbHomepage = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
                    if (tbHomepage != null) {
                        id = R.id.tl_detail_topic;
                        TabLayout tlDetailTopic = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tlDetailTopic != null) {
                            id = R.id.vp_detail_topic;
                            UnScrollViewPager vpDetailTopic = (UnScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (vpDetailTopic != null) {
                                return new ActivityDetailTopicBinding(rootView2, appBarLayout, detailTopicHeader, participationTopic, rootView2, tbHomepage, tlDetailTopic, vpDetailTopic);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004275, new Class[]{LayoutInflater.class}, ActivityDetailTopicBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopicBinding) result.result;
        }
        // Passes no parent and no attach, so the root gets no layout params from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailTopicBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004276, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityDetailTopicBinding.class);
        if (result.isSupported) {
            return (ActivityDetailTopicBinding) result.result;
        }
        // With attachToRoot false, parent, when given, only supplies layout params for the root,
        // and the caller's flag decides the attach in the next step.
        View root = inflater.inflate(R.layout.activity_detail_topic, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same inflated view whether or not it was attached.
        return bind(root);
    }

    /**
     * Returns the RelativeLayout the binding was built on.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
