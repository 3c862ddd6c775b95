/*
 * Wraps the item_maintenance_small_helper layout: a LinearLayout root with six required
 * descendants, among them a UniversalView, an ImageView, a nested LinearLayout, an
 * RCRelativeLayout and two LxLabel views. inflate creates the view tree and passes it to bind, and
 * bind can also be used alone on an existing root. bind finds each descendant by id in declaration
 * order. It either returns a binding holding all of them or throws, naming the first missing id.
 * Every static method tries PatchProxy.proxy first and keeps its own logic as the fallback.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemMaintenanceSmallHelperBinding implements ViewBinding {
  /**
   * Handed as the redirect argument to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;
  
  @NonNull
  public final UniversalView image;
  
  @NonNull
  public final ImageView videoIcon;
  
  /**
   * Looked up by id ll_root among the descendants, so it is a nested layout and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout contentLayout;
  
  @NonNull
  public final RCRelativeLayout imageLayout;
  
  @NonNull
  public final LxLabel articleLabel;
  
  @NonNull
  public final LxLabel nameLabel;

  /**
   * Parameter names follow the layout ids while the field names differ. The parameter order here
   * must match the constructor call at the end of bind.
   */
  private ItemMaintenanceSmallHelperBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalView img, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llRoot, @NonNull RCRelativeLayout rlImg,
      @NonNull LxLabel tvArticle, @NonNull LxLabel tvName) {
    this.root = rootView;
    this.image = img;
    this.videoIcon = ivVideo;
    this.contentLayout = llRoot;
    this.imageLayout = rlImg;
    this.articleLabel = tvArticle;
    this.nameLabel = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMaintenanceSmallHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // isSupported on the result decides between the proxy's value and the plain delegation below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005205, new Class[]{LayoutInflater.class}, ItemMaintenanceSmallHelperBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMaintenanceSmallHelperBinding) proxyResult.result;
    } else {
      // A null parent and false mean the tree is created detached, with no parent layout params.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemMaintenanceSmallHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is carried as a Byte (1 or 0) in the argument array, alongside a Class array
    // that lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5005206, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMaintenanceSmallHelperBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMaintenanceSmallHelperBinding) proxyResult.result;
    } else {
      // Inflates without attaching. If attachToParent is true and parent is null, the addView
      // below throws.
      View root = inflater.inflate(R.layout.item_maintenance_small_helper, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static ItemMaintenanceSmallHelperBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005207, new Class[]{View.class}, ItemMaintenanceSmallHelperBinding.class);
    if (proxyResult.isSupported) {
      return (ItemMaintenanceSmallHelperBinding) proxyResult.result;
    } else {
      int id;
      // The six lookups share one id variable, and each assignment precedes its lookup so a break
      // leaves the failed id behind. For example, a missing tv_article leaves id equal to
      // R.id.tv_article, and tv_name is never searched.
      missingId: {
        id = R.id.img;
        UniversalView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.iv_video;
        ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
        if (videoIcon == null) {
          break missingId;
        }

        id = R.id.ll_root;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.rl_img;
        RCRelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
        if (imageLayout == null) {
          break missingId;
        }

        id = R.id.tv_article;
        LxLabel articleLabel = ViewBindings.findChildViewById(rootView, id);
        if (articleLabel == null) {
          break missingId;
        }

        id = R.id.tv_name;
        LxLabel nameLabel = ViewBindings.findChildViewById(rootView, id);
        if (nameLabel == null) {
          break missingId;
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ItemMaintenanceSmallHelperBinding((LinearLayout) rootView, image, videoIcon,
            contentLayout, imageLayout, articleLabel, nameLabel);
      }
      // getResourceName turns the int id into the full resource name used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
