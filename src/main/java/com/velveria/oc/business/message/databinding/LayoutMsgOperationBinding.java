/*
 * Declares the abstract data-binding class for the message operation layout. It holds the two
 * bound views, the conversation item and presenter variables, and static factories that inflate or
 * bind that layout resource. Each non-deprecated factory first asks PatchProxy whether a redirect
 * handles the call and returns that result if it does. Otherwise it falls through to a deprecated
 * overload, passing DataBindingUtil's default component. The concrete subclass supplies the
 * setters, which write the protected fields that the getters return.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.message2.ConversationItem;

public abstract class LayoutMsgOperationBinding extends ViewDataBinding {
    /**
     * Passed to each PatchProxy.proxy call in this class. When the redirect reports a call as
     * supported, the proxied result replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final UniversalView operationView;

    @NonNull
    public final RCRelativeLayout contentLayout;

    @Bindable
    protected ConversationItem mMsgModel;

    @Bindable
    protected MessageListPresenter mPresenter;

    /**
     * The views arrive already resolved from the subclass's mapped bindings array.
     * _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    public LayoutMsgOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniversalView operationView, RCRelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operationView = operationView;
        this.contentLayout = contentLayout;
    }

    public abstract void setMsgModel(@Nullable ConversationItem msgModel);

    @Nullable
    public ConversationItem getMsgModel() {
        return mMsgModel;
    }

    public abstract void setPresenter(@Nullable MessageListPresenter presenter);

    @Nullable
    public MessageListPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutMsgOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Arguments are boxed into an Object[]. If isSupported is true, the redirect's result is
        // returned and inflation is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5014055, new Class[]{LayoutInflater.class}, LayoutMsgOperationBinding.class);
        if (result.isSupported)
            return (LayoutMsgOperationBinding)result.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMsgOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5014054, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMsgOperationBinding.class);
        if (result.isSupported)
            return (LayoutMsgOperationBinding)result.result;
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMsgOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_msg_operation and returns its binding. The cast relies
        // on that layout generating this binding type.
        return (LayoutMsgOperationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_operation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutMsgOperationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent, so the caller
        // must add binding.getRoot() itself.
        return (LayoutMsgOperationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_operation, null, false, component);
    }

    public static LayoutMsgOperationBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5014056, new Class[]{View.class}, LayoutMsgOperationBinding.class);
        if (result.isSupported)
            return (LayoutMsgOperationBinding)result.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMsgOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_msg_operation, otherwise the cast to this type fails.
        return (LayoutMsgOperationBinding)ViewDataBinding.bind(component, view, R.layout.layout_msg_operation);
    }
}
