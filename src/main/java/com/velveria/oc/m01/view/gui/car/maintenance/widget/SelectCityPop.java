/*
 * Full-width popup that lets the user pick a city from a sorted list, narrow the list by typing,
 * and jump to a first letter with a side index bar. The constructor inflates and binds the views,
 * then attaches the search watcher, then configures the window; the later steps use the views and
 * root view created first. Callers supply data through showRegions, which stores the full list in
 * cities and passes it to the adapter. The text watcher filters that stored list, and the index
 * bar asks the adapter for letter positions. Selection events reach the caller through the
 * listener registered on the adapter.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.gui.car.maintenance.adapter.CityListAdapter;
import com.velveria.oc.m01.view.gui.mall.order.selectCity.allcity.AllCityComparators;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.view.SideIndexBar;

import com.velveria.oc.m01.businessutils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityPop extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.toolbar)
    AmToolBar mToolBar;
    @BindView(R2.id.et_city)
    EditText mETCity;
    @BindView(R2.id.rv_city)
    RecyclerView mRVCity;
    @BindView(R2.id.side_index_bar)
    SideIndexBar mSideIndexBar;
    @BindView(R2.id.tv_search_empty)
    TextView mTvSearchEmpty;
    @BindView(R2.id.tv_overlay)
    TextView tvOverlay;
    private Context context;
    private View rootView;
    private CityListAdapter cityAdapter;
    private City selectedCity;
    /**
     * The full list as last built by showRegions, including the leading header entry. It stays
     * null until then, which keeps the search watcher inactive.
     */
    private List<City> cities;

    public SelectCityPop(Context context) {
        super(context);
        this.context = context;
        initViews();
        bindSearchListener();
        setupWindow();
    }

    private void bindSearchListener(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009597, new Class[0], Void.TYPE).isSupported)
            return;
        mETCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any regions are loaded changes nothing.
                if (cities == null) return;
                String word = s.toString().trim();
                // Blank or whitespace-only input brings back the full list.
                if (TextUtils.isEmpty(word)) {
                    cityAdapter.setData(cities);
                    return;
                }
                List<City> _cities = new ArrayList<>();
                for (City city : cities) {
                    // This is a case-sensitive substring match on the name. The header entry
                    // survives only if its name contains the word, so with no selected city (empty
                    // name) it is always filtered out.
                    if (city.getName().contains(word)) {
                        _cities.add(city);
                    }
                }
                cityAdapter.setData(_cities);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009598, new Class[0], Void.TYPE).isSupported)
            return;
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimFade2);
        // The background is fully transparent (alpha 0), so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009596, new Class[0], Void.TYPE).isSupported)
            return;
        // The popup asks for the soft keyboard and has its content resized when the keyboard
        // opens.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_select_city_pop, null);
        ButterKnife.bind(this, rootView);

        mSideIndexBar.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(context));
        mSideIndexBar.setOverlayTextView(tvOverlay);
        // 27 labels: # followed by A to Z.
        mSideIndexBar.setIndexLabel(new String[]{
                "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        });
        // Scrolls the list to the adapter's position for the touched letter. The null check covers
        // touches that arrive before cityAdapter is assigned a few lines below.
        mSideIndexBar.setOnIndexChangedListener(((letter, position) -> {
            if (cityAdapter != null) {
                int _position = cityAdapter.getLetterPosition(letter);
                mRVCity.getLayoutManager().scrollToPosition(_position);
            }
        }));

        cityAdapter = new CityListAdapter();
        mRVCity.setLayoutManager(new LinearLayoutManager(context));
        // The decoration receives the adapter's data list here, before any regions are loaded.
        mRVCity.addItemDecoration(new CityItemDecoration(context, cityAdapter.getData()));
        cityAdapter.setLayoutManager(mRVCity.getLayoutManager());
        mRVCity.setAdapter(cityAdapter);

        mToolBar.setNavOnClickListener(v -> dismiss());
    }

    /**
     * Converts the regions to City objects, sorts them, puts a header entry first, and replaces
     * both the stored list and the adapter data. A null or empty list returns early and leaves the
     * previous list shown.
     */
    public void showRegions(List<SearchRegionsRes> regions){
        if (PatchProxy.proxy(new Object[]{regions}, this, changeQuickRedirect, false, 164009599, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        if (CollectionUtils.isListEmpty(regions)) return;

        List<City> _cities = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            SearchRegionsRes regionsRes = regions.get(i);
            // Null entries are skipped. The id becomes a string through concatenation, and
            // coordinates are copied only when a position exists.
            if (regionsRes == null) continue;
            City city = new City(regionsRes.getName(), "", regionsRes.getPinyin(), regionsRes.getId() + "");
            if (regionsRes.getPosition() != null) {
                city.setLatitude(regionsRes.getPosition().getLatitude());
                city.setLongitude(regionsRes.getPosition().getLongitude());
            }
            _cities.add(city);
        }
        if(!CollectionUtils.isListEmpty(_cities)){
            Collections.sort(_cities, new AllCityComparators.CityNameComparator());
            // The header carries the selected city's name and code, or empty strings when none is
            // set, so setSelectedCity must run before showRegions for the header to show it.
            // Example: regions that sort to A, B produce the list header, A, B.
            City _city = new City("", "", "", "");
            if (selectedCity != null) {
                _city.setName(selectedCity.getName());
                _city.setCode(selectedCity.getCode());
            }
            _cities.add(0, _city);
            cities = _cities;

            cityAdapter.setData(_cities);
        }
    }

    public void setSelectedCity(City selectedCity) {
        if (PatchProxy.proxy(new Object[]{selectedCity}, this, changeQuickRedirect, false, 164009602, new Class[]{City.class}, Void.TYPE).isSupported)
            return;
        if(selectedCity == null) return;
        // Only the first non-null city is accepted and later calls are ignored; the accepted city
        // also goes to the adapter as its current city.
        if(this.selectedCity != null) return;
        this.selectedCity = selectedCity;
        cityAdapter.setCurrentCity(selectedCity);
    }

    public void setToolbarTitle(int rid) {
        if (PatchProxy.proxy(new Object[]{rid}, this, changeQuickRedirect, false, 164009601, new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        if (mToolBar != null) {
            mToolBar.setTitle(rid);
        }
    }

    public void setOnSelectCityListener(CityListAdapter.OnSelectCityListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 164009600, new Class[]{CityListAdapter.OnSelectCityListener.class}, Void.TYPE).isSupported)
            return;
        if (cityAdapter != null) {
            cityAdapter.setOnSelectCityListener(listener);
        }
    }
}
