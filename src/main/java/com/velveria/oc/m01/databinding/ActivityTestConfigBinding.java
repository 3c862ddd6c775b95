/*
 * Binds the test-config screen's root LinearLayout and four required child views (a RecyclerView,
 * a Button and two EditTexts) into final fields. The inflate overloads build the tree from
 * R.layout.activity_test_config and end in bind, which looks each child up by id and stops at the
 * first one that is missing. Every static factory first passes its arguments to PatchProxy.proxy
 * with the shared changeQuickRedirect. If that result is marked supported, the factory returns it
 * instead of running its own body.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityTestConfigBinding implements ViewBinding {
  /**
   * Shared static hook passed to every PatchProxy.proxy call below; nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button viewAdd;

  @NonNull
  public final EditText viewGroup;

  @NonNull
  public final EditText viewKey;

  private ActivityTestConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button viewAdd, @NonNull EditText viewGroup,
      @NonNull EditText viewKey) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewAdd = viewAdd;
    this.viewGroup = viewGroup;
    this.viewKey = viewKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestConfigBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004500, new Class[]{View.class}, ActivityTestConfigBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestConfigBinding) proxyResult.result;
    }
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this block to the throw below, so only a complete set of views
    // reaches the constructor. For example, if viewAdd is absent, id is still R.id.viewAdd and the
    // exception names that resource.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      Button viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      EditText viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewKey;
      EditText viewKey = ViewBindings.findChildViewById(rootView, id);
      if (viewKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new ActivityTestConfigBinding((LinearLayout) rootView, recyclerView, viewAdd,
          viewGroup, viewKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004498, new Class[]{LayoutInflater.class}, ActivityTestConfigBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestConfigBinding) proxyResult.result;
    }
    // Delegates with no parent, so the inflated root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004499, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTestConfigBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestConfigBinding) proxyResult.result;
    }
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // view is added by hand below. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_test_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
