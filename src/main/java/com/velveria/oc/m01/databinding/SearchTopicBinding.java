/*
 * Gives typed access to the views of a topic search screen: a search row, lists of searched, hot
 * and participated topics, a no-topic section, a create-topic block and a scroll view, all under a
 * RelativeLayout root. The inflate methods produce the layout and pass its root to bind; bind
 * looks up all twenty children in a fixed order and builds the holder only when every lookup
 * succeeds. Before any of that, each static method calls PatchProxy.proxy and returns the proxy's
 * result when it is supported. A missing child ends bind with a NullPointerException naming the
 * first absent ID.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class SearchTopicBinding implements ViewBinding {
  /**
   * Read by each PatchProxy.proxy call in the three static methods of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCreatTopic;

  /**
   * Declared as TextView, so the view with this ID only has to be some TextView, including any
   * subclass.
   */
  @NonNull
  public final TextView edTopic;

  /**
   * Declared as LinearLayout, so the view found under fl_bg must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout flBg;

  @NonNull
  public final ImageView ivCreatTopicTitle;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Uses the IconFontImageView type, so the layout must place that class under this ID.
   */
  @NonNull
  public final IconFontImageView ivSearche;

  /**
   * Typed as UniversalView even though the field name begins with iv; the lookup requires a
   * UniversalView.
   */
  @NonNull
  public final UniversalView ivTopicBg;

  @NonNull
  public final RelativeLayout rlHotTopic;

  @NonNull
  public final RelativeLayout rlNoTopic;

  @NonNull
  public final RelativeLayout rlParticipateTopic;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rvHotTopic;

  @NonNull
  public final RecyclerView rvParticipatedTopic;

  @NonNull
  public final RecyclerView rvSearchTopic;

  /**
   * The NestedScrollView found under scroll_view; it is looked up like every other child, not used
   * as the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCreatTopic;

  @NonNull
  public final TextView tvCreatTopicTitle;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvParticipatedTopic;

  /**
   * Typed as plain View, so any kind of view with the v_backgrond ID satisfies the lookup.
   */
  @NonNull
  public final View vBackgrond;

  /**
   * Reached only from bind after all twenty children are non-null, which is why every parameter
   * can be marked non-null.
   */
  private SearchTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCreatTopic, @NonNull TextView edTopic, @NonNull LinearLayout flBg,
      @NonNull ImageView ivCreatTopicTitle, @NonNull ImageView ivDelete,
      @NonNull IconFontImageView ivSearche, @NonNull UniversalView ivTopicBg,
      @NonNull RelativeLayout rlHotTopic, @NonNull RelativeLayout rlNoTopic,
      @NonNull RelativeLayout rlParticipateTopic, @NonNull RelativeLayout rlTopic,
      @NonNull RecyclerView rvHotTopic, @NonNull RecyclerView rvParticipatedTopic,
      @NonNull RecyclerView rvSearchTopic, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCreatTopic, @NonNull TextView tvCreatTopicTitle,
      @NonNull TextView tvHotTopic, @NonNull TextView tvParticipatedTopic,
      @NonNull View vBackgrond) {
    this.rootView = rootView;
    this.clCreatTopic = clCreatTopic;
    this.edTopic = edTopic;
    this.flBg = flBg;
    this.ivCreatTopicTitle = ivCreatTopicTitle;
    this.ivDelete = ivDelete;
    this.ivSearche = ivSearche;
    this.ivTopicBg = ivTopicBg;
    this.rlHotTopic = rlHotTopic;
    this.rlNoTopic = rlNoTopic;
    this.rlParticipateTopic = rlParticipateTopic;
    this.rlTopic = rlTopic;
    this.rvHotTopic = rvHotTopic;
    this.rvParticipatedTopic = rvParticipatedTopic;
    this.rvSearchTopic = rvSearchTopic;
    this.scrollView = scrollView;
    this.tvCreatTopic = tvCreatTopic;
    this.tvCreatTopicTitle = tvCreatTopicTitle;
    this.tvHotTopic = tvHotTopic;
    this.tvParticipatedTopic = tvParticipatedTopic;
    this.vBackgrond = vBackgrond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports the call as supported, its result is cast and returned and no
    // inflation takes place.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005766, new Class[]{LayoutInflater.class}, SearchTopicBinding.class);
    if (result.isSupported) {
      return (SearchTopicBinding) result.result;
    }
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 or 0, to fit the proxy's Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)}, null, changeQuickRedirect, true, 5005767, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SearchTopicBinding.class);
    if (result.isSupported) {
      return (SearchTopicBinding) result.result;
    }
    // attachToParent is not passed to the inflater; false keeps the root detached while still
    // letting parent supply layout params.
    View root = inflater.inflate(R.layout.layout_search_topic, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and needs parent to be non-null.
      parent.addView(root);
    }
    // Routes the new root through bind, so inflate fails the same way bind does if an ID is
    // missing.
    return bind(root);
  }

  @NonNull
  public static SearchTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005768, new Class[]{View.class}, SearchTopicBinding.class);
    if (result.isSupported) {
      return (SearchTopicBinding) result.result;
    }
    // Updated just before each lookup so that on a break it holds the ID that was not found.
    int id;
    // Lookups run in this order and stop at the first null, so only one missing ID is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.cl_creat_topic;
      // findChildViewById searches the root's descendants and returns the view typed to the
      // variable; a view of another type under this ID fails at the cast.
      ConstraintLayout clCreatTopic = ViewBindings.findChildViewById(rootView, id);
      if (clCreatTopic == null) {
        break missingId;
      }

      id = R.id.ed_topic;
      TextView edTopic = ViewBindings.findChildViewById(rootView, id);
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
      // A view found under iv_topic_bg that is not a UniversalView fails with a ClassCastException
      // here, not with the missing-view exception.
      UniversalView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.rl_hot_topic;
      RelativeLayout rlHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTopic == null) {
        break missingId;
      }

      id = R.id.rl_no_topic;
      RelativeLayout rlNoTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlNoTopic == null) {
        break missingId;
      }

      id = R.id.rl_participate_topic;
      RelativeLayout rlParticipateTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlParticipateTopic == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.rv_hot_topic;
      RecyclerView rvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopic == null) {
        break missingId;
      }

      id = R.id.rv_participated_topic;
      RecyclerView rvParticipatedTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipatedTopic == null) {
        break missingId;
      }

      id = R.id.rv_search_topic;
      RecyclerView rvSearchTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchTopic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_participated_topic;
      TextView tvParticipatedTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipatedTopic == null) {
        break missingId;
      }

      id = R.id.v_backgrond;
      // The last check; if it passes, all twenty children were found.
      View vBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (vBackgrond == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view of the layout is not a
      // RelativeLayout.
      return new SearchTopicBinding((RelativeLayout) rootView, clCreatTopic, edTopic, flBg,
          ivCreatTopicTitle, ivDelete, ivSearche, ivTopicBg, rlHotTopic, rlNoTopic,
          rlParticipateTopic, rlTopic, rvHotTopic, rvParticipatedTopic, rvSearchTopic, scrollView,
          tvCreatTopic, tvCreatTopicTitle, tvHotTopic, tvParticipatedTopic, vBackgrond);
    }
    // For example, if only rv_hot_topic is absent, the twelve lookups before it succeed and id
    // equals R.id.rv_hot_topic here, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that expect a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
