/*
 * Binds one conversation row to a ConversationItem and a MessageListPresenter. Each setter stores
 * its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads every displayed field from the item and pushes them through
 * MessageBindingAdapters, attaching the root's click listeners only on a full invalidation. Clicks
 * and long clicks on the root come back through onClick2 and onLongClick2, which read the item and
 * listener at click time, so a listener change needs no view rebind. Most methods first ask
 * PatchProxy and return its result instead when it reports the call as supported.
 */
package com.velveria.oc.business.message.databinding;

import android.view.View;

import com.velveria.oc.business.message.BR;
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

public class ItemMsgListBindingImpl extends ItemMsgListBinding implements com.velveria.oc.business.message.generated.callback.ViewOnLongClickCallback.LongClickListener, com.velveria.oc.business.message.generated.callback.ViewOnClickCallback.ClickListener {
    /**
     * Shared by every instance; it is passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry no binding tag are found by id instead; each id maps to its slot in the
        // bindings array (10 to 13), after the tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velveria.oc.business.message.R.id.v_line_top, 10);
        sViewsWithIds.put(com.velveria.oc.business.message.R.id.ll_msg_tag, 11);
        sViewsWithIds.put(com.velveria.oc.business.message.R.id.ll_msg_content, 12);
        sViewsWithIds.put(com.velveria.oc.business.message.R.id.v_line_bottom, 13);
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

    public ItemMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one slot per bound view, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order. The 0 means no
        // observable fields are tracked, which is why onFieldChange never has work to do.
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
        // Clears the tag mapBindings read to locate each view; only the root gets a new tag, from
        // setRootTag, which links the view back to this binding.
        this.ivIgnoreMsg.setTag(null);
        this.ivMsgList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgLabel = (MessageLabelWidget) bindings[3];
        this.msgLabel.setTag(null);
        this.name.setTag(null);
        this.tvAit.setTag(null);
        this.tvMsgListSub.setTag(null);
        this.tvMsgListTime.setTag(null);
        this.tvMsgRedCount.setTag(null);
        this.vRed.setTag(null);
        setRootTag(root);
        // listeners
        longClickListener = new com.velveria.oc.business.message.generated.callback.ViewOnLongClickCallback(this, 2);
        clickListener = new com.velveria.oc.business.message.generated.callback.ViewOnClickCallback(this, 1);
        // Marks everything dirty, so the first executeBindings fills all views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ConversationItem Item) {
        // When PatchProxy reports the call as supported, the method returns without storing the
        // item or scheduling a rebind.
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 5014036, new Class[]{ConversationItem.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; it is ORed in so bits from other pending changes
            // survive until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msgModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable MessageListPresenter Listener) {
        if (PatchProxy.proxy(new Object[]{Listener}, this, changeQuickRedirect, false, 5014037, new Class[]{MessageListPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings tests just 0x5 and 0x4, so a listener
            // change alone redraws nothing; the click callbacks read mListener when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigned rather than ORed: 0x4 overrides any pending bits because 0x4 & 0x5 is
            // nonzero, so both binding blocks run anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5014035, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Maps a layout variable id to its typed setter; any other id changes nothing and returns
        // false.
        if (BR.msgModel == variableId) {
            setItem((ConversationItem) variable);
        }
        else if (BR.presenter == variableId) {
            setListener((MessageListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemTop = false;
        java.lang.Long itemMsgTime = null;
        ConversationBean itemConversationBean = null;
        boolean itemShowNoDisturb = false;
        boolean itemHasAit = false;
        java.lang.String itemHeadType = null;
        java.lang.String itemSubTitle = null;
        boolean itemNoDisturb = false;
        java.lang.String itemHeadUrl = null;
        int itemNoDisturbUnread = 0;
        int itemUnReadCount = 0;
        java.lang.String itemTitle = null;
        long msgTimeLong = 0;
        ConversationItem item = mItem;

        // Runs on an item change (0x1) or a full invalidation (0x4). With a null item every value
        // keeps its default above: null strings, false flags, zero counts, and a time of 0,
        // because safeUnbox turns a null Long into 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.top
                    itemTop = item.isTop();
                    // read item.msgTime
                    itemMsgTime = item.getMsgTime();
                    // read item.conversationBean
                    itemConversationBean = item.getConversationBean();
                    // read item.showNoDisturb
                    itemShowNoDisturb = item.isShowNoDisturb();
                    // read item.hasAit
                    itemHasAit = item.isHasAit();
                    // read item.headType
                    itemHeadType = item.getHeadType();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.noDisturb
                    itemNoDisturb = item.isNoDisturb();
                    // read item.headUrl
                    itemHeadUrl = item.getHeadUrl();
                    // read item.noDisturbUnread
                    itemNoDisturbUnread = item.getNoDisturbUnread();
                    // read item.unReadCount
                    itemUnReadCount = item.getUnReadCount();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            // read safeUnbox(item.msgTime)
            msgTimeLong = androidx.databinding.ViewDataBinding.safeUnbox(itemMsgTime);



            }

            // Every adapter gets the values read in the block above in a single pass; head type
            // and conversationBean go along with the text so each adapter can pick its own
            // presentation.
            if ((dirtyFlags & 0x5L) != 0) {

                MessageBindingAdapters.bindNoDisturb(this.ivIgnoreMsg, itemNoDisturb);
                MessageBindingAdapters.bindImage(this.ivMsgList, itemHeadUrl, itemHeadType, itemConversationBean);
                MessageBindingAdapters.bindTop(this.rootLayout, itemTop);
                MessageBindingAdapters.bindItemLabel(this.msgLabel, itemConversationBean);
                MessageBindingAdapters.bindTitle(this.name, itemTitle, itemHeadType, itemConversationBean);
                MessageBindingAdapters.bindAit(this.tvAit, itemHasAit);
                // The subtitle adapter receives the text together with the no-disturb,
                // muted-unread and mention values, so its output depends on all of them.
                MessageBindingAdapters.bindSubtitle(this.tvMsgListSub, itemSubTitle, itemHeadType, itemConversationBean, itemShowNoDisturb, itemNoDisturbUnread, itemHasAit);
                MessageBindingAdapters.bindTime(this.tvMsgListTime, msgTimeLong, itemHeadType);
                // The unread badge is bound from both the count and the no-disturb flag, so
                // changing either one requires an item rebind.
                MessageBindingAdapters.bindUnreadCount(this.tvMsgRedCount, itemUnReadCount, itemNoDisturb);
                MessageBindingAdapters.bindNoDisturbRedDot(this.vRed, itemShowNoDisturb);
            }
            // Only on a full invalidation: the listener objects never change, so attaching them
            // once after invalidateAll is enough.
            if ((dirtyFlags & 0x4L) != 0) {

                this.rootLayout.setOnClickListener(clickListener);
                this.rootLayout.setOnLongClickListener(longClickListener);
            }

    }
    // callback impls
    @Override
    public final boolean onLongClick2(int sourceId, android.view.View callbackArg_0) {
        // A supported PatchProxy result becomes the return value and so decides whether the long
        // press is treated as handled.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 5014039, new Class[]{Integer.TYPE, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        MessageListPresenter listener = mListener;
        ConversationItem item = mItem;
        // listener.onItemLongClick(item)
        boolean listenerOnItemLongClickItem = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the method returns false, so Android treats the long click as not
        // consumed; otherwise it returns the listener's answer. The item is passed even when it is
        // null.
        if (listenerJavaLangObjectNull) {
            // listener.onItemLongClick(item)

            listenerOnItemLongClickItem = listener.onItemLongClick(item);
            listenerJavaLangObjectNull = listenerOnItemLongClickItem;
        }
        return listenerJavaLangObjectNull;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        if(PatchProxy.proxy(new Object[]{sourceId,callbackArg_0},  this, changeQuickRedirect, false,5014040,new Class[]{int.class,android.view.View.class},void.class).isSupported){
            return;
        }
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        MessageListPresenter listener = mListener;
        ConversationItem item = mItem;

        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener the click is silently dropped; otherwise onItemTrack receives the
        // current item, which may be null.
        if (listenerJavaLangObjectNull) {
            // listener.onItemTrack(item)

            listener.onItemTrack(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): listener
//   flag 2 (0x4L): invalidate all
//flag mapping end
