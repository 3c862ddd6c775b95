/*
 * Shows service centers grouped per row. Each row has a city label, hidden when the name is empty,
 * and a nested RecyclerView whose item adapter receives that row's centers together with the
 * current search name. The list can be replaced in three ways. setData does a plain replace.
 * setSearchData also records the search name. updateData keeps the old list when the new one is
 * null or empty. removeItem drops one row. The selection listener passed in at construction goes
 * to every nested adapter.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.car.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.listener.ServiceCenterSelectListener;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterAdapter extends RecyclerView.Adapter<ServiceCenterAdapter.ViewHolder> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * getServiceCenters returns this same list. Changes a caller makes through it alter the
   * adapter's content without any notify call.
   */
  private List<ServiceCenterRes> serviceCenters = new ArrayList<>();
  private Context context;
  private ServiceCenterSelectListener serviceCenterSelect;

  /**
   * Null until setSearchData runs. setData and updateData do not reset it, so later binds still
   * pass the last search name to the nested adapters.
   */
  private String searchName;

  private DateCallback dateCallback;

  public ServiceCenterAdapter(Context context, ServiceCenterSelectListener iServiceCenterSelect,DateCallback gerDateCallback) {
    this.context = context;
    this.serviceCenterSelect = iServiceCenterSelect;
    this.dateCallback = gerDateCallback;
  }

  /**
   * The argument must be non-null, because addAll on null throws NullPointerException after the
   * old list has already been cleared.
   */
  public void setData(List<ServiceCenterRes> serviceCenterBeans) {
    if (PatchProxy.proxy(new Object[]{serviceCenterBeans}, this, changeQuickRedirect, false, 5007577, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    serviceCenters.clear();
    serviceCenters.addAll(serviceCenterBeans);
    notifyDataSetChanged();
  }

  public List<ServiceCenterRes> getServiceCenters() {
    return serviceCenters;
  }

  @Override
  public int getItemCount() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007582, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      return serviceCenters.size();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5007581, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    ServiceCenterRes serviceCenterRes = serviceCenters.get(position);
    String cityName = serviceCenterRes.getCityName();
    // An empty or null city name hides the label. Visibility is set on both paths because holders
    // are reused.
    if (TextUtils.isEmpty(cityName)) {
      ViewUtils.setViewVisibility(holder.mTvCityName, View.GONE);
    } else {
      ViewUtils.setViewVisibility(holder.mTvCityName, View.VISIBLE);
      holder.mTvCityName.setText(cityName);
    }

    // A new layout manager and a new item adapter are created on every bind, so a recycled row
    // never keeps the previous row's centers. When no listener was given, no adapter is set in
    // this bind.
    holder.mRvServiceCenterItem.setLayoutManager(new LinearLayoutManager(context));
    if (serviceCenterSelect != null) {
      ServiceCenterItemAdapter adapter = new ServiceCenterItemAdapter(context, serviceCenterSelect);
      holder.mRvServiceCenterItem.setAdapter(adapter);

      // The row's centers and the current search name are handed to the nested adapter together.
      adapter.appendSearchResults(serviceCenterRes.getCenters(), searchName);

    }

  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5007580, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
    if (result.isSupported) {
      return (ViewHolder) result.result;
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_service_center, parent, false);
      return new ViewHolder(view);
    }
  }

  /**
   * pos must be in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException. The whole list
   * is then redrawn.
   */
  public void removeItem(int pos) {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, 5007579, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    serviceCenters.remove(pos);
    notifyDataSetChanged();
  }

  /**
   * Records the search name before the list is replaced, so the rebind that follows already uses
   * it.
   */
  public void setSearchData(List<ServiceCenterRes> serviceCenterBeans, String searchName) {
    if (PatchProxy.proxy(new Object[]{serviceCenterBeans, searchName}, this, changeQuickRedirect, false, 5007578, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    this.searchName = searchName;
    serviceCenters.clear();
    serviceCenters.addAll(serviceCenterBeans);
    notifyDataSetChanged();
  }

  /**
   * A null or empty list keeps the current centers but still triggers a redraw. Any other list
   * replaces them.
   */
  public void updateData(List<ServiceCenterRes> serviceCenterResList) {
    if (PatchProxy.proxy(new Object[]{serviceCenterResList}, this, changeQuickRedirect, false, 5007576, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    if (CollectionUtils.isListEmpty(serviceCenterResList)) {
      notifyDataSetChanged();
      return;
    }
    serviceCenters.clear();
    serviceCenters.addAll(serviceCenterResList);
    notifyDataSetChanged();

  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_service_center_item)
    RecyclerView mRvServiceCenterItem;

    @BindView(R.id.tv_city_name)
    TextView mTvCityName;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * One boolean result reported through this callback. The constructor stores the instance in
   * dateCallback.
   */
  public interface DateCallback {
    void onResult(boolean isSpecial);
  }
}
