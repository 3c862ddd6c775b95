/*
 * Fills the five widget fields of a PicAndTextMorePicAdapterDelegate.ViewHolder from its item
 * view, and clears them again on unbind. The constructor looks up each field by id under the
 * source view, casts it to the widget's class and keeps the holder as target. unbind nulls target
 * first and then every field, so a second unbind on the same binding throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;

public class PicAndTextMorePicAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Passed to the PatchProxy.proxy call in unbind. When that call reports a supported result,
	 * unbind's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private PicAndTextMorePicAdapterDelegate.ViewHolder target;

	@UiThread
	public PicAndTextMorePicAdapterDelegate$ViewHolder_ViewBinding(PicAndTextMorePicAdapterDelegate.ViewHolder target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field if the id is missing under source or
		// the view has another class. A layout lacking any of these five ids therefore cannot be
		// bound at all.
		target.recommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'recommendUserInfoWidget'", RecommendUserInfoWidget.class);
		target.recommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'recommendFavorWidget'", RecommendFavorWidget.class);
		target.recommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'recommendLocationWidget'", RecommendLocationWidget.class);
		target.pRecommendOnePicTitleWidget = Utils.findRequiredViewAsType(source, R.id.recommend_one_pic_title, "field 'pRecommendOnePicTitleWidget'", RecommendOnePicTitleWidget.class);
		target.pRecommendMorePicWidget = Utils.findRequiredViewAsType(source, R.id.recommend_more_pic, "field 'pRecommendMorePicWidget'", RecommendMorePicWidget.class);
	}

	@Override
	@androidx.annotation.CallSuper
	public void unbind() {
		// When the proxy result is supported, unbind returns at once and leaves target and all
		// five fields set.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007389, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		PicAndTextMorePicAdapterDelegate.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Target is cleared before the fields, so a repeated unbind hits the null check above
		// instead of clearing the holder twice.
		this.target = null;

		target.recommendUserInfoWidget = null;
		target.recommendFavorWidget = null;
		target.recommendLocationWidget = null;
		target.pRecommendOnePicTitleWidget = null;
		target.pRecommendMorePicWidget = null;
	}
}
