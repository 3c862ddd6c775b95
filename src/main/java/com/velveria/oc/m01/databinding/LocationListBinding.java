/*
 * Gives typed access to the views of the activity_locationlist layout. Callers get an instance
 * through either inflate overload or through bind. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes its root to bind; bind then finds each
 * child by ID and builds the instance. Each static entry point first offers its arguments to
 * PatchProxy.proxy along with the shared changeQuickRedirect, and returns the proxy's result
 * instead of doing its own work when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LocationListBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; it is public and static, so one
   * assignment affects all three entry points.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout locationFrame;

  @NonNull
  public final IconFontImageView searchIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView locationList;

  @NonNull
  public final AmToolBar locationToolBar;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View background;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after all seven
   * lookups found a view; every field is therefore set from a view that exists.
   */
  private LocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationFrame, @NonNull IconFontImageView searchIcon,
      @NonNull LoadingView loadingView, @NonNull XRecyclerView locationList,
      @NonNull AmToolBar locationToolBar, @NonNull TextView searchText, @NonNull View background) {
    this.rootView = rootView;
    this.locationFrame = locationFrame;
    this.searchIcon = searchIcon;
    this.loadingView = loadingView;
    this.locationList = locationList;
    this.locationToolBar = locationToolBar;
    this.searchText = searchText;
    this.background = background;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004317, new Class[]{LayoutInflater.class}, LocationListBinding.class);
    if (proxy.isSupported) {
      return (LocationListBinding) proxy.result;
    }
    // Delegates with no parent and no attachment, so the returned root is detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5004318, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LocationListBinding.class);
    if (proxy.isSupported) {
      return (LocationListBinding) proxy.result;
    }
    // With false, inflate returns the layout's own root rather than the parent, which is the view
    // bind must receive; attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_locationlist, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004319, new Class[]{View.class}, LocationListBinding.class);
    if (proxy.isSupported) {
      return (LocationListBinding) proxy.result;
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw with id still holding the ID that
    // was not found. Lookups run in the order shown, so only the first missing view is reported:
    // if fl_location is found but iv_searche is not, id is R.id.iv_searche and the later lookups
    // never run.
    missingId: {
      id = R.id.fl_location;
      RelativeLayout locationFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationFrame == null) {
        break missingId;
      }

      id = R.id.iv_searche;
      IconFontImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_location;
      XRecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.tb_locations;
      AmToolBar locationToolBar = ViewBindings.findChildViewById(rootView, id);
      if (locationToolBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.v_backgrond;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout; any other type fails here with a
      // ClassCastException even though every lookup passed.
      return new LocationListBinding((RelativeLayout) rootView, locationFrame, searchIcon,
          loadingView, locationList, locationToolBar, searchText, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
