/*
 * Data-binding implementation for the check-in map screen that keeps four views in step with the
 * selected nearby place held by MapViewModel and routes four clicks to a
 * CheckInMapActivity.MapActionBridge handler. Setting vm, setting the handler, or a change in the
 * observed selectedLive LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and redraws only what the set bits cover. Clicks
 * from the ClickCallback listeners arrive in onClick with source ids 1 to 4, which read the
 * handler and view model at click time. Most methods first offer the call to PatchProxy and skip
 * their own body when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bindingadapter.BindingAdapters;

import com.jalsania.user.entity.responsebody.MapNearByRes;
import com.velveria.oc.m01.BR;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.generated.callback.ClickCallback;
import com.velveria.oc.m01.view.gui.map.CheckInMapActivity;
import com.velveria.oc.m01.view.gui.map.viewmodel.MapViewModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class CheckInMapBinding extends ActivityPunchInMapBinding implements ClickCallback.ClickCallbackListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.map, 9);
    sViewsWithIds.put(R.id.ll_view, 10);
    sViewsWithIds.put(R.id.v_standing, 11);
    sViewsWithIds.put(R.id.rl_one_pic_root, 12);
  }
  // views
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @androidx.annotation.Nullable
  private final android.view.View.OnClickListener clickListener4;
  /**
   * The number in each listener's name is the source id its ClickCallback passes to onClick;
   * executeBindings attaches 1 to ivBack, 2 to icRefresh, 3 to clView and 4 to ivNavigate.
   */
  @androidx.annotation.Nullable
  private final android.view.View.OnClickListener clickListener2;
  @androidx.annotation.Nullable
  private final android.view.View.OnClickListener clickListener3;
  @androidx.annotation.Nullable
  private final android.view.View.OnClickListener clickListener1;

  public CheckInMapBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 13 is the size of the bindings array: the highest slot the constructor reads is 12, plus
    // one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CheckInMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 is the number of locally observed fields; updateLiveDataRegistration in
    // executeBindings uses slot 0 for selectedLive.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.prilania.android.view.iconfont.IconFontImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[10]
        , (com.velveria.oc.m01.view.gui.map.M01MapView) bindings[9]
        , (com.gcssloop.widget.RCRelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.jalsania.load.widget.UniversalView) bindings[4]
        , (android.view.View) bindings[11]
        );
    // Clears the tags mapBindings used to find these views, now that they are held in fields.
    this.clView.setTag(null);
    this.icRefresh.setTag(null);
    this.ivBack.setTag(null);
    this.ivNavigate.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAddress.setTag(null);
    this.tvDes.setTag(null);
    this.tvDistance.setTag(null);
    this.uvImg.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    clickListener4 = new ClickCallback(this, 4);
    clickListener2 = new ClickCallback(this, 2);
    clickListener3 = new ClickCallback(this, 3);
    clickListener1 = new ClickCallback(this, 1);
    // Sets only bit 0x8, so the first executeBindings attaches the click listeners and fills every
    // bound view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004397, new Class[0], Void.TYPE).isSupported) {
        return  /* void */;
    }
    long dirtyFlags = 0;
    // Reading and clearing under the lock means flags set by another thread during this pass are
    // kept for the next pass rather than lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String vmSelectedLiveGetSurfacePlot = null;
    int vmSelectedLiveGetCheckInNum = 0;
    java.lang.String vmSelectedLiveGetCheckInNumAndroidStringHavaPunchePersons = null;
    java.lang.String vmSelectedLiveGetCheckInNumVmSelectedLiveGetNameAndroidStringHavaNoPunchePersons = null;
    MapViewModel vm = viewModel;
    java.lang.String vmSelectedLiveGetName = null;
    boolean vmSelectedLiveGetCheckInNumIntegerPARSEINT00 = false;
    double vmSelectedLiveGetDistance = 0;
    LiveData VmSelectedLive = null;
    MapNearByRes vmSelectedLiveGet = null;

    // 0xb is 0x1 | 0x2 | 0x8: a change in selectedLive, a new vm or a full rebind recomputes the
    // place values, while 0x4 (handler) alone does not.
    if ((dirtyFlags & 0xbL) != 0) {


        if (vm != null) {
            // read vm.selectedLive
            VmSelectedLive = vm.getSelectedLive();
        }
        // Registers whatever getSelectedLive returned in slot 0, so later value changes reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, VmSelectedLive);


        if (VmSelectedLive != null) {
            // read vm.selectedLive.get()
            vmSelectedLiveGet = (MapNearByRes) VmSelectedLive.getValue();
        }


        // If vm, selectedLive or its value is null, the defaults remain: null name and surface
        // plot, distance 0 and checkInNum 0, so tvDes shows the no-check-in string.
        if (vmSelectedLiveGet != null) {
            // read vm.selectedLive.get().checkInNum
            vmSelectedLiveGetCheckInNum = vmSelectedLiveGet.getCheckInNum();
            // read vm.selectedLive.get().distance
            vmSelectedLiveGetDistance = vmSelectedLiveGet.getDistance();
            // read vm.selectedLive.get().surfacePlot
            vmSelectedLiveGetSurfacePlot = vmSelectedLiveGet.getSurfacePlot();
            // read vm.selectedLive.get().name
            vmSelectedLiveGetName = vmSelectedLiveGet.getName();
        }


        // read (vm.selectedLive.get().checkInNum) == (0)
        vmSelectedLiveGetCheckInNumIntegerPARSEINT00 = (vmSelectedLiveGetCheckInNum) == (0);
        // Records which tvDes text is needed, 0x10 for a count of zero and 0x20 otherwise, so the
        // count string is formatted only when it is used.
        if((dirtyFlags & 0xbL) != 0) {
            if(vmSelectedLiveGetCheckInNumIntegerPARSEINT00) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // For example, checkInNum 3 is passed as Integer 3 to the hava_punche_persons format string; a
    // count of 0 skips this step.
    if ((dirtyFlags & 0x20L) != 0) {
        // read @string/hava_punche_persons(vm.selectedLive.get().checkInNum)
        vmSelectedLiveGetCheckInNumAndroidStringHavaPunchePersons = tvDes.getResources().getString(R.string.hava_punche_persons, Integer.valueOf(vmSelectedLiveGetCheckInNum));
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // read (vm.selectedLive.get().checkInNum) == (0) ? @string/hava_no_punche_persons : @string/hava_punche_persons(vm.selectedLive.get().checkInNum)
        vmSelectedLiveGetCheckInNumVmSelectedLiveGetNameAndroidStringHavaNoPunchePersons = ((vmSelectedLiveGetCheckInNumIntegerPARSEINT00) ? (tvDes.getResources().getString(R.string.hava_no_punche_persons)) : (vmSelectedLiveGetCheckInNumAndroidStringHavaPunchePersons));
    }
    // Listeners are attached only on a full rebind; a new handler needs no reattaching because the
    // listeners call onClick, which reads the handler on every click.
    if ((dirtyFlags & 0x8L) != 0) {

        this.clView.setOnClickListener(clickListener3);
        this.icRefresh.setOnClickListener(clickListener2);
        this.ivBack.setOnClickListener(clickListener1);
        this.ivNavigate.setOnClickListener(clickListener4);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmSelectedLiveGetName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, vmSelectedLiveGetCheckInNumVmSelectedLiveGetNameAndroidStringHavaNoPunchePersons);
        // Distance and surface plot go through the project's binding adapters; with no selected
        // place they receive 0 and null.
        BindingAdapters.bindDistance(this.tvDistance, vmSelectedLiveGetDistance);
        BindingAdapters.bindSurfacePlot(this.uvImg, vmSelectedLiveGetSurfacePlot);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg}, this, changeQuickRedirect, false, 5004398, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
        return;
    }

    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // vm.selectedLive != null
    boolean vmSelectedLiveJavaLangObjectNull = false;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // vm.selectedLive.get()
    MapNearByRes vmSelectedLiveGet = null;
    // vm
    MapViewModel vm = viewModel;
    // vm.selectedLive
    LiveData VmSelectedLive = null;
    // handler
    CheckInMapActivity.MapActionBridge handler = this.handler;



        // sourceId comes from the ClickCallback listener, and ids other than 1 to 4 do nothing; a
        // null handler turns every case into a no-op.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.closeActivity();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.requestLocationAndCenter();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (vm) != (null);
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);


                // Cases 3 and 4 also need vm and a non-null selectedLive; the LiveData's value may
                // still be null and is passed to the handler unchanged.
                if (handlerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // vm.selectedLive
                    VmSelectedLive = vm.getSelectedLive();
                    // vm.selectedLive != null
                    vmSelectedLiveJavaLangObjectNull = (VmSelectedLive) != (null);


                    if (vmSelectedLiveJavaLangObjectNull) {


                        // vm.selectedLive.get()
                        vmSelectedLiveGet = (MapNearByRes) VmSelectedLive.getValue();

                        // handler.openCommunityLocation(vm.selectedLive.get())
                        handler.openCommunityLocation(vmSelectedLiveGet);
                    }
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (vm) != (null);
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // vm.selectedLive
                    VmSelectedLive = vm.getSelectedLive();
                    // vm.selectedLive != null
                    vmSelectedLiveJavaLangObjectNull = (VmSelectedLive) != (null);


                    if (vmSelectedLiveJavaLangObjectNull) {


                        // vm.selectedLive.get()
                        vmSelectedLiveGet = (MapNearByRes) VmSelectedLive.getValue();

                        // handler.openMapAppNavigation(vm.selectedLive.get())
                        handler.openMapAppNavigation(vmSelectedLiveGet);
                    }
                }
                break;
            }
        }
  }
  // dirty flag
  // 0x1: vm.selectedLive, 0x2: vm, 0x4: handler, 0x8: rebind all,
  // 0x10: checkInNum == 0, 0x20: checkInNum != 0
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * This assigns rather than ORs, since 0x8 alone already triggers every update executeBindings() makes.
   */
  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004392, new Class[0], Void.TYPE).isSupported) {
        return  /* void */;
    }
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    // Schedules executeBindings to run later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            // Any set bit counts, including 0x4 from setHandler, even though executeBindings does
            // nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5004393, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Returns false for ids other than BR.vm and BR.click, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
          setViewModel((MapViewModel) variable);
        } else if (BR.click == variableId) {
          setHandler((CheckInMapActivity.MapActionBridge) variable);
        } else {
          variableSet = false;
        }
            return variableSet;
    }

  @Override
  public void setViewModel(@androidx.annotation.Nullable MapViewModel ViewModel) {
    if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5004394, new Class[]{MapViewModel.class}, Void.TYPE).isSupported) {
        return;
    }
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls inside 0xb, so the next executeBindings() rereads selectedLive from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setHandler(@androidx.annotation.Nullable CheckInMapActivity.MapActionBridge Handler) {
   if (PatchProxy.proxy(new Object[]{Handler}, this, changeQuickRedirect, false, 5004395, new Class[]{CheckInMapActivity.MapActionBridge.class}, Void.TYPE).isSupported) {
        return;
    }
    this.handler = Handler;
    synchronized(this) {
            // Bit 0x4 is tested nowhere in executeBindings(); the new handler takes effect on the next click.
            mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5004396, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Field id 0 is the slot selectedLive is passed under in executeBindings(); other ids are not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeVmNearByResLiveData((androidx.lifecycle.MutableLiveData<MapNearByRes>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmNearByResLiveData(androidx.lifecycle.MutableLiveData<MapNearByRes> VmNearByResLiveData, int fieldId) {
    // Only fieldId BR._all sets 0x1 and reports the change as handled; 0x1 is inside 0xb, so the
    // next executeBindings redraws the place views.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
