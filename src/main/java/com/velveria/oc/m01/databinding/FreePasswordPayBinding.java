/*
 * Gives typed access to the evvarex_activity_free_password_pay layout: a LinearLayout root holding
 * a LoadingView, a RecyclerView named payChannelList and an AmToolBar. Either inflate overload
 * creates the tree and passes it to bind, which resolves the three ids and stores the views in
 * final public fields. Before doing any of its own work, every static method asks PatchProxy.proxy
 * with its arguments and returns the proxied result when isSupported is true. If any lookup fails,
 * bind throws, so an instance exists only when all three views were found.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 免密支付
 */
public final class FreePasswordPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object that bind received, after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LoadingView and AmToolBar types here come from the imported com.prilania.android.view
   * packages, not the app's own widget package. The layout must use those same classes, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView payChannelList;

  @NonNull
  public final AmToolBar toolbar;

  private FreePasswordPayBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loading,
      @NonNull RecyclerView payChannelList, @NonNull AmToolBar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.payChannelList = payChannelList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Static, shared by all calls, and null unless assigned elsewhere. Its current value is passed
   * to PatchProxy.proxy on every factory call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Convenience form for a standalone tree. With a null parent, the inflated root takes no layout
   * params from a container.
   */
  @NonNull
  public static FreePasswordPayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004643, new Class[]{ LayoutInflater.class },  FreePasswordPayBinding.class);
   if(proxyResult.isSupported) {
      return ( FreePasswordPayBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePasswordPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte of 1 or 0 in the argument array, while the declared parameter
    // type stays boolean.class.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004644, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  FreePasswordPayBinding.class);
   if(proxyResult.isSupported) {
      return ( FreePasswordPayBinding)proxyResult.result;
    }
    // The parent is used here only to create layout params. Attaching happens in the next step, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.evvarex_activity_free_password_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePasswordPayBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004645, new Class[]{ View.class },  FreePasswordPayBinding.class);
   if(proxyResult.isSupported) {
      return ( FreePasswordPayBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The ids are checked in the order loading, payChannelList, toolbar, and the first missing one
    // is reported. For example, with only toolbar absent, the first two lookups succeed and id
    // ends as R.id.toolbar.
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.payChannelList;
      RecyclerView payChannelList = ViewBindings.findChildViewById(rootView, id);
      if (payChannelList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The unchecked cast requires a
      // LinearLayout root.
      return new FreePasswordPayBinding((LinearLayout) rootView, loading, payChannelList, toolbar);
    }
    // The exception names the full resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
