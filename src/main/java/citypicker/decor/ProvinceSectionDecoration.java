/*
 * Draws section headers and dividers for a RecyclerView of provinces. For each adapter position it
 * compares that province's section with the section of the one before it. getItemOffsets reserves
 * space above each item: sectionHeight plus one pixel where a new section starts, and one pixel
 * inside a section. onDraw paints into exactly that gap using the same position tests. Both
 * methods index the provinces list by adapter position, so the list must match the adapter's order
 * and length. Paints and sizes are resolved once, in the constructor.
 */
package citypicker.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.Province;

import java.util.List;

/**
 * 省份/地区选择 section 装饰
 */
public class ProvinceSectionDecoration extends RecyclerView.ItemDecoration {
    /**
     * 动态修复插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Indexed by adapter position in both callbacks, so the item at position i is taken to show
     * provinces.get(i).
     */
    private List<Province> provinces;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private Paint dividerPaint;

    /**
     * Despite its name, this colour fills the header background through backgroundPaint.
     */
    private int dividerColor;
    private int sectionTextColor;
    private int sectionHeight;
    private int sectionTextSize;
    /**
     * Every header draw reuses this Rect to measure the section text, so no Rect is allocated per
     * draw.
     */
    private Rect textBounds;

    public ProvinceSectionDecoration(Context context, List<Province> provinces) {
        this.provinces = provinces;
        dividerColor = ContextCompat.getColor(context, R.color.f6f6);
        sectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        sectionTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
        sectionTextColor = ContextCompat.getColor(context, R.color.gray_99);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(dividerColor);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.e4));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(sectionTextSize);
        textPaint.setColor(sectionTextColor);
        textBounds = new Rect();
    }

    /**
     * Fills the sectionHeight + 1 gap above the item, from (top - topMargin - sectionHeight - 1)
     * to (top - topMargin). It puts a one-pixel divider at the gap's bottom edge and draws the
     * section label in the band above it.
     */
    private void drawSectionHeader(Canvas canvas, int left, int right, View v, RecyclerView.LayoutParams params, int position) {
        if (PatchProxy.proxy(new Object[]{canvas, Integer.valueOf(left), Integer.valueOf(right), v, params, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007718, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, View.class, RecyclerView.LayoutParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 reaches here without the null check the other positions get, so the first
        // province's section must be non-null.
        String section = provinces.get(position).getSection();
        canvas.drawRect(left, (v.getTop() - params.topMargin) - this.sectionHeight - 1, right, v.getTop() - params.topMargin, this.backgroundPaint);
        canvas.drawRect(left, (v.getTop() - params.topMargin) - 1, right, v.getTop() - params.topMargin, this.dividerPaint);

        textPaint.getTextBounds(provinces.get(position).getSection(), 0, provinces.get(position).getSection().length(), textBounds);
        // The x is a fixed 15dp and is not offset by left. The baseline sits 1 px plus half the
        // band minus half the text height above the gap's bottom. For example, with sectionHeight
        // 40 and text 20 px tall it lands 11 px up, so the text spans roughly 31 to 11 px up,
        // centred in the 40 px band above the divider.
        canvas.drawText(section, (float) (DeviceUtils2.dpToPx(15f)), v.getTop() - params.topMargin
                -1 - ((sectionHeight / 2) - (textBounds.height() / 2)), textPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 5007719, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // This can be -1 for a view that has no adapter position; the range test below then leaves
        // the offset unset.
        int position = parent.getChildAdapterPosition(view);
        if (provinces != null && !provinces.isEmpty() && position <= provinces.size() - 1 && position > -1) {
            if (position == 0) {
                outRect.top = this.sectionHeight + 1;
            } else if (provinces.get(position).getSection() != null) {
                if (!provinces.get(position).getSection().equals(provinces.get(position - 1).getSection())) {
                    outRect.top = this.sectionHeight + 1;
                } else {
                    // One pixel inside a section leaves room for the indented divider that onDraw
                    // paints.
                    outRect.top = 1;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, 5007717, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas, parent, state);
        // Headers and dividers span the list's content width, inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);

            // Same guard as in getItemOffsets, so nothing is drawn where no gap was reserved.
            if (provinces == null || provinces.isEmpty() || position > provinces.size() - 1 || position <= -1) {
                continue;
            }

            if (position == 0) {
                drawSectionHeader(canvas, left, right, view, params, position);
            } else if (provinces.get(position).getSection() != null) {
                if (!provinces.get(position).getSection().equals(provinces.get(position - 1).getSection())) {
                    drawSectionHeader(canvas, left, right, view, params, position);
                } else {
                    // 同一分组内的分割线, 左侧留出缩进
                    canvas.drawRect((float) (left + DeviceUtils2.dpToPx(20f)), (float) (view.getTop() - 1), (float) (right), view.getTop(), this.dividerPaint);
                }
            }
        }
    }
}
