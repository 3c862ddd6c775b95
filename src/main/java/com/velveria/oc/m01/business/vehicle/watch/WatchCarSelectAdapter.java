/*
 * Lists the user's vehicles as selectable rows for a watch login and reports the row the user
 * picks. onCreateViewHolder inflates each row. onBindViewHolder fills in the name, the plate or
 * VIN, the picture and the selection mark, and dims rows whose platform does not fit the passcode
 * length. A click runs onItemClick, which gates the choice by type and, if a listener is set,
 * moves the mark and calls ItemSelectListener. Binding and clicks share currentVin and
 * selectedIcon: binding marks the row matching currentVin and remembers its icon, and a click
 * hides that icon before marking the new one.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.car.utils.VehicleModelUtil;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.vehicle.callalia.helper.VehicleFeatureHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class WatchCarSelectAdapter extends RecyclerView.Adapter<WatchCarSelectAdapter.MyHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ArrayList<VehiclesBaseBean> cars;
    private Context context;
    /**
     * VIN of the vehicle shown as chosen; it stays null until setCurrentVin is called, and while
     * null no row gets the mark.
     */
    private String currentVin;
    /**
     * Check-mark view last shown as selected, so a click can hide it without rebinding the list.
     */
    private ImageView selectedIcon;
    private ItemSelectListener itemSelectListener;
    /**
     * When empty or null, no row is dimmed by the passcode length rule.
     */
    private String passCode;
    /**
     * A value of 1 gates clicks by the dimmed state; any other value gates them by the watch
     * feature check against appVersion.
     */
    private int type;
    private String appVersion;

    public WatchCarSelectAdapter(Context context, ArrayList<VehiclesBaseBean> cars, int type, String passCode, String appVersion) {
        this.context = context;
        this.cars = cars;
        this.type = type;
        this.appVersion = appVersion;
        this.passCode = passCode;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(7408)
        ImageView mIvCar;
        @BindView(8953)
        TextView mTvCarInfo;
        @BindView(8955)
        TextView mTvCarName;
        @BindView(8430)
        RelativeLayout mRlItemOrder;
        @BindView(7570)
        ImageView mIvItemSelect;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003933, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // A null list counts as empty rather than throwing.
        return cars != null ? cars.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5003932, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VehiclesBaseBean bean = cars.get(position);
        holder.mTvCarName.setText(bean.getAlias());

        // TextUtils.isEmpty also covers null, so a vehicle without a VIN never gets the mark, even
        // when currentVin is empty.
        if (!TextUtils.isEmpty(bean.getVin()) && bean.getVin().equals(currentVin)) {
            holder.mIvItemSelect.setVisibility(View.VISIBLE);
            selectedIcon = holder.mIvItemSelect;
        } else {
            holder.mIvItemSelect.setVisibility(View.INVISIBLE);
        }

        // A platform-two SKU with an 8-character passcode, or a platform-one model with a
        // 9-character passcode, is drawn at 0.2 alpha and shows the description string instead of
        // its plate. For example, a passcode of length 8 dims only the platform-two rows. The
        // other branches reset alpha to 1.0 because holders are reused and may still carry an
        // earlier row's dimming.
        if (!TextUtils.isEmpty(passCode)) {
            if ((VehicleModelUtil.isPlatformTwoForSku(bean.getModelId(), bean.getMaterialCode()) && passCode.length() == 8)
                    || (VehicleModelUtil.isPlatformOne(bean.getModelId()) && passCode.length() == 9)) {
                holder.itemView.setAlpha(0.2f);
                holder.mTvCarInfo.setText(context.getResources().getString(R.string.vehicle_taskmaster_model_desc));
            } else {
                holder.itemView.setAlpha(1.0f);
                // The plate number is preferred; rows without one show the VIN.
                if (TextUtils.isEmpty(bean.getPlateNo())) {
                    holder.mTvCarInfo.setText(bean.getVin());
                } else {
                    holder.mTvCarInfo.setText(bean.getPlateNo());
                }
            }
        } else {
            holder.itemView.setAlpha(1.0f);
            if (TextUtils.isEmpty(bean.getPlateNo())) {
                holder.mTvCarInfo.setText(bean.getVin());
            } else {
                holder.mTvCarInfo.setText(bean.getPlateNo());
            }
        }

        GlideImageLoader.getInstance().loadSignedUrl(context, bean.getAvatar(), R.drawable.ic_default_pic_text, holder.mIvCar);

        // The listener is set again on every bind so the lambda captures the bean now at this
        // position, not the one a recycled holder showed before.
        holder.mRlItemOrder.setOnClickListener(v -> onItemClick(holder, bean, v));
    }

    /**
     * The click is tracked first, even when the proxy below handles the call.
     */
    private void onItemClick(MyHolder holder, VehiclesBaseBean bean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{holder, bean, v}, this, changeQuickRedirect, false, 5003934, new Class[]{MyHolder.class, VehiclesBaseBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            // The exact float comparison works because onBindViewHolder sets exactly 0.2f on
            // blocked rows. Any dimmed row returns without being selected; the toast appears only
            // when the passcode rule still holds for this bean.
            if (holder.itemView.getAlpha() == 0.2f) {
                if ((VehicleModelUtil.isPlatformTwoForSku(bean.getModelId(), bean.getMaterialCode()) && passCode.length() == 8)
                        || (VehicleModelUtil.isPlatformOne(bean.getModelId()) && passCode.length() == 9)) {  //两端安全员密码长度为8或者一端安全员密码为9的时候不能点击
                    ToastUtils.showShort(context.getResources().getString(R.string.vehicle_taskmaster_model_desc));
                }
                return;
            }
        } else {
            // For other types, a vehicle without watch support for this app version gets a toast
            // and is not selected.
            if (!VehicleFeatureHelper.Companion.hasOppoWatch(appVersion, bean.getModelId(), bean.getMaterialCode())) {
                ToastUtils.showShort(context.getResources().getString(R.string.vehicle_watch_desc));
                return;
            }
        }

        // Without a listener, a permitted click changes neither currentVin nor the mark.
        if (itemSelectListener != null) {
            setCurrentVin(bean.getVin());
            // Hides the previously marked icon so the old mark goes away without a rebind before
            // this row's icon is shown.
            if (selectedIcon != null) {
                selectedIcon.setVisibility(View.INVISIBLE);
            }
            selectedIcon = holder.mIvItemSelect;
            selectedIcon.setVisibility(View.VISIBLE);
            itemSelectListener.onItemSelected(bean);
        }
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5003931, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
        if (proxy.isSupported) {
            return (MyHolder) proxy.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row's root are honoured.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_pop, parent, false);
        return new MyHolder(rootView);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setCurrentVin(String currentVin) {
        this.currentVin = currentVin;
    }

    public interface ItemSelectListener {
        void onItemSelected(VehiclesBaseBean bean);
    }
}
