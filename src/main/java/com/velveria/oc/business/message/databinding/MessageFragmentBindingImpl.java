/*
 * Turns MainMessageViewModel state into view updates for fragment_message. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and recomputes just the sections they select. pageState drives
 * the loading view, and notificationEnabled sets the visibility of both open-notification views,
 * each LiveData held in its own observer slot, 0 and 1. A tap on tvOpen comes back through
 * onClick2, which forwards to whatever ClickHandler is current.
 */
package com.velveria.oc.business.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velveria.oc.business.message.BR;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.generated.callback.ViewOnClickCallback;
import com.velveria.oc.business.message.ui.MessageFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message.binding.MessageBindingAdapters;
import app.message2.MessageListState;
import app.message3.MainMessageViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageFragmentBindingImpl extends MessageFragmentBinding implements ViewOnClickCallback.ClickListener {

  /**
   * No included layouts, so mapBindings resolves only plain views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Views found by id rather than by binding tag, mapped to their slots in the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // 0x1 list state, 0x2 open-notification flag, 0x4 vm, 0x8 click, 0x10 initial binding
  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Built once in the constructor and attached to tvOpen only on the initial pass.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarView, 4);
    sViewsWithIds.put(R.id.rv_msg_list, 5);
  }

  public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 to 3 are the tagged text and loading views, and 4 and 5 come
    // from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (LoadingView) bindings[3], (XRecyclerView) bindings[5], (AmToolBar) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
    // Every bit is set until invalidateAll below narrows the flags to the initial-binding bit.
    mDirtyFlags = -1L;
    mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings located these views through their layout tags, and the tags are cleared once the
    // views are held.
    mboundView0.setTag(null);
    loadingView.setTag(null);
    tvOpen.setTag(null);
    tvOpenMessage.setTag(null);
    // Lets the library find this binding again from its root view.
    setRootTag(root);
    mCallback2 = new ViewOnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014029, new Class[0], void.class).isSupported) {
      return;
    }
    // Taking and zeroing the flags inside the lock means a change that lands during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmMMutableLiveDataState = 0;
    MainMessageViewModel vm = mVm;
    Boolean vmIsShowOpenNotificationGetValue = null;
    int vmIsShowOpenNotificationVisibility = 0;
    // 0x17 covers every bit that affects a view value; a change to only the click handler (0x8)
    // skips all of it.
    if ((0x17L & dirtyFlags) != 0) {
      // 0x15 means list state, vm or initial binding. Example: setVm sets 0x4, so both this block
      // and the 0x16 block run.
      if ((dirtyFlags & 0x15L) != 0) {

        LiveData<MessageListState> vmMMutableLiveData = null;
        if (vm != null) {
          vmMMutableLiveData = vm.pageState;
        }
        // Moves slot 0 onto the current pageState and drops the observer on an older one; with a
        // null vm or null value the state stays 0.
        updateLiveDataRegistration(0, vmMMutableLiveData);

        MessageListState vmMMutableLiveDataGetValue = null;
        if (vmMMutableLiveData != null) {
          vmMMutableLiveDataGetValue = vmMMutableLiveData.getValue();
        }
        if (vmMMutableLiveDataGetValue != null) {
          vmMMutableLiveDataState = vmMMutableLiveDataGetValue.state;
        }
      }
      if ((dirtyFlags & 0x16L) != 0) {

        LiveData<Boolean> vmIsShowOpenNotification = null;
        if (vm != null) {
          vmIsShowOpenNotification = vm.notificationEnabled;
        }
        // Slot 1 follows notificationEnabled the same way; a null LiveData or null value unboxes
        // to false, so both views end up VISIBLE.
        updateLiveDataRegistration(1, vmIsShowOpenNotification);

        if (vmIsShowOpenNotification != null) {
          vmIsShowOpenNotificationGetValue = vmIsShowOpenNotification.getValue();
        }

        boolean vmIsShowOpenNotificationBoolean = ViewDataBinding.safeUnbox(vmIsShowOpenNotificationGetValue);
        if ((dirtyFlags & 0x16L) != 0) {
          if (vmIsShowOpenNotificationBoolean) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

        // both open-notification views are hidden while the flag is set
        vmIsShowOpenNotificationVisibility = vmIsShowOpenNotificationBoolean
                ? View.GONE
                : View.VISIBLE;
      }
    }
    if ((0x15L & dirtyFlags) != 0) {
      // Runs on list-state, vm or initial bits and passes the int state even when it fell back to
      // 0.
      MessageBindingAdapters.setLoadingState(this.loadingView, vmMMutableLiveDataState);
    }
    if ((0x10L & dirtyFlags) != 0) {
      // The listener object never changes, so it is set only on the initial pass.
      this.tvOpen.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Both views always receive the same visibility value.
      this.tvOpen.setVisibility(vmIsShowOpenNotificationVisibility);
      this.tvOpenMessage.setVisibility(vmIsShowOpenNotificationVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick2(int id, View callbackArg_0) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, callbackArg_0}, this, changeQuickRedirect, false, 5014030, new Class[]{int.class, View.class}, Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    // mClick is read when the tap happens, so a handler set after binding still works; with none
    // set the tap does nothing, and the callback id is not checked.
    MessageFragment.ClickHandler uiclickHandler = mClick;
    boolean uiclickHandlerJavaLangObjectNull = false;
    uiclickHandlerJavaLangObjectNull = (uiclickHandler) != (null);
    if (uiclickHandlerJavaLangObjectNull) {
        uiclickHandler.openNotificationSettings();
    }
  }
  @Override
  public void invalidateAll() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5014024, new Class[]{}, Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    synchronized (this) {
      // Assigns instead of ORing, since 0x10 alone already selects every section of
      // executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, including right after construction.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5014028, new Class[]{int.class, Object.class, int.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings; returning true
    // asks the library to schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeVm((LiveData<MessageListState>) object, fieldId);
        case 1 :
            return onChangeVmIsShowOpenNotification((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(LiveData<MessageListState> VmMMutableLiveData, int fieldId) {
    // LiveData changes are reported as BR._all; any other field id is ignored and causes no
    // rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsShowOpenNotification(LiveData<Boolean> VmIsShowOpenNotification, int fieldId) {
    // Marks only the notification bit, so the next pass recomputes visibility and leaves the
    // loading view alone.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5014025, new Class[]{int.class, Object.class}, boolean.class);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Unknown ids return false so the caller learns this layout has no such variable.
    if (BR.vm == variableId) {
      setVm((MainMessageViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((MessageFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainMessageViewModel Vm) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Vm}, MessageFragmentBindingImpl.this, changeQuickRedirect, false, 5014026, new Class[]{MainMessageViewModel.class}, Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    // The field is stored first, then the flag, then the rebind request, so the pass that follows
    // sees the new model.
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable MessageFragment.ClickHandler Click) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Click}, MessageFragmentBindingImpl.this, changeQuickRedirect, false, 5014027, new Class[]{MessageFragment.ClickHandler.class}, Void.TYPE);
    if (proxyResult.isSupported) {
      return;
    }
    // Only 0x8 is set, and no view section checks that bit, so the rebind updates nothing visible.
    this.mClick = Click;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }
}
