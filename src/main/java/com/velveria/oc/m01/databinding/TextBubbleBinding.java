/*
 * Binds the text_bubble layout, rooted in a LinearLayout, to a holder exposing its single
 * TextView. Both inflate overloads end in bind, which finds the TextView by id or throws a
 * NullPointerException naming the missing id. Each static method first asks PatchProxy and returns
 * the proxied result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 文本气泡
 */
public final class TextBubbleBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Shared by every PatchProxy call here; the static methods pass null for the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView text;

  private TextBubbleBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TextBubbleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005940, new Class[]{LayoutInflater.class}, TextBubbleBinding.class);
    if (result.isSupported) {
      return (TextBubbleBinding) result.result;
    }
    // Same as inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextBubbleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005941, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TextBubbleBinding.class);
    if (result.isSupported) {
      return (TextBubbleBinding) result.result;
    }
    // With attachToRoot false, root is the layout's own view, which bind needs; attaching happens
    // afterwards, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.text_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextBubbleBinding bind(@androidx.annotation.NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005942, new Class[]{View.class}, TextBubbleBinding.class);
    if (result.isSupported) {
      return (TextBubbleBinding) result.result;
    }
    int id;
    missingId: {
      id = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new TextBubbleBinding((LinearLayout) rootView, text);
    }
    // Reached only through the break, with id still R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
