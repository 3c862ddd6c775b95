/*
 * Wraps the views of the pop_search_topic layout so callers reach each child through a typed field
 * instead of looking it up. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or hand an already inflated view straight to bind. bind checks every
 * required child in a fixed order and builds the object only when all thirteen are found, so every
 * public view field is non-null once an instance exists. Each static method first offers its call
 * to PatchProxy.proxy with the shared changeQuickRedirect field, and returns the proxy's result
 * instead when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopSearchTopicBinding implements ViewBinding {
  /**
   * Static and not final; passed into every PatchProxy.proxy call below along with a null target
   * object.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The top-level RelativeLayout of the layout, kept private and exposed only through getRoot as
   * ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public field below is a child found by bind under its matching id, final and assigned
   * once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clCreatTopic;

  @NonNull
  public final EditText edTopic;

  @NonNull
  public final LinearLayout flBg;

  @NonNull
  public final ImageView ivCreatTopicTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final IconFontImageView ivSearche;

  @NonNull
  public final UniversalView ivTopicBg;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rvSearchTopic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreatTopic;

  @NonNull
  public final TextView tvCreatTopicTitle;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded; the argument order must match the call at the end of bind.
   */
  private PopSearchTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCreatTopic, @NonNull EditText edTopic, @NonNull LinearLayout flBg,
      @NonNull ImageView ivCreatTopicTitle, @NonNull ImageView ivDelete,
      @NonNull IconFontImageView ivSearche, @NonNull UniversalView ivTopicBg,
      @NonNull RelativeLayout rlTopic, @NonNull RecyclerView rvSearchTopic,
      @NonNull TextView tvCancel, @NonNull TextView tvCreatTopic,
      @NonNull TextView tvCreatTopicTitle, @NonNull TextView tvNoContent) {
    this.root = rootView;
    this.clCreatTopic = clCreatTopic;
    this.edTopic = edTopic;
    this.flBg = flBg;
    this.ivCreatTopicTitle = ivCreatTopicTitle;
    this.ivDelete = ivDelete;
    this.ivSearche = ivSearche;
    this.ivTopicBg = ivTopicBg;
    this.rlTopic = rlTopic;
    this.rvSearchTopic = rvSearchTopic;
    this.tvCancel = tvCancel;
    this.tvCreatTopic = tvCreatTopic;
    this.tvCreatTopicTitle = tvCreatTopicTitle;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the caller still has to place the returned root
   * in a view tree.
   */
  @NonNull
  public static PopSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, (Object) null, changeQuickRedirect, true, 5005901, new Class[] { LayoutInflater.class }, PopSearchTopicBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (PopSearchTopicBinding)result.result;
    }
    // Goes through the three-argument overload, so that overload's own proxy check also runs.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates pop_search_topic and binds it; a true attachToParent needs a non-null parent, because
   * parent.addView is then called directly.
   */
  @NonNull
  public static PopSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the argument array as a Byte of 1 or 0, while the type array still
    // names Boolean.TYPE.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, (Object) null, changeQuickRedirect, true, 5005902, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, PopSearchTopicBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (PopSearchTopicBinding)result.result;
    }
    // Inflating with attach false but a real parent lets the inflater build layout params from
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.pop_search_topic, parent, false);
    // Attaching by hand afterwards adds the view exactly once and keeps the inflated root, not the
    // parent, as what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast to one when the result is built.
   */
  @NonNull
  public static PopSearchTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, (Object) null, changeQuickRedirect, true, 5005903, new Class[] { View.class }, PopSearchTopicBinding.class);
    if (result.isSupported) {
      // A hotfix patch handles this call
      return (PopSearchTopicBinding)result.result;
    }
    // Look up each child view; the first one missing is reported by its id
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; id then still holds the id that failed.
    missingId: {
      id = R.id.cl_creat_topic;
      ConstraintLayout clCreatTopic = ViewBindings.findChildViewById(rootView, id);
      if (clCreatTopic == null) {
        break missingId;
      }

      id = R.id.ed_topic;
      EditText edTopic = ViewBindings.findChildViewById(rootView, id);
      if (edTopic == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      LinearLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_creat_topic_title;
      ImageView ivCreatTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatTopicTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_searche;
      IconFontImageView ivSearche = ViewBindings.findChildViewById(rootView, id);
      if (ivSearche == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      UniversalView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.rv_search_topic;
      RecyclerView rvSearchTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTopic == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_creat_topic;
      TextView tvCreatTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTopic == null) {
        break missingId;
      }

      id = R.id.tv_creat_topic_title;
      TextView tvCreatTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new PopSearchTopicBinding((RelativeLayout) rootView, clCreatTopic, edTopic, flBg,
          ivCreatTopicTitle, ivDelete, ivSearche, ivTopicBg, rlTopic, rvSearchTopic, tvCancel,
          tvCreatTopic, tvCreatTopicTitle, tvNoContent);
    }
    // Example: if cl_creat_topic is found but ed_topic is not, id is R.id.ed_topic here and the
    // message ends with the full resource name of ed_topic; later views are never checked, so only
    // the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
