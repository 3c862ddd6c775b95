// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), not served: up to three wheels of options,
// linked (each column lists the children of the row chosen left of it) or not, with cancel and submit.
package com.bigkoo.pickerview.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder options;
    private final WheelView[] wheels = new WheelView[3];
    private final TextView titleView;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        // options.outSideCancelable is never read, so a tap on the dimmed layer always closes the
        // picker, while in the library a false flag keeps it open.
        this.options = options;
        // The bar is made of plain TextViews with fixed pixel padding, while the library inflates
        // its own top-bar layout.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(TextUtils.isEmpty(options.cancelText) ? "取消" : options.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(options.titleText);
        TextView submit = button(TextUtils.isEmpty(options.submitText) ? "确定" : options.submitText);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        contentContainer.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(false);
            wheels[i].setTextSize(options.contentTextSize);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setPadding(40, 30, 40, 30);
        return b;
    }

    @Override
    public boolean isDialog() {
        return options.isDialog;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked columns: column 2 lists options2Items[row1], column 3 lists options3Items[row1][row2]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        wheels[0].setAdapter(adapter(items1));
        wheels[0].setOnItemSelectedListener(i -> {
            relink(1, 0);
            relink(2, 0);
        });
        wheels[1].setOnItemSelectedListener(i -> relink(2, 0));
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        applySelection(options.option1, options.option2, options.option3);
    }

    /** Independent columns: each wheel keeps its own list. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        linked2 = null;
        linked3 = null;
        wheels[0].setAdapter(adapter(options1Items));
        wheels[1].setAdapter(adapter(options2Items));
        wheels[2].setAdapter(adapter(options3Items));
        for (int i = 0; i < 3; i++) {
            wheels[i].setOnItemSelectedListener(null);
        }
        applySelection(options.option1, options.option2, options.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        applySelection(option1, option2, option3);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    private void applySelection(int o1, int o2, int o3) {
        wheels[0].setCurrentItem(o1);
        relink(1, o2);
        relink(2, o3);
        if (linked2 == null) {
            wheels[1].setCurrentItem(o2);
            wheels[2].setCurrentItem(o3);
        }
    }

    /** Refills a linked column from the rows chosen left of it. */
    private void relink(int column, int select) {
        List<T> list = null;
        int r1 = wheels[0].getCurrentItem();
        if (column == 1 && linked2 != null && r1 < linked2.size()) {
            list = linked2.get(r1);
        } else if (column == 2 && linked3 != null && r1 < linked3.size()) {
            List<List<T>> byRow2 = linked3.get(r1);
            int r2 = wheels[1].getCurrentItem();
            list = byRow2 != null && r2 < byRow2.size() ? byRow2.get(r2) : null;
        } else if (linked2 == null) {
            return;
        }
        wheels[column].setAdapter(adapter(list));
        wheels[column].setCurrentItem(select);
        wheels[column].setVisibility(list == null ? View.GONE : View.VISIBLE);
    }

    /** Reports the chosen rows to the builder's listener. */
    public void returnData(View v) {
        if (options.listener != null) {
            options.listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), v);
        }
    }

    private WheelAdapter<T> adapter(List<T> list) {
        final List<T> items = list == null ? Collections.<T>emptyList() : list;
        return new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return index >= 0 && index < items.size() ? items.get(index) : null;
            }

            @Override
            public int indexOf(T o) {
                return items.indexOf(o);
            }
        };
    }
}
