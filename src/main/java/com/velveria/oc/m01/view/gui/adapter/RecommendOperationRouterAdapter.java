/*
 * Shows a list of OperationBean entries as icon and name cells. Taps are tracked, then throttled,
 * then turned into an intent by PushIntentFactory.handleOperation and started from the adapter's
 * context. The list is fixed at construction and the adapter never changes it.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.databinding.ItemRecommendOperationRouterBinding;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.prilania.android.util.android.ClickUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The page-route entries of an operation row (style 9): an icon over its name per operation; a tap
 * opens the intent built for that operation.
 */
public class RecommendOperationRouterAdapter extends RecyclerView.Adapter<RecommendOperationRouterAdapter.ViewHolder> {
    private final Context context;
    private final List<RecommedBean.OperationBean> operations;
    /**
     * A single options object is shared by all rows. Its local path is overwritten on each bind
     * just before preloadImage uses it.
     */
    private final ImageOptions imageOptions = new ImageOptions(1);

    public RecommendOperationRouterAdapter(Context context, List<RecommedBean.OperationBean> operations) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount reports 0 instead of throwing.
        this.operations = operations != null ? operations : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRecommendOperationRouterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecommedBean.OperationBean operation = operations.get(position);
        // A null entry is skipped without setting text, image or click handler.
        if (operation == null) {
            return;
        }
        holder.binding.tvDesc.setText(operation.getName());
        imageOptions.setLocalPath(operation.getImage());
        holder.binding.ivIcon.preloadImage(imageOptions);
        // The listener captures this bind's operation, so a recycled cell opens its current entry.
        holder.binding.rlOperationNew.setOnClickListener(view -> onItemClick(operation, view));
    }

    private void onItemClick(RecommedBean.OperationBean operation, View view) {
        // Tracking runs before the throttle check, so taps that are then dropped are still
        // tracked.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Returns early unless ClickUtils.isNotFastClick() returns true.
        if (!ClickUtils.isNotFastClick()) {
            return;
        }
        Intent intent = PushIntentFactory.handleOperation(context, operation);
        // When handleOperation yields no intent for the operation, the tap starts nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding is kept so onBindViewHolder reaches tvDesc, ivIcon and
         * rlOperationNew without lookups.
         */
        final ItemRecommendOperationRouterBinding binding;

        ViewHolder(ItemRecommendOperationRouterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
