/*
 * Gives typed access to the activity_recommend_no_title_list layout. Its RelativeLayout root holds
 * a LoadingView, a LinearLayout named mainView, an XRecyclerView and a TipView. The inflate
 * overloads produce the view tree and delegate to bind, which resolves four ids and passes the
 * views to the private constructor. PatchProxy.proxy is consulted at the top of each static
 * method, and a supported result is returned in place of the normal work. bind throws on the first
 * absent id, so the fields of a returned instance are never null.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 无标题通知列表
 */
public final class RecommendNoTitleListBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LoadingView and TipView are the classes from com.velveria.oc.m01.view.widget. The layout must
   * use these classes under the loadingView and tipview ids.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Typed as XRecyclerView, so the element under rv_notification must be that class or a subclass
   * of it.
   */
  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipview;

  private RecommendNoTitleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout mainView,
      @NonNull XRecyclerView rvNotification, @NonNull TipView tipview) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.tipview = tipview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Static and null until assigned elsewhere. Every factory passes its value through to
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Delegates to the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static RecommendNoTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004411, new Class[]{ LayoutInflater.class },  RecommendNoTitleListBinding.class);
   if(proxyResult.isSupported) {
      return ( RecommendNoTitleListBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendNoTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed into a Byte holding 1 or 0 for the proxy call.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004412, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  RecommendNoTitleListBinding.class);
   if(proxyResult.isSupported) {
      return ( RecommendNoTitleListBinding)proxyResult.result;
    }
    // Inflated unattached so that bind receives the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_recommend_no_title_list, parent, false);
    // Calls addView directly, so a null parent with this flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendNoTitleListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004413, new Class[]{ View.class },  RecommendNoTitleListBinding.class);
   if(proxyResult.isSupported) {
      return ( RecommendNoTitleListBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The order of lookups is loadingView, mainView, rv_notification, tipview, and the first
    // missing one is reported. A tree lacking only tipview gets past three lookups and throws
    // naming tipview.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // mainView is looked up among the root's descendants like the others. It only has to exist
      // somewhere below the root, not as a direct child.
      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      // Casting a root that is not a RelativeLayout throws ClassCastException, even when all four
      // views were found.
      return new RecommendNoTitleListBinding((RelativeLayout) rootView, loadingView, mainView,
          rvNotification, tipview);
    }
    // getResourceName turns the integer id into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
