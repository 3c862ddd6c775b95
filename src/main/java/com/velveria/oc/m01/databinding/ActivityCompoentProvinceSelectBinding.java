/*
 * Binds the province-select screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_compoent_province_select without attaching it, adds it to a parent only when
 * asked, and passes it to bind. bind looks up each required child by ID in a fixed order and
 * builds the holder, or throws a NullPointerException that names the first ID it cannot find.
 * Every public static method first hands its call to PatchProxy.proxy and returns that result
 * instead whenever the proxy reports it as supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.ClearableEditText;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.view.SideIndexBar;

public final class ActivityCompoentProvinceSelectBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class, before each method runs its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as flRoot, because bind casts the one root view to LinearLayout for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etProvince;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final AmToolBar tbSetting;

  @NonNull
  public final TextView tvOverlay;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view, so no field is ever null.
   */
  private ActivityCompoentProvinceSelectBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText etProvince,
      @NonNull LinearLayout flRoot, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvProvince, @NonNull SideIndexBar sideIndexBar,
      @NonNull AmToolBar tbSetting, @NonNull TextView tvOverlay) {
    this.rootView = rootView;
    this.etProvince = etProvince;
    this.flRoot = flRoot;
    this.loadingView = loadingView;
    this.rvProvince = rvProvince;
    this.sideIndexBar = sideIndexBar;
    this.tbSetting = tbSetting;
    this.tvOverlay = tvOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompoentProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy receives the arguments, their parameter types and the return type. If it reports
    // isSupported, its result is cast to this binding and returned, and the normal inflate is
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},     null, changeQuickRedirect, true,5004245, new Class[]{LayoutInflater.class}, ActivityCompoentProvinceSelectBinding.class);
    if(result.isSupported){
      return (ActivityCompoentProvinceSelectBinding)result.result;
    }
    // Delegates with no parent and attachToParent false, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompoentProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while Boolean.TYPE
    // still describes the parameter's type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},     null, changeQuickRedirect, true,5004246, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, ActivityCompoentProvinceSelectBinding.class);
    if(result.isSupported){
      return (ActivityCompoentProvinceSelectBinding)result.result;
    }
    // Always inflates with attach set to false so that root, not the parent, is what gets returned
    // and bound. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_compoent_province_select, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompoentProvinceSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},     null, changeQuickRedirect, true,5004247, new Class[]{View.class}, ActivityCompoentProvinceSelectBinding.class);
    if(result.isSupported){
      return (ActivityCompoentProvinceSelectBinding)result.result;
    }
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.et_province;
      ClearableEditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes flRoot, so this cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.side_index_bar;
      SideIndexBar sideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBar == null) {
        break missingId;
      }

      id = R.id.tb_setting;
      AmToolBar tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }

      id = R.id.tv_overlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as flRoot.
      return new ActivityCompoentProvinceSelectBinding((LinearLayout) rootView, etProvince, flRoot,
          loadingView, rvProvince, sideIndexBar, tbSetting, tvOverlay);
    }
    // Example: if et_province resolves but loadingView does not, id is R.id.loadingView here, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
