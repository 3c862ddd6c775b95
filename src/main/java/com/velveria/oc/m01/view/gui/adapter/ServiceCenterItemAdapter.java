/*
 * Shows a list of service centers in a RecyclerView and reports a tapped center to a
 * ServiceCenterSelectListener. Callers fill the list with appendItems, appendSearchResults or
 * replaceItems, or shrink it with removeItem, and every change refreshes the whole list.
 * onCreateViewHolder inflates a row and onBindViewHolder fills it. A row's distance shows only
 * when a last location is stored, and a non-empty search keyword is highlighted in the shop name.
 * Each public method first asks PatchProxy and returns early, with its result when there is one,
 * if the call is supported there.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.listener.ServiceCenterSelectListener;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.android.util.android.HighlightUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterItemAdapter extends RecyclerView.Adapter<ServiceCenterItemAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never null. It is only added to, cleared or trimmed in place.
     */
    private List<MemberInfoRes.ServiceCenterVoBean> items = new ArrayList<>();

    private ServiceCenterSelectListener listener;
    private Context context;
    /**
     * Set only by appendSearchResults and never cleared here. Once set, it keeps highlighting
     * names added later through appendItems or replaceItems.
     */
    private String searchKeyword;


    public ServiceCenterItemAdapter(Context context, ServiceCenterSelectListener iServiceCenterSelect) {
        this.context = context;
        listener = iServiceCenterSelect;
    }


    /**
     * Adds to the end of the current list without dropping what is already there.
     */
    public void appendItems(List<MemberInfoRes.ServiceCenterVoBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007586, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007591,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }


    /**
     * The keyword given here applies to every row on the next bind, including rows added before
     * this call.
     */
    public void appendSearchResults(List<MemberInfoRes.ServiceCenterVoBean> data, String searchKeyword) {
        if (PatchProxy.proxy(new Object[]{data, searchKeyword}, this, changeQuickRedirect, false, 5007587,
                new Class[]{List.class, String.class}, void.class).isSupported) {
            return;
        }
        this.searchKeyword = searchKeyword;
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes a caller makes to it reach the adapter without a notify.
     */
    public List<MemberInfoRes.ServiceCenterVoBean> getItems() {
        return items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5007590,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The bean is captured here and is used again by the click listener below.
        MemberInfoRes.ServiceCenterVoBean serviceCenter = items.get(position);
        holder.mTvAddress.setText(serviceCenter.getAddress());
        holder.mTvBussinessHours.setText(serviceCenter.getTime());
        // The distance is only shown once a location is known
        String lastLocationLongitude = UserManager.getInstance().getAppPreferences().getLastLocationLongitude();
        // If no longitude is stored, or it is the string "0.0", no distance is shown for any row.
        if (TextUtils.isEmpty(lastLocationLongitude) || "0.0".equals(lastLocationLongitude)) {
            holder.mTvScDistance.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(serviceCenter.getDistance())) {
                holder.mTvScDistance.setVisibility(View.VISIBLE);
                // getDistance must be a numeric string, because it is parsed as a float.
                Float distance = Float.valueOf(serviceCenter.getDistance());
                // Example: "2.5" is above 1, so the text is "2.5km", built from the original
                // string. "0.35" gives 350 meters, passed to formatMeters with "m" appended.
                // Exactly "1" also takes the meter branch, as 1000.
                if (distance > 1.0f) {
                    holder.mTvScDistance.setText(serviceCenter.getDistance() + "km");
                } else {
                    holder.mTvScDistance.setText(ClickUtils.formatMeters(distance * 1000) + "m");
                }

            } else {
                holder.mTvScDistance.setVisibility(View.GONE);
            }
        }
        holder.mTvScName.setText(serviceCenter.getShopName());
        // If a keyword is set, the name set above is replaced by a copy with the keyword
        // highlighted in the blue3 color.
        if (!TextUtils.isEmpty(searchKeyword)) {
            int color =ContextCompat.getColor(holder.itemView.getContext(),R.color.blue3);
            holder.mTvScName.setText(HighlightUtil.highlight(color,serviceCenter.getShopName(), searchKeyword));
        } else {
            holder.mTvScName.setText(serviceCenter.getShopName());
        }

        // Each bind replaces the row's click listener, so a recycled row always reports the center
        // it currently shows.
        holder.mRootView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // Tracking runs before the PatchProxy check, so a click is tracked even when the rest
            // is skipped.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007583,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            if (listener != null) {
                listener.onServiceCenterSelected(serviceCenter);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this,
                changeQuickRedirect, false, 5007589, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_center_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * pos is an index into items. An index out of range throws from List.remove.
     */
    public void removeItem(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 5007588,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.items.remove(pos);
        notifyDataSetChanged();
    }

    public void replaceItems(List<MemberInfoRes.ServiceCenterVoBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007585, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // If CollectionUtils.isListEmpty judges data empty, the old items stay as they are. The
        // list is still refreshed.
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }


    /**
     * Its fields are filled by ButterKnife.bind from the row's view ids when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_sc_name)
        TextView mTvScName;
        @BindView(R.id.tv_sc_distance)
        TextView mTvScDistance;
        @BindView(R.id.tv_bussiness_hours)
        TextView mTvBussinessHours;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.rootView)
        View mRootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
