/*
 * Keeps its own list of rows. setData replaces the list and redraws everything, while addData
 * appends and announces only the new range. Each bind chooses between the address and the failure
 * text by whether latitude is set. It also attaches a click that passes that row's info to the
 * current listener.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.car.maintenance.ServiceLocationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the service location list: name over address. A row without a position (the location
 * row before a fix, or after locating failed) says so instead of an address; a tap on any row goes
 * to the listener, which decides whether it can be picked.
 */
public class SelectServiceLocationAdapter extends RecyclerView.Adapter<SelectServiceLocationAdapter.ViewHolder> {

    public interface OnLocationSelectListener {
        void onLocationSelected(ServiceLocationInfo info);
    }

    /**
     * Holds its own copy: the caller's list is copied in, so later changes to that list do not
     * reach the adapter.
     */
    private final List<ServiceLocationInfo> data = new ArrayList<>();
    private OnLocationSelectListener listener;

    /**
     * Can be set or replaced at any time. Clicks read the field when they happen, so a null
     * listener simply ignores taps.
     */
    public void setOnLocationSelectListener(OnLocationSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<ServiceLocationInfo> list) {
        // A null list leaves the adapter empty rather than failing.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<ServiceLocationInfo> list) {
        // Null or empty input does nothing, so no empty range is ever announced.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The start is taken before adding. With 3 rows and 2 new ones, positions 3 and 4 are
        // announced as inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_service_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ServiceLocationInfo info = data.get(position);
        // Only latitude decides. A row with a latitude but no longitude still counts as located.
        boolean located = info.getLatitude() != null;
        holder.name.setText(info.getName());
        holder.address.setText(info.getAddress());
        // Both visibilities are set on every bind because holders are recycled and may still show
        // the other state from a previous row.
        holder.address.setVisibility(located ? View.VISIBLE : View.GONE);
        holder.fail.setVisibility(located ? View.GONE : View.VISIBLE);
        // A new listener per bind captures this row's info, so a recycled holder never reports the
        // row it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocationSelected(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView fail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name goes into tv_address and the address into tv_address_info.
            name = itemView.findViewById(R.id.tv_address);
            address = itemView.findViewById(R.id.tv_address_info);
            fail = itemView.findViewById(R.id.tv_location_fail);
        }
    }
}
