/*
 * Binds the activity_search layout to typed fields for its keyword input, history and hot-word
 * keyword widgets, cancel text and icon view, all held under a LinearLayout root. Callers can use
 * inflate, which creates the view tree and passes its root to bind, or they can call bind directly
 * on an existing root. Either way, bind requires all seven looked-up children and fails on the
 * first absent one. PatchProxy may answer any of the three factories in place of its normal body.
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
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.widget.SearchKeywordWidget;
import com.velveria.oc.m01.view.widget.ClearableEditText;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This field is static and never assigned in this class; every factory passes it to
   * PatchProxy.proxy as the redirect to consult.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etKeyword;

  @NonNull
  public final ExpandableLayout expandHistory;

  /**
   * This is not a separate child: bind fills it with the root cast to LinearLayout, so it is the
   * same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearchEt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SearchKeywordWidget viewHistory;

  @NonNull
  public final SearchKeywordWidget viewHotWord;

  @NonNull
  public final IconFontImageView zhimaView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText etKeyword,
      @NonNull ExpandableLayout expandHistory, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSearchEt, @NonNull TextView tvCancel,
      @NonNull SearchKeywordWidget viewHistory, @NonNull SearchKeywordWidget viewHotWord,
      @NonNull IconFontImageView zhimaView) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.expandHistory = expandHistory;
    this.llRoot = llRoot;
    this.llSearchEt = llSearchEt;
    this.tvCancel = tvCancel;
    this.viewHistory = viewHistory;
    this.viewHotWord = viewHotWord;
    this.zhimaView = zhimaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Each factory passes a different constant along with its parameter types; only a result with
    // isSupported set short-circuits the method.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5004426, new Class[]{LayoutInflater.class},
        ActivitySearchBinding.class);
    if (result.isSupported) {
      return (ActivitySearchBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array of arguments.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5004427, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ActivitySearchBinding.class);
    if (result.isSupported) {
      return (ActivitySearchBinding) result.result;
    }

    // Inflating with attachToRoot false and adding the view separately keeps the return value as
    // the inflated root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5004428, new Class[]{View.class},
        ActivitySearchBinding.class);
    if (result.isSupported) {
      return (ActivitySearchBinding) result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups go in a fixed order, and id is reassigned before each one so that a break leaves
      // it naming the view that was not found.
      id = R.id.et_keyword;
      ClearableEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.expand_history;
      ExpandableLayout expandHistory = ViewBindings.findChildViewById(rootView, id);
      if (expandHistory == null) {
        break missingId;
      }

      // The cast happens only after et_keyword and expand_history were found; a root of another
      // type throws ClassCastException at this point.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search_et;
      LinearLayout llSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_history;
      SearchKeywordWidget viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_hot_word;
      SearchKeywordWidget viewHotWord = ViewBindings.findChildViewById(rootView, id);
      if (viewHotWord == null) {
        break missingId;
      }

      id = R.id.zhimaView;
      IconFontImageView zhimaView = ViewBindings.findChildViewById(rootView, id);
      if (zhimaView == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etKeyword, expandHistory, llRoot,
          llSearchEt, tvCancel, viewHistory, viewHotWord, zhimaView);
    }
    // For example, if tv_cancel is absent, the first three lookups succeed, id is left as
    // R.id.tv_cancel, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
