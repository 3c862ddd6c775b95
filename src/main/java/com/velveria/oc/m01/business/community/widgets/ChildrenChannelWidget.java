/*
 * A channel bar that shows a channel's children as scrollable tabs and its first filter field as a
 * drop-down label. setData passes one ApiChannelData to bindTabs, which rebuilds the tab row, and
 * then to bindFilter, which shows or hides the filter label and builds a FilterPopupWindow for it.
 * Tab clicks and filter picks are reported to the ChildrenChannelListener, and a tab click goes on
 * to the tab's own view only when the listener returns false. showTabIndicator and tabTextSize are
 * read while tabs are built or selected, so set them before setData to shape the first tab row.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.google.android.material.tabs.TabLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildrenChannelWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 相关监听
     */
    private ChildrenChannelListener channelListener;

    /**
     * 是否显示切换指示器
     */
    private boolean showTabIndicator = true;

    /**
     * 自定义tab文字的大小
     */
    private float tabTextSize = -1f;

    /**
     * 子频道布局
     */
    private TabLayout tabLayout;

    /**
     * 筛选
     */
    private RelativeLayout modelLayout;
    private TextView modelTextView;
    private ImageView modelStateView;
    /**
     * Rebuilt by every bindFilter call that finds filter items and null until the first such call;
     * onFilterClick shows whichever popup was built last.
     */
    private FilterPopupWindow filterPopup;


    public ChildrenChannelWidget(Context context) {
        super(context);
        initView(context);
    }

    public ChildrenChannelWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChildrenChannelWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChildrenChannelWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors: inflates the layout without attaching it, adds it as a
     * child, and ties tab selection to each tab's own indicator view.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5003717, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        View view = LayoutInflater.from(context).inflate(R.layout.community_widget_children_channel, this, false);
        addView(view);
        tabLayout = view.findViewById(R.id.channelTabView);
        modelLayout = view.findViewById(R.id.modelLayout);
        modelTextView = view.findViewById(R.id.modelTextView);
        modelStateView = view.findViewById(R.id.modelStateView);

        tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The built-in sliding indicator is removed; each tab instead carries its own
        // channelIndicatorView, which the listener below shows or hides.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5003715, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported)
                    return;
                View view = tab.getCustomView();
                if (view == null)
                    return;
                view.setSelected(true);
                View indicatorView = view.findViewById(R.id.channelIndicatorView);
                // showTabIndicator is read at selection time, so setVisibilityTabIndicator(false)
                // hides the indicator on later selections without rebuilding the tabs.
                if (showTabIndicator) {
                    indicatorView.setVisibility(VISIBLE);
                } else {
                    indicatorView.setVisibility(GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 5003716, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported)
                    return;
                View view = tab.getCustomView();
                if (view == null)
                    return;
                // The unselected tab drops its selected state, and its indicator is hidden
                // whatever showTabIndicator says.
                view.setSelected(false);
                View indicatorView = view.findViewById(R.id.channelIndicatorView);
                indicatorView.setVisibility(GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 子频道列表布局
     */
    private void bindTabs(ApiChannelData apiChannelData) {
        if (PatchProxy.proxy(new Object[]{apiChannelData}, this, changeQuickRedirect, false, 5003720, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported)
            return;
        // Tabs are cleared before the null checks, so a null channel, or one without children,
        // leaves an empty tab row rather than the previous channel's tabs.
        tabLayout.removeAllTabs();
        if (apiChannelData == null)
            return;
        List<ApiChannelData> children = apiChannelData.getChildren();
        if (children == null)
            return;
        for (int i = 0; i < children.size(); i++) {
            ApiChannelData channel = children.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.community_item_children_channel, this, false);
            View indicatorView = view.findViewById(R.id.channelIndicatorView);
            TextView tvName = view.findViewById(R.id.channelNameView);
            tvName.setText(channel.getName());
            // Only the first tab (i == 0) starts with selected text and, when showTabIndicator is
            // on, a visible indicator; the others start plain.
            tvName.setSelected(i == 0);
            // -1f means no custom size, so the layout's own text size is kept; after
            // setCustomTabTextSize(14f), for example, each new tab label is set to 14.
            if (this.tabTextSize != -1f) {
                tvName.setTextSize(this.tabTextSize);
            }
            indicatorView.setVisibility(showTabIndicator && i == 0 ? VISIBLE : GONE);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);
            // The click listener sits on the custom view, so a tap goes through onTabClick and the
            // listener decides whether the tab view is clicked as well.
            tab.getCustomView().setOnClickListener(v -> onTabClick(channel, tab, v));
            tabLayout.addTab(tab);
        }
    }

    /**
     * Reports the tapped channel to the listener; if onChannelSelect returns false, the click is
     * passed on to tab.view. With no listener set, only the click tracking runs here.
     */
    private void onTabClick(ApiChannelData channel, TabLayout.Tab tab, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{channel, tab, v}, this, changeQuickRedirect, false, 5003726, new Class[]{ApiChannelData.class, TabLayout.Tab.class, View.class}, Void.TYPE).isSupported)
            return;
        if (channelListener != null) {
            if (!channelListener.onChannelSelect(channel)) {
                tab.view.performClick();
            }
        }
    }

    /**
     * 筛选框布局
     */
    private void bindFilter(ApiChannelData apiChannelData) {
        if (PatchProxy.proxy(new Object[]{apiChannelData}, this, changeQuickRedirect, false, 5003721, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported)
            return;
        // A null channel and a missing or empty filter list both hide the filter label.
        List<ApiChannelData.FilterFields> filterFields = apiChannelData == null ? null : apiChannelData.getFilterFields();
        if (CollectionUtils.isListEmpty(filterFields)) {
            ViewUtils.setViewVisibility(modelLayout, GONE);
            return;
        }
        // Only the first filter field is used; any later fields are ignored.
        ApiChannelData.FilterFields filterField = filterFields.get(0);
        if (filterField == null || CollectionUtils.isListEmpty(filterField.getItems())) {
            ViewUtils.setViewVisibility(modelLayout, GONE);
            return;
        }
        ViewUtils.setViewVisibility(modelLayout, VISIBLE);
        // The first item becomes the label, which matches FilterPopupWindow marking item 0 as
        // checked when it is built.
        ApiChannelData.FilterFields.ItemsDTO selectItem = filterField.getItems().get(0);
        modelTextView.setText(selectItem.getValue());

        // The popup's pick callback updates the label and tells the listener through
        // onFilterItemSelected; its dismiss callback resets the arrow icon.
        filterPopup = new FilterPopupWindow(getContext(), filterField.getItems(), this::onFilterItemSelected);
        filterPopup.setOnDismissListener(this::onFilterDismiss);

        modelLayout.setOnClickListener(this::onFilterClick);

    }

    private void onFilterItemSelected(ApiChannelData.FilterFields.ItemsDTO item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5003725, new Class[]{ApiChannelData.FilterFields.ItemsDTO.class}, Void.TYPE).isSupported)
            return;
        // Order: the label first, then a tracking event whose filter_id is the item's key, then
        // the listener.
        modelTextView.setText(item.getValue());
        Map<String, String> params = new HashMap<>();
        String name = item.getKey();
        params.put("filter_id", name);
        RecommendTracker2.trackCustomEvent(params);
        if (channelListener != null) {
            channelListener.onFilterSelected(item);
        }
    }

    private void onFilterDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003724, new Class[0], Void.TYPE).isSupported)
            return;
        // Paired with onFilterClick: the arrow shows expanded while the popup is open and goes
        // back to the retract icon on any dismissal, whether by a pick or by a release outside the
        // list.
        modelStateView.setImageResource(R.drawable.icon_retract_white);
    }

    private void onFilterClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5003723, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        modelStateView.setImageResource(R.drawable.icon_expand);
        int[] location = new int[2];
        // The widget's on-screen y becomes the popup's top margin; a widget whose top is at y =
        // 320 px, for example, gives topLayout a topMargin of 320 before the popup drops down
        // under modelLayout.
        getLocationOnScreen(location);
        filterPopup.setContentTopMargin(location[1]);
        filterPopup.showAsDropDown(modelLayout);
    }

    /**
     * Selects the tab at position from code and reports apiChannelData to the listener; position
     * must index a tab that setData has already built. If the listener returns false, the tab view
     * is also clicked, as in onTabClick.
     */
    public void selectChannel(int position, ApiChannelData apiChannelData) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), apiChannelData}, this, changeQuickRedirect, false, 5003722, new Class[]{Integer.TYPE, ApiChannelData.class}, Void.TYPE).isSupported)
            return;
        AppLogger.debug("路由跳转", "selectChannel : " + position);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.select();
        if (channelListener != null) {
            if (!channelListener.onChannelSelect(apiChannelData)) {
                tab.view.performClick();
            }
        }
    }

    public void setChildrenChannelListener(ChildrenChannelListener childrenChannelListener) {
        this.channelListener = childrenChannelListener;
    }

    public void setCustomTabTextSize(float customTextSize) {
        if (PatchProxy.proxy(new Object[]{new Float(customTextSize)}, this, changeQuickRedirect, false, 5003719, new Class[]{Float.TYPE}, Void.TYPE).isSupported)
            return;
        // Skipped when the size is unchanged. The filter label changes at once, but tab labels
        // take the new size only on the next setData, because bindTabs reads tabTextSize while
        // creating them.
        if (this.tabTextSize != customTextSize) {
            this.tabTextSize = customTextSize;
            this.modelTextView.setTextSize(customTextSize);
        }

    }

    public void setData(ApiChannelData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5003718, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported)
            return;
        bindTabs(data);
        bindFilter(data);
    }

    /**
     * Takes effect on the next tab build or selection; tabs already shown keep their indicator
     * state until then.
     */
    public void setVisibilityTabIndicator(boolean visible) {
        showTabIndicator = visible;
    }

    /**
     * onChannelSelect returns whether the listener handled the selection itself; false makes the
     * widget click the tab view as well.
     */
    public interface ChildrenChannelListener {
        boolean onChannelSelect(ApiChannelData selectChannel);

        void onFilterSelected(ApiChannelData.FilterFields.ItemsDTO item);
    }


}
