/*
 * Horizontal, centred row of ImageView dots used as a page indicator. setItemCount and
 * setIndicatorStyle clear the row and rebuild it, making each dot with createIndicatorItem, which
 * also appends it to indicatorViews so that list stays index-aligned with the child views.
 * setSelectedPosition walks that list, resets every dot and marks one by image resource. The two
 * builders mark the first dot differently: setItemCount calls setSelectedPosition(0), while
 * setIndicatorStyle gives the first dot the selected drawable as its background and does not call
 * setSelectedPosition.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc 简单的指示器，可配置indicator数量和左右对称的margin
 */
public class RecyclerIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    //图片资源
    private int normalDrawableRes = R.drawable.home_indicator_normal;
    /**
     * Both drawables are fixed here; no method changes them.
     */
    private int selectedDrawableRes = R.drawable.home_indicator_select;

    //indicator左右margin
    private int itemMargin = ScreenUtils.dp2px(M01Application.getInstance3(), 5.0F);

    //indicator View列表，用于设置高亮位置
    private List<ImageView> indicatorViews = new ArrayList<>();

    public RecyclerIndicator(Context context) {
        this(context, null);
    }

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain to this one, so every instance gets the horizontal, centred
        // layout.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 点亮位置(position)
     */
    public void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011126, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No dots, or a position equal to or past the count, leaves the row unchanged.
        if (CollectionUtils.isListEmpty(indicatorViews) || position >= indicatorViews.size()) {
            return;
        }
        // Every dot loses its background and gets the normal image before one is marked, so
        // exactly one shows selected; for example 3 dots and position 1 give normal, selected,
        // normal.
        for (int i = 0, size = indicatorViews.size(); i < size; i++) {
            indicatorViews.get(i).setBackgroundResource(0);
            indicatorViews.get(i).setImageResource(normalDrawableRes);
        }
        indicatorViews.get(position).setImageResource(selectedDrawableRes);
    }

    /**
     * 创建单个indicator并加入列表
     * @param itemMargin 单个子元素的左右margin
     */
    public ImageView createIndicatorItem(int itemMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemMargin)}, this, changeQuickRedirect, false, 5011125, new Class[]{Integer.TYPE}, ImageView.class);
        if (result.isSupported) {
            return (ImageView) result.result;
        }
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A zero or negative margin leaves the params without margins.
        if (itemMargin > 0) {
            params.setMargins(itemMargin, 0, itemMargin, 0);
        }
        imageView.setLayoutParams(params);
        // Adding to the list here is what lets setSelectedPosition reach this view; the caller
        // still has to add it to the layout.
        indicatorViews.add(imageView);
        return imageView;
    }

    /**
     * 设置数量，不考虑样式大小
     */
    public void setItemCount(int itemCount) {
        // A count of zero returns before clearing, so the existing dots stay, unlike
        // setIndicatorStyle, which clears first.
        if (PatchProxy.proxy(new Object[]{new Integer(itemCount)}, this, changeQuickRedirect, false, 5011124, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || itemCount == 0) {
            return;
        }
        // Children and list are cleared together so list index i keeps matching child i.
        removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < itemCount; i++) {
            ImageView indicatorView = createIndicatorItem(itemMargin);
            // This background is cleared again by the setSelectedPosition(0) call below.
            indicatorView.setBackgroundResource(normalDrawableRes);
            addView(indicatorView);
        }
        //第0个点亮处理
        setSelectedPosition(0);
    }

    public void setIndicatorStyle(int itemCount, int itemSize, int margin) {
        Object[] args = {new Integer(itemCount), new Integer(itemSize), new Integer(margin)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class<?>[] paramTypes = new Class[3];
        Class<?> intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        paramTypes[2] = intType;
        if (PatchProxy.proxy(args, this, redirect, false, 5011123, paramTypes, Void.TYPE).isSupported) {
            return;
        }

        // The margin is stored before the early return, so it also applies to later setItemCount
        // calls even when nothing is built here.
        itemMargin = margin;
        removeAllViews();
        indicatorViews.clear();
        // A zero count or zero size leaves the row empty; itemSize is used only in this check.
        if (itemCount == 0 || itemSize == 0) {
            return;
        }
        ImageView indicatorView = createIndicatorItem(itemMargin);
        indicatorView.setBackgroundResource(selectedDrawableRes); //默认选中第一位
        addView(indicatorView);

        if (itemCount == 1) {
            return;
        }
        // Remaining dots get the normal background; for example itemCount 4 gives one selected dot
        // followed by three normal ones.
        for (int i = 1; i < itemCount; i++) {
            indicatorView = createIndicatorItem(itemMargin);
            indicatorView.setBackgroundResource(normalDrawableRes);
            addView(indicatorView);
        }
    }
}
