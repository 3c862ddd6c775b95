/*
 * Lays out one image per URL in rows from left to right. Each image is pulled back over the one
 * before it by overlapWidth pixels, and rows wrap when the next image would pass the width.
 * setUrls, addUrl and removeUrl change the URL list and then rebuild every child through setViews.
 * onMeasure and onLayout apply the same overlap and wrap rule, and reverse mirrors positions
 * horizontally at layout time. Each method except the constructors and the four setters starts
 * with a PatchProxy.proxy check that can end it early.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.DisplayUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图片叠加的view
 */
public class ImageOverlapView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> urls = new ArrayList<>();
    private Context context;
    /**
     * Children grouped per row, and each row's tallest child height with margins. Both lists are
     * rebuilt from scratch on every onLayout.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here. setSpWidth replaces this with a raw pixel value.
     */
    private int overlapWidth = DisplayUtils.dpToPxWithContext(getContext(), 5.0F);
    /**
     * Applied as the inner image's right margin, not the row child's, and only at the next
     * rebuild. A value of 0 or less keeps the margin from the layout file.
     */
    private int itemMargin = 0;//图片之间额间距
    /**
     * Chooses loadCircleDefault over loadTransformed in setViews.
     */
    private boolean hasBorder = false;
    private boolean reverse = false;

    public ImageOverlapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ImageOverlapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ImageOverlapView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * iconSiz is in dp and becomes the image's width and height in pixels. Children are added in
     * list order, and ViewGroup draws children in index order, so each image is drawn over the one
     * before it.
     */
    private void setViews(int iconSiz) {
        if (PatchProxy.proxy(new Object[]{new Integer(iconSiz)}, this, changeQuickRedirect, false, 5009366, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        removeAllViews();
        int size = DisplayUtils.dpToPxWithContext(getContext(), iconSiz);
        for (int i = 0; i < urls.size(); i++) {
            // Passing this as parent with attachToRoot false makes the inflater call
            // generateLayoutParams, so the root gets MarginLayoutParams, which onMeasure and
            // onLayout cast to.
            View view = LayoutInflater.from(context).inflate(R.layout.item_praise, this, false);
            // Requests a 120 by 120 thumbnail for each URL, whatever icon size is being shown.
            String url = GlideImageLoader.getInstance().buildThumbUrl(urls.get(i), 120, 120, false, false);

            ImageView mIvPic = view.findViewById(R.id.image);
            if (hasBorder) {
                GlideImageLoader.getInstance().loadCircleDefault(getContext(), url, R.drawable.hd_default_avatar, mIvPic);
            } else {
                GlideImageLoader.getInstance().loadTransformed(getContext(), url, R.drawable.hd_default_avatar, mIvPic);
            }
            // This cast needs the image's parent in item_praise to be a LinearLayout; otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvPic.getLayoutParams();

            params.width = size;
            params.height = size;
            if (itemMargin > 0) {
                params.rightMargin = itemMargin;
            }
            mIvPic.setLayoutParams(params);
            addView(view);
        }
    }

    /**
     * List.remove removes only the first equal URL; the children are rebuilt even when nothing was
     * removed.
     */
    public void removeUrl(String url, int iconSiz) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(iconSiz)}, this, changeQuickRedirect, false, 5009365, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        urls.remove(url);
        setViews(iconSiz);
    }

    /**
     * Duplicates are kept, so the same URL added twice shows two images.
     */
    public void addUrl(String url, int iconSiz) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(iconSiz)}, this, changeQuickRedirect, false, 5009364, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        urls.add(url);
        setViews(iconSiz);
    }

    /**
     * The URLs are copied into this view's own list, so later changes to the caller's list have no
     * effect. A null list makes addAll throw.
     */
    public void setUrls(List<String> urls, int iconSiz) {
        if (PatchProxy.proxy(new Object[]{urls, new Integer(iconSiz)}, this, changeQuickRedirect, false, 5009363, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.urls.clear();
        this.urls.addAll(urls);
        setViews(iconSiz);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 5009367, new Class[]{AttributeSet.class}, ViewGroup.LayoutParams.class);
        if (proxy.isSupported) {
            return (ViewGroup.LayoutParams) proxy.result;
        }
        // Children need MarginLayoutParams, because onMeasure and onLayout read their four
        // margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 5009362, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        rows.clear();
        rowHeights.clear();
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Available width is 100 px, children are 30 px with no margins, and overlap is 5.
            // lineWidth goes 25, 50, 75; the fourth child tests 30 + 75 = 105 > 100 and starts a
            // new row, so each row holds three.
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingRight() - getPaddingLeft()) {

                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidth = 0;
                lineViews = new ArrayList<>();
                // If the first child alone is wider than the space, an empty row of height 0 is
                // recorded before it.
                lineHeight = +childHeight + lp.topMargin + lp.bottomMargin;
            }
            // The overlap is subtracted after every child, so the next child starts overlapWidth
            // pixels before the previous one's right edge.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin - overlapWidth;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }
        // The last row is never closed inside the loop, so it is stored here. With no children
        // this adds one empty row of height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = rows.size();
        for (int j = 0; j < lineNum; j++) {
            lineViews = rows.get(j);
            lineHeight = rowHeights.get(j);
            for (int k = 0; k < lineViews.size(); k++) {
                View child = lineViews.get(k);
                // GONE children still count toward row breaks above, but they are not placed and
                // do not advance left.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();

                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // Mirrors about the measured width. With width 80, a child at 0–30 is placed at
                // 50–80, so the first child ends up rightmost.
                if (reverse) {
                    child.layout(getMeasuredWidth() - rc, tc,
                            getMeasuredWidth() - lc, bc);
                } else {
                    child.layout(lc, tc, rc, bc);
                }

                // Same step as the wrap pass, so positions match the rows chosen above: with 30 px
                // children and overlap 5, they start at 0, 25 and 50.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin - overlapWidth;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5009361, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super.onMeasure sets a size first, and setMeasuredDimension below replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = 0;
        int maxHeight = 0;
        int mWidth = 0;
        int mHeight = 0;


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Children are measured against this view's own specs, without subtracting padding or
            // earlier children's widths.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // Row widths here subtract the overlap per child, as in onLayout; one overlap is
            // added back below for the last child of the widest row.
            if (mWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                mHeight += maxHeight; // 累加高度
                maxWidth = Math.max(maxWidth, mWidth);
                mWidth = childWidth - overlapWidth;
                maxHeight = childHeight;
            } else {
                mWidth += childWidth - overlapWidth; // 累加宽度
                maxHeight = Math.max(maxHeight, childHeight);
            }
            // The last child closes its row here, so that row's width and height are counted.
            if (i == cCount -1) {
                maxWidth = Math.max(mWidth, maxWidth);
                mHeight += maxHeight; // 累加高度
            }
        }

        // Three 30 px children and overlap 5 give maxWidth 75, and adding the overlap back gives
        // 80, the actual extent. Because onLayout's wrap test uses this width, it breaks rows at
        // the same children.
        int measuredWidth = maxWidth + overlapWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : measuredWidth,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : mHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * hasBorder and itemMargin only take effect at the next setUrls, addUrl or removeUrl call,
     * because these setters neither rebuild the children nor request a layout.
     */
    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
    }

    public void setItemMargin(int mItemMargin) {
        itemMargin = mItemMargin;
    }

    /**
     * onLayout reads this flag, but the setter requests no layout, so the change appears at the
     * next layout pass.
     */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * The value is in pixels, not dp. It is used at both measure and layout time, so it applies
     * from the next measure pass.
     */
    public void setSpWidth(int spWidth) {
        this.overlapWidth = spWidth;
    }
}
