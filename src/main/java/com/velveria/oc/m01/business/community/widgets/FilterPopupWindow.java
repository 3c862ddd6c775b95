/*
 * A full-width drop-down that lists filter items as wrapping chips and reports the one tapped. The
 * constructor marks item 0 as checked and lays the items out in rows that wrap. A tap checks only
 * that item, refreshes the list, dismisses the window and passes the item to the
 * FilterSelectListener. A touch listener on the content view dismisses the window when a touch
 * ends outside the list's bounds, and setContentTopMargin moves the top part of the content down
 * before the window is shown.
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

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.velveria.oc.m01.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import logging3.AppLogger;

import ui.community.FilterItemAdapter;

import java.util.List;

public class FilterPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View contentView;

    public FilterPopupWindow(Context context, List<ApiChannelData.FilterFields.ItemsDTO> items, FilterSelectListener listener) {
        super(context);
        // Marks item 0 as the default choice on the item objects passed in; an empty list is left
        // as it is.
        if (!CollectionUtils.isListEmpty(items)) {
            items.get(0).setCheck(true);
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.community_popup_model, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcl_model);
        //实例化 流式布局对象
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //传入主轴方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //传入 换行方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        //设置Adapter
        FilterItemAdapter adapter = new FilterItemAdapter(context, items);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (PatchProxy.proxy(new Object[]{view, holder, new Integer(position)}, this, changeQuickRedirect, false, 5003703, new Class[]{View.class, RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Exactly one item ends up checked: with three items and position 2, for example,
                // items 0 and 1 are cleared and item 2 is set.
                for (int i = 0; i < items.size(); i++) {
                    if (position == i) {
                        items.get(i).setCheck(true);
                    } else {
                        items.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The window closes before the listener hears of the choice; the chosen item is
                // read from the list by its adapter position.
                dismiss();
                listener.onFilterSelected(items.get(position));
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
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 5003704, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();

                AppLogger.debug("点击事件判断", "x: " + x + "  y: " + y);
                // Only a release is checked, so a touch outside the list dismisses when it is
                // lifted; returning true keeps every touch that reaches the content view from
                // going further.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AppLogger.debug("点击事件判断", "top: " + recyclerView.getTop() + "  bottom: " + recyclerView.getBottom()
                    +"  left: " + recyclerView.getLeft() +"   right: "+ recyclerView.getRight());

                    // Outside means past any edge of the list's reported bounds; with the list at
                    // top 120 and bottom 480, for example, a release at y = 600 dismisses, while
                    // one at y = 300 within the left-right span does not.
                    if (recyclerView.getTop() > y || recyclerView.getBottom() < y || recyclerView.getLeft() > x || recyclerView.getRight() < x) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * 设置内容view topMargin
     */
    public void setContentTopMargin(int topMargin) {
        // topLayout must use margin layout parameters; its topMargin is replaced rather than added
        // to, so repeated calls do not stack.
        if (PatchProxy.proxy(new Object[]{new Integer(topMargin)}, this, changeQuickRedirect, false, 5003705, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        View topLayout = contentView.findViewById(R.id.topLayout);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        topLayout.setLayoutParams(layoutParams);
    }


    /**
     * 点击监听
     */
    public interface FilterSelectListener {
        /**
         * 选择之后的回调
         */
        void onFilterSelected(ApiChannelData.FilterFields.ItemsDTO itemsDTO);
    }

}
