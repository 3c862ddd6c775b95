/*
 * Builds a list of rows from VehicleListItem models inside the container inflated from
 * widget_vehicle_list. setListModel adds children in the order row, line, row, so items A, B and C
 * give A, lineA, B, lineB, C, and no line follows the entry at the list's last index. bindItemView
 * copies one model onto one row and tags the row with the model's id, while each line is tagged
 * "line" plus that id. updateItem and setItemVisible find views only by those tags. Each method
 * first hands its arguments to the proxy and skips its own body when that reports isSupported.
 */
package com.velveria.oc.m01.ble.gui.component.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velveria.oc.m01.ble.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * {@link VehicleListItem}
 * <p>
 * 功能：
 * 1.通过 setListModel()方法设置整个列表布局，包括列表项内容及列表项之间的加线
 * 2.通过 setItemVisible()方法设置列表项及其后面加线的可见与不可见状态
 * 3.提供 updateItem() 根据id更新一行内容
 * <p>
 * 注:
 * 1.因为要展示隐藏加线，所以通过对加线设置TAG 方便查找，所以有个常量 LINE_TAG_PREFIX
 */
public class VehicleListComponent extends LinearLayout {

    /**
     * 加线tag前缀 方便查找
     */
    private static final String LINE_TAG_PREFIX = "line";
    /**
     * Passed to each proxy call in this class and never assigned within it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent of all row and line views. initView sets it once during construction, and every other
     * method reads it.
     */
    private LinearLayout container;

    public VehicleListComponent(Context context) {
        this(context, null);
    }

    public VehicleListComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleListComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here, so initView runs once per instance, whichever
     * constructor a caller or the layout inflater uses.
     */
    public VehicleListComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // When the proxy reports the call as supported, nothing is inflated and container stays
        // null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5016307, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        //填充布局
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_vehicle_list, this, true);
        //容器
        container = rootView.findViewById(R.id.ll_container);
    }

    /**
     * 判断index之后是否有可见的控件
     */
    private boolean hasVisibleChildAfter(int index) {
        // If the proxy reports the call as supported, its result is unboxed and returned without
        // scanning.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5016310, new Class[]{int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Checks rows and lines alike and stops at the first VISIBLE child. An index at or past
        // the last child gives false.
        for (int i = index + 1; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) != null && container.getChildAt(i).getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定数据到item
     */
    private void bindItemView(View childView, VehicleListItem model) {
        if (PatchProxy.proxy(new Object[]{childView, model}, this, changeQuickRedirect, false, 5016312, new Class[]{View.class, VehicleListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (childView == null || model == null) {
            return;
        }
        //主标题
        TextView tvTitle = childView.findViewById(R.id.tv_title);
        tvTitle.setText(model.getTitle());
        // titleStyle must be set on the model, because its color and size are read with no null
        // check. Its color goes through ContextCompat.getColor, so it holds a color resource id,
        // not an ARGB value.
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), model.getTitleStyle().getColor()));
        // The unit is given as sp here. The right text and the description below use the
        // one-argument setTextSize, which Android also reads as sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.getTitleStyle().getSize());
        //条目点击事件
        if (model.getOnClickListener() != null) {
            childView.setOnClickListener(model.getOnClickListener());
        } else {
            // Clearing matters because updateItem rebinds existing rows, and a listener from an
            // earlier model would otherwise stay attached.
            childView.setOnClickListener(null);
        }
        //右上角图标
        if (model.getRightIconResId() != 0) {
            // The right icon and the right text share the clb_right container and the same
            // rightOnClickListener.
            ConstraintLayout cl = childView.findViewById(R.id.clb_right);
            cl.setVisibility(View.VISIBLE);
            ImageView ivRightIcon = childView.findViewById(R.id.iv_right_icon);
            ivRightIcon.setVisibility(View.VISIBLE);
            ivRightIcon.setImageResource(model.getRightIconResId());
            if (model.getRightOnClickListener() != null) {
                ivRightIcon.setOnClickListener(model.getRightOnClickListener());
            } else {
                ivRightIcon.setOnClickListener(null);
            }
        } else {
            ConstraintLayout cl = childView.findViewById(R.id.clb_right);
            // This hides clb_right when there is no icon. The right-text block below shows it
            // again if text is present, which is why the icon block runs first.
            cl.setVisibility(View.GONE);
            ImageView ivRightIcon = childView.findViewById(R.id.iv_right_icon);
            ivRightIcon.setVisibility(View.GONE);
        }
        //右上角文字
        if (!TextUtils.isEmpty(model.getRightText())) {
            ConstraintLayout cl = childView.findViewById(R.id.clb_right);
            cl.setVisibility(View.VISIBLE);
            TextView tvRight = childView.findViewById(R.id.tv_right);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(model.getRightText());
            // rightTextStyle is read only when the right text is non-empty, so it may stay null on
            // rows without one.
            tvRight.setTextColor(ContextCompat.getColor(getContext(), model.getRightTextStyle().getColor()));
            tvRight.setTextSize(model.getRightTextStyle().getSize());
            if (model.getRightOnClickListener() != null) {
                tvRight.setOnClickListener(model.getRightOnClickListener());
            } else {
                tvRight.setOnClickListener(null);
            }
        } else {
            // An empty right text only clears tv_right's text. Its visibility and the clb_right
            // state set above are kept.
            TextView tvRight = childView.findViewById(R.id.tv_right);
            tvRight.setText("");
        }
        //副标题
        TextView tvDesc = childView.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(model.getDesc())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(model.getDesc());
            // descStyle is likewise read only when a description is present.
            tvDesc.setTextColor(ContextCompat.getColor(getContext(), model.getDescStyle().getColor()));
            tvDesc.setTextSize(model.getDescStyle().getSize());
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        //icon
        ImageView ivIcon = childView.findViewById(R.id.iv_icon);
        // A resource id of 0 means no icon, and rightIconResId above follows the same rule.
        if (model.getIconResId() != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(model.getIconResId());
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        //小红点
        View vwRedPoint = childView.findViewById(R.id.vw_red_point);
        if (model.isRedPoint()) {
            vwRedPoint.setVisibility(View.VISIBLE);
        } else {
            vwRedPoint.setVisibility(View.GONE);
        }
        //是否展示
        if (model.isVisible()) {
            childView.setVisibility(View.VISIBLE);
        } else {
            childView.setVisibility(View.GONE);
        }
        //TAG用于后续更新指定的列表项，加线的TAG用前缀进行区分
        childView.setTag(model.getId());
    }

    /**
     * 修改指定Item内容
     */
    public void updateItem(VehicleListItem model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5016311, new Class[]{VehicleListItem.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // A null or empty id can't match a tag, so nothing is updated.
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return;
        }
        // Every child tagged with the id is rebound, duplicates included. The line after a row
        // keeps its visibility even when the model's visible flag changed.
        for (int i = 0; i < container.getChildCount(); i++) {
            //绑定数据/设置可见性
            if (model.getId().equals(container.getChildAt(i).getTag())) {
                bindItemView(container.getChildAt(i), model);
            }
        }
    }

    /**
     * 设置指定的列表项及后面加线是否可见
     */
    public void setItemVisible(String tag, boolean visible) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5016309, new Class[]{String.class, boolean.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        //批量更改控件显示
        int count = 0;
        // Example with A, lineA, B, lineB, C: setItemVisible("B", true) shows B at index 2. At
        // index 3 it finds lineB and shows it only because C at index 4 is visible, then stops
        // with count 2.
        for (int i = 0; i < container.getChildCount(); i++) {
            //匹配列表项或列表项后面的加线
            if (tag.equals(container.getChildAt(i).getTag()) ||
                    (LINE_TAG_PREFIX + tag).equals(container.getChildAt(i).getTag())) {
                // Showing and hiding differ only for lines. Hiding sets both the row and its line
                // to GONE without looking at neighbours.
                if (visible) {
                    //加线：如果后面有可见控件，正常展示，否则不可见
                    if ((LINE_TAG_PREFIX + tag).equals(container.getChildAt(i).getTag())) {
                        // This keeps the row's line hidden when nothing visible follows it, for
                        // example when the row is the last one shown.
                        if (hasVisibleChildAfter(i)) {
                            container.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            container.getChildAt(i).setVisibility(View.GONE);
                        }
                    } else {
                        //列表项正常展示
                        container.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                } else {
                    //不可见
                    container.getChildAt(i).setVisibility(View.GONE);
                }
                //找到列表项及其加线后退出循环
                count++;
                // Two matches mean the row and its line were both found. For the row at the last
                // index, which has no line, the scan runs to the end.
                if (count >= 2) {
                    break;
                }
            }
        }
    }


    /**
     * 每行数据设置
     */
    public void setListModel(ArrayList<VehicleListItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 5016308, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before removeAllViews, so the rows already shown stay in
        // place.
        if (items == null || items.size() == 0) {
            return;
        }
        //清理此前控件
        container.removeAllViews();
        //逐行添加
        for (int i = 0; i < items.size(); i++) {
            VehicleListItem model = items.get(i);
            if (model == null) {
                continue;
            }
            //数据初始化
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_vehicle_list, container, false);
            //绑定数据
            bindItemView(childView, model);
            //添加
            container.addView(childView);
            //判断添加加线
            if (i < items.size() - 1) {
                //初始化加线数据
                View lineView = LayoutInflater.from(getContext()).inflate(R.layout.item_vehicle_list_line, container, false);
                //TAG用于后面更新指定的加线
                lineView.setTag(LINE_TAG_PREFIX + model.getId());
                //初始化可见性
                if (model.isVisible()) {
                    // A line starts with its row's visibility, so a hidden row also hides its
                    // separator. setItemVisible refines this later by looking at what follows.
                    lineView.setVisibility(VISIBLE);
                } else {
                    lineView.setVisibility(GONE);
                }
                // Added directly after its row. hasVisibleChildAfter depends on this row-then-line
                // order when it scans forward.
                container.addView(lineView);
            }
        }
    }


}
