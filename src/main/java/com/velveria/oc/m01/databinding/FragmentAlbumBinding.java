/*
 * Binds the fragment_album layout, a FrameLayout root with a LoadingView, a SmartRefreshLayout and
 * a RecyclerView, into an object whose fields reference those children. The single-argument
 * inflate delegates to the three-argument one, which inflates and calls bind. bind looks up the
 * three ids in order and throws on the first missing one. PatchProxy.proxy is consulted first in
 * every static method, and its result is returned when marked isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlbumBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView xrvAlbum;

  /**
   * Stores the references found by bind; all four fields are final and fixed for the life of the
   * binding.
   */
  private FragmentAlbumBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView xrvAlbum) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.xrvAlbum = xrvAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004850, new Class[]{LayoutInflater.class}, FragmentAlbumBinding.class);
    if (result.isSupported) return (FragmentAlbumBinding) result.result;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Arguments go to the proxy as an Object array with a parallel Class array; the boolean is
    // boxed as a Byte, 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004851, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentAlbumBinding.class);
    if (result.isSupported) return (FragmentAlbumBinding) result.result;
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate, so bind always receives the fragment_album
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004852, new Class[]{View.class}, FragmentAlbumBinding.class);
    if (result.isSupported) return (FragmentAlbumBinding) result.result;
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Each id is searched from rootView down through its descendants, so nesting between
      // refreshLayout and xrvAlbum in the layout does not affect the lookup.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xrv_album;
      RecyclerView xrvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (xrvAlbum == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new FragmentAlbumBinding((FrameLayout) rootView, loadingView, refreshLayout,
          xrvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
