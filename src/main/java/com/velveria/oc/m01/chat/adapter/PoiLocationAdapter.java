/*
 * Shows point-of-interest search results as selectable rows: a title, a snippet and a selection
 * icon. setPoiItems, addPoiItems and clearPoiItems change the backing list and rebind all rows.
 * onBindViewHolder highlights the stored keyword in titles and shows the icon only on the row
 * equal to selectedPoi. A row click updates selectedPoi and forwards the item to
 * OnLocationSelectListener. onCreateViewHolder stores the parent's Context, which the highlighting
 * in onBindViewHolder then uses.
 */
package com.velveria.oc.m01.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.SpanHighlighter;

import com.amap.api.services.core.PoiItem;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PoiLocationAdapter extends RecyclerView.Adapter<PoiLocationAdapter.LocationViewHolder> {
    /**
     * Passed to each PatchProxy.proxy call. When the result has isSupported set, the method
     * returns that result, or simply returns for void methods, instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never reassigned: setPoiItems copies entries into this same list rather than keeping the
     * caller's list.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private OnLocationSelectListener locationSelectListener;
    /**
     * Matched against rows with equals, so an equal PoiItem from a new result set still counts as
     * selected.
     */
    private PoiItem selectedPoi;

    /**
     * Captured in onCreateViewHolder. RecyclerView creates a holder before binding it, so this is
     * set by the time onBindViewHolder uses it.
     */
    private Context context;
    /**
     * Null or empty means titles are shown without highlighting.
     */
    private String keyword;

    public void addPoiItems(List<PoiItem> poiAddrInfos) {
        if (PatchProxy.proxy(new Object[]{poiAddrInfos}, this, changeQuickRedirect, false, 5014456,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Appends after the existing items. A null argument makes ArrayList.addAll throw a
        // NullPointerException.
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }

    public void clearPoiItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014458,
                new Class[0], void.class).isSupported) {
            return;
        }
        poiItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014461,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when the list is null.
        return poiItems != null ? poiItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5014460,
                new Class[]{LocationViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        PoiItem item = poiItems.get(position);

        // 高亮处理
        if (!TextUtils.isEmpty(keyword)) {
            // A fixed highlight color, parsed again on each bind.
            int color = Color.parseColor("#00347C");
            holder.titleView.setText(
                SpanHighlighter.highlightSubText(
                    context,
                    color,
                    item.getTitle(),
                    keyword
                )
            );
        } else {
            holder.titleView.setText(item.getTitle());
        }

        holder.snippetView.setText(item.getSnippet());

        // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift when the
        // selection moves.
        if (selectedPoi != null && selectedPoi.equals(item)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }

        // A new listener on each bind captures the item for this position, so a recycled row
        // reports its current PoiItem.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // Tracking happens before the PatchProxy check, so every click is recorded.
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014455,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Only stores the selection. Icon visibility is computed in onBindViewHolder, so
                // the check mark moves when rows are next bound.
                selectedPoi = item;
                if (locationSelectListener != null) {
                    locationSelectListener.onLocationSelected(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                changeQuickRedirect, false, 5014459, new Class[]{ViewGroup.class, int.class}, LocationViewHolder.class);
        if (result.isSupported) {
            return (LocationViewHolder) result.result;
        }

        // Kept for SpanHighlighter in onBindViewHolder.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_item_location_list, parent, false);
        return new LocationViewHolder(view);
    }

    public void setLocationSelectListener(OnLocationSelectListener locationSelectListener) {
        this.locationSelectListener = locationSelectListener;
    }

    /**
     * Does not rebind rows, so the icon reflects this value only after a later bind.
     */
    public void setSelectedPoi(PoiItem selectedPoi) {
        this.selectedPoi = selectedPoi;
    }

    public void setPoiItems(List<PoiItem> poiAddrInfos) {
        if (PatchProxy.proxy(new Object[]{poiAddrInfos}, this, changeQuickRedirect, false, 5014457,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Clearing before addAll replaces the contents while keeping the same list. If
        // poiAddrInfos is null, addAll throws after the clear, leaving the list empty.
        poiItems.clear();
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }


    public interface OnLocationSelectListener {
        void onLocationSelected(PoiItem poiInfo);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TextView snippetView;

        View itemLayout;

        ImageView selectIcon;

        public LocationViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_address);
            snippetView = itemView.findViewById(R.id.tv_address_info);
            itemLayout = itemView.findViewById(R.id.rl_item_location);
            selectIcon = itemView.findViewById(R.id.iv_item_select);
        }
    }
}
