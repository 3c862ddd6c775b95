/*
 * Wraps the fragment_one layout, whose root is a LoadingView holding a required FrameLayout. bind
 * checks for the FrameLayout by id and then exposes the root twice, through getRoot and as
 * loadingView. Both inflate overloads build the view tree and pass it to bind. Each public static
 * method returns PatchProxy.proxy's result in place of its own whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * The root of fragment_one is a LoadingView from com.prilania.android.view.loading, not the widget
 * LoadingView used by other bindings here.
 */
public final class FragmentOneBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LoadingView rootView;

  /**
   * Found under the id fl_one.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LoadingView loadingView;

  private FragmentOneBinding(@NonNull LoadingView rootView, @NonNull FrameLayout flOne,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.frameLayout = flOne;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004868, new Class[]{LayoutInflater.class}, FragmentOneBinding.class);
    if (result.isSupported) {
      return (FragmentOneBinding) result.result;
    }
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004869,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        FragmentOneBinding.class);
    if (result.isSupported) {
      return (FragmentOneBinding) result.result;
    }
    // attachToRoot false makes inflate return the LoadingView root rather than parent, which the
    // casts in bind depend on.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004870, new Class[]{View.class}, FragmentOneBinding.class);
    if (result.isSupported) {
      return (FragmentOneBinding) result.result;
    }
    // With one required child there is no labelled block, and the id is reported straight away. A
    // root with no fl_one descendant throws here, before the root cast is attempted.
    int id = R.id.fl_one;
    FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
    if (flOne == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unchecked cast: a root of any other type throws ClassCastException, and that can happen only
    // after fl_one was found.
    LoadingView loadingView = (LoadingView) rootView;

    return new FragmentOneBinding((LoadingView) rootView, flOne, loadingView);
  }
}
