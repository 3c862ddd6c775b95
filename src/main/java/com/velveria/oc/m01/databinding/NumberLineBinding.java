/*
 * Gives typed access to the four CursorControlEditText fields and the four line views of the
 * view_number_line layout, whose root is a LinearLayout. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout detached, adds it to the parent if asked, and
 * passes its root to bind. bind finds all eight children by ID, et1 to et4 first and then line1 to
 * line4, and either constructs the instance or throws. Every static method first lets
 * PatchProxy.proxy supply its result through the shared changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.CursorControlEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class NumberLineBinding implements ViewBinding {
  /**
   * Handed unchanged to each PatchProxy.proxy call below; being static, it is shared by every
   * entry point of the class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CursorControlEditText editText1;

  @NonNull
  public final CursorControlEditText editText2;

  @NonNull
  public final CursorControlEditText editText3;

  @NonNull
  public final CursorControlEditText editText4;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Reached only from bind after all eight lookups succeed, so no field of an instance is ever
   * left null.
   */
  private NumberLineBinding(@NonNull LinearLayout rootView, @NonNull CursorControlEditText editText1,
      @NonNull CursorControlEditText editText2, @NonNull CursorControlEditText editText3,
      @NonNull CursorControlEditText editText4, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberLineBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy result reports isSupported, that result is cast and returned, and the
    // delegation below never runs.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006009, new Class[]{LayoutInflater.class}, NumberLineBinding.class);
    if (proxy.isSupported) {
      return (NumberLineBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5006010, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, NumberLineBinding.class);
    if (proxy.isSupported) {
      return (NumberLineBinding) proxy.result;
    }
    // The false flag makes inflate return the layout root itself, which is the LinearLayout that
    // bind casts to; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_number_line, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberLineBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006011, new Class[]{View.class}, NumberLineBinding.class);
    if (proxy.isSupported) {
      return (NumberLineBinding) proxy.result;
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to that view's ID, and the code
    // after the block turns it into a resource name. If et1 through line1 are all found but line2
    // is not, the message names line2, and line3 and line4 are never looked up.
    missingId: {
      id = R.id.et1;
      CursorControlEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.et2;
      CursorControlEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.et3;
      CursorControlEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.et4;
      CursorControlEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the eight children are found by ID beneath it, not
      // by position.
      return new NumberLineBinding((LinearLayout) rootView, editText1, editText2, editText3,
          editText4, line1, line2, line3, line4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
