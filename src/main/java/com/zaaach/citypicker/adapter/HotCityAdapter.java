/*
 * Binds HotCity entries from the list given at construction into grid cells. Each cell's width is
 * a SPAN_COUNT share of the space left after fixed padding, spacing and the index bar.
 * onCreateViewHolder inflates one cell layout, and the holder caches its frame and name views.
 * onBindViewHolder sizes the frame, sets the name and installs a click handler. The handler reads
 * the listener field at click time, so a listener set through setOnItemClickListener after binding
 * is still reached.
 */
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.zaaach.citypicker.R;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    /**
     * Number of cells per row; the usable width is divided by this value.
     */
    public static final int SPAN_COUNT = 3;

    private Context context;
    private List<HotCity> hotCities;
    private OnHotCityClickListener listener;

    public HotCityAdapter(Context context, List<HotCity> hotCities) {
        this.context = context;
        this.hotCities = hotCities;
    }

    @Override
    public void onBindViewHolder(HotCityViewHolder holder, int position) {
        // Reads the holder's current adapter position instead of the position argument, and the
        // click closure captures this value.
        final int pos = holder.getAdapterPosition();
        final City city = hotCities.get(pos);
        // A null entry returns before any view is touched, so a recycled holder keeps the previous
        // city's text and click handler.
        if (city == null) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        TypedValue typedValue = new TypedValue();
        // If the theme does not define this attribute, resourceId stays 0 and the next lookup
        // throws Resources.NotFoundException.
        context.getTheme().resolveAttribute(R.attr.cpGridItemSpace, typedValue, true);
        int space = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        int marginWidth = context.getResources().getDimensionPixelSize(R.dimen.cp_default_padding);
        int indexBarWidth = context.getResources().getDimensionPixelSize(R.dimen.cp_index_bar_width);
        // Example: a 1080 screen, 48 padding, 24 space and 72 index bar give 1080-48-48-72 = 912,
        // and 912 / 3 = 304 pixels per cell, with any remainder dropped.
        int width = screenWidth - marginWidth - 2 * space - indexBarWidth;
        int itemWidth = width / SPAN_COUNT;
        ViewGroup.LayoutParams params = holder.itemLayout.getLayoutParams();
        params.width = itemWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemLayout.setLayoutParams(params);
        holder.nameView.setText(city.getName());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs on every click, whether or not a listener is set.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (listener!=null){
                    listener.onCityClick(pos,city);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public HotCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cp_grid_item_layout, parent, false);
        return new HotCityViewHolder(itemView);
    }

    public static class HotCityViewHolder extends RecyclerView.ViewHolder{

        FrameLayout itemLayout;
        TextView nameView;

        public HotCityViewHolder(View itemView) {
            super(itemView);
            // The casts assume the cell layout declares these ids with these view types; a missing
            // id leaves the field null, and the first bind then fails.
            itemLayout = (FrameLayout) itemView.findViewById(R.id.cp_grid_item_layout);
            nameView = (TextView) itemView.findViewById(R.id.cp_gird_item_name);
        }
    }


    public void setOnItemClickListener(OnHotCityClickListener listener){
        this.listener = listener;
    }
}
