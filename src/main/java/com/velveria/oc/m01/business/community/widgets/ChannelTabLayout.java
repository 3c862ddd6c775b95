/*
 * Tab strip that draws each channel as a custom view holding either an icon or a name, plus an
 * indicator, and restyles tabs as the selection changes. setChannelData fills tabs that already
 * exist with views and channel tags, then attaches one selection listener. That listener and
 * setCustomTabListIcon both redraw through updateTabView. selectedChannel is shared state: its
 * icon settings decide the dark and background styling of every tab, and updateTabView adopts the
 * tab it is drawing when none is set. The top flag chooses plain icons over dark variants.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.load.GlideHelper;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelTabLayout extends TabLayout {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Read by the selection listener to pick icon variants; setCustomTabListIcon takes its own
	 * flag and leaves this field unchanged.
	 */
	private boolean top;

	public boolean isTop() {
		return this.top;
	}

	/**
	 * Channel whose background type, colour and url style all tabs; it is set on selection, by
	 * setChannelData at selectPosition, by setSelectChannelData, or as a fallback inside
	 * updateTabView.
	 */
	private ApiChannelData selectedChannel;

	private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onTabUnselected( TabLayout.Tab tab) {
			if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5003709, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
				return;
			}
			final ApiChannelData data = (ApiChannelData) tab.getTag();
			final View customView = tab.getCustomView();
			if (data == null || customView == null) {
				AppLogger.errorFormat("ChannelTabLayout onTabSelected data error");
			    return;
			}
			// TabLayout reports the old tab as unselected before it reports the new one as
			// selected, so selectedChannel still holds the previous channel while this tab is
			// redrawn.
			updateTabView(data, customView, false, isTop());
		}

		@Override
		public void onTabReselected( TabLayout.Tab tab) {
		}

		@Override
		public void onTabSelected( TabLayout.Tab tab) {
			if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5003708, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
				return;
			}
			final ApiChannelData data = (ApiChannelData) tab.getTag();
			final View customView = tab.getCustomView();
			if (data == null || customView == null) {
				AppLogger.errorFormat("ChannelTabLayout onTabSelected data error");
			    return;
			}
            // Page events are tracked only for channels with no children, keyed by channel_key and
            // stid.
            if (CollectionUtils.isListEmpty(data.getChildren())) {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("channel_key", data.getKey());
                stringStringMap.put("stid", data.getStid());
                RecommendTracker2.trackPageEvent(stringStringMap);
            }
			// Stored before redrawing, so updateTabView reads the dark and background settings of
			// the channel just chosen.
			selectedChannel = data;
			updateTabView(data, customView, true, isTop());
		}
	};

	public ChannelTabLayout(Context context) {
		super(context);
	}

	public ChannelTabLayout(Context context,  AttributeSet attrs) {
		super(context, attrs);
	}

	public ChannelTabLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setTop(final boolean top) {
		this.top = top;
	}

	/**
	 * Expects a tab to exist at every index below data.size(), because getTabAt's result is used
	 * without a null check; tabs beyond the list keep their old views.
	 */
	public void setChannelData( List<ApiChannelData> data, int selectPosition) {
		if (PatchProxy.proxy(new Object[]{data, new Integer(selectPosition)}, this, changeQuickRedirect, false, 5003710, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// These values match the TabLayout constants. More than four channels gives center gravity
		// with auto mode, so five tabs may scroll. Four or fewer gives fill gravity with fixed
		// mode, so the tabs share the width.
		if (data.size() > 4) {
			setTabGravity(1);
			setTabMode(2);
		} else {
			setTabGravity(0);
			setTabMode(1);
		}
		for (int i = 0; i < data.size(); i++) {
			ApiChannelData apiChannelData = data.get(i);
			TabLayout.Tab tab = getTabAt(i);
			View inflate = LayoutInflater.from(getContext()).inflate(R.layout.community_channel_tab, this, false);
			// Each custom view fills the tab width and is 45dp tall.
			inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils2.dpToPxSystem(45)));
			// Tabs before selectPosition are drawn while selectedChannel still holds its earlier
			// value, or the first channel if it was null.
			if (i == selectPosition) {
				this.selectedChannel = apiChannelData;
			}
			updateTabView(apiChannelData, inflate, i == selectPosition, isTop());
			tab.setTag(apiChannelData);
			tab.setCustomView(inflate);
			TooltipCompat.setTooltipText(tab.view, null);
		}
		// Removing first keeps a single registration when setChannelData is called again.
		removeOnTabSelectedListener(this.tabSelectedListener);
		addOnTabSelectedListener(this.tabSelectedListener);
	}

	/**
	 * Only stores the channel; no tab is redrawn until a selection change or setCustomTabListIcon.
	 */
	public void setSelectChannelData(ApiChannelData selectChannelData) {
		this.selectedChannel = selectChannelData;
	}

	/**
	 * Redraws one tab view in place. It uses icon mode when the channel has a selected or dark
	 * selected icon url, and text mode otherwise. The indicator is constrained under whichever
	 * view is visible and shown only when isSelect is true.
	 */
	private void updateTabView(ApiChannelData data, View customView, boolean isSelect, boolean isTop) {
		Object[] objArr = {data, customView, new Byte(isSelect ? (byte) 1 : (byte) 0), new Byte(isTop ? (byte) 1 : (byte) 0)};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		Class[] clsArr = new Class[4];
		clsArr[0] = ApiChannelData.class;
		clsArr[1] = View.class;
		clsArr[2] = Boolean.TYPE;
		clsArr[3] = Boolean.TYPE;
		if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5003714, clsArr, Void.TYPE).isSupported) {
			return;
		}
		TextView channelNameView = customView.findViewById(R.id.channelNameView);
		ImageView channelImageView = (ImageView) customView.findViewById(R.id.channelImageView);
		final View channelIndicatorView = customView.findViewById(R.id.channelIndicatorView);
		boolean hasIcon = data.getChannelIcon() != null && (!TextUtils.isEmpty(data.getChannelIcon().getDarkSelectedIcon()) || !TextUtils.isEmpty(data.getChannelIcon().getSelectedIcon()));
		// Falls back to the tab being drawn, so the first call with no selection makes that
		// channel the styling reference.
		if (this.selectedChannel == null) {
			this.selectedChannel = data;
		}
		// isDark and hasBackground come from the selected channel, not from data, so every tab
		// follows the look of the current selection.
		boolean isDark = this.selectedChannel.getChannelIcon() != null && this.selectedChannel.getChannelIcon().getBackgroundType().equals("dark");
		boolean hasBackground = this.selectedChannel.getChannelIcon() != null && (!TextUtils.isEmpty(this.selectedChannel.getChannelIcon().getChannelBackgroundColor()) || !TextUtils.isEmpty(this.selectedChannel.getChannelIcon().getChannelBackgroundUrl()));
		if (hasIcon) {
			channelImageView.setVisibility(View.VISIBLE);
			channelNameView.setVisibility(View.GONE);
			ConstraintLayout.LayoutParams indicatorParams = (ConstraintLayout.LayoutParams) channelIndicatorView.getLayoutParams();
			indicatorParams.leftToLeft = channelImageView.getId();
			indicatorParams.rightToRight = channelImageView.getId();
			String selectedIcon;
			String showIcon;
			// Top mode uses the plain icons. Otherwise, say the selected channel has type dark and
			// a background colour: a tab with a dark selected icon then shows it when selected.
			// The dark show icon needs only isDark, not a background.
			if (isTop) {
				selectedIcon = data.getChannelIcon().getSelectedIcon();
				showIcon = data.getChannelIcon().getShowIcon();
			} else {
				if (hasBackground && isDark && !TextUtils.isEmpty(data.getChannelIcon().getDarkSelectedIcon())) {
					selectedIcon = data.getChannelIcon().getDarkSelectedIcon();
				} else {
					selectedIcon = data.getChannelIcon().getSelectedIcon();
				}
				if (isDark && !TextUtils.isEmpty(data.getChannelIcon().getDarkShowIcon())) {
					showIcon = data.getChannelIcon().getDarkShowIcon();
				} else {
					showIcon = data.getChannelIcon().getShowIcon();
				}
			}
			final int iconWidth = data.getChannelIcon().getIconWidth();
			final int iconHeight = data.getChannelIcon().getIconHeight();
			// The layout size is kept when either dimension is zero, which also avoids dividing by
			// zero. Example: a 60x30 icon at 3x density gets a height of 72px and a width of
			// 60/30*72 = 144px.
			if (iconWidth != 0 && iconHeight != 0) {
				// Scale the icon to a 24dp height, keeping its aspect ratio
				final float intrinsicHeight = DeviceUtils2.dpToPxSystem(24);
				channelImageView.getLayoutParams().width = (int) ((float) iconWidth / iconHeight * intrinsicHeight);
				channelImageView.getLayoutParams().height = (int) intrinsicHeight;
			}
			if (isSelect) {
				GlideHelper.with2(getContext()).load(selectedIcon).into(channelImageView);
				channelIndicatorView.setVisibility(View.VISIBLE);
			} else {
				GlideHelper.with2(getContext()).load(showIcon).into(channelImageView);
				channelIndicatorView.setVisibility(View.GONE);
			}
		} else {
			channelNameView.setVisibility(View.VISIBLE);
			channelImageView.setVisibility(View.GONE);
			channelNameView.setText(data.getName());
			ConstraintLayout.LayoutParams indicatorParams = (ConstraintLayout.LayoutParams) channelIndicatorView.getLayoutParams();
			indicatorParams.leftToLeft = channelNameView.getId();
			indicatorParams.rightToRight = channelNameView.getId();
			// Text mode marks selection through the view's selected state, which a colour selector
			// can react to, plus bold type.
			if (isSelect) {
				channelNameView.setSelected(true);
				channelNameView.setTypeface(Typeface.DEFAULT_BOLD);
				channelIndicatorView.setVisibility(View.VISIBLE);
			} else {
				channelNameView.setSelected(false);
				channelNameView.setTypeface(Typeface.DEFAULT);
				channelIndicatorView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Covers every tab with a custom view, including icon tabs whose name view is hidden; the same
	 * Drawable instance becomes each indicator's background.
	 */
	public void setTabTextColorAndIndicator(@ColorRes int colorRes, Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{new Integer(colorRes), drawable}, this, changeQuickRedirect, false, 5003712, new Class[]{Integer.TYPE, Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		for (int i = 0; i < getTabCount(); i++) {
			View customView = getTabAt(i).getCustomView();
			if (customView != null) {
				 TextView textView = customView.findViewById(R.id.channelNameView);
				 View indicatorView = customView.findViewById(R.id.channelIndicatorView);
				textView.setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
				indicatorView.setBackground(drawable);
			}
		}
	}

	/**
	 * Works like setTabTextColorAndIndicator but resolves both resources, fetching the drawable
	 * again for each tab.
	 */
	public void setTabTextColorAndIndicatorRes(@ColorRes int colorRes, @DrawableRes int mipmapRes) {
		if (PatchProxy.proxy(new Object[]{new Integer(colorRes), new Integer(mipmapRes)}, this, changeQuickRedirect, false, 5003711, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		for (int i = 0; i < getTabCount(); i++) {
			View customView = getTabAt(i).getCustomView();
			if (customView != null) {
				 final TextView textView = customView.findViewById(R.id.channelNameView);
				 final View indicatorView = customView.findViewById(R.id.channelIndicatorView);
				 final ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), colorRes);
				textView.setTextColor(colorStateList);
				 final Drawable drawable = ContextCompat.getDrawable(getContext(), mipmapRes);
				indicatorView.setBackground(drawable);
			}
		}
	}

	/**
	 * Redraws every tagged tab with the given isTop, marking as selected the tab whose key equals
	 * selectedChannel's key; selectedChannel and each tab key must be non-null here, as both are
	 * dereferenced.
	 */
	public void setCustomTabListIcon(boolean isTop) {
		if (PatchProxy.proxy(new Object[]{new Byte(isTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003713, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		for (int i = 0; i < getTabCount(); i++) {
			TabLayout.Tab tab = getTabAt(i);
			View view;
			ApiChannelData data;
			if (tab != null) {
				view = tab.getCustomView();
				data = (ApiChannelData) tab.getTag();
			} else {
				view = null;
				data = null;
			}
			if (view != null && data != null) {
				updateTabView(data, view, data.getKey().equals(this.selectedChannel.getKey()), isTop);
			}
		}
	}
}
