/*
 * A full-width drop-down for choosing one vehicle praise option from a wrapping list. The caller's
 * list and selectedIndex go to VehicleChooseAdapter. A tap dismisses the window, passes the tapped
 * option to the PraiseSelectListener if one was given, and records an exposure event for that
 * option's channel key. As in FilterPopupWindow, a touch released outside the list's bounds on the
 * content view dismisses the window.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import ui.community.VehicleChooseAdapter;

import java.util.List;

public class PraiseChoosePopupWindow extends PopupWindow {

    private View contentView;

    /**
     * The list is read by adapter position when an option is tapped, so its contents must not
     * change while the window is open.
     */
    public PraiseChoosePopupWindow(Context context, List<PublicVehiclePraiseOptionsRes> list, int selectedIndex, PraiseSelectListener listener) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_praise_vehicle_choose, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        //实例化 流式布局对象
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //传入主轴方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //传入 换行方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        //设置Adapter
        MultiItemTypeAdapter<PublicVehiclePraiseOptionsRes> adapter = new VehicleChooseAdapter(context, list, selectedIndex);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)}, this, changeQuickRedirect, false, 5003706, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Order on a tap: close the window, tell the listener (skipped when null), then
                // track; tracking runs even when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onOptionSelected(list.get(position));
                }
                RecommendTracker2.trackChannelExpose(list.get(position).getChannelKey());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置焦点为当前布局
        setFocusable(true);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5003707, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) return (Boolean) result.result;
                int x = (int) event.getX();
                int y = (int) event.getY();

                AppLogger.debug("点击事件判断", "x: " + x + "  y: " + y);
                // Only a release counts; with the list spanning left 0 to right 1080 and top 100
                // to bottom 400, for example, a release at (540, 520) is below the list and
                // dismisses, while one at (540, 250) keeps the window open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AppLogger.debug("点击事件判断", "top: " + recyclerView.getTop() + "  bottom: " + recyclerView.getBottom()
                            + "  left: " + recyclerView.getLeft() + "   right: " + recyclerView.getRight());

                    if (recyclerView.getTop() > y || recyclerView.getBottom() < y || recyclerView.getLeft() > x || recyclerView.getRight() < x) {
                        dismiss();
                    }
                }
                // Returning true means the content view keeps every touch it receives.
                return true;
            }
        });

    }


    /**
     * 点击监听
     */
    public interface PraiseSelectListener {
        void onOptionSelected(PublicVehiclePraiseOptionsRes optionsRes);
    }

}
