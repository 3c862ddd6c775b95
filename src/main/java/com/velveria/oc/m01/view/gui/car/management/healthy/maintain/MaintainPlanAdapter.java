/*
 * Keeps its own list of plans, replaced in full by setData, and binds each row from it. A tap on a
 * row's finish button reports the plan and the row's current adapter position. That position is
 * read at tap time rather than captured at bind time, so a row that has moved still reports the
 * plan it now shows.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.maintain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.car.entity.responsebody.MainTainPlanRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The maintenance plan list: each item's name, when it is due and what it covers; an item that may be marked
 * maintained (resetable 1) shows the button that does it, which goes to the item click listener.
 */
public class MaintainPlanAdapter extends RecyclerView.Adapter<MaintainPlanAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(MainTainPlanRes.VehicleMaintPlansBean plan, int position);
    }

    private final Context context;
    /**
     * The adapter's own list. setData copies the items into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private final List<MainTainPlanRes.VehicleMaintPlansBean> plans = new ArrayList<>();
    private OnItemClickListener listener;

    public MaintainPlanAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MainTainPlanRes.VehicleMaintPlansBean> data) {
        plans.clear();
        plans.addAll(data);
        // A full refresh rebinds every row, so the divider of the former last row is recomputed as
        // well.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_vehicle_maintain, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MainTainPlanRes.VehicleMaintPlansBean plan = plans.get(position);
        holder.title.setText(plan.getItemName());
        holder.warning.setText(plan.getReminderMessage());
        holder.content.setText(plan.getItemExplain());
        holder.finish.setText(context.getString(R.string.vehicle_maintain_finished));
        // Only resetable exactly 1 shows the button. Any other value hides it with GONE, so it
        // takes no space in the row.
        holder.finish.setVisibility(plan.getResetable() == 1 ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, replacing the one left from the plan this holder
        // showed before.
        holder.finish.setOnClickListener(v -> {
            // NO_POSITION means the row is being removed or is not laid out yet, and the tap is
            // then ignored.
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(plans.get(at), at);
            }
        });
        // Every row but the last shows its divider. With three plans, positions 0 and 1 show it
        // and position 2 hides it.
        holder.line.setVisibility(position == plans.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView warning;
        final TextView content;
        final VehicleLoadingButton finish;
        final View line;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_maintain_title);
            warning = itemView.findViewById(R.id.tv_maintain_warning);
            content = itemView.findViewById(R.id.tv_maintain_content);
            finish = itemView.findViewById(R.id.lb_finish_maintenance);
            line = itemView.findViewById(R.id.vw_line);
        }
    }
}
