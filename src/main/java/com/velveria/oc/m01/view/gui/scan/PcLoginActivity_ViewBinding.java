/*
 * Connects PcLoginActivity's two text views to its fields. Clicks on the operation view go to
 * onOperationViewClicked and clicks on the close icon go to onClose, both through debouncing
 * listeners. unbind later clears these fields and listeners.
 */
package com.velveria.oc.m01.view.gui.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PcLoginActivity_ViewBinding implements Unbinder {
  private PcLoginActivity target;

  private View viewScanOperation;

  private View viewClose;

  @UiThread
  public PcLoginActivity_ViewBinding(PcLoginActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PcLoginActivity_ViewBinding(final PcLoginActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in the field and used as a click target, so it is kept for unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_scan_operation, "field 'mTvScanOperation' and method 'onOperationViewClicked'");
    target.mTvScanOperation = Utils.castView(view, R.id.tv_scan_operation, "field 'mTvScanOperation'", TextView.class);
    viewScanOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOperationViewClicked();
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PcLoginActivity target = this.target;
    // Clearing target first makes unbind one-shot. A second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what PcLoginActivity.onTimeout checks before it updates the views.
    target.mTvScanOperation = null;
    target.mTvContent = null;

    viewScanOperation.setOnClickListener(null);
    viewScanOperation = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
