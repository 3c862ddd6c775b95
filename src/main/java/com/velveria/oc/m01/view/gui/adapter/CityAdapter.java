/*
 * Feeds a RecyclerView city list in which row 0 can be a location row or a tip row, picked from
 * the first character of that row's section, and every other row is a city name. Taps go out
 * through one b_2 listener: a(position, city) for a chosen city, b() after a failed location is
 * tapped, and c() once for automatic locating. Location results come in through updateLocatedCity,
 * which swaps row 0 and sets needsRefresh. refreshLocationItem or the delayed check in
 * scrollToSection then rebinds that row once it is on screen. setLayoutManager must run before
 * updateLocatedCity changes the state, because refreshLocationItem reads the layout manager
 * without a null check, and most methods first call PatchProxy.proxy and return its result when it
 * reports isSupported.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.adapter.b_2;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import androidx.annotation.NonNull;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.BaseViewHolder> {
    /**
     * Passed to PatchProxy.proxy by the adapter's own methods; each anonymous listener and
     * Runnable below declares its own field of this name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row-type codes returned by getItemViewType; any other value, including the default from
     * super, makes onCreateViewHolder build a plain city row.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_CITY = 11;
    private static final int VIEW_TYPE_OTHER_TIP = 12;
    /**
     * Rows in display order, held as the caller's list object, so updateLocatedCity's remove and
     * add on row 0 change that same list.
     */
    private List<City> cities;
    private List<HotCity> hotCities;
    private Context context;
    // 定位状态，取值见 LocateState
    private int locateState;
    private LinearLayoutManager layoutManager;
    /**
     * Copied from the constructor's pre argument; 0 makes the location row show only its tip view,
     * and any other value shows the location layout with its state text and click handling.
     */
    private int type;
    /**
     * Set by updateLocatedCity when the locate state changed and the row has not been rebound yet;
     * only refreshLocationItem clears it.
     */
    private boolean needsRefresh;
    /**
     * While true, the next bind of the location row in the LOCATING state calls listener.c(); it
     * is cleared once that call has been made.
     */
    private boolean autoLocate;
    /**
     * Receives a(position, city) for city and located-city taps, b() when a failed location is
     * tapped, and c() for automatic locating; each call is skipped while this is null.
     */
    private b_2 listener;
    /**
     * 当前城市
     */
    private String currentCity;



    /**
     * currentCity is read from the user preferences only here, so later changes to the saved city
     * do not change which row is highlighted; pre is kept as type.
     */
    public CityAdapter(Context context, List<City> data, List<HotCity> hotData, int locateState,int pre) {
        this.cities = data;
        this.context = context;
        this.hotCities = hotData;
        this.locateState = locateState;
        this.type = pre;
        this.currentCity = UserManager.getInstance().getUserPreferences().getCurrentCityName();

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007164, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero rows, so RecyclerView never asks getItemViewType or
        // onBindViewHolder about any position.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5007165, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only row 0 can be special: a section starting with "定" gives the location row and one
        // starting with "提" gives the tip row; every other row falls through to super, which
        // returns 0 and becomes a city row. Each section must be at least one character long, or
        // substring(0, 1) throws.
        if (position == 0 && TextUtils.equals("定", cities.get(position).getSection().substring(0, 1)))
            return VIEW_TYPE_LOCATION;
        if (position == 0 && TextUtils.equals("提", cities.get(position).getSection().substring(0, 1)))
            return VIEW_TYPE_OTHER_TIP;
        return super.getItemViewType(position);
    }

    public void setAutoLocate(boolean locate) {
        autoLocate = locate;
    }

    @Override
    public void onBindViewHolder(@NonNull CityAdapter.BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007163, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // At most one of the three holder checks matches, and each branch reads the row at
        // holder.getAdapterPosition() rather than the position argument.
        if (holder instanceof CityViewHolder) {
            final int adapterPosition = holder.getAdapterPosition();
            final City city = cities.get(adapterPosition);
            // The name gets the ff2 colour only when currentCity is non-blank and equals the name
            // exactly; a blank currentCity or any other name gets other_city_item_selector, and
            // both branches set a background because holders are reused.
            String cityName = city.getName();
            //非空处理
            if (StringUtils2.isBlank(currentCity)) {
                ((CityViewHolder) holder).nameView.setBackgroundResource(R.drawable.other_city_item_selector);
            } else {
                if (currentCity.equals(cityName)) {
                    ((CityViewHolder) holder).nameView.setBackgroundResource(R.color.ff2);
                } else {
                    ((CityViewHolder) holder).nameView.setBackgroundResource(R.drawable.other_city_item_selector);
                }
            }
            ((CityViewHolder) holder).nameView.setText(city.getName());
            ((CityViewHolder) holder).nameView.setOnClickListener(new View.OnClickListener(){
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View param1View) {
                    // Tracking runs before the PatchProxy check, so taps are tracked even when the
                    // proxy takes over; adapterPosition and city were captured at bind time.
                    FedDataAutoTrackHelper.fedTrackViewOnClick(param1View);
                    Object arrayOfObject[] = { param1View };
                    Class clsArr[] = { View.class };
                    if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 5007156, clsArr, Void.TYPE).isSupported)
                        return;
                    if (CityAdapter.this.listener != null)
                        CityAdapter.this.listener.a(adapterPosition, city);
                }
            });
        }

        if (holder instanceof OtherTipViewHolder) {
            final int adapterPosition = holder.getAdapterPosition();
            final City city = cities.get(adapterPosition);
            // A null entry returns before anything is set, so the reused view keeps whatever it
            // showed before.
            if (city == null)
                return;
            //展示其他城市tips  添加超链接
            String otherCityTip = city.getOtherCityTip();
            // A non-null tip is shown with LinkMovementMethod so any links in its text respond to
            // taps; a null tip falls back to the city name without setting a movement method.
            if (otherCityTip != null) {
                ((OtherTipViewHolder) holder).textView.setText(otherCityTip);
                ((OtherTipViewHolder) holder).textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                String cityName = city.getName();
                ((OtherTipViewHolder) holder).textView.setText(cityName);
            }
        }
        if (holder instanceof LocationViewHolder) {
            final int adapterPosition = holder.getAdapterPosition();
            final City city = cities.get(adapterPosition);
            if (city == null)
                return;
            // With type 0 only the tip view is shown, and this bind sets neither the click handler
            // nor the automatic-locate call.
            if (type == 0) {
                ((LocationViewHolder) holder).locationLayout.setVisibility(View.GONE);
                ((LocationViewHolder) holder).tipView.setVisibility(View.VISIBLE);
            } else {
                ((LocationViewHolder) holder).locationLayout.setVisibility(View.VISIBLE);
                ((LocationViewHolder) holder).tipView.setVisibility(View.GONE);
                // LOCATING shows the locating string without the GPS view, SUCCESS shows the
                // located city's name with it, FAILURE shows the failure string; any other value
                // leaves the texts from the previous bind.
                switch (locateState) {
                    case LocateState.LOCATING: // 正在定位
                        ((LocationViewHolder) holder).gpsView.setVisibility(View.GONE);
                        ((LocationViewHolder) holder).locationText.setText(R.string.cp_locating);
                        break;
                    case LocateState.SUCCESS: // 定位成功
                        ((LocationViewHolder) holder).gpsView.setVisibility(View.VISIBLE);
                        ((LocationViewHolder) holder).locationText.setText(city.getName());
                        break;
                    case LocateState.FAILURE: // 定位失败
                        ((LocationViewHolder) holder).gpsView.setVisibility(View.GONE);
                        ((LocationViewHolder) holder).locationText.setText(R.string.cp_locate_failed);
                        break;
                }
                ((LocationViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View param1View) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(param1View);
                        Object arrayOfObject[] = { param1View };
                        Class clsArr[] = { View.class };
                        if (PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 5007157, clsArr, Void.TYPE).isSupported)
                            return;
                        // locateState is read at tap time, and 132 and 321 are LocateState.SUCCESS
                        // and FAILURE. A tap after success reports the located city. A tap after
                        // failure sets LOCATING (123), rebinds row 0 so it shows the locating
                        // text, then calls b(). A tap while locating does nothing.
                        if (CityAdapter.this.locateState == 132) {
                            if (CityAdapter.this.listener != null)
                                CityAdapter.this.listener.a(adapterPosition, city);
                        } else if (CityAdapter.this.locateState == 321) {
                            CityAdapter.this.locateState = 123;
                            CityAdapter.this.notifyItemChanged(0);
                            if (CityAdapter.this.listener != null)
                                CityAdapter.this.listener.b();
                        }
                    }
                });
                // 自动定位只触发一次
                if (autoLocate && locateState == LocateState.LOCATING) {
                    // The flag is cleared only after a listener has received c(), so if no
                    // listener is set yet, a later bind tries again.
                    if (listener != null) {
                        listener.c();
                        autoLocate = false;
                    }
                }
            }

        }
    }

    @NonNull
    @Override
    public CityAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007162, new Class[]{ViewGroup.class, Integer.TYPE}, CityAdapter.BaseViewHolder.class);
        if (result.isSupported) {
            return (CityAdapter.BaseViewHolder) result.result;
        }
        // All three row layouts are inflated with the constructor's context, not the parent's, and
        // are not attached to parent here.
        if (viewType == VIEW_TYPE_LOCATION) {
            View view = LayoutInflater.from(context).inflate(R.layout.cp_list_item_location_layout, parent, false);
            return new LocationViewHolder(view);
        }
        if (viewType == VIEW_TYPE_OTHER_TIP) {
            View view = LayoutInflater.from(context).inflate(R.layout.cp_item_other_tip_layout, parent, false);
            return new OtherTipViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.cp_list_item_default_layout, parent, false);
            return new CityViewHolder(view);
        }
    }

    /**
     * needsRefresh is set by updateLocatedCity, and row 0 is rebound only while layoutManager.findFirstVisibleItemPosition()
     * returns 0. Otherwise the flag stays set so the delayed check in scrollToSection can rebind
     * later. layoutManager must be set before this runs.
     */
    public void refreshLocationItem() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (needsRefresh && layoutManager.findFirstVisibleItemPosition() == 0) {
            needsRefresh = false;
            notifyItemChanged(0);
        }
    }

    public void scrollToSection(String preSection) {
        if (PatchProxy.proxy(new Object[]{preSection}, this, changeQuickRedirect, false, 5007161, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early on a null or empty list or an empty preSection; otherwise only
        // preSection's first character is compared. Example: with sections "A", "B", "B",
        // preSection "Bx" scrolls row 1 to the top and the search stops.
        if (cities == null || cities.isEmpty()) return;
        if (TextUtils.isEmpty(preSection))
            return;
        for (int i = 0, size = cities.size(); i < size; i++) {
            if (TextUtils.equals(preSection.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                // With no layout manager a match scrolls nothing and the loop keeps going without
                // effect.
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    if (TextUtils.equals(preSection.substring(0, 1), "定")) {
                        // new Handler() posts on the calling thread's Looper, so this must run on
                        // a thread that has one; after 1000 ms it rebinds row 0 if needsRefresh is
                        // still set, but it leaves the flag set.
                        new Handler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5007155, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if(needsRefresh){
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }
                    return;
                }
            }
        }
    }

    public void setOnCityClickListener(b_2 listener) {
        this.listener = listener;
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Swaps the list reference rather than copying, so later updateLocatedCity calls change this
     * new list; every row is rebound.
     */
    public void setCities(List<City> cities) {
        if (PatchProxy.proxy(new Object[]{cities}, this, changeQuickRedirect, false, 5007158, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.cities = cities;
        notifyDataSetChanged();
    }

    public void updateLocatedCity(LocatedCity location, int newState) {
        if (PatchProxy.proxy(new Object[]{location, new Integer(newState)}, this, changeQuickRedirect, false, 5007159, new Class[]{LocatedCity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (cities == null || cities.isEmpty())
            return;
        // Row 0 is replaced in the shared list and the size stays the same; a null or empty list
        // was left untouched above.
        cities.remove(0);
        cities.add(0, location);
        // A rebind is requested only when the state changes, e.g. LOCATING 123 to SUCCESS 132; a
        // new city with the same state changes the data but asks for no rebind here.
        needsRefresh = locateState != newState;
        locateState = newState;
        refreshLocationItem();
    }

    /**
     * Annotation type holding the three values that locateState takes, compared in
     * onBindViewHolder's switch and its click listener.
     */
    public @interface LocateState {
        int LOCATING = 123;  // 定位中
        int SUCCESS = 132;   // 定位成功
        int FAILURE = 321;   // 定位失败
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views found by id when the holder is created; container takes the tap, and locationLayout
     * and tipView are shown one at a time according to type.
     */
    public static class LocationViewHolder extends BaseViewHolder {
        LinearLayout container;
        LinearLayout locationLayout;
        TextView locationText;
        TextView tipView;
        TextView gpsView;

        LocationViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.cp_list_item_location_layout);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.ll_location);
            locationText = (TextView) itemView.findViewById(R.id.cp_list_item_location);
            tipView = (TextView) itemView.findViewById(R.id.tv_tip);
            gpsView = (TextView) itemView.findViewById(R.id.tv_gps);
        }
    }


    /**
     * Plain city row; nameView gets its text, background and click listener in onBindViewHolder.
     */
    public static class CityViewHolder extends BaseViewHolder {
        TextView nameView;

        CityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    /**
     * Tip row whose single TextView shows either the city's tip or its name.
     */
    public static class OtherTipViewHolder extends BaseViewHolder {
        TextView textView;

        OtherTipViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_other_tip);
        }
    }


}
