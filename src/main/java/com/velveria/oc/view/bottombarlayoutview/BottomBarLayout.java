/*
 * Builds a horizontal bottom tab bar from a list of TabItem models and keeps the selected tab's
 * title colour and icon in step with one chosen position. setTabList inflates one child per item
 * into tabContainer and gives each child its list index as its view id. onClick and selectTabAt
 * use that index to notify the OnTabSelectedListener and then call selectTab. selectTab applies a
 * login gate, resets all tabs through refreshTabStyles and paints the chosen one, taking each icon
 * from a local file when it decodes and from an icon-font id otherwise. Colours are read when
 * children are built or restyled, and the click listener is called on every tap, so both should be
 * set before use.
 */
package com.velveria.oc.view.bottombarlayoutview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.component.RedPointManager;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import logging3.AppLogger;

import tabbar.TabItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 底部TabBar
 */
public class BottomBarLayout extends LinearLayout implements View.OnClickListener, View.OnLongClickListener{
    /**
     * Passed to every PatchProxy.proxy call in this class; each method's body runs only when the
     * returned result has isSupported false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are positions in the list given to setTabList, and they double as the view ids of the
     * inflated children that onClick switches on.
     */
    public static final int TAB_INDEX_HOME = 0;
    public static final int TAB_INDEX_SECOND = 1;
    public static final int TAB_INDEX_CAR = 2;
    public static final int TAB_INDEX_FOURTH = 3;
    public static final int TAB_INDEX_MINE = 4;

    /**
     * After setTabList this holds the caller's list reference itself. Its indexes must line up
     * with tabContainer's children, which setTabList keeps true.
     */
    private List<TabItem> tabs = new ArrayList<>();
    private LinearLayout tabContainer;
    /**
     * Written only by selectTab after the login gate passes; updateTabItem compares against it to
     * choose the select or normal icon.
     */
    private int selectedPosition = TAB_INDEX_HOME;
    private OnTabSelectedListener onItemClickListener;


    /**
     * Children at indices 0 to 4 are captured by setTabList; a field stays null when fewer tabs
     * are given.
     */
    private View homeView;
    private View secondView;
    private View carView;
    private View fourthView;
    private View mineView;

    /**
     * These int fields stay 0 until their setters run, and setTabList and refreshTabStyles apply
     * whatever value they hold at that moment.
     */
    private int normalTextColor;
    private int selectTextColor;

    // 保存OnItemLongClick
    private OnLongClickListener onItemLongClickListener;

    public BottomBarLayout(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * @Description: 刷新tab图标
     */
    private void refreshTabStyles() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5012118, new Class[]{}, void.class).isSupported) {
            return ;
        }
        // tabs.get(i) needs at least as many list entries as there are children, which setTabList
        // guarantees by building one child per entry.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            ImageView iconIv = (ImageView) tabView.findViewById(R.id.iv_icon);
            TextView titleTv = (TextView) tabView.findViewById(R.id.tv_title);
            titleTv.setTextColor(normalTextColor);
            TabItem tab = tabs.get(i);
            setTabIcon(iconIv, tab.getNormalIconPath(), tab.getNormalIconId());
        }
    }

    private void initView(Context context) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5012113, new Class[]{Context.class}, void.class).isSupported) {
            return ;
        }
        // The layout is inflated with no parent and then added as this LinearLayout's single
        // child; the tabs themselves live inside its container view.
        View containerLayout = View.inflate(context, R.layout.container_layout, null);

        tabContainer = (LinearLayout) containerLayout.findViewById(R.id.container);
        addView(containerLayout);
    }

    /**
     * 从本地文件路径加载图片
     */
    private Bitmap loadImageFromPath(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5012124, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // A blank path returns null, as do a missing file and a directory. setTabIcon then falls
        // back to the icon-font drawable.
        if (StringUtils2.isBlank(path)) {
            return null;
        }

        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded, which
                // leads to the same fallback.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                return bitmap;
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, ending in the null fallback so the tab still
            // gets an icon.
            AppLogger.errorFormat("BottomBarLayout loadImageFromPath error: " + e.getMessage());
        }

        return null;
    }

    /**
     * 更新单个TabItem的图标
     */
    private void updateTabItem(int position) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5012127, new Class[]{int.class}, void.class).isSupported) {
            return ;
        }
        // This checks against the child count rather than tabs.size(); updateTabInfo has already
        // checked the list range.
        if (position < 0 || position >= tabContainer.getChildCount()) {
            return;
        }

        View tabView = tabContainer.getChildAt(position);
        ImageView iconIv = (ImageView) tabView.findViewById(R.id.iv_icon);
        TabItem tab = tabs.get(position);
        TextView titleTv = (TextView) tabView.findViewById(R.id.tv_title);

        // Only the icon follows the selection here; the title colour is left as it was.
        boolean isSelected = (selectedPosition == position);
        if (isSelected) {
            setTabIcon(iconIv, tab.getSelectIconPath(), tab.getSelectIconId());
        } else {
            setTabIcon(iconIv, tab.getNormalIconPath(), tab.getNormalIconId());
        }

        // An empty title keeps the text already shown rather than blanking it.
        if (!TextUtils.isEmpty(tab.getTitle())) {
            titleTv.setText(tab.getTitle());
        }
    }

    /**
     * 设置Tab图标，优先使用本地路径，失败则使用默认图标
     */
    private void setTabIcon(ImageView imageView, String normalIconPath, int defaultIconId) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{imageView, normalIconPath, new Integer(defaultIconId)}, this, changeQuickRedirect, false, 5012125, new Class[]{ImageView.class, String.class, int.class}, void.class).isSupported) {
            return ;
        }
        // A local file is tried first. For example, a path that decodes sets that bitmap, while a
        // blank path draws defaultIconId through IconFontUtils.
        Bitmap bitmap = loadImageFromPath(normalIconPath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), defaultIconId));
        }
    }

    private void selectTab(int position, View v) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 5012117, new Class[]{int.class, View.class}, void.class).isSupported) {
            return ;
        }
        TabItem tab = tabs.get(position);
        // 不允许访问的Tab
        if (tab.requiresLogin()) {
            if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                return;
            }
        }

        selectedPosition = position;
        // Every tab is first reset to the normal colour and icon so the previous selection is
        // cleared, and then the chosen view is painted.
        refreshTabStyles();
        TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
        titleTv.setTextColor(selectTextColor);
        ImageView iconIv = (ImageView) v.findViewById(R.id.iv_icon);
        tab = tabs.get(position);
        setTabIcon(iconIv, tab.getSelectIconPath(), tab.getSelectIconId());
    }

    public void reset() {
    }

    public void clearRedPoints() {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5012119, new Class[]{}, void.class).isSupported) {
            return ;
        }
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            // The findViewById result is used directly, so every tab layout must contain
            // red_point.
            tabView.findViewById(R.id.red_point).setVisibility(GONE);
        }
        AppLogger.infoFormat("HomeActivity onRedInsuranceEvent clearRedPoint");
        // Besides the views, this also clears the shared flag in RedPointManager.
        RedPointManager.setShowRedPoint(false);
    }

    /**
     * 选中对应的Tab
     */
    public void selectTabAt(int position, boolean byUser) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position), new Byte(byUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012116, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return ;
        }
        // Positions outside 0 to 4 hit default and do nothing. For valid positions the stored
        // field from setTabList is passed as the view, and the listener is called first, so it
        // must already be set.
        switch (position) {
            case TAB_INDEX_HOME:
                onItemClickListener.onTabSelected(TAB_INDEX_HOME, byUser);
                selectTab(TAB_INDEX_HOME, homeView);
                break;
            case TAB_INDEX_SECOND:
                onItemClickListener.onTabSelected(TAB_INDEX_SECOND, byUser);
                selectTab(TAB_INDEX_SECOND, secondView);
                break;
            case TAB_INDEX_CAR:
                onItemClickListener.onTabSelected(TAB_INDEX_CAR, byUser);
                selectTab(TAB_INDEX_CAR, carView);
                break;
            case TAB_INDEX_FOURTH:
                onItemClickListener.onTabSelected(TAB_INDEX_FOURTH, byUser);
                selectTab(TAB_INDEX_FOURTH, fourthView);
                break;
            case TAB_INDEX_MINE:
                onItemClickListener.onTabSelected(TAB_INDEX_MINE, byUser);
                selectTab(TAB_INDEX_MINE, mineView);
                break;
            default:
                break;
        }
    }

    public View getHomeView() {
        return homeView;
    }

    public View getMineView() {
        return mineView;
    }

    /**
     * Unlike clearRedPoints, this changes only the view and leaves RedPointManager's flag alone;
     * invalid positions and missing views are logged and ignored.
     */
    public void showRedPointAt(int position, boolean isShow) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5012121, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return ;
        }
        
        // 添加日志验证方法是否被调用
        AppLogger.infoFormat("BottomBarLayout showRedPointAtPosition position=" + position + ", show=" + isShow);
        
        
        // 验证位置是否有效
        if (position < 0 || position >= tabContainer.getChildCount()) {
            AppLogger.warnFormat("BottomBarLayout showRedPointAtPosition invalid position: " + position);
            return;
        }
        
        // 获取对应位置的Tab视图
        View tabView = tabContainer.getChildAt(position);
        if (tabView == null) {
            AppLogger.warnFormat("BottomBarLayout showRedPointAtPosition itemView is null");
            return;
        }
        
        // 查找小红点视图
        View redPointView = tabView.findViewById(R.id.red_point);
        if (redPointView == null) {
            AppLogger.warnFormat("BottomBarLayout showRedPointAtPosition redPoint view is null");
            return;
        }
        
        // 设置小红点的可见性
        redPointView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        AppLogger.infoFormat("BottomBarLayout showRedPointAtPosition 小红点visibility已设置为: " + (isShow ? "VISIBLE" : "GONE"));
    }

    @SuppressLint("SetTextI18n")
    public void setMessageCount(int count) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 5012120, new Class[]{int.class}, void.class).isSupported) {
            return ;
        }
        
        // The loop reaches index 4 only when at least five tabs exist; with fewer tabs the call
        // changes nothing.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // 获取第5个位置的标签（索引4）
            if (i != TAB_INDEX_MINE) {
                continue;
            }
            
            View tabView = tabContainer.getChildAt(i);
            TextView countTv = (TextView) tabView.findViewById(R.id.tv_count);
            
            // For example, 0 hides the badge, 7 shows "7" and 150 shows "99+".
            if (count == 0) {
                countTv.setVisibility(GONE);
            } else if (count > 99) {
                countTv.setVisibility(VISIBLE);
                countTv.setText("99+");
            } else {
                countTv.setVisibility(VISIBLE);
                countTv.setText(String.format("%d", count));
            }

        }
    }

    /**
     * 设置车控Tab名称
     */
    public void setCarTabName(String title) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5012123, new Class[]{String.class}, void.class).isSupported) {
            return ;
        }
        // carView is null until setTabList has built at least three tabs, and in that case the
        // call does nothing.
        if (carView != null) {
            TextView titleTv = (TextView) carView.findViewById(R.id.tv_title);
            titleTv.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to tracking before the proxy check, so tracking happens even when
        // the proxy takes over the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5012115, new Class[]{View.class}, void.class).isSupported) {
            return ;
        }
        // The id is the list index set in setTabList. For example, tapping the third child gives
        // 2, which selects TAB_INDEX_CAR.
        int id = v.getId();
        AppLogger.infoFormat("BottomBarLayout onClick:" + id);
        switch (id) {
            case TAB_INDEX_HOME:
                onItemClickListener.onTabSelected(TAB_INDEX_HOME, true);
                selectTab(TAB_INDEX_HOME, v);
                break;
            case TAB_INDEX_SECOND:
                onItemClickListener.onTabSelected(TAB_INDEX_SECOND, true);
                selectTab(TAB_INDEX_SECOND, v);
                break;
            case TAB_INDEX_CAR:
                onItemClickListener.onTabSelected(TAB_INDEX_CAR, true);
                selectTab(TAB_INDEX_CAR, v);
                break;
            case TAB_INDEX_FOURTH:
                onItemClickListener.onTabSelected(TAB_INDEX_FOURTH, true);
                selectTab(TAB_INDEX_FOURTH, v);
                break;
            case TAB_INDEX_MINE:
                onItemClickListener.onTabSelected(TAB_INDEX_MINE, true);
                selectTab(TAB_INDEX_MINE, v);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5012122, new Class[]{View.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // This returns true even when no listener is set, so every long press is consumed and no
        // click follows it.
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onLongClick(v);
        }
        return true;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnItemClickListener(OnTabSelectedListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    @SuppressLint("SetTextI18n")
    public void setTabList(List<TabItem> tabList) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{tabList}, this, changeQuickRedirect, false, 5012114, new Class[]{List.class}, void.class).isSupported) {
            return ;
        }
        // Null or empty input returns early and leaves the current tabs and views untouched.
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        this.tabs = tabList;
        // Old children are removed, but fields for indices beyond a shorter new list keep views
        // from an earlier call.
        tabContainer.removeAllViews();

        for (int i = 0; i < tabList.size(); i++) {
            View itemView = View.inflate(getContext(), R.layout.item_tab_layout, null);
            // The index becomes the view id. onClick and selectTabAt match it against the
            // TAB_INDEX constants 0 to 4.
            itemView.setId(i);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            TextView titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            IconFontImageView iconIv = (IconFontImageView) itemView.findViewById(R.id.iv_icon);
            View pointV = itemView.findViewById(R.id.red_point);
            TextView countTv = (TextView) itemView.findViewById(R.id.tv_count);
            TabItem tab = tabs.get(i);
            if (!StringUtils2.isBlank(tab.getTitle())) {
                titleTv.setText(tab.getTitle());
            }
            // This uses normalTextColor as it stands now; changing it later has no effect until
            // refreshTabStyles runs.
            titleTv.setTextColor(normalTextColor);
            // 默认使用IconFont图标
            iconIv.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), tab.getNormalIconId()));

            // The red point and count here come only from the TabItem; showRedPointAt and
            // setMessageCount change them later.
            if (tab.hasRedPoint()) {
                pointV.setVisibility(VISIBLE);
            } else {
                pointV.setVisibility(GONE);
            }

            // The same badge rule as setMessageCount: 0 hides it, values over 99 show "99+", and
            // anything else shows the number.
            if (tab.getMessageCount() == 0) {
                countTv.setVisibility(GONE);
            } else if (tab.getMessageCount() > 99) {
                countTv.setVisibility(VISIBLE);
                countTv.setText("99+");
            } else {
                countTv.setVisibility(VISIBLE);
                countTv.setText(String.format("%d", tab.getMessageCount()));
            }

            // Only indices 0 to 4 get a named field; any further children are still added and
            // clickable through their id.
            if (i == TAB_INDEX_HOME) {
                homeView = itemView;
            } else if (i == TAB_INDEX_SECOND) {
                secondView = itemView;
            } else if (i == TAB_INDEX_CAR) {
                carView = itemView;
            } else if (i == TAB_INDEX_FOURTH) {
                fourthView = itemView;
            } else if (i == TAB_INDEX_MINE) {
                mineView = itemView;
            }
            tabContainer.addView(itemView);
        }
    }

    /**
     * 更新Tab的图标Path
     */
    public void updateTabInfo(int position, String normalIconPath, String selectIconPath, String title) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{new Integer(position), normalIconPath, selectIconPath, title}, this, changeQuickRedirect, false, 5012126, new Class[]{int.class, String.class, String.class, String.class}, void.class).isSupported) {
            return ;
        }
        // The range is checked against tabs. The TabItem is then changed in place, so the caller's
        // list also sees the new paths and title.
        if (position < 0 || position >= tabs.size()) {
            AppLogger.warnFormat("BottomBarLayout updateTabIconPaths invalid position: " + position);
            return;
        }
        TabItem tab = tabs.get(position);
        tab.setNormalIconPath(normalIconPath);
        tab.setSelectIconPath(selectIconPath);
        tab.setTitle(title);
        // Only this tab's icon and title are repainted, with the icon chosen by whether it is
        // currently selected.
        updateTabItem(position);
    }

    public interface OnTabSelectedListener {

        /**
         * byUser is true for taps coming through onClick, and for selectTabAt it is whatever the
         * caller passed.
         */
        void onTabSelected(int position, boolean byUser);
    }
}
