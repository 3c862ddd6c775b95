/*
 * Wraps the community_delegate_two_points layout, whose root is a LinearLayout holding an
 * OperationCommonTitle, two UniversalViews each paired by name with an RCRelativeLayout, and a
 * plain spacer View. The two inflate overloads both finish in bind. bind finds all six children by
 * ID in a fixed order and either returns a fully populated instance or throws naming the first
 * missing one. Each static entry point first hands its arguments to PatchProxy.proxy, and a
 * supported proxy result short-circuits the rest of the method.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityDelegateTwoPointsBinding implements ViewBinding {
    /**
     * Passed into each PatchProxy.proxy call below and never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OperationCommonTitle commonTitle;

    @NonNull
    public final UniversalView ivOne;

    @NonNull
    public final UniversalView ivTwo;

    /**
     * Typed as View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View operationSpace;

    @NonNull
    public final RCRelativeLayout rcOne;

    @NonNull
    public final RCRelativeLayout rcTwo;

    /**
     * Reachable only through bind, so every field is guaranteed non-null once an instance exists.
     */
    private CommunityDelegateTwoPointsBinding(@NonNull LinearLayout rootView,
                                              @NonNull OperationCommonTitle commonTitle,
                                              @NonNull UniversalView ivOne, @NonNull UniversalView ivTwo,
                                              @NonNull View operationSpace, @NonNull RCRelativeLayout rcOne,
                                              @NonNull RCRelativeLayout rcTwo) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.operationSpace = operationSpace;
        this.rcOne = rcOne;
        this.rcTwo = rcTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityDelegateTwoPointsBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast to this class and returned without inflating anything.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004670, new Class[]{LayoutInflater.class}, CommunityDelegateTwoPointsBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateTwoPointsBinding) proxyResult.result;
        }

        // Same as the three-argument overload with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityDelegateTwoPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004671, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityDelegateTwoPointsBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateTwoPointsBinding) proxyResult.result;
        }

        // Inflating with the parent but attach false gives the root layout params built from its
        // XML attributes. It also keeps the return value as the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.community_delegate_two_points, parent, false);
        // A true attachToParent with a null parent fails in addView, so callers must supply a
        // parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityDelegateTwoPointsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004672, new Class[]{View.class}, CommunityDelegateTwoPointsBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateTwoPointsBinding) proxyResult.result;
        }

        // id keeps the last looked-up view ID so a missing view can be reported by name.
        int id;
        // Each lookup that returns null breaks here, skipping the constructor call and leaving id
        // set to the missing view's ID for the message.
        missingId:
        {
            // Lookup order decides which ID is reported when several are absent; with both iv_two
            // and rc_one missing, iv_two is named.
            id = R.id.commonTitle;
            OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            id = R.id.iv_one;
            UniversalView ivOne = ViewBindings.findChildViewById(rootView, id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_two;
            UniversalView ivTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.operationSpace;
            View operationSpace = ViewBindings.findChildViewById(rootView, id);
            if (operationSpace == null) {
                break missingId;
            }

            id = R.id.rc_one;
            RCRelativeLayout rcOne = ViewBindings.findChildViewById(rootView, id);
            if (rcOne == null) {
                break missingId;
            }

            id = R.id.rc_two;
            RCRelativeLayout rcTwo = ViewBindings.findChildViewById(rootView, id);
            if (rcTwo == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // before the constructor runs.
            return new CommunityDelegateTwoPointsBinding((LinearLayout) rootView, commonTitle,
                    ivOne, ivTwo, operationSpace, rcOne, rcTwo);
        }
        // The resource name is in package:type/entry form, so a missing rc_two is reported with a
        // name ending in :id/rc_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
