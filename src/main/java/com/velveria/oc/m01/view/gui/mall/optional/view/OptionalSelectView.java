/*
 * Horizontal strip of option images with a label and a surcharge for the selected one. The caller
 * hands in items through setItemsAndSelect or setImags, and renderItems rebuilds one child view
 * per item inside a LinearLayout held by a HorizontalScrollView. It loads each image and
 * highlights the item whose flag is set. A tap moves the highlight by child index, updates the
 * name and price text and passes the item to the listener from setSelectCallBack. selectedIndex is
 * the state shared by rendering, image-load callbacks and clicks.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.load.glide.ImageLoadCallback;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OptionalSelectView extends FrameLayout {


    private LayoutInflater inflater;
    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout container;
    /**
     * This list belongs to the view and is refilled by both setters. It holds the caller's item
     * objects, not copies, so flag changes made here reach the caller's items.
     */
    private List<OptionalCarRes.OptionsBean.ItemsBean> items = new ArrayList<>();

    private TextView selectedNameView;
    private TextView priceView;

    public OptionalSelectView(@NonNull Context context) {
        super(context);
        initContext();
    }

    @SuppressLint("SetTextI18n")
    private void renderItems() {


        // The container is cleared first and views are then appended. Click handling finds the old
        // selection by container child index, so child i must belong to item i.
        container.removeAllViews();
        // Resetting stops an earlier selection from surviving a rerender; it is set again only if
        // an item carries the selected flag.
        selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            final OptionalCarRes.OptionsBean.ItemsBean item = items.get(i);
            final View itemView = inflater.inflate(R.layout.item_optional_selector, null, false);
            OptionalSelectImageView imageView = itemView.findViewById(R.id.iv_select);

            // Images load later, so the highlight is decided when the bitmap arrives. It uses the
            // view's current index and the selection at that moment, not the state during
            // rendering.
            ImageLoader.getInstance().loadImage(context, item.getImgUrl(), 0, new ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource, String path) {

                    if (container.indexOfChild(itemView) == selectedIndex) {
                        imageView.select();
                    } else {
                        imageView.unselect();
                    }
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onFail(String path, Throwable e) {

                }
            }, imageView);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Fewer than six items get 10dp on each side and six or more get 3dp, so with 5 items
            // adjacent images sit 20dp apart.
            if (items.size() < 6) {
                layoutParams.setMargins(DensityUtils2.dp2px(10), 0, DensityUtils2.dp2px(10), 0);
            } else {
                layoutParams.setMargins(DensityUtils2.dp2px(3), 0, DensityUtils2.dp2px(3), 0);
            }

            final int index = i;
            // When more than one item carries the flag, the last of them keeps selectedIndex.
            if (item.isSelcet()) {
                selectedIndex = i;
                imageView.select();
                selectedNameView.setText(item.getName());
                if (item.getPrice() != 0) {
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText("+ " + PriceFormatter.formatPrice("" + item.getPrice()));
                } else {
                    // INVISIBLE rather than GONE keeps the price slot's space, so the layout does
                    // not shift for free items.
                    priceView.setVisibility(View.INVISIBLE);
                }

            } else {

                imageView.unselect();
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the current choice, or tapping while nothing is selected, skips the
                    // unhighlight step.
                    if (selectedIndex != -1 && selectedIndex != index) {
                        OptionalSelectImageView selectView = container.getChildAt(selectedIndex).findViewById(R.id.iv_select);
                        selectView.unselect();
                    }
                    // A click changes only the views and selectedIndex. The items' selected flags
                    // stay as they were until a setter rewrites them.
                    imageView.select();
                    selectedIndex = index;
                    selectedNameView.setText(item.getName());
                    if (item.getPrice() != 0) {
                        priceView.setVisibility(View.VISIBLE);
                        priceView.setText("+ " + PriceFormatter.formatPrice("" + item.getPrice()));
                    } else {
                        priceView.setVisibility(View.INVISIBLE);
                    }
                    // The listener is optional; with none set, a tap only updates this view.
                    if (selectCallBack2 != null) {
                        selectCallBack2.onSelect(item);
                    }

                }
            });
            container.addView(itemView);
        }
    }

    private int selectedIndex = -1;

    private void initContext() {
        // The context field is assigned in this same expression and must be set before initViews,
        // which builds the container with it.
        inflater = LayoutInflater.from(context = getContext());
        initViews();
    }

    private void initViews() {
        final View rootView = inflater.inflate(R.layout.view_optional_selector, this, true);
        // The container is made in code because a HorizontalScrollView takes a single child. Its
        // wrap_content width lets it grow past the screen so the strip can scroll.
        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.HORIZONTAL);
        scrollView = rootView.findViewById(R.id.hs_selector);
        scrollView.addView(container);
        selectedNameView = rootView.findViewById(R.id.tv_select1);//选定的项目名称
        priceView = rootView.findViewById(R.id.tv_select2);//选定的项目价格
    }

    private void setSelectView(int selectedIndex) {

        // Only the item at selectedIndex is marked, so an index outside the list, such as -1,
        // clears every flag. With index 2 of 4 items the flags become false, false, true, false.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (i == selectedIndex) {
                    items.get(selectedIndex).setSelcet(true);
                } else {
                    items.get(i).setSelcet(false);
                }
            }
        }
    }

    private int viewId;

    /**
     * The id is kept in viewId and also set as the View's own id.
     */
    @Override
    public int getId() {
        return super.getId();
    }

    public void setItemsAndSelect(List<OptionalCarRes.OptionsBean.ItemsBean> items, int index) {
        this.items.clear();
        this.items.addAll(items);
        setSelectView(index);
        renderItems();
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        viewId = id;
    }


    /**
     * Unlike setItemsAndSelect, this keeps the selected flags the items already carry.
     */
    public void setImags(final List<OptionalCarRes.OptionsBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        renderItems();
    }

    public interface OnSelectListener {
        void onSelect(OptionalCarRes.OptionsBean.ItemsBean item);
    }

    /**
     * Null until setSelectCallBack is called.
     */
    private OnSelectListener selectCallBack2;

    public void setSelectCallBack(OnSelectListener selectCallBack) {
        this.selectCallBack2 = selectCallBack;
    }

    public OptionalSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    public OptionalSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext();

    }
}
