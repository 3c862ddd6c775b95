/*
 * Binds a list of filter items into grid cells, one inflated layout per item. Each cell shows the
 * item's value, and its text color and background switch on the item's own isCheck flag. Selection
 * state therefore lives in the data: to change it, callers update the items and then refresh the
 * adapter.
 */
package ui.community;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class FilterItemAdapter extends CommonAdapter<ApiChannelData.FilterFields.ItemsDTO> {
    /**
     * The static redirect passed to PatchProxy at the start of convert.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterItemAdapter(Context context, List<ApiChannelData.FilterFields.ItemsDTO> datas) {
        super(context, R.layout.cp_grid_laitest_item_layout, datas);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ApiChannelData.FilterFields.ItemsDTO filterFields, int position) {
        // If the object returned by PatchProxy.proxy reports isSupported, convert returns before
        // binding anything, so the body below runs only when it does not.
        if (PatchProxy.proxy(new Object[]{holder, filterFields, new Integer(position)}, this, changeQuickRedirect, false, 5003736, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, ApiChannelData.FilterFields.ItemsDTO.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = holder.getView(R.id.cp_gird_item_name);
        textView.setText(filterFields.getValue());
        // Both branches set color and background because holders are reused. Styling only the
        // checked branch would leave a recycled cell showing the previous item's look.
        if (filterFields.isCheck()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.comm_main_color));
            textView.setBackgroundResource(R.drawable.bg_dimension_selected);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.comm_text_secondary));
            textView.setBackgroundResource(R.drawable.bg_dimension_normal);
        }
    }
}
