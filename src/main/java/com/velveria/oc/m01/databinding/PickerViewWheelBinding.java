/*
 * Binds a picker layout with a title bar (cancel and submit buttons, a title and the bar itself),
 * a container, and three wheels. bind looks up eight children by ID in a fixed nested order and
 * builds the binding only if all are present; otherwise it reports the first missing ID through a
 * NullPointerException. The inflate overloads end in bind, and all three static methods first
 * offer the call to PatchProxy.proxy and return its result when supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.contrarywind.view.WheelView;
import com.prilania.android.view.textview.LXTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PickerViewWheelBinding implements ViewBinding {
  /**
   * Static hook checked through PatchProxy.proxy by each static method before its own logic runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LXTextView btnCancel;

  @NonNull
  public final LXTextView btnSubmit;

  /**
   * Filled from the view with ID one; likewise wheelTwo and wheelThree come from IDs two and
   * three.
   */
  @NonNull
  public final WheelView wheelOne;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final WheelView wheelThree;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final LXTextView tvTitle;

  @NonNull
  public final WheelView wheelTwo;

  /**
   * Parameters follow the lookup order in bind rather than the wheel numbering, so three comes
   * before timepicker and two is last; swapping one, two and three would silently mix up the
   * wheels.
   */
  private PickerViewWheelBinding(@NonNull LinearLayout rootView, @NonNull LXTextView btnCancel,
      @NonNull LXTextView btnSubmit, @NonNull WheelView one, @NonNull RelativeLayout rvTopbar,
      @NonNull WheelView three, @NonNull LinearLayout timepicker, @NonNull LXTextView tvTitle,
      @NonNull WheelView two) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.wheelOne = one;
    this.rvTopbar = rvTopbar;
    this.wheelThree = three;
    this.timepicker = timepicker;
    this.tvTitle = tvTitle;
    this.wheelTwo = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerViewWheelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005868, new Class[]{LayoutInflater.class}, PickerViewWheelBinding.class);
    if (proxyResult.isSupported) return (PickerViewWheelBinding) proxyResult.result;
    // Passes a null parent and false, so the picker is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 5005869, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PickerViewWheelBinding.class);
    if (proxyResult.isSupported) return (PickerViewWheelBinding) proxyResult.result;
    // Inflated without attaching, so the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.picker_view_wheel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewWheelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005870, new Class[]{View.class}, PickerViewWheelBinding.class);
    if (proxyResult.isSupported) return (PickerViewWheelBinding) proxyResult.result;

    // Holds the ID of the lookup currently being tried, which becomes the reported ID if that
    // lookup fails.
    int id;
    missingId:
    {
      // Lookup order is btnCancel, btnSubmit, one, rv_topbar, three, timepicker, tvTitle, two; for
      // example, if both one and two are missing, only one is reported because the chain stops
      // there.
      id = R.id.btnCancel;
      LXTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel != null) {
        id = R.id.btnSubmit;
        LXTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
          // The lookup result is typed by assignment, so a view with this ID that is not a
          // WheelView fails with ClassCastException rather than null.
          id = R.id.one;
          WheelView one = ViewBindings.findChildViewById(rootView, id);
          if (one != null) {
            id = R.id.rv_topbar;
            RelativeLayout rvTopbar = ViewBindings.findChildViewById(rootView, id);
            if (rvTopbar != null) {
              id = R.id.three;
              WheelView three = ViewBindings.findChildViewById(rootView, id);
              if (three != null) {
                id = R.id.timepicker;
                LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
                if (timepicker != null) {
                  id = R.id.tvTitle;
                  LXTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                  if (tvTitle != null) {
                    id = R.id.two;
                    WheelView two = ViewBindings.findChildViewById(rootView, id);
                    if (two != null) {
                      // Runs only when all eight lookups succeeded; the root itself must be a
                      // LinearLayout for the cast to hold.
                      return new PickerViewWheelBinding((LinearLayout) rootView, btnCancel, btnSubmit, one, rvTopbar, three, timepicker, tvTitle, two);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the failed int ID into its resource name, so the message shows something like
    // id/tvTitle instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
