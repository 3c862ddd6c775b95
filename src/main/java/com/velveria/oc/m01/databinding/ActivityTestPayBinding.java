/*
 * Holds typed references to the activity_test_pay layout's five buttons and two text inputs
 * beneath a LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves each child by id and constructs the holder only when all
 * seven are present. Before any of that, each factory offers its call to PatchProxy and returns
 * early with the proxy's value when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityTestPayBinding implements ViewBinding {
  /**
   * All three static factories read this field when they call PatchProxy.proxy; no code here
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final Button btnAli;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnRmb;

  @NonNull
  public final Button btnWx;

  @NonNull
  public final EditText editAli;

  @NonNull
  public final EditText editWx;

  private ActivityTestPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgain,
      @NonNull Button btnAli, @NonNull Button btnClear, @NonNull Button btnRmb,
      @NonNull Button btnWx, @NonNull EditText editAli, @NonNull EditText editWx) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnAli = btnAli;
    this.btnClear = btnClear;
    this.btnRmb = btnRmb;
    this.btnWx = btnWx;
    this.editAli = editAli;
    this.editWx = editWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported result replaces the whole method, so the fallback to the three-argument inflate
    // below runs only when the result is not supported.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5004504, new Class[]{LayoutInflater.class},
        ActivityTestPayBinding.class);
    if (result.isSupported) {
      return (ActivityTestPayBinding) result.result;
    }

    // This is equivalent to inflating detached with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5004505, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivityTestPayBinding.class);
    if (result.isSupported) {
      return (ActivityTestPayBinding) result.result;
    }

    // The parent, when given, is used for layout params only; attaching happens afterwards so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_test_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPayBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5004506, new Class[]{View.class},
        ActivityTestPayBinding.class);
    if (result.isSupported) {
      return (ActivityTestPayBinding) result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any null lookup breaks out of this block with id set to the missing view's id; reaching the
    // return means all seven were found.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_ali;
      Button btnAli = ViewBindings.findChildViewById(rootView, id);
      if (btnAli == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_rmb;
      Button btnRmb = ViewBindings.findChildViewById(rootView, id);
      if (btnRmb == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      Button btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.edit_ali;
      EditText editAli = ViewBindings.findChildViewById(rootView, id);
      if (editAli == null) {
        break missingId;
      }

      id = R.id.edit_wx;
      EditText editWx = ViewBindings.findChildViewById(rootView, id);
      if (editWx == null) {
        break missingId;
      }

      // Unlike the children, the root's type is checked only here, so a root that is not a
      // LinearLayout throws ClassCastException after every child was found.
      return new ActivityTestPayBinding((LinearLayout) rootView, btnAgain, btnAli, btnClear, btnRmb,
          btnWx, editAli, editWx);
    }
    // getResourceName turns the integer id into its resource name, so the message shows the id's
    // full name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
