/*
 * Wraps the RelativeLayout inflated from layout_qu_answer_pop. It exposes six LinearLayout
 * descendants plus the root itself under a second name. bind looks up ll_article, ll_ask,
 * ll_mouth_cup, ll_scan_cup, ll_send and ll_video in that order, treats the root view as ll_root,
 * and throws an error naming the first id it cannot find. inflate creates the tree unattached,
 * attaches it by hand when asked and then binds it. Each static entry point first offers the call
 * to PatchProxy.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuAnswerPopBinding
  implements ViewBinding
{
  /**
   * Passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final LinearLayout articleLayout;
  @NonNull
  public final LinearLayout askLayout;
  @NonNull
  public final LinearLayout mouthCupLayout;
  /**
   * Holds the same RelativeLayout object as rootLayout, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootContainer;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final LinearLayout scanCupLayout;
  @NonNull
  public final LinearLayout sendLayout;
  @NonNull
  public final LinearLayout videoLayout;
  
  /**
   * llRoot is the second RelativeLayout parameter; bind supplies the same rootView for it as for
   * the first.
   */
  private QuAnswerPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llArticle, @NonNull LinearLayout llAsk, @NonNull LinearLayout llMouthCup, @NonNull RelativeLayout llRoot, @NonNull LinearLayout llScanCup, @NonNull LinearLayout llSend, @NonNull LinearLayout llVideo)
  {
    this.rootLayout = rootView;
    this.articleLayout = llArticle;
    this.askLayout = llAsk;
    this.mouthCupLayout = llMouthCup;
    this.rootContainer = llRoot;
    this.scanCupLayout = llScanCup;
    this.sendLayout = llSend;
    this.videoLayout = llVideo;
  }
  
  @NonNull
  public static QuAnswerPopBinding bind(@NonNull View rootView)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005738, new Class[] { View.class }, QuAnswerPopBinding.class);
    if (result.isSupported) {
      return (QuAnswerPopBinding)result.result;
    }
    // id is updated before each lookup, so after a failure it names the missing view. For example,
    // if ll_article, ll_ask and ll_mouth_cup are present and ll_scan_cup is absent, the message
    // names ll_scan_cup.
    int id = R.id.ll_article;
    LinearLayout article = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
    if (article != null)
    {
      id = R.id.ll_ask;
      LinearLayout ask = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (ask != null)
      {
        id = R.id.ll_mouth_cup;
        LinearLayout mouthCup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (mouthCup != null)
        {
          // The root view doubles as the ll_root view.
          RelativeLayout root = (RelativeLayout)rootView;
          // No lookup is made for ll_root, so id never takes that value and the error can never
          // name it. The cast of rootView happens only after the first three lookups succeed; a
          // root that is not a RelativeLayout fails there with ClassCastException.
          id = R.id.ll_scan_cup;
          LinearLayout scanCup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
          if (scanCup != null)
          {
            id = R.id.ll_send;
            LinearLayout send = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (send != null)
            {
              id = R.id.ll_video;
              LinearLayout video = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
              if (video != null) {
                // root appears twice, filling both the private root field and rootContainer.
                return new QuAnswerPopBinding(root, article, ask, mouthCup, root, scanCup, send, video);
              }
            }
          }
        }
      }
    }
    // Reached only after one of the six lookups returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder message = new StringBuilder();
    message.append("Missing required view with ID: ");
    message.append(resourceName);
    throw new NullPointerException(message.toString());
  }
  
  @NonNull
  public static QuAnswerPopBinding inflate(@NonNull LayoutInflater inflater)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005736, new Class[] { LayoutInflater.class }, QuAnswerPopBinding.class);
    if (result.isSupported) {
      return (QuAnswerPopBinding)result.result;
    }
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static QuAnswerPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005737, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, QuAnswerPopBinding.class);
    if (result.isSupported) {
      return (QuAnswerPopBinding)result.result;
    }
    // Inflated with attachToRoot false so inflate returns the new root, not the parent. addView
    // then attaches it when requested, which needs a non-null parent.
    View view = inflater.inflate(R.layout.layout_qu_answer_pop, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot()
  {
    return this.rootLayout;
  }
}
