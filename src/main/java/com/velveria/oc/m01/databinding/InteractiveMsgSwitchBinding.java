/*
 * Binds the view_interactive_msg_switch layout, a RelativeLayout root holding a SwitchCompat and a
 * TextView, to typed fields. Each of the three static entry points first offers its arguments to
 * PatchProxy.proxy and returns the proxy's result when it reports isSupported. Otherwise the
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout and
 * hands the root to bind. bind looks up each child by id in turn and either builds the immutable
 * binding or throws naming the first id it could not find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class InteractiveMsgSwitchBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; the shown code never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat scOpen;

  @NonNull
  public final TextView tvName;

  private InteractiveMsgSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat scOpen, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.scOpen = scOpen;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveMsgSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Offers the call to PatchProxy first; when the result's isSupported is true, its result
    // replaces the default path below.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006000, new Class[]{LayoutInflater.class}, InteractiveMsgSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (InteractiveMsgSwitchBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveMsgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006001, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, InteractiveMsgSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (InteractiveMsgSwitchBinding) patchProxyResult.result;
    }
    // A non-null parent supplies layout params even though attachToRoot is false. Attaching
    // happens separately, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_interactive_msg_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveMsgSwitchBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006002, new Class[]{View.class}, InteractiveMsgSwitchBinding.class);
    if (patchProxyResult.isSupported) {
      return (InteractiveMsgSwitchBinding) patchProxyResult.result;
    }
    int id;
    missingId: {
      id = R.id.sc_open;
      SwitchCompat scOpen = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scOpen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new InteractiveMsgSwitchBinding((RelativeLayout) rootView, scOpen, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
