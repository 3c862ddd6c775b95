/*
 * Shows place search results in a RecyclerView, one row per item with a title, a snippet and a
 * selection icon. The caller loads rows with setItems, appendItems or clearItems, and each of
 * these redraws the whole list. On bind, the title highlights the current keyword, and the icon
 * shows when the snippet ends with the stored address. A tapped row shows its icon and is handed
 * to the registered LocationItemSelectListener. The list-changing and RecyclerView methods first
 * ask PatchProxy and return its result when it reports the call as supported.
 */
package com.velveria.oc.map.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.jalsania.base.base.BaseApplication;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import app.util3.SpanHighlighter;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rows in display order. The two-argument constructor stores the caller's list itself, so
     * changes made through this adapter also change that list.
     */
    private List<PoiItem> poiItems;
    private LocationItemSelectListener itemSelectListener;
    /**
     * Each snippet is checked against this suffix to decide whether its selection icon shows; an
     * empty or null value hides the icon on every row.
     */
    private String address;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and passed to the
     * highlighter.
     */
    private Context context;
    /**
     * When non-empty, titles are bound through the highlighter; setKeyword affects only rows bound
     * afterwards.
     */
    private String keyword;

    public LocationListAdapter(String address) {
        poiItems = new ArrayList<>();
        this.address = address;
    }


    /**
     * No address is set here, so no row shows its selection icon on bind until setAddress is
     * called and rows are rebound.
     */
    public LocationListAdapter(String keyword, List<PoiItem> poiAddrInfos) {
        poiItems = new ArrayList<>();
        this.keyword = keyword;
        poiItems = poiAddrInfos;
    }


    public void appendItems(List<PoiItem> poiAddrInfos) {
        if (PatchProxy.proxy(new Object[]{poiAddrInfos}, this, changeQuickRedirect, false, 5014917, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // New items go after the current rows, e.g. 10 rows plus 10 appended gives 20, and then
        // every row is redrawn.
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }

    public void setItems(List<PoiItem> poiAddrInfos) {
        if (PatchProxy.proxy(new Object[]{poiAddrInfos}, this, changeQuickRedirect, false, 5014918, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Contents are replaced in place; the list reference itself is kept.
        poiItems.clear();
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        poiItems.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false,
                5014920, new Class[]{ViewGroup.class, Integer.TYPE}, LocationViewHolder.class);
        if (proxy.isSupported) {
            return (LocationViewHolder) proxy.result;
        }
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_item_location_list, parent, false);
        LocationViewHolder locationViewHolder = new LocationViewHolder(inflate);
        return locationViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5014921,
                new Class[]{LocationViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PoiItem poiAddrInfo = poiItems.get(position);
        // A null or empty keyword binds the plain title without highlighting.
        if (!TextUtils.isEmpty(keyword)) {
            int colorPrimary = BaseApplication.getInstance().getColor(R.color.colorPrimary);
            holder.titleView.setText(SpanHighlighter.highlightSubText(context, colorPrimary, poiAddrInfo.getTitle(), keyword));
        } else {
            holder.titleView.setText(poiAddrInfo.getTitle());
        }
        holder.subtitleView.setText(poiAddrInfo.getSnippet());
        // For example, address "North Road" matches snippet "City, North Road" and shows the icon.
        // Other rows get INVISIBLE, which keeps their layout space and stops a recycled view from
        // keeping an old icon.
        if (!TextUtils.isEmpty(address) && poiAddrInfo.getSnippet().endsWith(address)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on every bind, so a recycled holder always refers to the item
        // it shows now.
        holder.itemLayout.setOnClickListener(view -> onItemClick(holder, poiAddrInfo, view));
    }


    private void onItemClick(LocationViewHolder holder, PoiItem poiAddrInfo, View view) {
        // The click is sent to the tracking helper before the proxy check, so it is tracked even
        // when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, poiAddrInfo, view}, this, changeQuickRedirect, false, 5014923,
                new Class[]{LocationViewHolder.class, PoiItem.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only this row's icon changes here; other rows are recomputed from address on their next
        // bind.
        holder.selectIcon.setVisibility(View.VISIBLE);
        if (itemSelectListener != null) {
            itemSelectListener.onLocationSelected(poiAddrInfo);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014922, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 when the list is null, which can happen when the two-argument constructor
        // receives null.
        return poiItems != null ? poiItems.size() : 0;
    }


    /**
     * Looks up the child views by id once, so binding does not search the layout again.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TextView subtitleView;

        ImageView selectIcon;

        View itemLayout;


        public LocationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_address);
            subtitleView = itemView.findViewById(R.id.tv_address_info);
            itemLayout = itemView.findViewById(R.id.rl_item_location);
            selectIcon = itemView.findViewById(R.id.iv_item_select);
        }
    }

    /**
     * Does not refresh the list; only rows bound later use the new address.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItemSelectListener(LocationItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public String getKeyword() {
        return keyword;
    }

    public interface LocationItemSelectListener {

        void onLocationSelected(PoiItem poiInfo);


    }

}
