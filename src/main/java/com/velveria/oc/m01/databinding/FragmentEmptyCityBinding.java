/*
 * Wraps the fragment_empty_city layout, exposing its LinearLayout root, a FrameLayout with id
 * frameLayout and a LoadingView with id loading_view. The one-argument inflate passes a null
 * parent and no attachment to the three-argument inflate, which inflates the layout and passes its
 * root to bind. bind requires both children and throws a NullPointerException naming the first one
 * missing. Every static method first calls PatchProxy.proxy with changeQuickRedirect and returns
 * the proxy's result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentEmptyCityBinding implements ViewBinding {
  /**
   * Static, so the same value is the redirect argument for each of the three factory methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LoadingView loadingView;

  private FragmentEmptyCityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LoadingView loadingView) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmptyCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004862, new Class[]{LayoutInflater.class}, FragmentEmptyCityBinding.class);
    if(proxyResult.isSupported) return (FragmentEmptyCityBinding) proxyResult.result;
    // With no parent the returned root has no parent-supplied layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels to the proxy as a Byte, 1 for true and 0 for false, with boolean.class
    // in the type array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004863, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentEmptyCityBinding.class);
    if(proxyResult.isSupported) return (FragmentEmptyCityBinding) proxyResult.result;
    // attachToRoot false makes inflate return the layout root itself rather than the parent;
    // attachment happens by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_empty_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyCityBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004864, new Class[]{View.class}, FragmentEmptyCityBinding.class);
    if(proxyResult.isSupported) return (FragmentEmptyCityBinding) proxyResult.result;
    // A failed lookup leaves its id in `id` for the error message.
    int id;
    missingId: {
      // frameLayout is looked up first, so if both children are absent the message names
      // frameLayout's id, not loading_view.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type fails here with a
      // ClassCastException after both lookups succeed.
      return new FragmentEmptyCityBinding((LinearLayout) rootView, frameLayout, loadingView);
    }
    // The stored int id becomes the full resource name, so a missing spinner, for example, is
    // reported as the loading_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
