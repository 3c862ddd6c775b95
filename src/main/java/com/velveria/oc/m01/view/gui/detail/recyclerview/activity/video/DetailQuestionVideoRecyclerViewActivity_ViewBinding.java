/*
 * Binds the title widget of the question video detail activity by id after the base binding has
 * run, and releases it again on unbind.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video;

import android.view.View;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.BaseRecyclerDetailActivity_ViewBinding;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class DetailQuestionVideoRecyclerViewActivity_ViewBinding extends BaseRecyclerDetailActivity_ViewBinding {

	public static ChangeQuickRedirect changeQuickRedirect;

	private DetailQuestionVideoRecyclerViewActivity target;

	@Keep2
	public DetailQuestionVideoRecyclerViewActivity_ViewBinding(DetailQuestionVideoRecyclerViewActivity target) {
		// Without an explicit source, views are looked up in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008167, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		DetailQuestionVideoRecyclerViewActivity target = this.target;
		if (target != null) {
			// Nulling target before clearing the field means any later unbind throws instead of
			// releasing twice.
			this.target = null;
			target.mTitleImageTextWidget = null;
			super.unbind();
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}

	@Keep2
	public DetailQuestionVideoRecyclerViewActivity_ViewBinding(DetailQuestionVideoRecyclerViewActivity target, View source) {
		super(target, source);
		this.target = target;
		// findRequiredViewAsType throws if the view is absent or is not a TitleImageTextWidget, so
		// the layout must contain title_image_text.
		target.mTitleImageTextWidget =  Utils.findRequiredViewAsType(source, R.id.title_image_text, "field 'mTitleImageTextWidget'", TitleImageTextWidget.class);
	}
}
