/*
 * Binds the send-email layout: it inflates the layout or takes a given root, looks up a toolbar,
 * an inner ConstraintLayout, an EditText and two TextViews by id, and stores them with the
 * ConstraintLayout root. The one-argument inflate forwards to the three-argument one, which
 * inflates and hands the root to bind. Only bind checks the views and builds the instance. Each
 * static method first calls PatchProxy.proxy and, when isSupported is set, returns that result
 * without running its own body. Every stored child comes from a lookup, so any of the five ids can
 * be the one reported missing.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout file "{@code activity_send_email.xml}".
 */
public final class ActivitySendEmailBinding implements ViewBinding {
  /**
   * Passed unchanged as the third argument of each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmToolBar amSendEmail;

  @NonNull
  public final ConstraintLayout clMail;

  @NonNull
  public final EditText edInvocieEmail;

  @NonNull
  public final TextView tvInvoiceEmail;

  @NonNull
  public final TextView tvSend;

  private ActivitySendEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmToolBar amSendEmail, @NonNull ConstraintLayout clMail,
      @NonNull EditText edInvocieEmail, @NonNull TextView tvInvoiceEmail, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.amSendEmail = amSendEmail;
    this.clMail = clMail;
    this.edInvocieEmail = edInvocieEmail;
    this.tvInvoiceEmail = tvInvoiceEmail;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004447, new Class[]{LayoutInflater.class}, ActivitySendEmailBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySendEmailBinding) proxyResult.result;
    }
    // A null parent with attach false means the root is neither added to any view nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag travels in the argument array as a Byte of 1 or 0, while the Class array
    // still names boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004448, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySendEmailBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySendEmailBinding) proxyResult.result;
    }
    // attachToRoot is false, so the returned view is the layout root itself, which is what bind
    // needs. Any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_send_email, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendEmailBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004449, new Class[]{View.class}, ActivitySendEmailBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySendEmailBinding) proxyResult.result;
    }
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.am_send_email;
      // findChildViewById returns the type the variable declares. A view with this id but of
      // another class fails with ClassCastException instead of yielding null.
      AmToolBar amSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (amSendEmail == null) {
        break missingId;
      }

      id = R.id.cl_mail;
      ConstraintLayout clMail = ViewBindings.findChildViewById(rootView, id);
      if (clMail == null) {
        break missingId;
      }

      id = R.id.ed_invocie_email;
      EditText edInvocieEmail = ViewBindings.findChildViewById(rootView, id);
      if (edInvocieEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_email;
      TextView tvInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivitySendEmailBinding((ConstraintLayout) rootView, amSendEmail, clMail,
          edInvocieEmail, tvInvoiceEmail, tvSend);
    }
    // id holds whichever lookup failed first, for example tv_send when only that view is absent.
    // Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
