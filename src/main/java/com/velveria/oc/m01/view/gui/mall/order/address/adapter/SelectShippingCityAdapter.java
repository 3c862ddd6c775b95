/*
 * Lists cities in a recycler view with a check mark on the selected city and an index letter taken
 * from each city's pinyin, shown only where the letter changes. The owning screen sets the layout
 * manager, the selected id and the click listener, then passes data through updateCities, which
 * refills the list and redraws it. scrollToLetter jumps to the first city whose pinyin starts with
 * the given letter, and does so only when the layout manager is a LinearLayoutManager. Tapping a
 * row passes that row's city to the listener.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.mall.entity.responsebody.CityRes;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SelectShippingCityAdapter extends RecyclerView.Adapter<SelectShippingCityAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The list is never reassigned, only cleared and refilled, so the null checks on it never see
     * null.
     */
    private List<CityRes> cities = new ArrayList<>();
    private OnCityClickListener cityClickListener;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Compared against the string form of each city id; null matches no city, so no check mark is
     * shown.
     */
    private String selectedCityId;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7427)
        ImageView mIvCheck;
        @BindView(8988)
        TextView tvCity;
        @BindView(9140)
        TextView tvIndex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(CityRes cityRes);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009402, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        List<CityRes> list = this.cities;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5009400, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CityRes cityRes = this.cities.get(position);
        holder.tvCity.setText(cityRes.getName());
        String index = "";
        // Prefixing an empty string turns the id into text, so a city id of 110100 becomes
        // "110100" and matches a selectedCityId of "110100".
        String cityId = "" + cityRes.getId();
        if (cityId.equals(this.selectedCityId)) {
            holder.mIvCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCheck.setVisibility(View.GONE);
        }
        // The index letter is the first character of the pinyin. With no pinyin, tvIndex is
        // cleared.
        if (!TextUtils.isEmpty(cityRes.getPinyin())) {
            index = cityRes.getPinyin().substring(0, 1);
        }
        holder.tvIndex.setText(index);
        // The first row always shows its letter. A later row hides it (INVISIBLE, so the space
        // stays) when the previous row starts with the same letter. If the previous row has no
        // pinyin, the letter is shown.
        if (position <= 0) {
            holder.tvIndex.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.cities.get(position - 1).getPinyin())) {
            // The match is case-sensitive and uses only the first character. For rows beijing,
            // baoding and chengdu, the letters shown are b, then hidden, then c.
            if (this.cities.get(position - 1).getPinyin().substring(0, 1).equals(index)) {
                holder.tvIndex.setVisibility(View.INVISIBLE);
            } else {
                holder.tvIndex.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // city it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // The tracking call comes before the proxy check, so every tap is recorded even
                // when nothing else runs.
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009396, new Class[]{View.class}, Void.TYPE).isSupported && cityClickListener != null) {
                    // Reads the city at the position captured when the row was bound; updateCities
                    // rebinds all rows through notifyDataSetChanged.
                    cityClickListener.onCityClick(cities.get(position));
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5009399, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_select_shipping_city, parent, false);
        return new ViewHolder(view);
    }

    public void scrollToLetter(String index) {
        // Does nothing when the proxy handles the call, when the list is empty or when the letter
        // is empty.
        if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5009401, new Class[]{String.class}, Void.TYPE).isSupported && this.cities != null && !this.cities.isEmpty()) {
            if (!TextUtils.isEmpty(index)) {
                int size = this.cities.size();
                for (int i = 0; i < size; i++) {
                    // cities without pinyin have no index letter
                    String pinyin = this.cities.get(i).getPinyin();
                    // Compares one character each, case-sensitive. An index of "S" does not match
                    // the pinyin "shanghai", but "s" does.
                    if (!TextUtils.isEmpty(pinyin) && TextUtils.equals(index.substring(0, 1), pinyin.substring(0, 1))) {
                        RecyclerView.LayoutManager manager = this.layoutManager;
                        // When the layout manager is unset or not linear, the loop keeps going and
                        // nothing scrolls.
                        if (manager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        }
    }

    public void updateCities(List<CityRes> list) {
        // A null list is ignored and leaves the current cities shown.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5009398, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            this.cities.clear();
            this.cities.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Takes effect at the next bind, since nothing here calls notifyDataSetChanged.
     */
    public void setSelectedCityId(String cityId) {
        this.selectedCityId = cityId;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.cityClickListener = listener;
    }
}
