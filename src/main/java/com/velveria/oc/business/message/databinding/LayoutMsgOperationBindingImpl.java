/*
 * Concrete binding for the operation layout. It records changed variables as bits in mDirtyFlags,
 * and executeBindings applies only the view updates those bits select. Setters store the value,
 * set a bit, notify observers and request a rebind. executeBindings then snapshots and clears the
 * flags under the instance lock, reads the operation image and the hasOperation flag from the
 * conversation item, and pushes them through BindingAdapters. Clicks on operationView reach
 * onClick2 through a ViewOnClickCallback, which forwards the current item to the presenter. Most
 * methods first consult PatchProxy and skip their body when a redirect handles the call.
 */
package com.velveria.oc.business.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.message.BR;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bindingadapter.BindingAdapters;
import app.message2.ConversationItem;

public class LayoutMsgOperationBindingImpl extends LayoutMsgOperationBinding implements com.velveria.oc.business.message.generated.callback.ViewOnClickCallback.ClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to operationView only when
     * a full rebind runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bit 0: presenter, bit 1: msgModel, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutMsgOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from root. Going by the casts below, index 0 is the
        // root FrameLayout, 1 is contentLayout and 2 is operationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMsgOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalsania.load.widget.UniversalView) bindings[2]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.operationView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        // Links this binding to the root view, so later binding lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.velveria.oc.business.message.generated.callback.ViewOnClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // applies the item's values.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True while any bit is set. executeBindings resets the flags to 0.
                return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs. 0x4 passes both the 0x6 and 0x4 checks in executeBindings,
            // so it covers any pending bits.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5014058, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported)
            return (boolean)result.result;
        // Returns true only for the presenter or msgModel ids. Other ids change nothing and return
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((MessageListPresenter) variable);
        }
        else if (BR.msgModel == variableId) {
            setMsgModel((ConversationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsgModel(@Nullable ConversationItem msgModel) {
        if (PatchProxy.proxy(new Object[]{msgModel}, this, changeQuickRedirect, false, 5014060, new Class[]{ConversationItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mMsgModel = msgModel;
        synchronized(this) {
            // Sets bit 1, which the 0x6 mask in executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msgModel);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next pass are coalesced.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable MessageListPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 5014059, new Class[]{MessageListPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mPresenter = presenter;
        synchronized(this) {
            // executeBindings never tests bit 0, so a presenter-only change rebinds no views. The
            // presenter is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during binding
            // marks new work instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationItem msgModel = mMsgModel;
        boolean msgModelHasOperation = false;
        com.jalsania.community.entity.responsebody.RecommedBean.OperationBean msgModelOperationBean = null;
        String msgModelOperationBeanImage = null;

        // 0x6 means msgModel changed or a full rebind is pending. Example: after setMsgModel
        // alone, dirty is 0x2 and 0x2 & 0x6 = 2, so values are read. After setPresenter alone,
        // dirty is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the image null and hasOperation false, and both are still
                // passed to the adapters below.
                if (msgModel != null) {
                    // read msgModel.operationBean
                    msgModelOperationBean = msgModel.getOperationBean();
                    // read msgModel.hasOperation
                    msgModelHasOperation = msgModel.isHasOperation();
                }


                if (msgModelOperationBean != null) {
                    // read msgModel.operationBean.image
                    msgModelOperationBeanImage = msgModelOperationBean.getImage();
                }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.operationView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and visibility updates share one mask, so they are always applied together
            // from the same snapshot.
            BindingAdapters.setImage(this.operationView, msgModelOperationBeanImage);
            BindingAdapters.setVisibility(this.contentLayout, msgModelHasOperation);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 5014062, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.velveria.oc.business.message.ui.MessageListPresenter presenter = mPresenter;
        // msgModel
        ConversationItem msgModel = mMsgModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // Both fields are copied to locals first. A null presenter means the click is ignored,
        // while a null msgModel is passed on as-is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // sourceId is not checked, because this binding creates only the one callback.
            presenter.onOperationClick(msgModel);
        }
    }
}
