/*
 * Gives typed access to the views of the community_operation_square layout, whose root is a
 * LinearLayout holding a View, a RecyclerView and an OperationCommonTitle. The inflate overloads
 * build the view tree and then pass its root to bind. Callers can also call bind directly on a
 * tree that already exists. Each static method first hands its arguments to PatchProxy.proxy, and
 * when the result reports isSupported it returns that result instead of running the rest of its
 * body. bind either returns an instance whose view fields are all non-null or throws, so callers
 * never check these fields for null.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 运营类社区广场列表页
 */
public final class CommunityOperationSquareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the bound view to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View operationSpace;

  @NonNull
  public final RecyclerView squareContentList;

  @NonNull
  public final OperationCommonTitle titleSquareText;

  private CommunityOperationSquareBinding(@NonNull LinearLayout rootView,
      @NonNull View operationSpace, @NonNull RecyclerView squareContentList,
      @NonNull OperationCommonTitle titleSquareText) {
    this.rootView = rootView;
    this.operationSpace = operationSpace;
    this.squareContentList = squareContentList;
    this.titleSquareText = titleSquareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Static and null until other code assigns it. Each factory method reads it at call time and
   * passes it as the third argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Passes a null parent and false, so the root gets no layout params from any container and is
   * returned unattached.
   */
  @NonNull
  public static CommunityOperationSquareBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004721, new Class[]{ LayoutInflater.class },  CommunityOperationSquareBinding.class);
   if(proxyResult.isSupported) {
      return ( CommunityOperationSquareBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityOperationSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the Object array boxed as a Byte (1 for true, 0 for false), while the
    // Class array still names boolean.class.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004722, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  CommunityOperationSquareBinding.class);
   if(proxyResult.isSupported) {
      return ( CommunityOperationSquareBinding)proxyResult.result;
    }
    // Inflates unattached so that the returned view is the layout root itself. With attachToRoot
    // set to true, LayoutInflater would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.community_operation_square, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityOperationSquareBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004723, new Class[]{ View.class },  CommunityOperationSquareBinding.class);
   if(proxyResult.isSupported) {
      return ( CommunityOperationSquareBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The lookups run in a fixed order: operationSpace, then squareContentList, then
    // titleSquareText. The first null one breaks out, so if both the list and the title are
    // absent, only squareContentList is reported. A view found under an id but of another class
    // fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.operationSpace;
      View operationSpace = ViewBindings.findChildViewById(rootView, id);
      if (operationSpace == null) {
        break missingId;
      }

      id = R.id.squareContentList;
      RecyclerView squareContentList = ViewBindings.findChildViewById(rootView, id);
      if (squareContentList == null) {
        break missingId;
      }

      id = R.id.titleSquareText;
      OperationCommonTitle titleSquareText = ViewBindings.findChildViewById(rootView, id);
      if (titleSquareText == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout throws ClassCastException, not
      // the missing-view error.
      return new CommunityOperationSquareBinding((LinearLayout) rootView, operationSpace,
          squareContentList, titleSquareText);
    }
    // Reached only through a break. getResourceName gives the full package:id/name form, so a
    // missing title yields a message ending in id/titleSquareText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
