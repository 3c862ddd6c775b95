/*
 * Shows hot cities in a grid of city-picker item layouts. The city whose name equals the current
 * city name from the user preferences gets white text on the selected background. That name is
 * read once in the constructor, so later preference changes appear only in a new adapter. Taps on
 * a row go to the listener given through setListener, with the position and the city.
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
import com.velveria.oc.m01.model.UserManager;
import com.zaaach.citypicker.adapter.b_2;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**
 * 适配城市列表的适配器
 */

public class CityGridAdapter extends RecyclerView.Adapter<CityGridAdapter.CityViewHolder> {
    public final static int SPAN_COUNT = 3;
    private Context context;
    private List<HotCity> cities;
    private b_2 listener;
    private String currentCityName;

    public CityGridAdapter(Context context, List<HotCity> data) {
        this.context = context;
        this.cities = data;
        currentCityName = UserManager.getInstance().getUserPreferences().getCityName();
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView nameText;

        public CityViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(com.zaaach.citypicker.R.id.cp_grid_item_layout);
            nameText = (TextView) itemView.findViewById(com.zaaach.citypicker.R.id.cp_gird_item_name);
        }
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // The holder's adapter position at bind time is used both for the lookup and, held in this
        // local, for the click callback.
        int adapterPosition = holder.getAdapterPosition();
        final City city = cities.get(adapterPosition);
        // A null entry returns before any view is touched, so the recycled holder keeps its
        // previous text, style and click listener.
        if (city == null) return;
        String cityName = city.getName();
        // A blank name keeps whatever text colour the recycled view had. With no current city,
        // every row gets the normal style. Otherwise only an exact, case-sensitive match is
        // highlighted: with current city "A", a row "A" is highlighted and a row "a" is not.
        if (StringUtils2.isBlank(cityName)) {
            holder.nameText.setText(cityName);
            holder.nameText.setBackgroundResource(R.drawable.city_item_selector);
        } else if (StringUtils2.isBlank(currentCityName)) {
            holder.nameText.setText(cityName);
            holder.nameText.setTextColor(CompatUtils.getColor2(context, R.color.black_2f));
            holder.nameText.setBackgroundResource(R.drawable.city_item_selector);
        } else {
            if (cityName.equals(currentCityName)) {
                holder.nameText.setTextColor(CompatUtils.getColor2(context, R.color.white));
                holder.nameText.setBackgroundResource(R.drawable.cp_grid_select_item_bg);
            } else {
                holder.nameText.setTextColor(CompatUtils.getColor2(context, R.color.black_2f));
                holder.nameText.setBackgroundResource(R.drawable.city_item_selector);
            }
            holder.nameText.setText(cityName);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback is made while no listener has been set.
                if (null != listener) {
                    listener.a(adapterPosition, city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(com.zaaach.citypicker.R.layout.cp_grid_item_layout, parent, false);
        return new CityViewHolder(itemView);
    }

    public void setListener(b_2 listener) {
        this.listener = listener;
    }
}
