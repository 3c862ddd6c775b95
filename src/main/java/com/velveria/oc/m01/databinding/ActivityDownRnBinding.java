/*
 * Wraps the activity_down_rn layout in a typed holder whose root is a RelativeLayout containing a
 * button and an inner RelativeLayout. Both inflate overloads end in bind. bind looks up each
 * required child by id and throws if one is absent, so an instance that bind builds has every
 * field non-null. Each static entry point first passes its arguments to PatchProxy.proxy along
 * with the shared changeQuickRedirect field. When the result reports isSupported, that result is
 * returned in place of the method body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityDownRnBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing in the class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button downButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The child found under btn_down is stored as downButton, and the one under rl_root as
   * rootLayout.
   */
  private ActivityDownRnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDown,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.downButton = btnDown;
    this.rootLayout = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownRnBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004286, new Class[]{View.class}, ActivityDownRnBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityDownRnBinding)proxyResult.result;
    }
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // id last tried. For example, if btn_down is found but rl_root is not, the exception message
    // ends with id/rl_root.
    missingId: {
      id = R.id.btn_down;
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityDownRnBinding((RelativeLayout) rootView, btnDown, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDownRnBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004284, new Class[]{LayoutInflater.class}, ActivityDownRnBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityDownRnBinding)proxyResult.result;
    }
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownRnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004285, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityDownRnBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityDownRnBinding)proxyResult.result;
    }
    // attachToRoot is always false here; a parent only contributes layout parameters, and the
    // explicit addView below does any attaching. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_down_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
