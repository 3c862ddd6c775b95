/*
 * Fills the five star fields of a ScoreWidget by looking up each id in a source view, and clears
 * them again in unbind, which may run only once per binding.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ScoreWidget_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ScoreWidget target;

	@Keep2
	public ScoreWidget_ViewBinding(ScoreWidget scoreWidget) {
		// The widget serves as its own source view for the lookups.
		this(scoreWidget, scoreWidget);
	}

	@Keep2
	public ScoreWidget_ViewBinding(ScoreWidget target, View source) {
		this.target = target;
		// Each lookup is required and typed, so a layout missing one of these ids or holding a
		// non-ImageView under it fails when binding.
		target.mIVStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'mIVStar1'", ImageView.class);
		target.mIVStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'mIVStar2'", ImageView.class);
		target.mIVStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'mIVStar3'", ImageView.class);
		target.mIVStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'mIVStar4'", ImageView.class);
		target.mIVStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'mIVStar5'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011280, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ScoreWidget target = this.target;
		// A second unbind throws, because the first one cleared the target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target and all five fields are nulled, so the widget's score and size methods can no
		// longer reach the stars afterwards.
		this.target = null;
		target.mIVStar1 = null;
		target.mIVStar2 = null;
		target.mIVStar3 = null;
		target.mIVStar4 = null;
		target.mIVStar5 = null;
	}
}
