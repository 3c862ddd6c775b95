/*
 * Binds the layout_search_keyword layout: a LinearLayout root holding a RecyclerView and two
 * TextViews with ids tv_clear and tv_title. inflate creates the layout, optionally adds it to a
 * parent, then calls bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one missing. Each static entry point defers to PatchProxy
 * first and returns its result when isSupported is set.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SearchKeywordBinding implements ViewBinding {
  /**
   * Shared by every PatchProxy.proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first in bind, before tvClear and tvTitle.
   */
  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  private SearchKeywordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvKeyword,
      @NonNull TextView tvClear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvKeyword = rvKeyword;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result is returned as is, skipping inflation.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005763, new Class[]{LayoutInflater.class}, SearchKeywordBinding.class);
    if (proxyResult.isSupported) {
      return (SearchKeywordBinding) proxyResult.result;
    }
    // No parent and no attachment; the caller adds the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005764, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SearchKeywordBinding.class);
    if (proxyResult.isSupported) {
      return (SearchKeywordBinding) proxyResult.result;
    }
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005765, new Class[]{View.class}, SearchKeywordBinding.class);
    if (proxyResult.isSupported) {
      return (SearchKeywordBinding) proxyResult.result;
    }
    int id;
    // If tv_clear is missing, the break leaves id at R.id.tv_clear, rvKeyword is dropped, and
    // tv_title is never looked up.
    missingId: {
      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new SearchKeywordBinding((LinearLayout) rootView, rvKeyword, tvClear, tvTitle);
    }
    // Reached only by a break; id then names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
