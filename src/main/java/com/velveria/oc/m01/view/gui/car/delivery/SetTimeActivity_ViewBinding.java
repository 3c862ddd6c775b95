/*
 * Binds the views of the SetTimeActivity layout into the activity's fields, then clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each view by id and fails if a required view is missing or has the wrong
 * type. unbind nulls the stored target first, so a second call throws, and then sets every bound
 * field back to null.
 */
package com.velveria.oc.m01.view.gui.car.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MulitiLineRadioGroup;
import com.velveria.oc.m01.view.widget.RecyclerTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SetTimeActivity_ViewBinding implements Unbinder {
  /**
   * Passed to PatchProxy in unbind with a fixed method number. When the returned result is
   * supported, unbind does none of its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SetTimeActivity target;

  @UiThread
  public SetTimeActivity_ViewBinding(SetTimeActivity target) {
    // Lookups run against the whole window, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the patch hook reports the call as handled, no field is cleared and target stays set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007686, new Class[0], void.class).isSupported) {
      return;
    }
    SetTimeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    // Nulling each field lets go of the views, so the activity does not hold on to its old
    // hierarchy after unbind.
    target.mToolBar = null;
    target.mTvYear = null;
    target.mTvToday = null;
    target.mRecyclerTabLayout = null;
    target.mTimeLine = null;
    target.mCalendarView = null;
    target.mIvArrow = null;
    target.mMorningGroup = null;
    target.mLvTime = null;
    target.mCalendarLayout = null;
    target.mContentView = null;
    target.mTvConfirm = null;
    target.mFlNext = null;
    target.mLine1 = null;
    target.mTvTimeDes = null;
  }

  @UiThread
  public SetTimeActivity_ViewBinding(SetTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.am_set_time, "field 'mToolBar'", AmToolBar.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mRecyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
    // A plain View lookup with no cast, so any view type with this id is accepted; the same holds
    // for mLine1.
    target.mTimeLine = Utils.findRequiredView(source, R.id.time_line, "field 'mTimeLine'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mMorningGroup = Utils.findRequiredViewAsType(source, R.id.rg_morning_time, "field 'mMorningGroup'", MulitiLineRadioGroup.class);
    target.mLvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'mLvTime'", ScrollView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ConstraintLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mFlNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mFlNext'", LinearLayout.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des, "field 'mTvTimeDes'", TextView.class);
  }
}
