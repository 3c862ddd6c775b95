/*
 * Binds and releases the two views that the UGC detail activity adds on top of the base recycler
 * detail bindings. The constructor looks up each view by id in the source view and fails if it is
 * missing or of the wrong type. Unbind clears both views, then lets the base binding release its
 * own views.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.widget.commuity.LiveStreamReserveWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class DetailUgcRecyclerViewActivity_ViewBinding extends BaseRecyclerDetailActivity_ViewBinding {

	public static ChangeQuickRedirect changeQuickRedirect;

	private DetailUgcRecyclerViewActivity target;

	@Keep2
	public DetailUgcRecyclerViewActivity_ViewBinding(DetailUgcRecyclerViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@Override
	public void unbind() {
		// When PatchProxy reports the call as supported, the body is skipped.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008152, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		DetailUgcRecyclerViewActivity target = this.target;
		if (target != null) {
			// Clearing target first means a second unbind reaches the IllegalStateException below.
			this.target = null;
			target.mTitleImageTextWidget = null;
			target.mLiveStreamReserveWidget = null;
			super.unbind();
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}

	@Keep2
	public DetailUgcRecyclerViewActivity_ViewBinding(DetailUgcRecyclerViewActivity target, View source) {
		super(target, source);
		this.target = target;
		target.mTitleImageTextWidget =  Utils.findRequiredViewAsType(source, R.id.title_image_text, "field 'mTitleImageTextWidget'", TitleImageTextWidget.class);
		target.mLiveStreamReserveWidget =  Utils.findRequiredViewAsType(source, R.id.live_reserve_widget, "field 'mLiveStreamReserveWidget'", LiveStreamReserveWidget.class);
	}
}
