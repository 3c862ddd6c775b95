/*
 * Binds the LinearLayout root of the activity_test_li_mesh layout to eleven Button fields and one
 * RecyclerView, one public final field per view. inflate(inflater) delegates to the three-argument
 * inflate, which inflates detached, optionally adds the root to the parent, and hands it to bind.
 * bind resolves all twelve ids and throws NullPointerException naming the first one it cannot
 * find. Before any of that, every static factory gives PatchProxy.proxy the chance to supply the
 * result, keyed by the shared changeQuickRedirect and the call's arguments.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestLiMeshBinding implements ViewBinding {
  /**
   * Shared static value read by all three factories; as a static reference it is null until
   * assigned.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindVss;

  @NonNull
  public final Button closeTrunk;

  @NonNull
  public final Button closeWindow;

  @NonNull
  public final Button openTrunk;

  @NonNull
  public final Button openWindow;

  /**
   * The only view in the binding that is not a Button. bind looks it up by R.id.rcl_limesh, sixth
   * in its lookup order.
   */
  @NonNull
  public final RecyclerView rclLimesh;

  @NonNull
  public final Button remoteStart;

  @NonNull
  public final Button searchCar;

  @NonNull
  public final Button testHttp;

  @NonNull
  public final Button unBindVss;

  @NonNull
  public final Button unlock;

  @NonNull
  public final Button wakeup;

  /**
   * Stores references only. The twelve views must already have been found under rootView by bind.
   */
  private ActivityTestLiMeshBinding(@NonNull LinearLayout rootView, @NonNull Button bindVss,
      @NonNull Button closeTrunk, @NonNull Button closeWindow, @NonNull Button openTrunk,
      @NonNull Button openWindow, @NonNull RecyclerView rclLimesh, @NonNull Button remoteStart,
      @NonNull Button searchCar, @NonNull Button testHttp, @NonNull Button unBindVss,
      @NonNull Button unlock, @NonNull Button wakeup) {
    this.rootView = rootView;
    this.bindVss = bindVss;
    this.closeTrunk = closeTrunk;
    this.closeWindow = closeWindow;
    this.openTrunk = openTrunk;
    this.openWindow = openWindow;
    this.rclLimesh = rclLimesh;
    this.remoteStart = remoteStart;
    this.searchCar = searchCar;
    this.testHttp = testHttp;
    this.unBindVss = unBindVss;
    this.unlock = unlock;
    this.wakeup = wakeup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLiMeshBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is cast and returned, and no layout is
    // inflated here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004501, new Class[]{LayoutInflater.class}, ActivityTestLiMeshBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestLiMeshBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLiMeshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte, 1 for true and 0 for false, while the parameter type list still
    // names boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004502, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTestLiMeshBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestLiMeshBinding)proxyResult.result;
    }
    // Passing false keeps inflate from attaching, though parent still supplies layout params. The
    // explicit addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_test_li_mesh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLiMeshBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004503, new Class[]{View.class}, ActivityTestLiMeshBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityTestLiMeshBinding)proxyResult.result;
    }
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups run in a fixed order. Any null jumps past the constructor call to the error
    // path below, with id left on the failing view.
    missingId: {
      id = R.id.bindVss;
      Button bindVss = ViewBindings.findChildViewById(rootView, id);
      if (bindVss == null) {
        break missingId;
      }

      id = R.id.closeTrunk;
      Button closeTrunk = ViewBindings.findChildViewById(rootView, id);
      if (closeTrunk == null) {
        break missingId;
      }

      id = R.id.closeWindow;
      Button closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.openTrunk;
      Button openTrunk = ViewBindings.findChildViewById(rootView, id);
      if (openTrunk == null) {
        break missingId;
      }

      id = R.id.openWindow;
      Button openWindow = ViewBindings.findChildViewById(rootView, id);
      if (openWindow == null) {
        break missingId;
      }

      // Example: if rcl_limesh is missing, the five Buttons before it have been found, id is
      // R.id.rcl_limesh, and the six later Buttons are never searched for.
      id = R.id.rcl_limesh;
      RecyclerView rclLimesh = ViewBindings.findChildViewById(rootView, id);
      if (rclLimesh == null) {
        break missingId;
      }

      id = R.id.remoteStart;
      Button remoteStart = ViewBindings.findChildViewById(rootView, id);
      if (remoteStart == null) {
        break missingId;
      }

      id = R.id.searchCar;
      Button searchCar = ViewBindings.findChildViewById(rootView, id);
      if (searchCar == null) {
        break missingId;
      }

      id = R.id.testHttp;
      Button testHttp = ViewBindings.findChildViewById(rootView, id);
      if (testHttp == null) {
        break missingId;
      }

      id = R.id.unBindVss;
      Button unBindVss = ViewBindings.findChildViewById(rootView, id);
      if (unBindVss == null) {
        break missingId;
      }

      id = R.id.unlock;
      Button unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.wakeup;
      Button wakeup = ViewBindings.findChildViewById(rootView, id);
      if (wakeup == null) {
        break missingId;
      }

      // Runs only after all twelve views are found. Casting the root to LinearLayout throws
      // ClassCastException if bind was given a different root type.
      return new ActivityTestLiMeshBinding((LinearLayout) rootView, bindVss, closeTrunk,
          closeWindow, openTrunk, openWindow, rclLimesh, remoteStart, searchCar, testHttp, unBindVss,
          unlock, wakeup);
    }
    // Turns the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
