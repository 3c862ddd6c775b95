/*
 * Binds the activity_test_shape layout, a RelativeLayout root with one TextView, to a small
 * immutable holder. inflate builds the view tree and passes its root to bind; bind casts the root,
 * finds tv_test and returns the holder, or throws naming tv_test when it is absent. Each static
 * method first hands its arguments to PatchProxy.proxy and returns that result instead when it
 * reports isSupported.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityTestShapeBinding implements ViewBinding {
  /**
   * Static value shared by all instances and passed to each PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it by casting the root rather than by id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvTest;

  private ActivityTestShapeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestShapeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004507, new Class[]{LayoutInflater.class}, ActivityTestShapeBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityTestShapeBinding) proxyResult.result;
    }
    // Passes a null parent and false, so the view is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004508, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTestShapeBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityTestShapeBinding) proxyResult.result;
    }
    // Inflated unattached so bind receives the layout root; a required parent is added to by hand
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestShapeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004509, new Class[]{View.class}, ActivityTestShapeBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityTestShapeBinding) proxyResult.result;
    }
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before tv_test is ever searched for.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // tv_test is the only lookup, so it is the only id the missing-view message can ever name.
      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityTestShapeBinding((RelativeLayout) rootView, layoutRoot, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
