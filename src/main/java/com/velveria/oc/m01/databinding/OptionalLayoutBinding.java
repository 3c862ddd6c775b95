/*
 * Binds a layout whose root is an RCRelativeLayout holding a single UniversalView, exposed as
 * imageView. The one-argument inflate forwards with no parent and no attach, the three-argument
 * inflate inflates the layout and optionally attaches it, and bind finds the image child and
 * builds the binding. Each public factory first tries PatchProxy with the shared
 * changeQuickRedirect and returns the proxy's result when it is marked supported. If the child is
 * absent, bind throws a NullPointerException carrying its resource name.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class OptionalLayoutBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final UniversalView imageView;

  private OptionalLayoutBinding(@NonNull RCRelativeLayout rootView,
      @NonNull UniversalView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005692, new Class[]{LayoutInflater.class}, OptionalLayoutBinding.class);
    if (result.isSupported) {
      return (OptionalLayoutBinding) result.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static OptionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005693, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OptionalLayoutBinding.class);
    if (result.isSupported) {
      return (OptionalLayoutBinding) result.result;
    }
    // Inflates against parent without attaching so the root gets layout params fitting parent; the
    // add follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005694, new Class[]{View.class}, OptionalLayoutBinding.class);
    if (result.isSupported) {
      return (OptionalLayoutBinding) result.result;
    }
    int id;
    // With a single lookup, breaking out leaves id set to R.id.imageView, so any failure message
    // names that view.
    missingId: {
      id = R.id.imageView;
      UniversalView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when the image child exists; the binding then holds both the root and that
      // child.
      return new OptionalLayoutBinding((RCRelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
