/*
 * Row of five star images showing a score from zero to five, inflated from a layout with the five
 * views bound by ButterKnife through ScoreWidget_ViewBinding. setScore and setSmallScore take the
 * same steps with a large and a small icon set: round the score to one decimal, make every star
 * grey, then fill stars in order as full or half. setStarWidth makes each star a square of the
 * given size. The bound fields must be set, so these methods are meant for use between binding and
 * unbind.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.math.BigDecimal;

public class ScoreWidget extends FrameLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Filled by ButterKnife.bind in initViews and set to null again by unbind.
	 */
	@BindView(R2.id.iv_star1)
	ImageView mIVStar1;
	@BindView(R2.id.iv_star2)
	ImageView mIVStar2;
	@BindView(R2.id.iv_star3)
	ImageView mIVStar3;
	@BindView(R2.id.iv_star4)
	ImageView mIVStar4;
	@BindView(R2.id.iv_star5)
	ImageView mIVStar5;

	public ScoreWidget(@NonNull Context context) {
		this(context, null);
	}

	public ScoreWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScoreWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Each constructor chains here, so inflation and binding happen once per instance.
		initViews();
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011276, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The layout is inflated into this view, so the binding finds the five star ids under it.
		View.inflate(getContext(), R.layout.layout_score_view, this);
		ButterKnife.bind(this);
	}

	public void setScore(float score) {
		if (PatchProxy.proxy(new Object[]{new Float(score)}, this, changeQuickRedirect, false, 5011277, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The score is built from its decimal string and rounded half-up to one decimal.
		// For example, 3.45 becomes 3.5 and 3.44 becomes 3.4.
		float value = new BigDecimal("" + score).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		// All five stars start grey, so a lower score set after a higher one leaves no stars lit
		// from before.
		mIVStar1.setImageResource(R.drawable.icon_star_grey);
		mIVStar2.setImageResource(R.drawable.icon_star_grey);
		mIVStar3.setImageResource(R.drawable.icon_star_grey);
		mIVStar4.setImageResource(R.drawable.icon_star_grey);
		mIVStar5.setImageResource(R.drawable.icon_star_grey);
		// First star: a value in (0, 0.5) shows half, 0.5 or more shows full, and zero or less
		// leaves every star grey; for example 0.3 gives one half star.
		if (value > 0.0f) {
			mIVStar1.setImageResource(value >= 0.5d ? R.drawable.icon_star_orange : R.drawable.icon_star_grey_half);
		}
		// Each block for k = 1 to 4 fills stars 1..k once value > k, and when the rest is at most
		// 1 picks star k+1 by Math.round of it: 1 gives full, 0 gives half; for example 3.4 gives
		// three full and a half star, 3.5 gives four full.
		if (value > 1.0f) {
			mIVStar1.setImageResource(R.drawable.icon_star_orange);
			if (value - 1.0f <= 1.0f) {
				float valueTemp = value - 1.0f;
				mIVStar2.setImageResource(Math.round(valueTemp) == 1.0f ? R.drawable.icon_star_orange : R.drawable.icon_star_grey_half);
			}
		}
		// Exact whole scores are filled by the block below them: for 3.0 this block sees a rest of
		// 1.0, which rounds to 1, so star 3 is full and no half star appears.
		if (value > 2.0f) {
			mIVStar2.setImageResource(R.drawable.icon_star_orange);
			if (value - 2.0f <= 1.0f) {
				float valueTemp2 = value - 2.0f;
				mIVStar3.setImageResource(Math.round(valueTemp2) == 1.0f ? R.drawable.icon_star_orange : R.drawable.icon_star_grey_half);
			}
		}
		if (value > 3.0f) {
			mIVStar3.setImageResource(R.drawable.icon_star_orange);
			if (value - 3.0f <= 1.0f) {
				float valueTemp3 = value - 3.0f;
				mIVStar4.setImageResource(Math.round(valueTemp3) == 1.0f ? R.drawable.icon_star_orange : R.drawable.icon_star_grey_half);
			}
		}
		// Same rule as the blocks above, with starRes starting as full and switched to half when
		// the rest rounds to 0; 5.0 gives a rest of 1.0, so all five stars are full.
		if (value > 4.0f) {
			ImageView star4 = mIVStar4;
			int starRes = R.drawable.icon_star_orange;
			star4.setImageResource(R.drawable.icon_star_orange);
			if (value - 4.0f <= 1.0f) {
				float valueTemp4 = value - 4.0f;
				ImageView star5 = mIVStar5;
				if (Math.round(valueTemp4) != 1.0f) {
					starRes = R.drawable.icon_star_grey_half;
				}
				star5.setImageResource(starRes);
			}
		}
	}

	/**
	 * Same steps as setScore with the small icon set, so a change to one method's thresholds has
	 * to be made in both to keep them alike.
	 */
	public void setSmallScore(float score) {
		if (PatchProxy.proxy(new Object[]{new Float(score)}, this, changeQuickRedirect, false, 5011278, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Same one-decimal half-up rounding as setScore.
		float value = new BigDecimal("" + score).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		mIVStar1.setImageResource(R.drawable.icon_small_star_grey);
		mIVStar2.setImageResource(R.drawable.icon_small_star_grey);
		mIVStar3.setImageResource(R.drawable.icon_small_star_grey);
		mIVStar4.setImageResource(R.drawable.icon_small_star_grey);
		mIVStar5.setImageResource(R.drawable.icon_small_star_grey);
		if (value > 0.0f) {
			mIVStar1.setImageResource(value >= 0.5d ? R.drawable.icon_small_star_orange : R.drawable.icon_small_star_grey_half);
		}
		if (value > 1.0f) {
			mIVStar1.setImageResource(R.drawable.icon_small_star_orange);
			if (value - 1.0f <= 1.0f) {
				float valueTemp = value - 1.0f;
				mIVStar2.setImageResource(Math.round(valueTemp) == 1.0f ? R.drawable.icon_small_star_orange : R.drawable.icon_small_star_grey_half);
			}
		}
		if (value > 2.0f) {
			mIVStar2.setImageResource(R.drawable.icon_small_star_orange);
			if (value - 2.0f <= 1.0f) {
				float valueTemp2 = value - 2.0f;
				mIVStar3.setImageResource(Math.round(valueTemp2) == 1.0f ? R.drawable.icon_small_star_orange : R.drawable.icon_small_star_grey_half);
			}
		}
		if (value > 3.0f) {
			mIVStar3.setImageResource(R.drawable.icon_small_star_orange);
			if (value - 3.0f <= 1.0f) {
				float valueTemp3 = value - 3.0f;
				mIVStar4.setImageResource(Math.round(valueTemp3) == 1.0f ? R.drawable.icon_small_star_orange : R.drawable.icon_small_star_grey_half);
			}
		}
		if (value > 4.0f) {
			ImageView star4 = mIVStar4;
			int starRes = R.drawable.icon_small_star_orange;
			star4.setImageResource(R.drawable.icon_small_star_orange);
			if (value - 4.0f <= 1.0f) {
				float valueTemp4 = value - 4.0f;
				ImageView star5 = mIVStar5;
				if (Math.round(valueTemp4) != 1.0f) {
					starRes = R.drawable.icon_small_star_grey_half;
				}
				star5.setImageResource(starRes);
			}
		}
	}

	public void setStarWidth(int width) {
		if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 5011279, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Width and height get the same pixel value on each star's existing layout params.
		mIVStar1.getLayoutParams().width = width;
		mIVStar1.getLayoutParams().height = width;
		mIVStar2.getLayoutParams().width = width;
		mIVStar2.getLayoutParams().height = width;
		mIVStar3.getLayoutParams().width = width;
		mIVStar3.getLayoutParams().height = width;
		mIVStar4.getLayoutParams().width = width;
		mIVStar4.getLayoutParams().height = width;
		mIVStar5.getLayoutParams().width = width;
		mIVStar5.getLayoutParams().height = width;
	}
}
