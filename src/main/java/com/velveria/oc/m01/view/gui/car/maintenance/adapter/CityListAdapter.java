/*
 * Adapter for a picker list that shows provinces first and then cities in one RecyclerView.
 * Positions below provinces.size() map to provinces; the rest map to cities, offset by that size.
 * A row whose section is "#" uses the header layout, and every other row uses the plain city
 * layout. Province taps and city taps go to separate listeners. The index bar asks
 * getLetterPosition for a letter's row, and scrollToSection moves the LinearLayoutManager the host
 * supplied. Several methods first ask PatchProxy and return its result when it reports support.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.Province;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * getItemViewType returns TYPE_HEADER for rows whose section is "#" and TYPE_ITEM for all
     * others, and onCreateViewHolder picks the layout from that value.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * 省份列表
     */
    private List<Province> provinces = new ArrayList<>();

    /**
     * Read only by scrollToSection, which scrolls only when this is a LinearLayoutManager; when it
     * is null or another type, that method does nothing.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 点击选择监听
     */
    private OnSelectProvinceListener listener;

    /**
     * The city list (the city popup's use of this adapter). Its rows follow the provinces; a host
     * fills one list or the other.
     */
    private final List<City> cities = new ArrayList<>();

    /** The city marked as chosen in the city list. */
    private City currentCity;

    private OnSelectCityListener cityListener;

    public static class MyCityViewHolder extends RecyclerView.ViewHolder {

        TextView myCityText;

        LinearLayout myCityLayout;

        public MyCityViewHolder(@NonNull View itemView) {
            super(itemView);
            myCityText = itemView.findViewById(R.id.tv_my_city);
            myCityLayout = itemView.findViewById(R.id.ll_my_city);
        }
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityText;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.tv_city);
        }

    }

    /**
     * 点击后滚动到指定位置
     */
    public void scrollToSection(String section) {
        if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 5007710, new java.lang.Class[]{java.lang.String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (provinces == null || provinces.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = provinces.size();
        // Matches on the first character only, case-sensitively, and puts the first matching
        // province at the top with offset 0. For example, "B" against sections ["#","A","B"]
        // scrolls to position 2. With no match or no LinearLayoutManager, nothing moves.
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), provinces.get(i).getSection().substring(0, 1))) {
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }


    public List<Province> getProvinces() {
        return provinces;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setProvinces(List<Province> provinces) {
        if (PatchProxy.proxy(new Object[]{provinces}, this, changeQuickRedirect, false, 5007708, new java.lang.Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter until setProvinces is called again.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        this.notifyDataSetChanged();
    }

    /**
     * 更新第一个顶部item
     */
    public void updateHeaderProvince(Province province) {
        if (PatchProxy.proxy(new Object[]{province}, this, changeQuickRedirect, false, 5007709, new java.lang.Class[]{Province.class}, Void.TYPE).isSupported) {
            return;
        }
        if (province == null) {
            return;
        }

        if (this.provinces.isEmpty()) {
            return;
        }

        // Patches only a leading "#" row, in place, with the given name and code; if row 0 has any
        // other section, the call changes nothing.
        if ("#".equals(provinces.get(0).getSection())) {
            this.provinces.get(0).setName(province.getName());
            this.provinces.get(0).setCode(province.getCode());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5007712, new java.lang.Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // getItem covers both lists, so a city row whose section is "#" also gets the header
            // type.
            return "#".equals(getItem(position).getSection()) ? TYPE_HEADER : TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 5007711, new java.lang.Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            context = viewGroup.getContext();
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_list_my_all, viewGroup, false);
                return new MyCityViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_list_select_city, viewGroup, false);
                return new CityViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 5007713, new java.lang.Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions past the provinces belong to the city list; with 3 provinces, position 5 binds
        // the city at index 2.
        if (i >= provinces.size()) {
            bindCity(viewHolder, cities.get(i - provinces.size()));
            return;
        }
        final Province province = this.provinces.get(i);


        // A province row can land in either holder type. Header rows wire onHeaderClick to the
        // inner layout, while other rows wire onProvinceClick to the whole row.
        if (viewHolder instanceof CityViewHolder) {
            CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;
            cityViewHolder.cityText.setText(province.getName());
            viewHolder.itemView.setOnClickListener((view)->onProvinceClick(province,view));
        }
        if (viewHolder instanceof MyCityViewHolder) {
            MyCityViewHolder myCityViewHolder = (MyCityViewHolder) viewHolder;
            myCityViewHolder.myCityText.setText(province.getName());
            myCityViewHolder.myCityLayout.setOnClickListener((view -> onHeaderClick(province,view)));
        }
    }

    private void onProvinceClick(final Province province,View view) {
        // The click is reported to the tracker before the patch check, so it is tracked even when
        // the proxy takes over.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{province, view}, this, changeQuickRedirect, false, 5007716, new java.lang.Class[]{Province.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onSelectProvince(province);
        }
    }

    private void onHeaderClick(final Province province,View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{province, view}, this, changeQuickRedirect, false, 5007715, new java.lang.Class[]{Province.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        //当地城市未获取到，禁止点击
        if (listener != null && !TextUtils.isEmpty(province.getName())) {
            listener.onSelectProvince(province);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007714, new java.lang.Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        } else {
            // The count is provinces plus cities, which matches the offset rule used by getItem
            // and onBindViewHolder.
            return (provinces != null ? provinces.size() : 0) + cities.size();
        }
    }

    public void setOnSelectProvinceListener(OnSelectProvinceListener mOnSelectProvinceListener) {
        this.listener = mOnSelectProvinceListener;
    }

    private City getItem(int position) {
        // Returns a province as a City, so Province must be a City subtype; the position maps the
        // same way as in onBindViewHolder.
        return position < provinces.size() ? provinces.get(position) : cities.get(position - provinces.size());
    }

    /**
     * The header row (section "#") shows its city and can be picked only once it has a name; the
     * chosen city's row is marked selected.
     */
    private void bindCity(RecyclerView.ViewHolder viewHolder, final City city) {
        if (viewHolder instanceof MyCityViewHolder) {
            MyCityViewHolder holder = (MyCityViewHolder) viewHolder;
            holder.myCityText.setText(city.getName());
            holder.myCityLayout.setOnClickListener(view -> {
                if (cityListener != null && !TextUtils.isEmpty(city.getName())) {
                    cityListener.onSelectCity(city);
                }
            });
        } else if (viewHolder instanceof CityViewHolder) {
            CityViewHolder holder = (CityViewHolder) viewHolder;
            holder.cityText.setText(city.getName());
            // Selection compares codes rather than objects, so a different City instance with the
            // same code is still marked; a null currentCity marks no row.
            holder.cityText.setSelected(currentCity != null && TextUtils.equals(currentCity.getCode(), city.getCode()));
            viewHolder.itemView.setOnClickListener(view -> {
                if (cityListener != null) {
                    cityListener.onSelectCity(city);
                }
            });
        }
    }

    /**
     * The adapter's own city list; the item decoration reads it live.
     */
    public List<City> getData() {
        return cities;
    }

    public void setData(List<City> data) {
        // A null list just clears the cities.
        cities.clear();
        if (data != null) {
            cities.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setCurrentCity(City city) {
        this.currentCity = city;
        // Rebinds every row, so the old selection is cleared and the new one is marked.
        notifyDataSetChanged();
    }

    /**
     * Position of the first city whose section starts with the letter; the index bar's "#" is the
     * top. -1 when no city has it.
     */
    public int getLetterPosition(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return -1;
        }
        // "#" always maps to position 0, the top of the list, even when no header row exists.
        if ("#".equals(letter)) {
            return 0;
        }
        for (int i = 0; i < cities.size(); i++) {
            String section = cities.get(i).getSection();
            // Compares the first character of each section ignoring case and skips cities with an
            // empty section. The result is offset by provinces.size(): with 2 provinces and the
            // first "C" city at index 4, it returns 6.
            if (!TextUtils.isEmpty(section) && section.substring(0, 1).equalsIgnoreCase(letter.substring(0, 1))) {
                return provinces.size() + i;
            }
        }
        return -1;
    }

    public void setOnSelectCityListener(OnSelectCityListener listener) {
        this.cityListener = listener;
    }

    public interface OnSelectCityListener {
        void onSelectCity(City city);
    }

    public interface OnSelectProvinceListener {
        void onSelectProvince(Province province);
    }

}
