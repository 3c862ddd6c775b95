/*
 * Binds a system-message row to a ConversationItem (msgModel) and a MessageListPresenter
 * (presenter), using the same two-phase flow as the ordinary row binding. setMsgModel and
 * setPresenter record a dirty bit and request a rebind. executeBindings then takes and clears the
 * bits, reads the model's fields and hands them to MessageBindingAdapters, attaching the root
 * listeners only after a full invalidation. onClick2 and onLongClick2 read presenter and msgModel
 * when the click happens. Most methods defer to PatchProxy first when it reports the call as
 * supported.
 */
package com.velveria.oc.business.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.message.BR;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.generated.callback.ViewOnClickCallback;
import com.velveria.oc.business.message.generated.callback.ViewOnLongClickCallback;
import com.velveria.oc.business.message.ui.MessageListPresenter;
import com.velveria.oc.business.message.widget.MessageLabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.binding.MessageBindingAdapters;
import app.message2.ConversationBean;
import app.message2.ConversationItem;

public class ItemMsgSysListBindingImpl extends ItemMsgSysListBinding implements ViewOnLongClickCallback.LongClickListener, ViewOnClickCallback.ClickListener {
    /**
     * Shared by all instances; passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are located by id and placed in bindings slots 10 to 13; tagged views
        // fill slots 0 to 9.
        sViewsWithIds.put(R.id.v_line_top, 10);
        sViewsWithIds.put(R.id.ll_msg_tag, 11);
        sViewsWithIds.put(R.id.ll_msg_content, 12);
        sViewsWithIds.put(R.id.v_line_bottom, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final MessageLabelWidget msgLabel;
    // variables
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemMsgSysListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 14-slot array, one slot per bound view, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemMsgSysListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow ItemMsgSysListBinding's constructor; 0 observable local
        // fields means onFieldChange is never called with real work.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.jalsania.load.widget.UniversalView) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (com.prilania.android.view.LxLabel) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.prilania.android.view.EllipsizeTextView) bindings[6]
                , (com.prilania.android.view.LxLabel) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
        );
        // Clears the tag each view carried for mapBindings; setRootTag then tags the root so it
        // maps back to this binding.
        this.ivIgnoreMsg.setTag(null);
        this.ivMsgList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgLabel = (MessageLabelWidget) bindings[3];
        this.msgLabel.setTag(null);
        this.nameView.setTag(null);
        this.tvAit.setTag(null);
        this.tvMsgListSub.setTag(null);
        this.tvMsgListTime.setTag(null);
        this.tvMsgRedCount.setTag(null);
        this.vRed.setTag(null);
        setRootTag(root);
        // listeners
        longClickListener = new ViewOnLongClickCallback(this, 2);
        clickListener = new ViewOnClickCallback(this, 1);
        // Ensures the first executeBindings binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setMsgModel(@Nullable ConversationItem msgModel) {
        // A supported PatchProxy call skips storing the model and skips the rebind.
        if (PatchProxy.proxy(new Object[]{msgModel}, this, changeQuickRedirect, false, 5014046, new Class[]{ConversationItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.msgModel = msgModel;
        synchronized (this) {
            // Bit 0x1 flags the model; ORing keeps any other pending bits until executeBindings
            // takes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msgModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable MessageListPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 5014047, new Class[]{MessageListPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter = presenter;
        synchronized (this) {
            // Only bit 0x2 is set, which neither check in executeBindings (0x5, 0x4) covers, so no
            // views redraw; the presenter is read directly when a click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask, such as the all-ones initial value, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 alone passes both the 0x5 and the 0x4 checks, so
            // every view and both listeners are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5014045, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter; an unrecognised id changes nothing and
        // returns false.
        if (BR.msgModel == variableId) {
            setMsgModel((ConversationItem) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((MessageListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Reading and zeroing the flags together under the lock keeps a setter running
            // concurrently from losing its bit; it will trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean msgModelTop = false;
        java.lang.Long msgModelMsgTime = null;
        ConversationBean msgModelConversationBean = null;
        boolean msgModelShowNoDisturb = false;
        boolean msgModelHasAit = false;
        java.lang.String msgModelHeadType = null;
        java.lang.String msgModelSubTitle = null;
        boolean msgModelNoDisturb = false;
        java.lang.String msgModelHeadUrl = null;
        int msgModelNoDisturbUnread = 0;
        int msgModelUnReadCount = 0;
        java.lang.String msgModelTitle = null;
        long msgTimeLong = 0;
        ConversationItem msgModel = this.msgModel;

        // Entered for a model change (0x1) or full invalidation (0x4). A null msgModel leaves all
        // defaults: null strings, false flags, zero counts, and msgTimeLong 0, since safeUnbox
        // maps a null Long to 0.
        if ((dirtyFlags & 0x5L) != 0) {


            if (msgModel != null) {
                // read msgModel.top
                msgModelTop = msgModel.isTop();
                // read msgModel.msgTime
                msgModelMsgTime = msgModel.getMsgTime();
                // read msgModel.conversationBean
                msgModelConversationBean = msgModel.getConversationBean();
                // read msgModel.showNoDisturb
                msgModelShowNoDisturb = msgModel.isShowNoDisturb();
                // read msgModel.hasAit
                msgModelHasAit = msgModel.isHasAit();
                // read msgModel.headType
                msgModelHeadType = msgModel.getHeadType();
                // read msgModel.subTitle
                msgModelSubTitle = msgModel.getSubTitle();
                // read msgModel.noDisturb
                msgModelNoDisturb = msgModel.isNoDisturb();
                // read msgModel.headUrl
                msgModelHeadUrl = msgModel.getHeadUrl();
                // read msgModel.noDisturbUnread
                msgModelNoDisturbUnread = msgModel.getNoDisturbUnread();
                // read msgModel.unReadCount
                msgModelUnReadCount = msgModel.getUnReadCount();
                // read msgModel.title
                msgModelTitle = msgModel.getTitle();
            }
            // read safeUnbox(msgModel.msgTime)
            msgTimeLong = ViewDataBinding.safeUnbox(msgModelMsgTime);


        }

        // All row views are refreshed together from the snapshot taken above; the head type and
        // conversationBean travel with the title, image and subtitle so each adapter can vary its
        // output by them.
        if ((dirtyFlags & 0x5L) != 0) {

            MessageBindingAdapters.bindNoDisturb(this.ivIgnoreMsg, msgModelNoDisturb);
            MessageBindingAdapters.bindImage(this.ivMsgList, msgModelHeadUrl, msgModelHeadType, msgModelConversationBean);
            MessageBindingAdapters.bindTop(this.rootLayout, msgModelTop);
            MessageBindingAdapters.bindItemLabel(this.msgLabel, msgModelConversationBean);
            MessageBindingAdapters.bindTitle(this.nameView, msgModelTitle, msgModelHeadType, msgModelConversationBean);
            MessageBindingAdapters.bindAit(this.tvAit, msgModelHasAit);
            // The subtitle depends on the text plus the no-disturb, muted-unread and mention
            // values, so any of them changing needs a model rebind.
            MessageBindingAdapters.bindSubtitle(this.tvMsgListSub, msgModelSubTitle, msgModelHeadType, msgModelConversationBean, msgModelShowNoDisturb, msgModelNoDisturbUnread, msgModelHasAit);
            MessageBindingAdapters.bindTime(this.tvMsgListTime, msgTimeLong, msgModelHeadType);
            // Count and no-disturb flag are passed together, so the badge reflects both.
            MessageBindingAdapters.bindUnreadCount(this.tvMsgRedCount, msgModelUnReadCount, msgModelNoDisturb);
            MessageBindingAdapters.bindNoDisturbRedDot(this.vRed, msgModelShowNoDisturb);
        }
        // Listeners are fixed objects, so attaching them once per full invalidation suffices.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            this.rootLayout.setOnLongClickListener(longClickListener);
        }

    }
    // callback impls
    @Override
    public final boolean onLongClick2(int sourceId, android.view.View callbackArg_0) {
        // A supported PatchProxy result is returned directly as the long-click consumed flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 5014049, new Class[]{Integer.TYPE, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // presenter
        MessageListPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // msgModel
        ConversationItem msgModel = this.msgModel;
        // presenter.onItemLongClick(msgModel)
        boolean presenterOnItemLongClickMsgModel = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        // No presenter yields false, leaving the long click unconsumed; otherwise the presenter's
        // boolean is returned. msgModel is passed even when null.
        if (presenterJavaLangObjectNull) {


            presenterOnItemLongClickMsgModel = presenter.onItemLongClick(msgModel);
            presenterJavaLangObjectNull = presenterOnItemLongClickMsgModel;
        }
        return presenterJavaLangObjectNull;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 5014050, new Class[]{int.class, android.view.View.class}, void.class).isSupported) {
            return;
        }
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        MessageListPresenter presenter = this.presenter;
        ConversationItem msgModel = this.msgModel;
        // Without a presenter the click does nothing; otherwise onItemTrack gets the current
        // model, possibly null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemTrack(msgModel);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): msgModel
//   flag 1 (0x2L): presenter
//   flag 2 (0x4L): invalidate all
//flag mapping end
