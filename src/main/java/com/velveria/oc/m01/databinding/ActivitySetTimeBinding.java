/*
 * Builds a typed holder for the views of the activity_set_time layout so callers reach each view
 * through a final field instead of looking it up by id. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally attaches it to a parent and hands
 * the root to bind. bind looks up fifteen required views in a fixed order and either builds the
 * holder or throws naming the first view not found. Each static method first offers its call to
 * PatchProxy with the shared changeQuickRedirect field and returns the proxy's result whenever
 * that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MulitiLineRadioGroup;
import com.velveria.oc.m01.view.widget.RecyclerTabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySetTimeBinding implements ViewBinding {
  /**
   * Shared by all three static methods and passed as-is to every PatchProxy.proxy call; it is
   * public and static, so it is set from outside this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The inflated layout's top view, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar amSetTime;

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
  public final View line1;

  @NonNull
  public final ScrollView lvTime;

  @NonNull
  public final RecyclerTabLayout recyclerTabLayout;

  @NonNull
  public final MulitiLineRadioGroup rgMorningTime;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTimeDes;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  private ActivitySetTimeBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar amSetTime,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout flNext,
      @NonNull IconFontImageView ivArrow, @NonNull View line1, @NonNull ScrollView lvTime,
      @NonNull RecyclerTabLayout recyclerTabLayout, @NonNull MulitiLineRadioGroup rgMorningTime,
      @NonNull View timeLine, @NonNull TextView tvConfirm, @NonNull TextView tvTimeDes,
      @NonNull TextView tvToday, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.amSetTime = amSetTime;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.contentView = contentView;
    this.flNext = flNext;
    this.ivArrow = ivArrow;
    this.line1 = line1;
    this.lvTime = lvTime;
    this.recyclerTabLayout = recyclerTabLayout;
    this.rgMorningTime = rgMorningTime;
    this.timeLine = timeLine;
    this.tvConfirm = tvConfirm;
    this.tvTimeDes = tvTimeDes;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, not a copy, so callers can hand it to
    // setContentView or add it to a parent.
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is never attached to anything and its
   * layout params come from the layout file alone.
   */
  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, the parameter-type array and the return class describe this call to
    // PatchProxy; if the result's isSupported flag is set, that result replaces the normal path
    // entirely.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater}, null, changeQuickRedirect, true, 5004459, new Class[]{LayoutInflater.class}, ActivitySetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySetTimeBinding) proxyResult.result;
    }
    // A null parent with attachToParent false means the three-argument form never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 or 0 so it fits in the Object array, while
    // Boolean.TYPE records its declared type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004460, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySetTimeBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false still lets a non-null parent supply the correct
    // LayoutParams type for the root, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.activity_set_time, parent, false);
    // Passing true with a null parent ends in a NullPointerException here, because parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, such as one inflated by another inflater, as long as
   * it holds every required id and its root is a RelativeLayout.
   */
  @NonNull
  public static ActivitySetTimeBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      rootView}, null, changeQuickRedirect, true, 5004461, new Class[]{View.class}, ActivitySetTimeBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySetTimeBinding) proxyResult.result;
    }
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is assigned just before each lookup, so it always names the view being searched for; for
    // example, if calendarView is absent, the chain stops with id equal to R.id.calendarView and
    // the message reports that name.
    missingId: {
      id = R.id.am_set_time;
      AmToolBar amSetTime = ViewBindings.findChildViewById(rootView, id);
      if (amSetTime != null) {
        id = R.id.calendarLayout;
        CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
        if (calendarLayout != null) {
          id = R.id.calendarView;
          CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
          if (calendarView != null) {
            id = R.id.content_view;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
              id = R.id.fl_next;
              LinearLayout flNext = ViewBindings.findChildViewById(rootView, id);
              if (flNext != null) {
                id = R.id.iv_arrow;
                IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
                if (ivArrow != null) {
                  id = R.id.line1;
                  View line1 = ViewBindings.findChildViewById(rootView, id);
                  if (line1 != null) {
                    id = R.id.lv_time;
                    ScrollView lvTime = ViewBindings.findChildViewById(rootView, id);
                    if (lvTime != null) {
                      id = R.id.recycler_tab_layout;
                      RecyclerTabLayout recyclerTabLayout = ViewBindings.findChildViewById(rootView, id);
                      if (recyclerTabLayout != null) {
                        id = R.id.rg_morning_time;
                        MulitiLineRadioGroup rgMorningTime = ViewBindings.findChildViewById(rootView, id);
                        if (rgMorningTime != null) {
                          id = R.id.time_line;
                          View timeLine = ViewBindings.findChildViewById(rootView, id);
                          if (timeLine != null) {
                            id = R.id.tv_confirm;
                            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (tvConfirm != null) {
                              id = R.id.tv_time_des;
                              TextView tvTimeDes = ViewBindings.findChildViewById(rootView, id);
                              if (tvTimeDes != null) {
                                id = R.id.tv_today;
                                TextView tvToday = ViewBindings.findChildViewById(rootView, id);
                                if (tvToday != null) {
                                  id = R.id.tv_year;
                                  TextView tvYear = ViewBindings.findChildViewById(rootView, id);
                                  if (tvYear != null) {
                                    // Reached only when all fifteen lookups returned non-null, and
                                    // this is the only return inside the labelled block.
                                    return new ActivitySetTimeBinding((RelativeLayout) rootView, amSetTime,
                                        calendarLayout, calendarView, contentView, flNext, ivArrow,
                                        line1, lvTime, recyclerTabLayout, rgMorningTime, timeLine,
                                        tvConfirm, tvTimeDes, tvToday, tvYear);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any failed null check falls out of the nested ifs to here, leaving the block with id still
      // set to the missing view's id.
      break missingId;
    }
    // The numeric id is turned into its resource name so the exception message shows a readable id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
