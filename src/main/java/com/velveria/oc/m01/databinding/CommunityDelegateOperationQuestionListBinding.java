/*
 * Gives typed access to the community_delegate_operation_question_list layout: a LinearLayout root
 * with an OperationCommonTitle, a spacer view and a RecyclerView. Inflation always funnels into
 * bind, which finds the three children by id in order and either constructs the binding or throws
 * naming the first id with no match. Before doing any of that, each public static method offers
 * its arguments to PatchProxy.proxy and returns the proxy's result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityDelegateOperationQuestionListBinding implements ViewBinding {

    /**
     * Public and static, so a single value is shared by every call below, which passes it to
     * PatchProxy.proxy as the redirect argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OperationCommonTitle commonTitle;

    /**
     * Held as a plain View; bind accepts whatever view type carries the operationSpace id.
     */
    @NonNull
    public final View operationSpace;

    @NonNull
    public final RecyclerView rclContent;

    /**
     * Only bind builds an instance, and only after all three lookups succeed.
     */
    private CommunityDelegateOperationQuestionListBinding(@NonNull LinearLayout rootView
            , @NonNull OperationCommonTitle commonTitle, @NonNull View operationSpace
            , @NonNull RecyclerView rclContent) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.operationSpace = operationSpace;
        this.rclContent = rclContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityDelegateOperationQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004667, new Class[]{LayoutInflater.class}, CommunityDelegateOperationQuestionListBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateOperationQuestionListBinding) proxyResult.result;
        } else {
            // Equivalent to inflate(inflater, null, false): no container and no attachment.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static CommunityDelegateOperationQuestionListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004668, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityDelegateOperationQuestionListBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateOperationQuestionListBinding) proxyResult.result;
        } else {
            // Passing false keeps the inflater's return value the layout root, the view bind
            // expects, even when parent is given.
            View root = inflater.inflate(R.layout.community_delegate_operation_question_list, parent, false);
            // When attachToParent is true, parent must not be null, since addView is invoked on
            // it.
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static CommunityDelegateOperationQuestionListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004669, new Class[]{View.class}, CommunityDelegateOperationQuestionListBinding.class);
        if (proxyResult.isSupported) {
            return (CommunityDelegateOperationQuestionListBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            missingId:
            {
                // Example: if commonTitle is missing, the break happens here with id equal to
                // R.id.commonTitle and neither later child is searched.
                OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id = R.id.commonTitle);
                if (commonTitle == null) {
                    break missingId;
                }

                View operationSpace = ViewBindings.findChildViewById(rootView, id = R.id.operationSpace);
                if (operationSpace == null) {
                    break missingId;
                }

                RecyclerView rclContent = ViewBindings.findChildViewById(rootView, id = R.id.rcl_content);
                if (rclContent == null) {
                    break missingId;
                }

                // rootView must be a LinearLayout, or the cast throws ClassCastException.
                return new CommunityDelegateOperationQuestionListBinding((LinearLayout) rootView
                        , commonTitle, operationSpace, rclContent);
            }
            // Only reached after a break, so id holds the lookup that returned null.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
