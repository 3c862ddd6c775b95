/*
 * Shows hot cities as name cells and reports a tapped cell to a b_2 listener through a(position,
 * city). Each bind compares the cell's name with currentCity to choose the highlighted or plain
 * style. currentCity comes from RecommendTabs.getCurrentTabName() at construction and again in
 * refreshCurrentCity. That method only updates the field, so cells already bound keep their old
 * style until they are rebound. Most methods first call PatchProxy.proxy and return its result
 * when it reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CompatUtils;
import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.home.helper.RecommendTabs;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.adapter.b_2;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**
 * 热点城市Adapter
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.CityGridViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int GRID_SPAN_COUNT = 4;
    /**
     * Read by index in onBindViewHolder; a null list gives zero cells.
     */
    private List<HotCity> hotCities;
    private Context context;
    private b_2 listener;
    private String currentCity;

    public HotCityAdapter(Context context, List<HotCity> data) {
        this.context = context;
        this.hotCities = data;
        currentCity = RecommendTabs.getCurrentTabName();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007306, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return hotCities != null ? hotCities.size() : 0;
    }

    @Override
    public void onBindViewHolder(CityGridViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007305, new Class[]{CityGridViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cell is read at the holder's adapter position, and that position and city are
        // captured for the click, so a tap reports the values from the last bind.
        final int adapterPosition = holder.getAdapterPosition();
        final City city = hotCities.get(adapterPosition);
        // A null entry returns before styling or setting a listener, so a reused cell keeps its
        // previous text and click target.
        if (city == null)
            return;
        String cityName = city.getName();
        // A blank name gets the same unselected look as a blank currentCity (color_40_00 on
        // new_item_press) and is never compared, so it cannot be highlighted.
        if (StringUtils2.isBlank(cityName)) {
            holder.nameView.setText(cityName);
            holder.nameView.setTextColor(CompatUtils.getColor2(context, R.color.color_40_00));
            holder.nameView.setBackgroundResource(R.drawable.new_item_press);
        } else {
            if (StringUtils2.isBlank(currentCity)) {
                //当前为未选中状态
                holder.nameView.setText(cityName);
                holder.nameView.setTextColor(CompatUtils.getColor2(context, R.color.color_40_00));
                holder.nameView.setBackgroundResource(R.drawable.new_item_press);

            } else {
                // The match is exact and case-sensitive: the current city gets comm_text_primary
                // on new_item_press1, and every other city gets comm_text_secondary on
                // new_item_press. Example: currentCity "X" highlights only the cell named "X".
                if (cityName.equals(currentCity)) {
                    holder.nameView.setTextColor(CompatUtils.getColor2(context, R.color.comm_text_primary));
                    holder.nameView.setBackgroundResource(R.drawable.new_item_press1);
                } else {
                    holder.nameView.setTextColor(CompatUtils.getColor2(context, R.color.comm_text_secondary));
                    holder.nameView.setBackgroundResource(R.drawable.new_item_press);
                }
                holder.nameView.setText(cityName);
            }
        }

        holder.container.setOnClickListener(view -> onCityClick(adapterPosition, city,view));
    }

    private void onCityClick(int adapterPosition, City city, View view){
        // Tracking runs before the PatchProxy check, so taps are tracked even when the proxy
        // handles the call; with no listener set, the tap has no further effect.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if(PatchProxy.proxy(new Object[]{adapterPosition,city,view}, this, changeQuickRedirect, false, 5007307, new Class[]{int.class,City.class,View.class}, void.class).isSupported){
            return;
        }
        if (listener != null) {
            listener.a(adapterPosition, city);
        }
    }

    @Override
    public CityGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007304, new Class[]{ViewGroup.class, Integer.TYPE}, CityGridViewHolder.class);
        if (result.isSupported) {
            return (CityGridViewHolder) result.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cp_grid_laitest_item_layout, parent, false);
        return new CityGridViewHolder(view);
    }

    public void setOnCityClickListener(b_2 listener) {
        this.listener = listener;
    }

    public void refreshCurrentCity() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentCity = RecommendTabs.getCurrentTabName();
    }

    public static class CityGridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView;

        public CityGridViewHolder(View itemView) {
            super(itemView);
            // The ids come from the citypicker library's R class, so the inflated app layout must
            // define those ids.
            container = (LinearLayout) itemView.findViewById(com.zaaach.citypicker.R.id.cp_grid_item_layout);
            nameView = (TextView) itemView.findViewById(com.zaaach.citypicker.R.id.cp_gird_item_name);
        }
    }
}
