/*
 * Gives typed access to the three children of the fragment_city_priority layout, whose root is a
 * LinearLayout. Both inflate methods finish in bind, which finds loading_view, recycler_city and
 * tv_tip by id in that order and throws on the first one that is missing. Every static method
 * first offers its call to PatchProxy.proxy and returns that result unchanged when it is marked
 * supported.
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
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentCityPriorityBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private FragmentCityPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerCity,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerCity = recyclerCity;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is returned and the delegation below is
    // skipped.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004859, new Class[]{LayoutInflater.class}, FragmentCityPriorityBinding.class);

    if (__result.isSupported) {
      return (FragmentCityPriorityBinding) __result.result;
    }

    // Delegates with no parent and no attaching, so the inflated root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004860, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentCityPriorityBinding.class);

    if (__result.isSupported) {
      return (FragmentCityPriorityBinding) __result.result;
    }

    // With attachToRoot false, inflate returns the layout root itself; attaching happens below so
    // that bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_city_priority, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityPriorityBinding bind(@NonNull View rootView) {
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004861, new Class[]{View.class}, FragmentCityPriorityBinding.class);

    if (__result.isSupported) {
      return (FragmentCityPriorityBinding) __result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the absent view for the
    // message.
    missingId: {
      id = R.id.loading_view;
      // Searches the descendants of rootView; the result is cast to the declared type.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_city;
      RecyclerView recyclerCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCity == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a non-LinearLayout root fails here with a
      // ClassCastException.
      return new FragmentCityPriorityBinding(
          (LinearLayout) rootView,
          loadingView,
          recyclerCity,
          tvTip);
    }
    // Example: with loading_view present and recycler_city absent, id holds R.id.recycler_city,
    // and tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
