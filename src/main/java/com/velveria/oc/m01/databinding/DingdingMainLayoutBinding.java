/*
 * Binds the views of layout_dingding_main_layout, a ScrollView root holding thirteen Buttons that
 * bind looks up by ID and stores in final public fields. Both inflate overloads end in bind, so a
 * binding exists only once every button has been found; a missing one ends in a
 * NullPointerException that names the resource. Each static factory first offers its call to
 * PatchProxy with changeQuickRedirect, and when the returned result reports isSupported, that
 * result is returned and the rest of the method does not run.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DingdingMainLayoutBinding implements ViewBinding {
  /**
   * Passed as the redirect argument to every PatchProxy.proxy call in this class; being static,
   * one value serves all three factories.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated ScrollView itself, reachable only through getRoot.
   */
  @NonNull
  private final ScrollView root;

  /**
   * Like every button field, set once by the constructor and never null on a built binding,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button auth;

  @NonNull
  public final Button authSupportCheck;

  @NonNull
  public final Button dingImage;

  @NonNull
  public final Button dingInstallCheck;

  @NonNull
  public final Button dingLink;

  @NonNull
  public final Button dingText;

  @NonNull
  public final Button dingZfb;

  @NonNull
  public final Button image;

  @NonNull
  public final Button link;

  @NonNull
  public final Button shareDingSupportCheck;

  @NonNull
  public final Button shareSupportCheck;

  @NonNull
  public final Button text;

  @NonNull
  public final Button zfb;

  /**
   * Private, so bind is the only way in and every argument has already been null-checked there;
   * arguments map onto fields in the same order.
   */
  private DingdingMainLayoutBinding(@NonNull ScrollView rootView, @NonNull Button auth,
      @NonNull Button authSupportCheck, @NonNull Button dingImage,
      @NonNull Button dingInstallCheck, @NonNull Button dingLink, @NonNull Button dingText,
      @NonNull Button dingZfb, @NonNull Button image, @NonNull Button link,
      @NonNull Button shareDingSupportCheck, @NonNull Button shareSupportCheck,
      @NonNull Button text, @NonNull Button zfb) {
    this.root = rootView;
    this.auth = auth;
    this.authSupportCheck = authSupportCheck;
    this.dingImage = dingImage;
    this.dingInstallCheck = dingInstallCheck;
    this.dingLink = dingLink;
    this.dingText = dingText;
    this.dingZfb = dingZfb;
    this.image = image;
    this.link = link;
    this.shareDingSupportCheck = shareDingSupportCheck;
    this.shareSupportCheck = shareSupportCheck;
    this.text = text;
    this.zfb = zfb;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DingdingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy gets the arguments and their types; a supported result replaces the whole method.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005628, new Class[]{LayoutInflater.class}, DingdingMainLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DingdingMainLayoutBinding) proxyResult.result;
    }
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DingdingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 or 0, to fit the Object array while the type list still
    // names Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005629, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DingdingMainLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DingdingMainLayoutBinding) proxyResult.result;
    }
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent, and bind receives the same View whether or not it is attached below.
    View root = inflater.inflate(R.layout.layout_dingding_main_layout, parent, false);
    // Attaching with a null parent would throw here, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DingdingMainLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005630, new Class[]{View.class}, DingdingMainLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (DingdingMainLayoutBinding) proxyResult.result;
    }
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out to the error path below; the block ends in a return, so success
    // never falls through. When several views are missing, the first in this order is the one
    // reported.
    missingId: {
      id = R.id.auth;
      // The generic result is cast to Button on assignment, so a view of another class under this
      // ID throws ClassCastException instead of breaking out.
      Button auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.auth_support_check;
      Button authSupportCheck = ViewBindings.findChildViewById(rootView, id);
      if (authSupportCheck == null) {
        break missingId;
      }

      id = R.id.ding_image;
      Button dingImage = ViewBindings.findChildViewById(rootView, id);
      if (dingImage == null) {
        break missingId;
      }

      id = R.id.ding_install_check;
      Button dingInstallCheck = ViewBindings.findChildViewById(rootView, id);
      if (dingInstallCheck == null) {
        break missingId;
      }

      id = R.id.ding_link;
      Button dingLink = ViewBindings.findChildViewById(rootView, id);
      if (dingLink == null) {
        break missingId;
      }

      id = R.id.ding_text;
      Button dingText = ViewBindings.findChildViewById(rootView, id);
      if (dingText == null) {
        break missingId;
      }

      id = R.id.ding_zfb;
      Button dingZfb = ViewBindings.findChildViewById(rootView, id);
      if (dingZfb == null) {
        break missingId;
      }

      id = R.id.image;
      Button image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link;
      Button link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.share_ding_support_check;
      Button shareDingSupportCheck = ViewBindings.findChildViewById(rootView, id);
      if (shareDingSupportCheck == null) {
        break missingId;
      }

      id = R.id.share_support_check;
      Button shareSupportCheck = ViewBindings.findChildViewById(rootView, id);
      if (shareSupportCheck == null) {
        break missingId;
      }

      id = R.id.text;
      Button text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.zfb;
      Button zfb = ViewBindings.findChildViewById(rootView, id);
      if (zfb == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a root that is not a ScrollView
      // throws ClassCastException here.
      return new DingdingMainLayoutBinding((ScrollView) rootView, auth, authSupportCheck, dingImage,
          dingInstallCheck, dingLink, dingText, dingZfb, image, link, shareDingSupportCheck,
          shareSupportCheck, text, zfb);
    }
    // getResourceName gives the full package:id/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
