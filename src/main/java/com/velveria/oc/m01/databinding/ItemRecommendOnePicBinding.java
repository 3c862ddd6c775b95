/*
 * Binds the item_recommend_one_pic layout to typed fields: a LinearLayout root containing two
 * UniversalView images, an RCRelativeLayout and a TextView. inflate inflates the layout, may add
 * it to a parent, and delegates to bind. bind finds each child by id in a fixed order and returns
 * the binding or throws for the first missing one. Each static method first calls PatchProxy.proxy
 * and returns the proxy's result when it reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendOnePicBinding implements ViewBinding {
  /**
   * Redirect object read by the PatchProxy.proxy calls below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;
  
  /**
   * Found by id iv_one_c_pic; it is a required view separate from onePic.
   */
  @NonNull
  public final UniversalView oneCPic;
  
  @NonNull
  public final UniversalView onePic;
  
  /**
   * The same object as root, assigned from rootView in bind.
   */
  @NonNull
  public final LinearLayout oncePicLayout;
  
  @NonNull
  public final RCRelativeLayout onePicLayout;
  
  @NonNull
  public final TextView longPicMarkText;

  /**
   * Argument order must match the constructor call at the end of bind. Both images share the
   * UniversalView type, so swapping them would still compile.
   */
  private ItemRecommendOnePicBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalView ivOneCPic, @NonNull UniversalView ivOnePic,
      @NonNull LinearLayout llOncePicRoot, @NonNull RCRelativeLayout rlOnePicRoot,
      @NonNull TextView tvLongPicMark) {
    this.root = rootView;
    this.oneCPic = ivOneCPic;
    this.onePic = ivOnePic;
    this.oncePicLayout = llOncePicRoot;
    this.onePicLayout = rlOnePicRoot;
    this.longPicMarkText = tvLongPicMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005358, new Class[]{LayoutInflater.class}, ItemRecommendOnePicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendOnePicBinding) proxyResult.result;
    } else {
      // No parent and no attaching.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemRecommendOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed into a Byte of 1 or 0 for the proxy's argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5005359, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendOnePicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendOnePicBinding) proxyResult.result;
    } else {
      // Inflated without attaching. The addView below runs only when attachToParent is true, and
      // then it needs a non-null parent.
      View root = inflater.inflate(R.layout.item_recommend_one_pic, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static ItemRecommendOnePicBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005360, new Class[]{View.class}, ItemRecommendOnePicBinding.class);
    if (proxyResult.isSupported) {
      return (ItemRecommendOnePicBinding) proxyResult.result;
    } else {
      int id;
      // Each lookup stores its id first, so a break leaves id naming the missing view. If
      // iv_one_pic is absent, id is R.id.iv_one_pic and the later lookups never run.
      missingId: {
        id = R.id.iv_one_c_pic;
        UniversalView oneCPic = ViewBindings.findChildViewById(rootView, id);
        if (oneCPic == null) {
          break missingId;
        }

        id = R.id.iv_one_pic;
        UniversalView onePic = ViewBindings.findChildViewById(rootView, id);
        if (onePic == null) {
          break missingId;
        }

        // Taken from the root between lookups. The cast throws ClassCastException if the root is
        // not a LinearLayout, before rl_one_pic_root is searched.
        LinearLayout oncePicLayout = (LinearLayout) rootView;

        id = R.id.rl_one_pic_root;
        RCRelativeLayout onePicLayout = ViewBindings.findChildViewById(rootView, id);
        if (onePicLayout == null) {
          break missingId;
        }

        id = R.id.tv_long_pic_mark;
        TextView longPicMarkText = ViewBindings.findChildViewById(rootView, id);
        if (longPicMarkText == null) {
          break missingId;
        }

        return new ItemRecommendOnePicBinding((LinearLayout) rootView, oneCPic, onePic,
            oncePicLayout, onePicLayout, longPicMarkText);
      }
      // Only reached through break; converts id to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
