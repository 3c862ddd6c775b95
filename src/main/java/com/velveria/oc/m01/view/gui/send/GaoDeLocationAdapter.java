/*
 * Shows a list of map points of interest in a RecyclerView and reports the one the user taps.
 * Callers fill the list with replacePoiItems, addPoiItems or clear, and each of these redraws
 * every row. onBindViewHolder turns each PoiItem into row text plus a LocationInfo. A tap sends
 * that LocationInfo to the optional listener and also posts it on the default EventBus under the
 * tag "location_info". The isPop flag switches the row text to district name and direction, and a
 * searchKey highlights its first match in the title.
 */
package com.velveria.oc.m01.view.gui.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.HighlightUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GaoDeLocationAdapter extends RecyclerView.Adapter<GaoDeLocationAdapter.ViewHolder> {

    /**
     * The field starts as an empty list. The keyword constructor replaces it with the caller's own
     * list, which the list methods then change in place.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private String defaultAddress;
    private LocationItemSelectListener listener;
    private String searchKey;
    private boolean isPop;
    private Context context;

    public GaoDeLocationAdapter(String keys, List<PoiItem> dates) {
        searchKey = keys;
        poiItems = dates;
    }

    /**
     * This constructor keeps the empty list from the field initializer, so the list methods can be
     * called right away.
     */
    public GaoDeLocationAdapter(String defautAddress, boolean isPop) {
        this.defaultAddress = defautAddress;
        this.isPop = isPop;
    }


    public void replacePoiItems(List<PoiItem> poiAddrInfos) {
        poiItems.clear();
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }

    public void addPoiItems(List<PoiItem> poiAddrInfos) {
        poiItems.addAll(poiAddrInfos);
        notifyDataSetChanged();
    }

    public void clear() {
        poiItems.clear();
        notifyDataSetChanged();
    }

    public void setListener(LocationItemSelectListener listener) {
        this.listener = listener;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is kept for the highlight call in onBindViewHolder. It always holds the
        // parent context from the most recent holder creation.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_list, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // This guards against a null list passed to the keyword constructor.
        return poiItems != null ? poiItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PoiItem item = poiItems.get(position);
        String title = item.getTitle();
        String snipet = item.getSnippet();
        if (isPop) {
            title = item.getAdName();
            snipet = item.getDirection();
        }
        // With a search key, the first occurrence of it in the title is coloured with the primary
        // colour. An empty key leaves the title as plain text.
        if (!TextUtils.isEmpty(searchKey)) {
            int highlightColor = BaseApplication.getInstance().getColor(R.color.colorPrimary);
            holder.mTvAddress.setText(HighlightUtil.highlightFirstMatch(context, highlightColor, title,
                    searchKey));
        } else {
            holder.mTvAddress.setText(title);

        }
        // An empty detail line falls back to the title. This fallback text also becomes the
        // LocationInfo address.
        if (TextUtils.isEmpty(snipet)) {
            snipet = title;
        }
        holder.mTvAddressInfo.setText(snipet);
        // A fresh LocationInfo is built on every bind, with type 103. Coordinates are set only
        // when the item has a point; otherwise they keep the LocationInfo defaults.
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.setType(103);
        locationInfo.setCity(item.getCityName());
        locationInfo.setName(title);
        locationInfo.setPoiId(item.getPoiId());
        locationInfo.setAddress(snipet);
        if (item.getLatLonPoint() != null) {
            locationInfo.setCurrentLat(item.getLatLonPoint().getLatitude());
            locationInfo.setCurrentLon(item.getLatLonPoint().getLongitude());
            locationInfo.setLxLatLng(new LXLatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
        }

        // The check mark appears when the raw title ends with defaultAddress, for example title
        // "Park Street 5" with default "Street 5", and this uses getTitle even in pop mode. Both
        // branches set visibility because holders are reused and would otherwise keep the previous
        // row's state.
        if (!TextUtils.isEmpty(defaultAddress) && item.getTitle().endsWith(defaultAddress)) {
            holder.mSelectView.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectView.setVisibility(View.INVISIBLE);
        }
        //点击时设置显示
        holder.mView.setOnClickListener((view) -> onLocationItemClick(holder, item, locationInfo, view));
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Shows this row's check mark without hiding the marks on other rows, which change only on
     * their next bind. The listener is called before the event is posted.
     */
    private void onLocationItemClick(ViewHolder holder, PoiItem item, LocationInfo locationInfo, View view) {
        holder.mSelectView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onLocationItemSelected(item, locationInfo);
        }
        EventBus.getDefault().post(locationInfo, "location_info");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_address_info)
        TextView mTvAddressInfo;
        @BindView(R.id.rl_item_location)
        View mView;
        @BindView(R.id.iv_item_select)
        ImageView mSelectView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }


    public interface LocationItemSelectListener {

        /**
         * 高德地图指定地址选择监听
         */
        void onLocationItemSelected(PoiItem poiItem, LocationInfo locationInfo);
    }
}
