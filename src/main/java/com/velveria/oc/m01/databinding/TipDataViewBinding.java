/*
 * Binds the layout_tip_data_view layout, whose root must be a RelativeLayout, to a top
 * RelativeLayout, a title bar field and a content TextView. inflate calls inflateWithParent, which
 * inflates without attaching, adds the root to the parent if asked, and calls bind. bind finds two
 * children by id and takes the title bar to be the root itself, so titleBarLayout and getRoot
 * return the same object. Each static method first tries PatchProxy.proxy and returns its result
 * when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipDataViewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tipTopLayout;

  /**
   * The same object as rootView, not a separate child; changes made through either field act on
   * one view.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tipContentView;

  private TipDataViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tipTopLayout,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView tipContentView) {
    this.rootView = rootView;
    this.tipTopLayout = tipTopLayout;
    this.titleBarLayout = titleBarLayout;
    this.tipContentView = tipContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005811, new Class[]{LayoutInflater.class}, TipDataViewBinding.class);
    if (patchProxyResultObj.isSupported) return (TipDataViewBinding)patchProxyResultObj.result;
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TipDataViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentViewGroup, boolean attachToParent
  ) {
    // Boolean flags reach the proxy as a Byte of 1 or 0.
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, parentViewGroup, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005812, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, TipDataViewBinding.class);
    if (patchProxyResultObj.isSupported) return (TipDataViewBinding)patchProxyResultObj.result;
    View root = inflater.inflate(R.layout.layout_tip_data_view, parentViewGroup, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parentViewGroup.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDataViewBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005813, new Class[]{View.class}, TipDataViewBinding.class);
    if (patchProxyResultObj.isSupported) return (TipDataViewBinding)patchProxyResultObj.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rl_tip_top is found first. If it is absent, id stays R.id.rl_tip_top, and tv_tip_content
      // is never searched for.
      id = R.id.rl_tip_top;
      RelativeLayout tipTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipTopLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never be found.
      // The root is therefore cast and used directly, with no null check or id assignment.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_tip_content;
      TextView tipContentView = ViewBindings.findChildViewById(rootView, id);
      if (tipContentView == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as titleBarLayout.
      return new TipDataViewBinding((RelativeLayout) rootView, tipTopLayout, titleBarLayout,
          tipContentView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

     /**
      * Shared by all three proxy calls in this class.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }
