/*
 * Wraps the RelativeLayout inflated from layout_invoice_type_dialog_fragment and exposes five of
 * its descendants as typed fields: a FrameLayout, a LinearLayout, a RecyclerView, an
 * IconFontImageView and a TextView. inflate builds the tree unattached, attaches it by hand if
 * asked, then passes it to bind. bind looks up the five ids in a fixed order. It either returns a
 * binding holding all five views or throws an error naming the first id it could not find. Each
 * static entry point first offers the call to PatchProxy.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceTypeDialogFragmentBinding
  implements ViewBinding
{
  /**
   * Passed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final FrameLayout fragmentLayout;
  @NonNull
  public final LinearLayout mainLayout;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final IconFontImageView cancelButton;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleView;
  
  /**
   * Parameter names follow the layout ids fragment, mLLMain, rv_list, tv_cancel and tv_title;
   * rootView is kept privately and exposed only through getRoot.
   */
  private InvoiceTypeDialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragment, @NonNull LinearLayout mLLMain, @NonNull RecyclerView rvList, @NonNull IconFontImageView tvCancel, @NonNull TextView tvTitle)
  {
    this.rootLayout = rootView;
    this.fragmentLayout = fragment;
    this.mainLayout = mLLMain;
    this.listView = rvList;
    this.cancelButton = tvCancel;
    this.titleView = tvTitle;
  }
  
  @NonNull
  public static InvoiceTypeDialogFragmentBinding bind(@NonNull View rootView)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005661, new Class[] { View.class }, InvoiceTypeDialogFragmentBinding.class);
    if (result.isSupported) {
      return (InvoiceTypeDialogFragmentBinding)result.result;
    }
    // Lookups run in the order fragment, mLLMain, rv_list, tv_cancel, tv_title. id is reassigned
    // before each one, so if rv_list is absent, for example, id still equals R.id.rv_list when the
    // error is built.
    int id = R.id.fragment;
    // Each cast assumes the layout declares that id with the matching view class; a different
    // class throws ClassCastException instead of the missing-view error.
    FrameLayout fragment = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
    if (fragment != null)
    {
      id = R.id.mLLMain;
      LinearLayout mainLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (mainLayout != null)
      {
        id = R.id.rv_list;
        RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (list != null)
        {
          id = R.id.tv_cancel;
          // The tv_cancel id is read as an IconFontImageView, not a TextView.
          IconFontImageView cancel = (IconFontImageView)ViewBindings.findChildViewById(rootView, id);
          if (cancel != null)
          {
            id = R.id.tv_title;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              // rootView itself must be a RelativeLayout; it becomes the value getRoot returns.
              return new InvoiceTypeDialogFragmentBinding((RelativeLayout)rootView, fragment, mainLayout, list, cancel, title);
            }
          }
        }
      }
    }
    // Only reached after some lookup returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder message = new StringBuilder();
    message.append("Missing required view with ID: ");
    message.append(resourceName);
    throw new NullPointerException(message.toString());
  }
  
  @NonNull
  public static InvoiceTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005659, new Class[] { LayoutInflater.class }, InvoiceTypeDialogFragmentBinding.class);
    if (result.isSupported) {
      return (InvoiceTypeDialogFragmentBinding)result.result;
    }
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static InvoiceTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005660, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, InvoiceTypeDialogFragmentBinding.class);
    if (result.isSupported) {
      return (InvoiceTypeDialogFragmentBinding)result.result;
    }
    // attachToRoot is false here so that inflate returns the new root. attachToParent then decides
    // whether addView is called, and when it is true parent must not be null.
    View view = inflater.inflate(R.layout.layout_invoice_type_dialog_fragment, parent, false);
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
