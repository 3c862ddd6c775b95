/*
 * Binds a LinearLayout item layout, holding a UniversalView image and two TextViews, to typed
 * fields. inflate(inflater) passes a null parent to the three-argument inflate, which inflates the
 * layout, attaches it when asked and passes the root to bind. bind looks up the three children in
 * a fixed order and fails with a NullPointerException naming the first one not found. Before
 * anything else, each static method asks PatchProxy, with the shared changeQuickRedirect field,
 * whether to handle the call, and returns its result if it does.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityItemContentOperationBinding implements ViewBinding {
    /**
     * Static and shared by all three entry points; each PatchProxy.proxy call receives it
     * unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UniversalView contentImage;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final TextView titleView;

    /**
     * The constructor is private, so instances come only from bind after every child view has been
     * found. That is what allows each field to be marked NonNull.
     */
    private CommunityItemContentOperationBinding(@NonNull LinearLayout rootView,
                                                 @NonNull UniversalView contentImage,
                                                 @NonNull TextView numberView,
                                                 @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.numberView = numberView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityItemContentOperationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004685,
                new Class[]{LayoutInflater.class},
                CommunityItemContentOperationBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemContentOperationBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityItemContentOperationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the type array
        // declares Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004686,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                CommunityItemContentOperationBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemContentOperationBinding) proxyResult.result;
        }

        // attachToRoot is false here and attachment is applied below by hand, so root is always
        // the inflated layout, never the parent.
        View root = inflater.inflate(R.layout.community_item_content_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CommunityItemContentOperationBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004687,
                new Class[]{View.class},
                CommunityItemContentOperationBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityItemContentOperationBinding) proxyResult.result;
        }

        int id;
        // The lookups nest, so each runs only if the previous one succeeded. With iv_content and
        // tv_num present but tv_title absent, id equals R.id.tv_title when control leaves the
        // block, and that resource name goes into the exception.
        missingId:
        {
            id = R.id.iv_content;
            UniversalView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage != null) {
                id = R.id.tv_num;
                TextView numberView = ViewBindings.findChildViewById(rootView, id);
                if (numberView != null) {
                    id = R.id.tv_title;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // rootView is cast to LinearLayout, so this binding expects the layout's
                        // root to be of that type, or a ClassCastException follows.
                        return new CommunityItemContentOperationBinding((LinearLayout) rootView,
                                contentImage, numberView, titleView);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
