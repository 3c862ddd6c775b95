/*
 * Binds the activity_my_comment layout to typed references: a toolbar, a loading view and an
 * XRecyclerView under a RelativeLayout root. Callers either inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a root they already have. bind looks up each
 * child by id and then either builds the immutable holder or throws, naming the first id it could
 * not find. Each static entry first hands its arguments to PatchProxy.proxy and, when that reports
 * isSupported, returns the proxy's result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityMyCommentBinding implements ViewBinding {
  /**
   * Static and shared by every instance; it is passed unchanged to each PatchProxy.proxy call
   * below, together with that call's arguments and parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar amComment;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same object as rootView: bind casts the root itself to get it instead of searching for a child
   * by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final XRecyclerView rvNotification;

  private ActivityMyCommentBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar amComment,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rootLayout,
      @NonNull XRecyclerView rvNotification) {
    this.rootView = rootView;
    this.amComment = amComment;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments are packed into an Object array with a matching Class array, so one proxy
    // entry point can serve every method signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004347, new Class[]{LayoutInflater.class}, ActivityMyCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityMyCommentBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004348, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMyCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityMyCommentBinding) proxyResult.result;
    }
    // attachToRoot is false here so that the inflater returns the layout's own root, which bind
    // needs; a non-null parent still supplies layout params. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004349, new Class[]{View.class}, ActivityMyCommentBinding.class);
    if (proxyResult.isSupported) {
        return (ActivityMyCommentBinding) proxyResult.result;
    }
    int id;
    // Labeled block: a failed lookup breaks past the return and leaves id holding the view that
    // was missing, so the exception names the first absent view in lookup order, here am_comment,
    // loadingView, then rv_notification.
    missingId: {
      id = R.id.am_comment;
      AmToolBar amComment = ViewBindings.findChildViewById(rootView, id);
      if (amComment == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this check runs after the
      // first two lookups have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_notification;
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      return new ActivityMyCommentBinding((RelativeLayout) rootView, amComment, loadingView,
          rootLayout, rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
