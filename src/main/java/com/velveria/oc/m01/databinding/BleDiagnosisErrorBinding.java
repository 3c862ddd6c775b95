/*
 * Binds the views of the layout_ble_diagnosis_error layout to typed final fields. The layout is a
 * FrameLayout root holding one ImageView and three TextViews. inflate hands off to
 * inflateWithParent with no parent; that method inflates the layout and passes the view tree to
 * bind, which finds each child by id and builds the instance through the private constructor. Each
 * static entry point first calls PatchProxy.proxy with the shared static changeQuickRedirect, and
 * returns the proxy's result instead of running its own body whenever that result is marked
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class BleDiagnosisErrorBinding implements ViewBinding {
  /**
   * Static and not final, so it is read afresh on every static call and passed to PatchProxy.proxy
   * along with that call's arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView resolveText;

  /**
   * Only bind calls this, and only after all four children have been found, so every field is
   * non-null for the life of the instance.
   */
  private BleDiagnosisErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDescription, @NonNull TextView tvHint, @NonNull TextView tvResolve) {
    this.root = rootView;
    this.statusImage = ivStatus;
    this.descriptionText = tvDescription;
    this.hintText = tvHint;
    this.resolveText = tvResolve;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    FrameLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static BleDiagnosisErrorBinding bind(@NonNull View rootView) {
    // If isSupported comes back true, the proxy's result is cast and returned, and none of the
    // lookups below run.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005578, new Class[]{View.class}, BleDiagnosisErrorBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (BleDiagnosisErrorBinding)localPatchProxyResult.result;
    }
    else
    {
      // id is reassigned before each lookup, in the fixed order iv_status, tv_description,
      // tv_hint, tv_resolve, so after a failed check it still holds the id that was not found.
      int id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus != null) {
        id = R.id.tv_description;
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) {
          id = R.id.tv_hint;
          TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvHint != null) {
            id = R.id.tv_resolve;
            TextView tvResolve = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResolve != null) {
              // The cast throws ClassCastException if rootView is not a FrameLayout, even when all
              // four children exist.
              return new BleDiagnosisErrorBinding((FrameLayout) rootView, ivStatus, tvDescription, tvHint,
                  tvResolve);
            }
          }
        }
      }
      // For example, if tv_hint is absent, id still equals R.id.tv_hint and the message ends with
      // its resource name, in the form package:id/tv_hint.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @NonNull
  public static BleDiagnosisErrorBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005576, new Class[]{LayoutInflater.class}, BleDiagnosisErrorBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (BleDiagnosisErrorBinding)localPatchProxyResult.result;
    }
    else
    {
      // Passing no parent means the inflated root gets no layout params from a container and is
      // not attached anywhere.
      BleDiagnosisErrorBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static BleDiagnosisErrorBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the argument array as a Byte of 1 or 0, while the Class array lists
    // it as the primitive boolean type.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005577, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleDiagnosisErrorBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (BleDiagnosisErrorBinding)localPatchProxyResult.result;
    }
    else
    {
      // Inflating against parent without attaching lets the parent supply the root's layout
      // params; attaching, when asked for, is done by hand below.
      View root = inflater.inflate(R.layout.layout_ble_diagnosis_error, parent, false);
      if (attachToParent)
      {
        // parent must be non-null whenever attachToParent is true, otherwise this call throws
        // NullPointerException.
        parent.addView(root);
      }

      BleDiagnosisErrorBinding binding = bind(root);
      return binding;
    }
  }
}
