/*
 * Binds the time-setting layout, which has a RelativeLayout root. bind looks up sixteen child
 * views by id and stores them in final fields: a calendar layout and view, a scroll view, a tab
 * layout, two MulitiLineRadioGroup groups, and several text, icon and plain views. Control runs
 * from the one-argument inflate to the three-argument inflate and then to bind, which alone checks
 * the views and constructs the instance. Each of these static methods first offers its arguments
 * to PatchProxy.proxy and returns that result whenever isSupported is set. All sixteen lookups
 * must succeed, and the first absent id stops the walk and goes into the exception message.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.MulitiLineRadioGroup;
import com.velveria.oc.m01.view.widget.RecyclerTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout file "{@code pop_set_time.xml}".
 */
public final class PopSetTimeBinding implements ViewBinding {
  /**
   * Handed as-is to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout flNext;

  @NonNull
  public final IconFontImageView ivArrow;

  @NonNull
  public final IconFontImageView ivClose;

  /**
   * Declared as plain View, so the lookup for line1 accepts a view of any class with that id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ScrollView lvTime;

  @NonNull
  public final RecyclerTabLayout recyclerTabLayout;

  @NonNull
  public final MulitiLineRadioGroup rgAfternoonTime;

  @NonNull
  public final MulitiLineRadioGroup rgMorningTime;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSeletTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  /**
   * The parameter order must match the argument order used in bind. The two MulitiLineRadioGroup
   * parameters share a type, as do the four TextView parameters, so swapping two of them would
   * still compile but would store the wrong views.
   */
  private PopSetTimeBinding(@NonNull RelativeLayout rootView, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout flNext, @NonNull IconFontImageView ivArrow,
      @NonNull IconFontImageView ivClose, @NonNull View line1, @NonNull ScrollView lvTime,
      @NonNull RecyclerTabLayout recyclerTabLayout, @NonNull MulitiLineRadioGroup rgAfternoonTime,
      @NonNull MulitiLineRadioGroup rgMorningTime, @NonNull View timeLine,
      @NonNull TextView tvConfirm, @NonNull TextView tvSeletTime, @NonNull TextView tvToday,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentView = contentView;
    this.flNext = flNext;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.lvTime = lvTime;
    this.recyclerTabLayout = recyclerTabLayout;
    this.rgAfternoonTime = rgAfternoonTime;
    this.rgMorningTime = rgMorningTime;
    this.timeLine = timeLine;
    this.tvConfirm = tvConfirm;
    this.tvSeletTime = tvSeletTime;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005913, new Class[]{LayoutInflater.class}, PopSetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (PopSetTimeBinding) proxyResult.result;
    }
    // Forwards with a null parent and no attach, so the layout root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte of 1 or 0 in the argument array, while the Class array names
    // boolean.class. A supported result skips inflation entirely.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005914, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopSetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (PopSetTimeBinding) proxyResult.result;
    }
    // Passing false keeps inflate's return value as the layout root rather than parent, and bind
    // needs that root as its rootView.
    View root = inflater.inflate(R.layout.pop_set_time, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetTimeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005915, new Class[]{View.class}, PopSetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (PopSetTimeBinding) proxyResult.result;
    }
    // Any missing child view breaks out with its id to the error below.
    int id;
    // Lookups run in field order, calendarLayout first and tvYear last. If iv_close and tv_year
    // were both absent, the walk would stop at iv_close and only that name would be reported.
    missingId: {
      id = R.id.calendarLayout;
      // The generic result is cast to CalendarLayout at assignment. A view with this id but of
      // another class throws ClassCastException instead of breaking out.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_next;
      LinearLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lv_time;
      ScrollView lvTime = ViewBindings.findChildViewById(rootView, id);
      if (lvTime == null) {
        break missingId;
      }

      id = R.id.recycler_tab_layout;
      RecyclerTabLayout recyclerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabLayout == null) {
        break missingId;
      }

      // Both radio groups share a type, so swapping these two ids or their constructor arguments
      // would still compile and silently exchange the groups.
      id = R.id.rg_afternoon_time;
      MulitiLineRadioGroup rgAfternoonTime = ViewBindings.findChildViewById(rootView, id);
      if (rgAfternoonTime == null) {
        break missingId;
      }

      id = R.id.rg_morning_time;
      MulitiLineRadioGroup rgMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (rgMorningTime == null) {
        break missingId;
      }

      id = R.id.time_line;
      // Like line1, time_line is typed as plain View, so any view class with this id passes.
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selet_time;
      TextView tvSeletTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups. The root is cast to RelativeLayout here, and any
      // other root type throws ClassCastException.
      return new PopSetTimeBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          contentView, flNext, ivArrow, ivClose, line1, lvTime, recyclerTabLayout, rgAfternoonTime,
          rgMorningTime, timeLine, tvConfirm, tvSeletTime, tvToday, tvYear);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
