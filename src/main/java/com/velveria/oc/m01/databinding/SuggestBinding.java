/*
 * Binds the suggestion screen layout, whose root is a RelativeLayout, to a private root plus
 * fourteen public fields. Thirteen of those fields are looked up by id, and contentRelativeLayout
 * is the root itself. Callers either inflate activity_suggeste through one of the inflate
 * overloads or wrap an existing view with bind. Both paths converge on bind, which checks ids in a
 * fixed order and throws on the first missing one. Each static method first offers its arguments
 * to PatchProxy.proxy and returns the proxy's result when it is flagged supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SuggestBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * This AmToolBar is the class from com.prilania.android.view, not the one ReportBinding and
   * WifiVideoBinding use, so a layout declaring the other class under am_send fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AmToolBar sendToolBar;

  @NonNull
  public final ConstraintLayout carLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText contentEditText;

  /**
   * Typed as UniversalView rather than ImageView, so the element under iv_car in the layout must
   * be that class.
   */
  @NonNull
  public final UniversalView carImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView listDescView;

  @NonNull
  public final LinearLayout logLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object that getRoot returns; bind takes it from the root without an id lookup.
   */
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView carNumText;

  @NonNull
  public final TextView deviceIdText;

  /**
   * Arguments arrive in the order bind collects them. Several share a type (four TextViews, two
   * LinearLayouts, two RelativeLayouts), so swapping positions would still compile but bind the
   * wrong views.
   */
  private SuggestBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar amSend,
      @NonNull ConstraintLayout clCar, @NonNull LinearLayout contentLayout,
      @NonNull EditText edContent, @NonNull UniversalView ivCar, @NonNull ImageView ivSelect,
      @NonNull TextView listDescView, @NonNull LinearLayout llLog,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlContent,
      @NonNull ScrollView scrollView, @NonNull TextView tvCarName, @NonNull TextView tvCarNum,
      @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.sendToolBar = amSend;
    this.carLayout = clCar;
    this.contentLayout = contentLayout;
    this.contentEditText = edContent;
    this.carImage = ivCar;
    this.selectImage = ivSelect;
    this.listDescView = listDescView;
    this.logLayout = llLog;
    this.recyclerView = mRecyclerView;
    this.contentRelativeLayout = rlContent;
    this.scrollView = scrollView;
    this.carNameText = tvCarName;
    this.carNumText = tvCarNum;
    this.deviceIdText = tvDeviceId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004495, new Class[]{LayoutInflater.class}, SuggestBinding.class);
    if (proxyResult.isSupported) {
      return (SuggestBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004496, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SuggestBinding.class);
    if (proxyResult.isSupported) {
      return (SuggestBinding)proxyResult.result;
    }
    // Here parent only supplies layout params; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_suggeste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004497, new Class[]{View.class}, SuggestBinding.class);
    if (proxyResult.isSupported) {
      return (SuggestBinding)proxyResult.result;
    }
    // id is updated before every lookup so that the exit path after the labeled block reports the
    // first missing view; if both tv_car_num and tv_device_id are absent, the message names
    // tv_car_num.
    int id;
    missingId: {
      id = R.id.am_send;
      AmToolBar amSend = ViewBindings.findChildViewById(rootView, id);
      if (amSend == null) {
        break missingId;
      }
      id = R.id.cl_car;
      ConstraintLayout clCar = ViewBindings.findChildViewById(rootView, id);
      if (clCar == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }
      id = R.id.iv_car;
      UniversalView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }
      id = R.id.listDescView;
      TextView listDescView = ViewBindings.findChildViewById(rootView, id);
      if (listDescView == null) {
        break missingId;
      }
      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      // The root is reused here with no lookup or null check; this cast and the one in the
      // constructor call below throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }
      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }
      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      return new SuggestBinding((RelativeLayout) rootView, amSend, clCar, contentLayout, edContent,
          ivCar, ivSelect, listDescView, llLog, mRecyclerView, rlContent, scrollView, tvCarName,
          tvCarNum, tvDeviceId);
    }
    // Reached only through a break, so id is the layout id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
