/*
 * Bottom-sheet dialog that walks the user through picking a province, then a city, then a county
 * when level is 3, with one SelectShippingCityFragment page and one tab title per step. A pick on
 * one page reloads the next page with the chosen id as its parent and moves the pager to it. The
 * last step builds a ShippingAddressRes, hands it to the listener and closes the dialog. The
 * fragments and titles lists and the province, city and county fields are shared across the steps,
 * using index 0, 1 and 2 for the three levels. setTitle and setLevel matter only if called before
 * the view is created, because onViewCreated reads them.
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
import com.velveria.oc.m01.view.gui.mall.order.address.edit.SelectShippingCityFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SelectCityDialog extends DialogFragment {

    /**
     * Receives province and city always, and a county only at level 3 when one was picked; it is
     * called just before the dialog dismisses.
     */
    public interface SelectShippingCityListener {
        void onSelect(ShippingAddressRes shippingAddressRes);
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private SelectShippingCityFragment provinceFragment;
    private SelectShippingCityFragment cityFragment;

    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Pages and tab titles kept index-aligned (0 province, 1 city, 2 county); changes are
     * published through pagerAdapter.notifyDataSetChanged().
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private SelectShippingCityListener selectShippingCityListener;
    /**
     * Current picks, either restored from the initial address or set by the page listeners;
     * submitResult reads province and city, so both must be set before it runs.
     */
    private CityRes province;
    private CityRes city;
    private CityRes county;
    /**
     * Value 2 ends the flow after the city; only 3 adds the county page, so any other value
     * behaves like 2.
     */
    private int level = 2;
    private SelectShippingCityFragment countyFragment;
    /**
     * Created in onViewCreated and used only to post each page's listener registration 300 ms
     * after the page is made.
     */
    private Handler handler;
    private String title;

    public void setTitle(String title) {
        // Null or empty input is ignored and the earlier title is kept; the text is applied only
        // in setupViews, so a call made after the view exists shows nothing.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * A null address is stored as well, and setupViews treats it as a fresh pick starting from the
     * province page.
     */
    public static SelectCityDialog newInstance(ShippingAddressRes addressRes) {
        SelectCityDialog cityDialog = new SelectCityDialog();
        Bundle bundle = cityDialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("shipping_address", addressRes);
        cityDialog.setArguments(bundle);
        return cityDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the BottomDialog theme
        // to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_select_shipping_city_pop, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because setupViews uses the bound tab layout, pager and title.
        ButterKnife.bind(this, view);
        handler = new Handler();
        // The lists must exist before setupViews hands them to the pager adapter.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        setupViews();
        setupWindow();
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // With at most three pages, a limit of 3 keeps every page attached while tabs are
        // switched.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Forward swipes are blocked only when exactly two pages exist and the city page
                // is showing, for example at level 3 before a city is picked; until the first page
                // change the pager keeps its default of false.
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
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the TabLayout's own view tree: its first child holds one view per tab, and
                // child 1 of a tab view is cast to the label TextView, so this depends on that
                // structure.
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                final LinearLayout childAt = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) childAt.getChildAt(1);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                final LinearLayout childAt = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) childAt.getChildAt(1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        Bundle arguments = getArguments();
        // Relies on the arguments bundle that newInstance sets.
        ShippingAddressRes shippingAddressRes = (ShippingAddressRes) arguments.getSerializable("shipping_address");
        if (shippingAddressRes != null) {
            restoreFromAddress(shippingAddressRes);
        } else {
            // No initial address: only the province page is built, with no parent and nothing
            // preselected.
            loadProvinceFragment("1", "", "");
        }
    }

    /**
     * Anchors the dialog to the bottom at full width with 45 dp of screen left above it, over a
     * 70% dim; a back press or a touch outside cancels it.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.SelectShippingCityDialogAnimate);
        window.setDimAmount(0.7f);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px screen where 45 dp comes to 135 px gives a height of 2265 px.
        params.height = ScreenUtils.getScreenHeight() - DeviceUtils2.dpToPx(45.0F);
        window.setAttributes(params);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }


    /**
     * Marks the pick on the province page, shows its name on tab 0, and drops any county page and
     * title so the flow restarts at the city. province is assigned only after loadCityFragment,
     * which compares the old province id with the new parent: old 10 and new 20 resets the city
     * tab to the placeholder, while picking 10 again keeps it.
     */
    private void onProvinceSelected(CityRes cityRes) {
        provinceFragment.setSelectedCity(cityRes.getId());
        titles.set(0, cityRes.getName());
        if (fragments.size() == 3) {
            fragments.remove(2);
        }
        if (titles.size() == 3) {
            titles.remove(2);
        }
        String selectCityId = city != null ? city.getId() : "";
        loadCityFragment("", cityRes.getId() + "", selectCityId);
        province = cityRes;
    }

    private void registerProvinceCallback() {
        provinceFragment.setCityListener(this::onProvinceSelected);
    }

    /**
     * The city is recorded before the county page loads; at level 3 the county page opens under
     * this city, otherwise the result is submitted without a county.
     */
    private void onCitySelected(CityRes cityRes) {
        cityFragment.setSelectedCity(cityRes.getId());
        titles.set(1, cityRes.getName());
        city = cityRes;
        String selectCountyId = county != null ? county.getId() : "";
        if (level == 3) {
            loadCountyFragment("", cityRes.getId() + "", selectCountyId);
        } else {
            submitResult(null);
        }
    }

    private void registerCityCallback() {
        cityFragment.setCityListener(cityRes -> onCitySelected(cityRes));
    }


    /**
     * Called once per dialog, from setupViews or restoreFromAddress, while fragments is still
     * empty, so the province page lands at index 0. The placeholder title is added only when
     * restoreFromAddress has not already put the province name there.
     */
    private void loadProvinceFragment(String isoCode, String parentId, String selectProvinceId) {
        provinceFragment = SelectShippingCityFragment.newInstance(isoCode, parentId, selectProvinceId);
        // The listener is attached through the handler 300 ms later instead of right away.
        handler.postDelayed(() -> registerProvinceCallback(), 300);
        if (titles.isEmpty()) {
            titles.add(getString(R.string.please_choose));
        }
        fragments.add(provinceFragment);
        pagerAdapter.notifyDataSetChanged();
    }

    private void loadCityFragment(String isoCode, String parentId, String selectProvinceId) {
        // The first call creates the city page; later calls reuse it and ask it to reload under
        // the new parent.
        if (cityFragment == null) {
            cityFragment = SelectShippingCityFragment.newInstance(isoCode, parentId, selectProvinceId);
            handler.postDelayed(() -> registerCityCallback(), 300);
        } else {
            cityFragment.requestCities(isoCode, parentId, selectProvinceId);
        }
        // The size checks keep a single city page and a single title at index 1 when a province is
        // picked again.
        if (fragments.size() < 2) {
            fragments.add(cityFragment);
        }
        if (titles.size() < 2) {
            titles.add(getString(R.string.please_choose));
        } else {
            // An existing city title is reset to the placeholder only when the parent differs from
            // the current province; in the restore path they match, so the restored city name
            // stays.
            if (province != null && !province.getId().equals(parentId)) {
                titles.set(1, getString(R.string.please_choose));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(1);
    }

    private void loadCountyFragment(String isoCode, String parentId, String selectProvinceId) {
        // Same reuse rule as the city page. A province change removes this page from fragments but
        // keeps the field, so the next county step adds the same instance back at index 2.
        if (countyFragment == null) {
            countyFragment = SelectShippingCityFragment.newInstance(isoCode, parentId, selectProvinceId);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countyFragment.setCityListener(cityRes -> {
                        // when select the city , set selectedCityId
                        county = cityRes;
                        countyFragment.setSelectedCity(cityRes.getId());
                        titles.set(2, cityRes.getName());
                        pagerAdapter.notifyDataSetChanged();
                        // Without a province and a city no address can be built, so the dialog
                        // closes with no callback.
                        if (province == null || city == null) {
                            dismiss();
                        } else {
                            submitResult(cityRes);
                        }
                    });
                }
            }, 300);
        } else {
            countyFragment.requestCities(isoCode, parentId, selectProvinceId);
        }
        if (fragments.size() < 3) {
            fragments.add(countyFragment);
        }
        if (titles.size() < 3) {
            titles.add(getString(R.string.please_choose));
        } else {
            if (city != null && !city.getId().equals(parentId)) {
                titles.set(2, getString(R.string.please_choose));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(2);
    }

    public void setSelectShippingCityListener(SelectShippingCityListener selectShippingCityListener) {
        this.selectShippingCityListener = selectShippingCityListener;
    }

    /**
     * With no listener set nothing happens and the dialog stays open. cityRes is null when called
     * from the city step, which leaves the county fields unset.
     */
    private void submitResult(CityRes cityRes) {
        if (selectShippingCityListener != null) {
            ShippingAddressRes shippingAddressRes = new ShippingAddressRes();
            shippingAddressRes.setProvinceId(province.getId());
            shippingAddressRes.setProvinceName(province.getName());
            shippingAddressRes.setCityId(city.getId());
            shippingAddressRes.setCityName(city.getName());
            if (level == 3) {
                if (cityRes != null) {
                    shippingAddressRes.setCountyId(cityRes.getId());
                    shippingAddressRes.setCountyName(cityRes.getName());
                }
            }
            selectShippingCityListener.onSelect(shippingAddressRes);
            dismiss();
        }
    }

    /**
     * Fills the three picks from the given address and puts each non-empty name into titles before
     * the pages are built, so the load methods keep those names instead of adding placeholders. It
     * uses level as set at this moment.
     */
    private void restoreFromAddress(ShippingAddressRes shippingAddressRes) {
        province = new CityRes();
        province.setId(shippingAddressRes.getProvinceId());
        province.setName(shippingAddressRes.getProvinceName());

        city = new CityRes();
        city.setId(shippingAddressRes.getCityId());
        city.setName(shippingAddressRes.getCityName());

        county = new CityRes();
        county.setId(shippingAddressRes.getCountyId());
        county.setName(shippingAddressRes.getCountyName());

        if (!TextUtils.isEmpty(province.getName())) {
            titles.add(province.getName());
        }
        if (!TextUtils.isEmpty(city.getName())) {
            titles.add(city.getName());
        }
        if (level == 3 && !TextUtils.isEmpty(county.getName())) {
            titles.add(county.getName());
        }
        // Called in this order so pages land at indices 0, 1 and 2. The county page is built only
        // at level 3.
        loadProvinceFragment("1", "", shippingAddressRes.getProvinceId());
        loadCityFragment("", shippingAddressRes.getProvinceId() + "", shippingAddressRes.getCityId());
        if (level == 3) {
            loadCountyFragment("", shippingAddressRes.getCityId() + "", shippingAddressRes.getCountyId());
        }
    }
}
