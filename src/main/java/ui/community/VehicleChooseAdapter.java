/*
 * Lists vehicles as choices, each showing its vehicle name. One row, picked by its position, is
 * styled as selected and the rest as normal. The selected position is fixed when the adapter is
 * built, so changing the highlight means building a new adapter with another position.
 */
package ui.community;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class VehicleChooseAdapter extends CommonAdapter<PublicVehiclePraiseOptionsRes> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared against each row's adapter position. A value outside the list's range, such as -1,
     * leaves every row normal.
     */
    private final int selectedPosition;

    public VehicleChooseAdapter(Context context, List<PublicVehiclePraiseOptionsRes> datas, int selectedPosition) {
        super(context, R.layout.item_list_public_praise_vehicle_choose, datas);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PublicVehiclePraiseOptionsRes item, int position) {
        // Binding is skipped when the PatchProxy result reports isSupported.
        if (PatchProxy.proxy(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, 5003737, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, PublicVehiclePraiseOptionsRes.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView viewVehicle = holder.getView(R.id.viewVehicle);
        viewVehicle.setText(item.getVehicle());
        // Both branches set color and background so that a reused holder never keeps the selected
        // style from another row.
        if (selectedPosition == position) {
            viewVehicle.setTextColor(ContextCompat.getColor(mContext, R.color.comm_main_color));
            viewVehicle.setBackgroundResource(R.drawable.bg_dimension_selected);
        } else {
            viewVehicle.setTextColor(ContextCompat.getColor(mContext, R.color.comm_text_secondary));
            viewVehicle.setBackgroundResource(R.drawable.bg_dimension_normal);
        }
    }
}
