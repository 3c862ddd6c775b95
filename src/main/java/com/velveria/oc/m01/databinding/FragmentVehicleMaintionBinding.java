/*
 * Provides typed access to the fragment_vehicle_maintion layout: a RelativeLayout root with a
 * bottom FrameLayout, a LoadingView, a RecyclerView and a line view. The short inflate calls the
 * long inflate with no parent. The long inflate inflates the layout, optionally attaches it and
 * passes the root to bind. bind resolves the four children one after another and builds the
 * binding only if none is missing. Before doing any of this, each static method asks
 * PatchProxy.proxy, with changeQuickRedirect, whether to return a replacement result instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentVehicleMaintionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View lineView;

  /**
   * The four child parameters follow the same order as the lookups in bind. The fields are set by
   * name, so their declaration order does not matter.
   */
  private FragmentVehicleMaintionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull View lineView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentVehicleMaintionBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] args = new Object[] {inflater};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004892, new Class[]{LayoutInflater.class}, FragmentVehicleMaintionBinding.class);
    if (result.isSupported) {
      return (FragmentVehicleMaintionBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleMaintionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as byte 1 or 0 for the proxy's Object array.
    Object[] args = new Object[] {inflater, parent, attachToParent ? (byte) 1 : (byte) 0};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004893, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentVehicleMaintionBinding.class);
    if (result.isSupported) {
      return (FragmentVehicleMaintionBinding) result.result;
    }
    // The view is never attached by the inflater itself. The explicit addView keeps the return
    // value the layout root and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_maintion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleMaintionBinding bind(@NonNull View rootView) {
    Object[] args = new Object[] {rootView};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004894, new Class[]{View.class}, FragmentVehicleMaintionBinding.class);
    if (result.isSupported) {
      return (FragmentVehicleMaintionBinding) result.result;
    }
    // The labeled block is left by break on the first null lookup, and id still names that view.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The LoadingView type is enforced at assignment, so a view of another type under this id
      // throws ClassCastException.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The id mXRecyclerView is bound as a plain RecyclerView. A subclass placed there still
      // binds, but callers see only the RecyclerView type.
      id = R.id.mXRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // vw_line is looked up last, so it is reported only when the three earlier children were all
      // found.
      id = R.id.vw_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // is of another type.
      return new FragmentVehicleMaintionBinding((RelativeLayout) rootView, bottomContainer,
          loadingView, recyclerView, lineView);
    }
    // The resource name, rather than the raw integer, goes into the message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
