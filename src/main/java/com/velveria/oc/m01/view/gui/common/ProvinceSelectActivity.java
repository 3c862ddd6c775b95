/*
 * Shows a searchable, letter-indexed list of provinces read from a bundled JSON asset and hands
 * the tapped province back to the calling screen. initEventAndData runs initView, which wires the
 * side index bar and the RecyclerView with its adapter and then loads the asset into the provinces
 * list, and only after that initListener, whose bindAdapterListener needs the adapter that
 * initView created. The provinces field keeps the full parsed list; the text watcher filters it by
 * name on every edit, and the index bar scrolls the adapter to a section. Picking a province sets
 * RESULT_OK with its name and code and finishes; the close icon finishes without setting a result.
 */
package com.velveria.oc.m01.view.gui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.component.Const;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.adapter.CityListAdapter;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.android.AssetUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zaaach.citypicker.model.Province;
import com.zaaach.citypicker.view.SideIndexBar;

import citypicker.decor.ProvinceSectionDecoration;

import java.util.ArrayList;
import java.util.List;

import com.velveria.oc.m01.businessutils.ScreenUtils;

/**
 * 选择省份画面
 */
@Route(path = "/set/province_select_activity")
public class ProvinceSelectActivity extends SimpleActivity {
    /**
     * Passed into the PatchProxy check at the top of each method of this class; when that check
     * reports isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 省数据
     */
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;

    /**
     * 加载圈
     */
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    /**
     * 省索引
     */
    @BindView(R.id.side_index_bar)
    SideIndexBar mSideIndexBar;

    @BindView(R.id.tv_overlay)
    TextView mTvOverlay;

    @BindView(R.id.et_province)
    EditText mEtProvince;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    /**
     * 选择的省
     */
    private Province selectedProvince;

    /**
     * 省列表
     */
    private List<Province> provinces = new ArrayList<>();

    /**
     * 城市列表适配器
     */
    private CityListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_compoent_province_select;
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must be set before initView, which uses context for the navigation bar height, the
        // layout manager and the section decoration.
        this.context = this;
        initView();
        // Has to follow initView: bindAdapterListener silently returns when the adapter is still
        // null, so reversing these calls would leave province taps unhandled.
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // textWatcher is a field initializer, so it already exists by the time this runs.
        mEtProvince.addTextChangedListener(textWatcher);
        mIvClose.setOnClickListener(this::onCloseClicked);
        bindAdapterListener();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSideIndexBar.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(context));
        mSideIndexBar.setOverlayTextView(mTvOverlay);
        // These labels are what onIndexSelected later receives and passes to scrollToSection.
        String[] mLetters = getResources().getStringArray(R.array.side_province_index_bar);
        mSideIndexBar.setIndexLabel(mLetters);
        mSideIndexBar.setOnIndexChangedListener(this::onIndexSelected);
        adapter = new CityListAdapter();
        mRvProvince.setLayoutManager(new LinearLayoutManager(context));
        mRvProvince.addItemDecoration(new ProvinceSectionDecoration(context, adapter.getProvinces()));
        adapter.setLayoutManager(mRvProvince.getLayoutManager());
        mRvProvince.setAdapter(adapter);
        // Runs last because loadProvinces calls adapter.setProvinces and needs the adapter created
        // above.
        loadProvinces();
    }

    /**
     * 从assets文件夹中读取省JSON文件，解析数据
     */
    private void loadProvinces() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final String jsonString = AssetUtils2.readAssetText(M01Application.getInstance3(), "province.json");
        final Gson gson = new Gson();
        // The local list shadows the field, which is why the field is written through
        // this.provinces below.
        final List<Province> provinces = gson.fromJson(jsonString, new TypeToken<List<Province>>() {
        }.getType());
        // Only a list that CollectionUtils reports as non-empty replaces the field's contents;
        // otherwise the field and the adapter stay as they were.
        if (!CollectionUtils.isListEmpty(provinces)) {
            // Filling the existing list instead of assigning a new one keeps the same list object
            // that the text watcher filters and the adapter receives.
            this.provinces.clear();
            this.provinces.addAll(provinces);
            adapter.setProvinces(this.provinces);
        }
    }

    private void bindAdapterListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.setOnSelectProvinceListener(this::onProvinceSelected);
    }

    private void onProvinceSelected(Province province) {
        if (PatchProxy.proxy(new Object[]{province}, this, changeQuickRedirect, false, 5007889, new Class[]{Province.class}, Void.TYPE).isSupported) {
            return;
        }
        if (province == null) return;

        // The chosen province is also kept in selectedProvince, and its name and code go back
        // under the Const.BundleKey keys for the caller's activity result.
        this.selectedProvince = province;
        Intent intent = new Intent();
        intent.putExtra(Const.BundleKey.PROVINCE_NAME, this.selectedProvince.getName());
        intent.putExtra(Const.BundleKey.PROVINCE_CODE, this.selectedProvince.getCode());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onCloseClicked(View view) {
        // The click is tracked before the PatchProxy check, so it is recorded even when that check
        // makes the method return early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007890, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * 滚动方法
     *
     * @param index 游标
     */
    private void onIndexSelected(String index, int position) {
        // Only the label is used; the adapter locates the matching section itself, and position is
        // ignored.
        if (PatchProxy.proxy(new Object[]{index, new Integer(position)}, this, changeQuickRedirect, false, 5007891, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.scrollToSection(index);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void afterTextChanged(Editable s) {
            // This uses the anonymous class's own changeQuickRedirect field, not the activity's.
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5007883, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            if (provinces == null) return;
            String filterText = mEtProvince.getText().toString();
            // Clearing the text restores the full list. Otherwise matching is a case-sensitive
            // substring test: with provinces "Anhui" and "Hunan", the filter "An" keeps only
            // "Anhui", since "Hunan" contains "an" but not "An"; entries whose name is null are
            // skipped.
            if (TextUtils.isEmpty(filterText)) {
                adapter.setProvinces(provinces);
            } else {
                List<Province> searchResult = new ArrayList<>();
                for (Province city : provinces) {
                    if (city.getName() != null && city.getName().contains(filterText)) {
                        searchResult.add(city);
                    }
                }
                // A new list is built on every edit, so the full provinces list is never changed
                // by filtering.
                adapter.setProvinces(searchResult);
            }
        }
    };

}
