/*
 * Shows a bottom dialog where the user picks a province, then a city, then a county on up to three
 * tabbed pager pages, and reports the result through OnShippingAddressSelectedListener. Each page
 * is a SelectShippingCityFragment. Picking an item on one level records it, renames that level's
 * tab, and opens or reloads the next level with the chosen id as its parent. The fragments and
 * titles lists are shared with the pager adapter, so each change to them is followed by
 * notifyDataSetChanged. When newInstance was given an address, restoreSelection opens all three
 * levels pre-selected; otherwise only the province level starts, with level "1".
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.velveria.mall.entity.responsebody.CityRes;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.address.adapter.FragmentTitlePagerAdapter;
import com.velveria.oc.m01.view.gui.mall.order.address.adapter.SelectShippingCityAdapter;
import com.velveria.oc.m01.view.gui.mall.order.address.edit.SelectShippingCityFragment;
import com.google.android.material.tabs.TabLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 配送地址选择
 */

public class SelectShippingCityDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Pages in pager order: index 0 is province, 1 is city and 2 is county. The same list instance
     * is handed to pagerAdapter in initViews.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels, parallel to fragments; each entry holds the chosen name or the please_choose
     * string.
     */
    private List<String> titles;

    /**
     * Current choice per level. Click handlers assign selectedProvince and selectedCity only after
     * showing the next page, so showCityPage and showCountyPage compare parentId against the
     * previous choice.
     */
    private CityRes selectedProvince;
    private CityRes selectedCity;
    private CityRes selectedCounty;

    private SelectShippingCityFragment cityFragment;
    private SelectShippingCityFragment provinceFragment;
    private SelectShippingCityFragment countyFragment;

    /**
     * Created in onViewCreated, before any page is shown; it delays attaching each fragment's
     * click listener by 300 ms.
     */
    private Handler handler;
    private OnShippingAddressSelectedListener listener;

    /**
     * Read only once, in initViews, so setTitle must run before the view is created to have an
     * effect.
     */
    private String title;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Receives one ShippingAddressRes holding the province, city and county ids and names.
     */
    public interface OnShippingAddressSelectedListener {
        void onAddressSelected(ShippingAddressRes address);
    }

    /**
     * Shows the city level as page 1. The fragment is built only once; later calls reload it
     * through requestCities with the new parent. Here parentId is the chosen province id and
     * selectCityId marks the city to pre-select. In most methods here, a PatchProxy.proxy result
     * with isSupported set ends the call before the body runs.
     */
    private void showCityPage(String level, String parentId, String selectCityId) {
        if (PatchProxy.proxy(new Object[]{level, parentId, selectCityId}, this, changeQuickRedirect, false, 5009546,
                new Class[]{ String.class, String.class, String.class }, void.class).isSupported) {
            return;
        }
        if (cityFragment == null) {
            cityFragment = SelectShippingCityFragment.newInstance(level, parentId, selectCityId);
            // The click listener is attached 300 ms after the fragment is created, not at once.
            // The Runnable reads the cityFragment field when it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009534,
                            new Class[0], void.class).isSupported) {
                        return;
                    }
                    cityFragment.setCityListener(new SelectShippingCityAdapter.OnCityClickListener() {
                        @Override
                        public void onCityClick(CityRes cityRes) {
                            if (PatchProxy.proxy(new Object[] {cityRes}, this, changeQuickRedirect, false, 5009533,
                                    new Class[] {CityRes.class}, void.class).isSupported) {
                                return;
                            }
                            cityFragment.setSelectedCity(cityRes.getId());
                            // Tab 1 takes the picked city's name. The county page gets any earlier
                            // county id as its pre-selection.
                            titles.set(1, cityRes.getName());
                            String type = "";
                            if (selectedCounty != null) {
                                type = selectedCounty.getId();
                            }
                            showCountyPage("", cityRes.getId() + "", type);
                            selectedCity = cityRes;
                        }
                    });
                }
            }, 300);
        }
        else {
            cityFragment.requestCities(level, parentId, selectCityId);
        }
        // Adds the page only on the first call; after a province re-pick the list still holds both
        // the province and city pages.
        if (fragments.size() < 2) {
            fragments.add(cityFragment);
        }
        if (titles.size() < 2) {
            titles.add(getString(R.string.please_choose));
        }
        else {
            // Resets the city label only when the province changed. With an old province id "11"
            // and parentId "12", titles[1] becomes please_choose; re-picking "11" keeps the old
            // city name. During restoreSelection, parentId equals the stored province id, so the
            // restored name stays.
            if (selectedProvince != null && !selectedProvince.getId().equals(parentId)) {
                    titles.set(1, getString(R.string.please_choose));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(1);
    }

    /**
     * Always creates a new province fragment and appends it. It is called once per initViews run,
     * either from the fresh-start branch or from restoreSelection.
     */
    private void showProvincePage(String level, String parentId, String selectCityId) {
        if (PatchProxy.proxy(new Object[]{level, parentId, selectCityId}, this, changeQuickRedirect, false, 5009545,
                new Class[]{ String.class, String.class, String.class }, void.class).isSupported) {
            return;
        }
        provinceFragment = SelectShippingCityFragment.newInstance(level, parentId, selectCityId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009532,
                        new Class[0], void.class).isSupported) {
                    return;
                }
                provinceFragment.setCityListener(new SelectShippingCityAdapter.OnCityClickListener() {
                    @Override
                    public void onCityClick(CityRes cityRes) {
                        if (PatchProxy.proxy(new Object[] {cityRes}, this, changeQuickRedirect, false, 5009531,
                                new Class[] {CityRes.class}, void.class).isSupported) {
                            return;
                        }
                        provinceFragment.setSelectedCity(cityRes.getId());
                        titles.set(0, cityRes.getName());
                        // Picking a province drops the county page and its tab, so a city must be
                        // picked again. countyFragment itself is kept, and showCountyPage later
                        // re-adds and reloads it.
                        if (fragments.size() == 3) {
                            fragments.remove(2);
                        }
                        if (titles.size() == 3) {
                            titles.remove(2);
                        }
                        String type = "";
                        if (selectedCity != null) {
                            type = selectedCity.getId();
                        }
                        showCityPage("", cityRes.getId() + "", type);
                        selectedProvince = cityRes;
                    }
                });
            }
        }, 300);
        // restoreSelection has already filled all three titles, so a label is added here only on a
        // fresh start.
        if (titles.isEmpty()) {
            titles.add(getString(R.string.please_choose));
        }
        fragments.add(provinceFragment);
        pagerAdapter.notifyDataSetChanged();
    }

    private void showCountyPage(String level, String parentId, String selectCityId) {
        if (PatchProxy.proxy(new Object[]{level, parentId, selectCityId}, this, changeQuickRedirect, false, 5009547,
                new Class[]{ String.class, String.class, String.class }, void.class).isSupported) {
            return;
        }
        // Built once, like the city page; later calls reload it with the new city id as parent.
        if (countyFragment == null) {
            countyFragment = SelectShippingCityFragment.newInstance(level, parentId, selectCityId);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009536,
                            new Class[0], void.class).isSupported) {
                        return;
                    }
                    countyFragment.setCityListener(new SelectShippingCityAdapter.OnCityClickListener() {
                        @Override
                        public void onCityClick(CityRes cityRes) {
                            if (PatchProxy.proxy(new Object[] {cityRes}, this, changeQuickRedirect, false, 5009535,
                                    new Class[] {CityRes.class}, void.class).isSupported) {
                                return;
                            }
                            selectedCounty = cityRes;
                            countyFragment.setSelectedCity(cityRes.getId());
                            // Tab 2 takes the county name before the result is built.
                            titles.set(2, cityRes.getName());
                            pagerAdapter.notifyDataSetChanged();
                            // The address combines the stored province and city with the county
                            // just clicked. After the listener is notified, the dialog closes. If
                            // the province or city is missing, it closes without notifying.
                            if (selectedProvince != null && selectedCity != null) {
                                if (listener != null) {
                                    ShippingAddressRes addressRes = new ShippingAddressRes();
                                    addressRes.setProvinceId(selectedProvince.getId());
                                    addressRes.setProvinceName(selectedProvince.getName());

                                    addressRes.setCityId(selectedCity.getId());
                                    addressRes.setCityName(selectedCity.getName());

                                    addressRes.setCountyId(cityRes.getId());
                                    addressRes.setCountyName(cityRes.getName());
                                    listener.onAddressSelected(addressRes);
                                    dismiss();
                                }
                            } else {
                                dismiss();
                            }
                        }
                    });
                }
            }, 300);
        }
        else {
            countyFragment.requestCities(level, parentId, selectCityId);
        }
        // After a province re-pick removed index 2, this re-adds countyFragment at the end of the
        // list.
        if (fragments.size() < 3) {
            fragments.add(countyFragment);
        }
        if (titles.size() < 3) {
            titles.add(getString(R.string.please_choose));
        }
        else {
            // Resets the county label only when the city changed. The comparison uses the previous
            // selectedCity, because the click handler updates it after this call.
            if (selectedCity != null && !selectedCity.getId().equals(parentId)) {
                titles.set(2, getString(R.string.please_choose));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(2);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009541,
                new Class[0], void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 on each side covers all three pages, so no level's fragment is destroyed
        // while moving between tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Mode 0 is TabLayout.MODE_SCROLLABLE: tabs take their text width and scroll instead of
        // sharing the width equally.
        tabLayout.setTabMode(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[] {position}, this,
                        changeQuickRedirect, false, 5009528, new Class[] {int.class}, void.class).isSupported) {
                    return;
                }
                // With only the province and city pages present, being on the city page blocks
                // swiping right; every other state allows it.
                if (fragments.size() == 2 && position == 1) {
                    viewPager.setCanScrollRight(false);
                } else {
                    viewPager.setCanScrollRight(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab's label turns bold, and an unselected one returns to the default
            // typeface. The cast chain expects TabLayout's first child to hold one LinearLayout
            // per tab, with the TextView at index 1; any other structure throws
            // ClassCastException.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[] {tab}, this,
                        changeQuickRedirect, false, 5009529, new Class[] {TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                ((TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[] {tab}, this,
                        changeQuickRedirect, false, 5009530, new Class[] {TabLayout.Tab.class}, void.class).isSupported) {
                    return;
                }
                ((TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Needs non-null arguments, which newInstance provides under this same key.
        ShippingAddressRes addressRes = (ShippingAddressRes) getArguments().getSerializable("shipping_address");
        if (addressRes != null) {
            restoreSelection(addressRes);
        } else {
            // Fresh start: level "1" with no parent and nothing pre-selected.
            showProvincePage("1", "", "");
        }
    }

    /**
     * Turns the dialog into a full-width, bottom-aligned sheet with a transparent background, 0.7
     * dim and its own window animation style. Height is the screen height minus dpToPx(45). For
     * example, a 2000 px screen where dpToPx(45) returns 135 gives 1865 px.
     */
    private void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009542,
                new Class[0], void.class).isSupported) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.SelectShippingCityDialogAnimate);
        window.setDimAmount(0.7f);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenHeight() - DeviceUtils2.dpToPx(45.0F);
        window.setAttributes(layoutParams);
    }

    /**
     * A new fragment has no arguments yet, so a Bundle is created here. A null address is stored
     * as-is and sends initViews down the fresh-start path.
     */
    public static SelectShippingCityDialog newInstance(ShippingAddressRes shippingAddressRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ shippingAddressRes }, null, changeQuickRedirect, true, 5009537,
                new Class[]{ ShippingAddressRes.class}, SelectShippingCityDialog.class);
        if (proxyResult.isSupported) {
            return (SelectShippingCityDialog) proxyResult.result;
        }
        SelectShippingCityDialog dialog = new SelectShippingCityDialog();
        Bundle bundle = dialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("shipping_address", shippingAddressRes);
        dialog.setArguments(bundle);
        return dialog;
    }

    // Pre-fills province, city and county from an existing address and opens all three pages
    private void restoreSelection(ShippingAddressRes addressRes) {
        if (PatchProxy.proxy(new Object[]{addressRes}, this, changeQuickRedirect, false, 5009544,
                new Class[]{ShippingAddressRes.class}, void.class).isSupported) {
            return;
        }
        selectedProvince = new CityRes();
        selectedProvince.setId(addressRes.getProvinceId());
        selectedProvince.setName(addressRes.getProvinceName());
        selectedCity = new CityRes();
        selectedCity.setId(addressRes.getCityId());
        selectedCity.setName(addressRes.getCityName());
        selectedCounty = new CityRes();
        selectedCounty.setId(addressRes.getCountyId());
        selectedCounty.setName(addressRes.getCountyName());
        // Titles are filled before the pages are shown. showProvincePage therefore skips its add,
        // and the later pages keep these names because their parentIds match the stored
        // selections.
        titles.add(selectedProvince.getName());
        titles.add(selectedCity.getName());
        titles.add(selectedCounty.getName());
        // The call order matters: each show method appends its fragment at the next index, giving
        // province 0, city 1 and county 2. The pager ends on the county page.
        showProvincePage("1", "", addressRes.getProvinceId());
        showCityPage("", addressRes.getProvinceId() + "", addressRes.getCityId());
        showCountyPage("", addressRes.getCityId() + "", addressRes.getCountyId());
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[] {title}, this, changeQuickRedirect, false, 5009543,
                new Class[]{ String.class }, void.class).isSupported) {
            return;
        }
        // An empty or null title is ignored and keeps any earlier value.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
    }

    public void setListener(OnShippingAddressSelectedListener selectShippingCityListener) {
        this.listener = selectShippingCityListener;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009548, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 5009538,
                new Class[] {Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // No title bar; the BottomDialog style applies to the dialog created later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 5009539, new Class[] {LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return inflater.inflate(R.layout.layout_select_shipping_city_pop, container);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {rootView, savedInstanceState}, this,
                changeQuickRedirect, false, 5009540, new Class[] {View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // The handler and both lists must exist before initViews, which builds the adapter on them
        // and may show pages at once. setupWindow runs last and styles the window of the already
        // created dialog.
        super.onViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);
        handler = new Handler();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        initViews();
        setupWindow();
    }
}
