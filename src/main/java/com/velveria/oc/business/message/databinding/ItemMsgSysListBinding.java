/*
 * Declares the views and the two bindable variables of the item_msg_sys_list row, along with
 * static factories that produce its binding. inflate and inflateWithParent inflate the layout
 * through ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. The
 * overloads that take no component use DataBindingUtil's default component. A concrete subclass
 * passes the views to the constructor and implements the two setters.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message2.ConversationItem;

public abstract class ItemMsgSysListBinding extends ViewDataBinding {
    /**
     * Used by each PatchProxy.proxy call in the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView ivIgnoreMsg;

    @NonNull
    public final UniversalView ivMsgList;

    @NonNull
    public final LinearLayout llMsgContent;

    @NonNull
    public final LinearLayout llMsgTag;

    /**
     * Row title view; the concrete binding fills it through bindTitle.
     */
    @NonNull
    public final LxLabel nameView;

    @NonNull
    public final TextView tvAit;

    @NonNull
    public final EllipsizeTextView tvMsgListSub;

    @NonNull
    public final LxLabel tvMsgListTime;

    @NonNull
    public final TextView tvMsgRedCount;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    @NonNull
    public final View vRed;

    @Bindable
    protected ConversationItem msgModel;

    /**
     * Target of the row's click and long-click callbacks; may be null, in which case clicks do
     * nothing.
     */
    @Bindable
    protected MessageListPresenter presenter;

    /**
     * Each view argument is stored as given; _localFieldCount is the number of observable fields
     * the base class tracks for change events.
     */
    public ItemMsgSysListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIgnoreMsg, UniversalView ivMsgList, LinearLayout llMsgContent, LinearLayout llMsgTag, LxLabel nameView, TextView tvAit, EllipsizeTextView tvMsgListSub, LxLabel tvMsgListTime, TextView tvMsgRedCount, View vLineBottom, View vLineTop, View vRed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIgnoreMsg = ivIgnoreMsg;
        this.ivMsgList = ivMsgList;
        this.llMsgContent = llMsgContent;
        this.llMsgTag = llMsgTag;
        this.nameView = nameView;
        this.tvAit = tvAit;
        this.tvMsgListSub = tvMsgListSub;
        this.tvMsgListTime = tvMsgListTime;
        this.tvMsgRedCount = tvMsgRedCount;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.vRed = vRed;
    }

    @NonNull
    public static ItemMsgSysListBinding inflate(@NonNull LayoutInflater inflater) {
        // The target is null because the method is static; a supported result is returned in place
        // of a new inflation.
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5014042, new Class[]{LayoutInflater.class},ItemMsgSysListBinding.class);
        if (proxyResult.isSupported){
            return (ItemMsgSysListBinding)proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgSysListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument list.
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5014041,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemMsgSysListBinding.class);

        if (proxyResult.isSupported){
            return (ItemMsgSysListBinding)proxyResult.result;
        }
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMsgSysListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_msg_sys_list under root and casts the resulting binding to this type;
        // component may be null.
        return (ItemMsgSysListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_sys_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMsgSysListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // container.
        return (ItemMsgSysListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_sys_list, null, false, component);
    }

    public static ItemMsgSysListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5014043,new Class[]{View.class},ItemMsgSysListBinding.class);
        if (proxyResult.isSupported){
            return (ItemMsgSysListBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMsgSysListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was inflated from item_msg_sys_list; the cast relies on the view
        // actually coming from that layout.
        return (ItemMsgSysListBinding)ViewDataBinding.bind(component, view, R.layout.item_msg_sys_list);
    }

    @Nullable
    public ConversationItem getMsgModel() {
        return msgModel;
    }

    /**
     * The concrete binding stores the model and schedules a rebind of the row.
     */
    public abstract void setMsgModel(@Nullable ConversationItem msgModel);

    @Nullable
    public MessageListPresenter getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable MessageListPresenter MessageListPresenter);
}
