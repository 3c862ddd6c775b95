/*
 * Gives typed access to the views of activity_push_msg_center: a RecyclerView, an AmToolBar and
 * two plain views under a RelativeLayout root. The three-argument inflate inflates the layout
 * detached, attaches it by hand if asked, and hands the root to bind. bind fetches the four
 * children by ID and builds the instance, throwing if any is absent. Each static entry point can
 * have its result supplied by PatchProxy.proxy through the shared changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PushMsgCenterBinding implements ViewBinding {
  /**
   * Given to every PatchProxy.proxy call here, so one static value governs all three entry points.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pushMsgList;

  @NonNull
  public final AmToolBar toolBar;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  private PushMsgCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pushMsgList, @NonNull AmToolBar toolBar, @NonNull View bottomLine,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.pushMsgList = pushMsgList;
    this.toolBar = toolBar;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004399, new Class[]{LayoutInflater.class}, PushMsgCenterBinding.class);
    if (proxy.isSupported) {
      return (PushMsgCenterBinding) proxy.result;
    }
    // Uses no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 5004400, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PushMsgCenterBinding.class);
    if (proxy.isSupported) {
      return (PushMsgCenterBinding) proxy.result;
    }
    // Inflating with false keeps the returned view as the layout root, not the parent, so bind
    // receives the RelativeLayout it expects.
    View root = inflater.inflate(R.layout.activity_push_msg_center, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMsgCenterBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004401, new Class[]{View.class}, PushMsgCenterBinding.class);
    if (proxy.isSupported) {
      return (PushMsgCenterBinding) proxy.result;
    }
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in the order rv_push_msg_center, title, view_line_bottom, view_line_top. The
    // first null exits with id naming that view, so a layout missing both line views reports only
    // view_line_bottom.
    missingId: {
      id = R.id.rv_push_msg_center;
      RecyclerView pushMsgList = ViewBindings.findChildViewById(rootView, id);
      if (pushMsgList == null) {
        break missingId;
      }

      id = R.id.title;
      AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup has passed.
      return new PushMsgCenterBinding((RelativeLayout) rootView, pushMsgList, toolBar, bottomLine,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
