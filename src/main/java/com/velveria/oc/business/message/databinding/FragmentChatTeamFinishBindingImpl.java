/*
 * Concrete binding for fragment_chat_team_finish that shows viewModel.pageState on the loading
 * view. The constructor maps the layout's views into four slots, hands three to the base class,
 * clears the root and loading-view tags, and invalidates everything. mDirtyFlags records what
 * changed: 0x1 when the observed pageState LiveData posts a value, 0x2 when setViewModel runs, 0x8
 * after invalidateAll. executeBindings acts when any of these bits (mask 0xb) is set. It reads
 * pageState.getValue().state, using 0 when any link is null, and passes the result to
 * MessageBindingAdapters.setLoadingState.
 */
package com.velveria.oc.business.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velveria.oc.business.message.BR;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.ui.ChatTeamFinishFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.message2.MessageListState;
import app.message.binding.MessageBindingAdapters;
import app.message3.MainMessageViewModel;

public class FragmentChatTeamFinishBindingImpl extends FragmentChatTeamFinishBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * This layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // toolbarView goes to slot 2 and rv_msg_list to slot 3; slots 0 and 1 hold the root and the
    // loading view, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarView, 2);
    sViewsWithIds.put(R.id.rv_msg_list, 3);
  }
  @NonNull
  private final ConstraintLayout constraintRoot;

  public FragmentChatTeamFinishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root, loading view, toolbar, message list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentChatTeamFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the pageState LiveData, registered as local field 0 in
    // executeBindings. Slots are passed in the base class's order of loading view, list, toolbar,
    // so index 3 comes before index 2.
    super(bindingComponent, root, 1
        , (LoadingView) bindings[1]
        , (XRecyclerView) bindings[3]
        , (AmToolBar) bindings[2]
        );
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.loadingView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the current state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, FragmentChatTeamFinishBindingImpl.changeQuickRedirect, false, 5014016, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Assigning 0x8 replaces the initial all-bits value of mDirtyFlags; 0x8 alone still
        // matches the 0xb mask.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including bits outside the 0xb mask, reports pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, FragmentChatTeamFinishBindingImpl.changeQuickRedirect, false, 5014017, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // Unknown variable ids return false, so the caller can tell the variable was not applied.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MainMessageViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((ChatTeamFinishFragment.PresenterHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainMessageViewModel ViewModel) {
    if (PatchProxy.proxy(new Object[]{ViewModel}, this, FragmentChatTeamFinishBindingImpl.changeQuickRedirect, false, 5014018, new Class[]{MainMessageViewModel.class}, Void.TYPE).isSupported) {
      return;
    }
    this.viewModel = ViewModel;
    synchronized(this) {
      // Replacing the view model sets bit 0x2, so pageState is read and registered again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings rather than running it now.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, FragmentChatTeamFinishBindingImpl.changeQuickRedirect, false, 5014019, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // Local field 0 is the pageState LiveData registered in executeBindings; any other id reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVmLiveData((MutableLiveData<MessageListState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmLiveData(MutableLiveData<MessageListState> VmLiveData, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; returning true asks the base class to
    // rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable ChatTeamFinishFragment.PresenterHolder ClickHandler) {
    // Only stores the handler: no dirty bit is set and no rebind is requested.
    this.clickHandler = ClickHandler;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, FragmentChatTeamFinishBindingImpl.changeQuickRedirect, false, 5014020, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared together under the lock, so a change arriving during binding
      // sets fresh flags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 when the view model, its pageState or the current value is null, so setLoadingState
    // then receives 0.
    int androidxDatabindingViewDataBindingSafeUnboxVmPageState0 = 0;
    LiveData<MessageListState> viewModelPageState = null;
    MessageListState androidxDatabindingViewDataBindingSafeUnboxVmPageStateGetValue1 = null;
    MainMessageViewModel viewModel = this.viewModel;

    // 0xb is 0x8 | 0x2 | 0x1: invalidateAll, a new view model, or a new pageState value.
    if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.pageState
          viewModelPageState = viewModel.pageState;
        }
        // Runs even when viewModelPageState is null, so the observer moves off the old LiveData
        // whenever the view model changes.
        updateLiveDataRegistration(0, viewModelPageState);

        if (viewModelPageState != null) {
          // read viewModel.pageState.getValue()
          androidxDatabindingViewDataBindingSafeUnboxVmPageStateGetValue1 = viewModelPageState.getValue();
        }

        if (androidxDatabindingViewDataBindingSafeUnboxVmPageStateGetValue1 != null) {
          // read viewModel.pageState.getValue().state
          androidxDatabindingViewDataBindingSafeUnboxVmPageState0 = androidxDatabindingViewDataBindingSafeUnboxVmPageStateGetValue1.state;
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // Uses the same 0xb mask, so the loading view is updated exactly when the state was read
      // again.
      MessageBindingAdapters.setLoadingState(this.loadingView, androidxDatabindingViewDataBindingSafeUnboxVmPageState0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
