/*
 * Binds the item_hot_topic_list layout, whose root is a LinearLayout, to typed references for its
 * five required child views. The inflate method calls inflateWithParent with no parent.
 * inflateWithParent inflates the layout, adds it to the parent if asked, and hands the root to
 * bind. bind finds each view by id and either builds the instance or throws, naming the first id
 * it could not find. Each static method first passes its arguments to PatchProxy.proxy along with
 * changeQuickRedirect. When the result reports isSupported, the method returns that result and
 * skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.m01.view.widget.sitemap.HotTopicSiteMapWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 运营位：热门话题专区
 */
public final class ItemHotTopicListBinding implements ViewBinding {
    /**
     * Each static method passes this to PatchProxy.proxy. Nothing in this class assigns it, so it
     * stays null unless code outside the class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getRoot returns this. bind casts the view it receives to LinearLayout only after every
     * lookup succeeds, so a root of another type fails with ClassCastException, not with the
     * missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null once the object exists, because bind throws before it
     * reaches the constructor if any lookup returns null.
     */
    @NonNull
    public final OperationCommonTitle commonTitle;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView hotTopicListView;

    @NonNull
    public final HotTopicSiteMapWidget mapView;

    @NonNull
    public final View operationSpace;

    /**
     * Only bind calls this private constructor, and only after all five lookups have succeeded.
     */
    private ItemHotTopicListBinding(@NonNull LinearLayout rootView,
            @NonNull OperationCommonTitle commonTitle, @NonNull FrameLayout contentLayout,
            @NonNull RecyclerView hotTopicListView, @NonNull HotTopicSiteMapWidget mapView,
            @NonNull View operationSpace) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.contentLayout = contentLayout;
        this.hotTopicListView = hotTopicListView;
        this.mapView = mapView;
        this.operationSpace = operationSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent means no parent supplies layout params for the root, and the
     * caller has to attach the root to a parent itself.
     */
    @NonNull
    public static ItemHotTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // The two arrays describe this method's arguments and signature to the proxy. When
        // isSupported is true, the inflation below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005076, new Class[]{LayoutInflater.class}, ItemHotTopicListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemHotTopicListBinding) proxyResult.result;
        }
        return inflateWithParent(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent passed here only supplies layout params during inflation. Attaching is done
     * afterwards with addView, so attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static ItemHotTopicListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed as a Byte, 1 for true and 0 for false, even though the class array
        // lists Boolean.TYPE for that position.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005077, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemHotTopicListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemHotTopicListBinding) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_hot_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks any of the five required ids, bind throws before this method
        // returns.
        return bind(root);
    }

    /**
     * The views are looked up in a fixed order: commonTitle, contentLayout, hotTopicListView,
     * mapView, operationSpace. Only the first missing one is reported.
     */
    @NonNull
    public static ItemHotTopicListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005078, new Class[]{View.class}, ItemHotTopicListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemHotTopicListBinding) proxyResult.result;
        }
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.commonTitle;
            OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.hotTopicListView;
            RecyclerView hotTopicListView = ViewBindings.findChildViewById(rootView, id);
            if (hotTopicListView == null) {
                break missingId;
            }

            id = R.id.mapView;
            HotTopicSiteMapWidget mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.operationSpace;
            View operationSpace = ViewBindings.findChildViewById(rootView, id);
            if (operationSpace == null) {
                break missingId;
            }

            return new ItemHotTopicListBinding((LinearLayout) rootView, commonTitle, contentLayout,
                    hotTopicListView, mapView, operationSpace);
        }
        // For example, if only contentLayout is absent, the break leaves R.id.contentLayout in id.
        // The message then ends with that resource's full name, in the form
        // package:id/contentLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
