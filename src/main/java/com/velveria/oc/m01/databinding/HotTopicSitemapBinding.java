/*
 * Wraps a ConstraintLayout inflated from widget_hot_topic_sitemap and exposes its four child
 * views, v_site1 to v_site4, as fields. inflate creates the view tree without attaching it, adds
 * it to the parent by hand if asked, and then hands it to bind. bind looks up each child id in
 * turn and fails on the first one it cannot find. Every static entry point first offers the call
 * to PatchProxy and runs its own code only when that result is unsupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotTopicSitemapBinding
  implements ViewBinding
{
  /**
   * Passed to each PatchProxy.proxy call below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final View site1;
  @NonNull
  public final View site2;
  @NonNull
  public final View site3;
  @NonNull
  public final View site4;
  
  private HotTopicSitemapBinding(@NonNull ConstraintLayout rootView, @NonNull View vSite1, @NonNull View vSite2, @NonNull View vSite3, @NonNull View vSite4)
  {
    this.rootLayout = rootView;
    this.site1 = vSite1;
    this.site2 = vSite2;
    this.site3 = vSite3;
    this.site4 = vSite4;
  }
  
  @NonNull
  public static HotTopicSitemapBinding bind(@NonNull View rootView)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5006038, new Class[] { View.class }, HotTopicSitemapBinding.class);
    if (result.isSupported) {
      return (HotTopicSitemapBinding)result.result;
    }
    // id always holds the id most recently looked up, so when a lookup fails the code after the
    // nested checks can name the missing view. Example: v_site1 and v_site2 are found but v_site3
    // is null, so id is R.id.v_site3 and the message names it.
    int id = R.id.v_site1;
    // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
    // itself.
    View site1 = ViewBindings.findChildViewById(rootView, id);
    if (site1 != null)
    {
      id = R.id.v_site2;
      View site2 = ViewBindings.findChildViewById(rootView, id);
      if (site2 != null)
      {
        id = R.id.v_site3;
        View site3 = ViewBindings.findChildViewById(rootView, id);
        if (site3 != null)
        {
          id = R.id.v_site4;
          View site4 = ViewBindings.findChildViewById(rootView, id);
          if (site4 != null) {
            // The cast throws ClassCastException if rootView is not a ConstraintLayout, rather
            // than the missing-view error.
            return new HotTopicSitemapBinding((ConstraintLayout)rootView, site1, site2, site3, site4);
          }
        }
      }
    }
    // Reached only when a lookup returned null; the thrown NullPointerException carries the full
    // resource name of that id.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder message = new StringBuilder();
    message.append("Missing required view with ID: ");
    message.append(resourceName);
    throw new NullPointerException(message.toString());
  }
  
  @NonNull
  public static HotTopicSitemapBinding inflate(@NonNull LayoutInflater inflater)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5006036, new Class[] { LayoutInflater.class }, HotTopicSitemapBinding.class);
    if (result.isSupported) {
      return (HotTopicSitemapBinding)result.result;
    }
    // No parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static HotTopicSitemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5006037, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, HotTopicSitemapBinding.class);
    if (result.isSupported) {
      return (HotTopicSitemapBinding)result.result;
    }
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which is the view bind needs; attaching is then done by addView. When attachToParent is
    // true, parent must not be null.
    View view = inflater.inflate(R.layout.widget_hot_topic_sitemap, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Returns the same view that was passed to bind.
    return this.rootLayout;
  }
}
