/*
 * Bottom-sheet dialog for picking a province, city and county as three pages of a ViewPager, with
 * one tab per page. newInstance stores an optional existing address. initViews either rebuilds all
 * three pages from that address or starts with only the first page. Each page's selection listener
 * is attached 300 ms later by a posted task, and a pick on one level loads the next level's page.
 * A county pick assembles a ShippingAddressRes for the listener and dismisses the dialog. The
 * fragments and titles lists run in parallel, one tab title per page at the same index.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.DensityUtils3;
import com.velveria.mall.entity.responsebody.CityRes;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.address.adapter.ShippingCityPagerAdapter;
import com.velveria.oc.m01.view.gui.mall.order.address.edit.SelectShippingCityFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeChargerSelectShippingCityDialog extends DialogFragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mall_order_create_shipping_address_select_city_dialog_tab_layout)
    TabLayout tabLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.Mall_order_create_shipping_address_select_city_dialog_view_pager)
    NoScrollViewPager viewPager;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mall_order_create_shipping_address_select_city_dialog_title)
    TextView mTvTitle;

    /**
     * The current pick at each level, filled from the saved address or as the user chooses;
     * selectCounty reports nothing unless province and city are set.
     */
    private CityRes province;
    private CityRes city;
    private CityRes county;
    /**
     * Tab labels, kept at the same length and order as fragments; a level with no pick shows the
     * "please choose" string.
     */
    private List<String> titles;
    /**
     * Applied only in initViews, so setTitle must run before the view is created to take effect.
     */
    private String title;

    public interface ShippingCitySelectListener {
        void onAddressSelected(ShippingAddressRes address);
    }

    /**
     * Created in onViewCreated, so the delayed listener-binding tasks run on the thread that
     * created the view.
     */
    private Handler handler;
    /**
     * Holds the second page, the list under the chosen province; its picks go to selectCity.
     */
    private SelectShippingCityFragment provinceFragment;
    /**
     * Holds the third page, the list under the chosen city; its picks go to selectCounty.
     */
    private SelectShippingCityFragment cityFragment;
    private ShippingCityPagerAdapter adapter;
    private ShippingCitySelectListener listener;
    private List<Fragment> fragments;

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.mall_order_create_shipping_address_select_city_dialog_close})
    public void onClick() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_select_shipping_city_pop, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because initViews and configureWindow use them.
        ButterKnife.bind(this, view);
        // The handler and both lists must exist before initViews, which adds pages and titles
        // through them.
        handler = new Handler();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        initViews();
        configureWindow();
    }

    private void initViews() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        adapter = new ShippingCityPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so a page's list and selection survive swiping
        // away from it.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // 0 is TabLayout.MODE_SCROLLABLE.
        tabLayout.setTabMode(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On reaching page 1 or 2 the list scrolls to its selected entry; page 0 gets no
                // such scroll.
                if (position == 1) {
                    if (provinceFragment != null) {
                        provinceFragment.scrollToSelected();
                    }
                } else if (position == 2) {
                    if (cityFragment != null) {
                        cityFragment.scrollToSelected();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Bundle bundle = getArguments();
        // The cast requires arguments, which newInstance always sets; an instance made another way
        // has a null bundle here.
        ShippingAddressRes address = (ShippingAddressRes) bundle.getSerializable("shipping_address");
        if (address != null) {
            restoreSelection(address);
        } else {
            // With no saved address, only the top-level page exists, with no entry preselected.
            addProvinceFragment("");
        }
    }


    private void configureWindow() {
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog, for example when it is embedded as a plain
        // fragment.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.SelectShippingCityDialogAnimate);
        window.setDimAmount(0.7f);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet leaves a 45 dp strip at the top, since its height is the screen height minus
        // that amount.
        lp.height = DensityUtils3.getScreenHeight() - DensityUtils2.dp2px(45f);
        window.setAttributes(lp);
    }

    public static HomeChargerSelectShippingCityDialog newInstance(ShippingAddressRes shippingAddress) {
        HomeChargerSelectShippingCityDialog dialog = new HomeChargerSelectShippingCityDialog();
        // A fresh instance has no arguments, so a new Bundle is made; a null address leads
        // initViews to start empty.
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("shipping_address", shippingAddress);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns "" when no city is chosen yet, which is passed on as the id to preselect.
     */
    private String getSelectedCityId() {
        if (city == null) return "";
        return city.getId();
    }

    private String getSelectedCountyId() {
        if (county == null) return "";
        return county.getId();
    }

    private void restoreSelection(ShippingAddressRes address) {
        // Rebuilds each level from the address's flat fields, so selectCounty can produce a full
        // result even if only the county changes.
        province = new CityRes();
        province.setId(address.getProvinceId());
        province.setName(address.getProvinceName());
        city = new CityRes();
        city.setId(address.getCityId());
        city.setName(address.getCityName());
        county = new CityRes();
        county.setId(address.getCountyId());
        county.setName(address.getCountyName());

        // Titles are filled before the pages, so addProvinceFragment adds no placeholder and the
        // next two calls keep these names, since the ids match.
        titles.add(province.getName());
        titles.add(city.getName());
        titles.add(county.getName());

        addProvinceFragment(address.getProvinceId());
        loadCityFragment(address.getProvinceId() + "", address.getCityId());
        showCountyFragment(address.getCityId() + "", address.getCountyId());
    }

    private void addProvinceFragment(String provinceId) {
        // The page's listener is bound by AddFragmentTask 300 ms after it is queued.
        SelectShippingCityFragment f = SelectShippingCityFragment.newInstance("1", "", provinceId);
        handler.postDelayed(new AddFragmentTask(f), 300);
        // A placeholder is added only when no titles exist yet.
        if (titles.isEmpty()) {
            titles.add(getString(R.string.please_choose));
        }
        fragments.add(f);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the second page once and afterwards reloads it with the new parent id. It resets tab
     * 1 to the placeholder when the province differs from the stored one.
     */
    private void loadCityFragment(String provinceId, String cityId) {
        if (provinceFragment == null) {
            provinceFragment = SelectShippingCityFragment.newInstance("", provinceId, cityId);
            handler.postDelayed(new InitProvinceFragmentTask(), 300);
        } else {
            provinceFragment.reload("", provinceId, cityId);
        }
        if (fragments.size() < 2) {
            // Appended only when missing, so a repeated province pick reuses the same page instead
            // of adding another.
            fragments.add(provinceFragment);
        }
        if (titles.size() < 2) {
            titles.add(getString(R.string.please_choose));
        } else {
            CityRes cr = province;
            if (cr != null) {
                // selectProvince updates province only after this call, so the comparison sees the
                // old pick: switching from "11" to "12" resets the title, and picking "11" again
                // keeps it.
                if (!cr.getId().equals(provinceId)) {
                    titles.set(1, getString(R.string.please_choose));
                }
            }
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(1);
    }

    private void showCountyFragment(String cityId, String countyId) {
        loadCountyFragment(cityId, countyId);
        // selectProvince removes the third page, so after a new province the next city pick
        // appends the same cityFragment instance again, reloaded.
        if (fragments.size() < 3) {
            fragments.add(cityFragment);
        }
        if (titles.size() < 3) {
            titles.add(getString(R.string.please_choose));
        } else {
            CityRes cr = city;
            if (cr != null) {
                // As with provinces, city is updated only after this call, so the old and new city
                // ids are compared here.
                if (!cr.getId().equals(cityId)) {
                    titles.set(2, getString(R.string.please_choose));
                }
            }
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(2);
    }

    private void loadCountyFragment(String cityId, String countyId) {
        if (cityFragment == null) {
            cityFragment = SelectShippingCityFragment.newInstance("", cityId, countyId);
            // The listener is attached 300 ms later by InitCountyFragmentTask.
            handler.postDelayed(new InitCountyFragmentTask(), 300);
        } else {
            cityFragment.reload("", cityId, countyId);
        }
    }

    public void setTitle(String title) {
        // Empty values are ignored, so the previous title stays.
        if (TextUtils.isEmpty(title)) return;
        this.title = title;
    }

    public void setSelectListener(ShippingCitySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the top-level page's listener when run from the handler.
     */
    private class AddFragmentTask implements Runnable {

        final SelectShippingCityFragment fragment;

        AddFragmentTask(SelectShippingCityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            bindFragmentCallback(fragment);
        }
    }

    private void bindFragmentCallback(SelectShippingCityFragment fragment) {
        fragment.setOnSelectListener(new SelectShippingCityFragment.CallBack() {
            @Override
            public void onSelect(CityRes res) {
                selectProvince(fragment, res);
            }
        });
    }

    private void bindProvinceCallback() {
        provinceFragment.setOnSelectListener(new SelectShippingCityFragment.CallBack() {
            @Override
            public void onSelect(CityRes res) {
                selectCity(res);
            }
        });
    }

    private void bindCountyCallback() {
        cityFragment.setOnSelectListener(new SelectShippingCityFragment.CallBack() {
            @Override
            public void onSelect(CityRes res) {
                selectCounty(res);
            }
        });
    }

    /**
     * Marks the pick, renames tab 0 and trims both lists back to two entries, so a stale county
     * page cannot remain. It then loads the second page with the old city id as the preselection.
     */
    private void selectProvince(SelectShippingCityFragment fragment, CityRes res) {
        fragment.setSelectedId(res.getId());
        titles.set(0, res.getName());
        // Both lists are trimmed together to keep titles aligned with pages.
        if (fragments.size() == 3) {
            fragments.remove(2);
        }
        if (titles.size() == 3) {
            titles.remove(2);
        }
        String cityId = getSelectedCityId();
        loadCityFragment(res.getId() + "", cityId);
        province = res;
    }

    /**
     * Marks the pick and renames tab 1, then shows the third page with the old county id
     * preselected; city is updated last for the comparison in showCountyFragment.
     */
    private void selectCity(CityRes res) {
        provinceFragment.setSelectedId(res.getId());
        titles.set(1, res.getName());
        String countyId = getSelectedCountyId();
        showCountyFragment(res.getId() + "", countyId);
        city = res;
    }

    /**
     * The county is stored and its tab renamed before the checks below, so the pick shows even
     * when no result is reported.
     */
    private void selectCounty(CityRes res) {
        county = res;
        cityFragment.setSelectedId(res.getId());
        titles.set(2, res.getName());
        adapter.notifyDataSetChanged();
        // Without a province or city there is nothing complete to report, so the dialog just
        // closes.
        if (province == null || city == null) {
            dismiss();
            return;
        }
        // Only with a listener is the address built and the dialog dismissed; without one the
        // dialog stays open after a county pick.
        if (listener != null) {
            ShippingAddressRes address = new ShippingAddressRes();
            address.setProvinceId(province.getId());
            address.setProvinceName(province.getName());
            address.setCityId(city.getId());
            address.setCityName(city.getName());
            address.setCountyId(county.getId());
            address.setCountyName(county.getName());
            listener.onAddressSelected(address);
            dismiss();
        }
    }

    /**
     * Posted by loadCityFragment when the second page is first created; attaches its listener.
     */
    private class InitProvinceFragmentTask implements Runnable {

        @Override
        public void run() {
            bindProvinceCallback();
        }
    }

    /**
     * Posted by loadCountyFragment when the third page is first created; attaches its listener.
     */
    private class InitCountyFragmentTask implements Runnable {

        @Override
        public void run() {
            bindCountyCallback();
        }
    }
}
