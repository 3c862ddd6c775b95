/*
 * Reserves a band above each row that starts a new section and paints it. getItemOffsets makes the
 * gap, and onDraw fills it with a light background and the section text. Both ask startsSection,
 * which compares a city's section with the one before it in the shared list. That list must
 * therefore line up with the adapter's positions.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;

import java.util.List;

/**
 * Puts the index letter above the first city of each letter in a city list. The header row
 * (section "#") gets none. Reads the adapter's list live, so it follows every setData.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    private final List<City> cities;
    /**
     * Band height and text indent, converted from 28dp and 16dp to pixels once in the constructor.
     */
    private final int height;
    private final int padding;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();

    public CityItemDecoration(Context context, List<City> cities) {
        this.cities = cities;
        float density = context.getResources().getDisplayMetrics().density;
        this.height = (int) (28 * density);
        this.padding = (int) (16 * density);
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.GRAY);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    private boolean startsSection(int position) {
        // RecyclerView.NO_POSITION (-1) and indexes past the end of the list get no band, for
        // example while items are being removed.
        if (position < 0 || position >= cities.size()) {
            return false;
        }
        String section = cities.get(position).getSection();
        // An empty or "#" section never starts a band, even when it follows a lettered section.
        if (TextUtils.isEmpty(section) || "#".equals(section)) {
            return false;
        }
        // With sections A, A, B, rows 0 and 2 start sections and row 1 does not.
        return position == 0 || !TextUtils.equals(section, cities.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The band is made as a top inset, so the child sits below it and onDraw can paint into
        // the gap.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so rows off screen are never drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) {
                continue;
            }
            // child.getTop() is where the band ends. The band spans height pixels above it, inside
            // the parent's horizontal padding.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
            // The baseline sits half of the spare height above the band's bottom. With density 3,
            // height is 84 and text size is 39, so the baseline is 22.5 pixels above the child's
            // top.
            c.drawText(cities.get(position).getSection(), parent.getPaddingLeft() + padding,
                    bottom - (height - textPaint.getTextSize()) / 2, textPaint);
        }
    }
}
