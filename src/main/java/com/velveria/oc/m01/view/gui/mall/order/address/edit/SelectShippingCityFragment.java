/*
 * Shows a scrollable list of regions fetched from a region-listing API for one level and parent
 * id, so the user can choose a shipping city while building an order address. The host creates the
 * fragment through newInstance, which stores level, parent id and the preselected city id in its
 * arguments. Once the view exists, onActivityCreated first builds the adapter and side index bar
 * in setupViews and then starts loadCities. When the response arrives, the cities are sorted by
 * pinyin initial, turned into index letters, handed to the adapter and scrolled to the preselected
 * city. Every method first asks PatchProxy and, when it reports the call as supported, returns
 * early (or returns its result) without running the body.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.CityRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.mall.order.address.adapter.SelectShippingCityAdapter;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.view.SideIndexBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network3.BaseResponseSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.jalsania.base.utils.DeviceUtils2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectShippingCityFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These key strings serve two roles: Bundle argument keys and, for level and parentId, the
     * query parameter names sent in requestCities.
     */
    private static final String levelKey = "level";
    private static final String parentIdKey = "parentId";
    private static final String cityIdKey = "cityId";

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.side_index_bar)
    SideIndexBar mSideIndexBar;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;

    /**
     * Created only in setupViews, so it stays null until onActivityCreated has run;
     * setSelectedCity and setCityListener check for that.
     */
    private SelectShippingCityAdapter adapter;

    /**
     * Cities whose pinyin is empty add no letter, so the bar only offers letters that have at
     * least one city.
     */
    private void buildIndexLabels(List<CityRes> cities) {
        if (PatchProxy.proxy(new Object[]{cities}, this, changeQuickRedirect, false, 5009468, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The TreeSet both removes duplicate initials and sorts them in natural String order, e.g.
        // pinyins "beijing", "baoding", "shanghai" give ["b", "s"].
        TreeSet<String> indexList = new TreeSet<>();
        for (CityRes cityRes : cities) {
            if (!TextUtils.isEmpty(cityRes.getPinyin())) {
                indexList.add(cityRes.getPinyin().substring(0, 1));
            }
        }
        mSideIndexBar.setIndexLabel(new ArrayList<>(indexList));
    }

    /**
     * Expects the arguments Bundle written by newInstance; a fragment built any other way has no
     * arguments to read here.
     */
    private void loadCities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String level = getArguments().getString(levelKey);
        String parentId = getArguments().getString(parentIdKey);
        String selectCityId = getArguments().getString(cityIdKey);

        // The loading state is shown before the request, so a retry from the loading view also
        // passes through this state again.
        loadingView.showLoading();
        requestCities(level, parentId, selectCityId);
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is given the RecyclerView's layout manager so that scrollToLetter can move
        // the list when a letter on the side bar is touched.
        adapter = new SelectShippingCityAdapter();

        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(adapter);
        adapter.setLayoutManager(rvCity.getLayoutManager());
        // The navigation bar height is passed to the side bar, which uses it for its own layout.
        mSideIndexBar.setNavigationBarHeight(DeviceUtils2.getNavigationBarHeight(getActivity()));
        // tvOverlay is the view the side bar uses to show the touched letter.
        mSideIndexBar.setOverlayTextView(tvOverlay);
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onIndexChanged(String letter, int position) {
                if (PatchProxy.proxy(new Object[]{letter, position}, this, changeQuickRedirect, false, 5009457, new Class[]{String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The listener is registered after the adapter is assigned, but the null check
                // keeps a touch from failing if the adapter is missing.
                if (adapter != null) {
                    adapter.scrollToLetter(letter);
                }
            }
        });
    }

    /**
     * A newly constructed fragment has no arguments, so in practice a fresh Bundle is created; the
     * null check only reuses one if present.
     */
    public static SelectShippingCityFragment newInstance(String level, String parentId, String selectCityId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level, parentId, selectCityId}, null, changeQuickRedirect, true, 5009461,
                new Class[]{String.class, String.class, String.class}, SelectShippingCityFragment.class);
        if (proxy.isSupported) {
            return (SelectShippingCityFragment) proxy.result;
        }
        SelectShippingCityFragment fragment = new SelectShippingCityFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(levelKey, level);
        args.putString(parentIdKey, parentId);
        args.putString(cityIdKey, selectCityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds the first city whose id equals currentCityId; if none matches, or currentCityId is
     * null, index stays 0 and the list scrolls to the top.
     */
    private void scrollToSelected(List<CityRes> cities, String currentCityId) {
        if (PatchProxy.proxy(new Object[]{cities, currentCityId}, this, changeQuickRedirect, false, 5009469,
                new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int index = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId().equals(currentCityId)) {
                index = i;
                break;
            }
        }

        rvCity.scrollToPosition(index);
    }

    /**
     * Only non-empty level and parentId are sent; selectCityId is never part of the request and is
     * only used once the list arrives. The call runs on the io scheduler and its callbacks come
     * back on the main thread, so they may touch views directly.
     */
    public void requestCities(String level, String parentId, String selectCityId) {
        if (PatchProxy.proxy(new Object[]{level, parentId, selectCityId}, this, changeQuickRedirect, false, 5009467, new Class[]{String.class, String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> param = new HashMap<>(16);
        if (!TextUtils.isEmpty(level)) {
            param.put(levelKey, level);
        }
        if (!TextUtils.isEmpty(parentId)) {
            param.put(parentIdKey, parentId);
        }
        M01Application.getInstance3().getUserModel()
                .getMetaApi()
                .listRegions(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseSubscriber<List<CityRes>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(RestApiBaseResponseV2<List<CityRes>> restApiBaseResponse2) {
                        if (PatchProxy.proxy(new Object[]{restApiBaseResponse2}, this, changeQuickRedirect, false, 5009459,
                                new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingView.showStatus(2);
                    }

                    @Override
                    public void onError5(RestApiBaseResponseV2<List<CityRes>> restApiBaseResponse2) {
                        if (PatchProxy.proxy(new Object[]{restApiBaseResponse2}, this, changeQuickRedirect, false, 5009458,
                                new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An empty or missing list switches to the empty state and leaves the
                        // adapter and index bar untouched.
                        List<CityRes> data = restApiBaseResponse2.getData();
                        if (CollectionUtils.isListEmpty(data)) {
                            loadingView.showEmpty();
                        } else {
                            // Sort by the first letter of the pinyin
                            Collections.sort(data, (a, b) -> {
                                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{a, b}, null, changeQuickRedirect, true, 5009460,
                                        new Class[]{CityRes.class, CityRes.class}, Integer.TYPE);
                                if (proxy.isSupported) {
                                    return (Integer) proxy.result;
                                }
                                // Cities without pinyin compare equal to everything.
                                if (TextUtils.isEmpty(a.getPinyin()) || TextUtils.isEmpty(b.getPinyin())) {
                                    return 0;
                                }
                                // Only the first letter is compared, so cities sharing an initial
                                // keep the order the server returned, because Collections.sort is
                                // stable.
                                return a.getPinyin().substring(0, 1).compareTo(b.getPinyin().substring(0, 1));
                            });
                            // The order matters: the selection is set before updateCities so rows
                            // bind with it, and scrolling happens after the adapter holds the data
                            // so the position exists.
                            buildIndexLabels(data);
                            adapter.setSelectedCityId(selectCityId);
                            adapter.updateCities(data);
                            scrollToSelected(data, selectCityId);
                            loadingView.showContent();
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5009463, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Views were bound in onCreateView, so setupViews can use them; setupViews must precede
        // loadCities because the response handler uses the adapter.
        super.onActivityCreated(savedInstanceState);
        setupViews();
        loadCities();

        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The click is reported to the tracking helper before the PatchProxy check, so it
                // is tracked even when the body is skipped.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009456, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Retry repeats the whole load with the original arguments.
                loadCities();
            }
        });
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5009462,
                        new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_select_shipping_city, null);
        // ButterKnife fills rvCity, loadingView, mSideIndexBar and tvOverlay through the generated
        // binding class.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Before onActivityCreated there is no adapter and the call does nothing; otherwise every row
     * is redrawn to reflect the new selection.
     */
    public void setSelectedCity(String selectedCityId) {
        if (PatchProxy.proxy(new Object[]{selectedCityId}, this, changeQuickRedirect, false, 5009470, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.setSelectedCityId(selectedCityId);
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called after onActivityCreated; before that the adapter is null and the listener is
     * silently dropped.
     */
    public void setCityListener(SelectShippingCityAdapter.OnCityClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5009466,
                new Class[]{SelectShippingCityAdapter.OnCityClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setOnCityClickListener(listener);
        }
    }
}
