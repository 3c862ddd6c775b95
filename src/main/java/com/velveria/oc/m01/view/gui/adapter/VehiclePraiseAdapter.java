/*
 * Renders the type-130 header of a vehicle praise list: the selected vehicle's name, its
 * participant count, its star and numeric average score, its average fuel and power consumption,
 * and a wrapping row of scoring dimensions. The selected vehicle lives in currentOptions and is
 * resolved again on every bind by findSelectedOptions, which first tries the previous choice's
 * channel key, then defaultVehicle, then the entry flagged as default. Tapping the vehicle name
 * opens a PraiseChoosePopupWindow. Picking a different channel key there replaces currentOptions
 * and notifies the VehicleChangeListener. One dimension adapter and one selected dimension are
 * kept across binds. The context is captured in createViewHolder, so a holder must be created
 * before binding, the popup or the arrow icons can use it.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.jalsania.community.entity.responsebody.PublicVehiclePraiseParams;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.widgets.PraiseChoosePopupWindow;
import com.velveria.oc.m01.databinding.ItemListPublicPraiseHeaderBinding;
import com.velveria.oc.m01.view.gui.home.fragment.praise.PraiseFormatter;
import com.velveria.oc.m01.view.gui.home.fragment.praise.adapter.DimensionOptionAdapter;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * 车辆评分、平均值头部 Adapter
 */
public class VehiclePraiseAdapter extends BaseAdapterDelegate<RecommedBean, VehiclePraiseAdapter.PraiseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Channel key to select when the previous choice is absent from the bound item's list.
     */
    private String defaultVehicle;// 默认选中车型
    /**
     * Created on the first bind that has info and attached only to that holder's RecyclerView;
     * later binds update the same instance.
     */
    private DimensionOptionAdapter dimensionAdapter;// 评分维度选项 RV Adapter
    /**
     * Swapped on each bind for the bound item's entry with the same channel key, so its info and
     * params come from the latest data.
     */
    private PublicVehiclePraiseOptionsRes currentOptions;// 当前已选车型
    /**
     * Kept across binds only while its id still appears in the selected vehicle's dimensions.
     */
    private PublicPraiseOptionsRes.DimensionsBean selectedDimension;// 当前已选评分维度
    /**
     * Stays null until createViewHolder runs.
     */
    private Context context;
    private DimensionOptionAdapter.OnDimensionSelectedListener dimensionListener;
    private VehicleChangeListener vehicleChangeListener;// 车型切换监听

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5007445, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Claims only items whose getType() is 130.
        return 130 == item.getType();
    }

    @Override
    public void bindItem(PraiseViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5007448, new Class[]{PraiseViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // bindDimensions resolves the selection first; the next line runs findSelectedOptions
        // again, which finds the same channel key and returns the same entry.
        bindDimensions(holder, item);
        // The result is used without a null check, so one of the lookups must succeed or
        // currentOptions must already hold a selection.
        PublicVehiclePraiseOptionsRes res = findSelectedOptions(item);
        PublicPraiseOptionsRes info = res.getInfo();

        // 绑定车型名
        holder.binding.viewVehicleName.setText(res.getVehicle());
        // The selector listener is set before the info check, so the vehicle can still be changed
        // when no average data exists.
        holder.binding.layoutVehicleName.setOnClickListener(v -> onSelectorClick(holder, item, v));
        // Without info, the count, score and consumption views keep whatever text they had from an
        // earlier bind of this holder.
        if (info == null) {
            return;
        }
        // 绑定平均数据 - 参与人数
        holder.binding.tvScoreCount.setText(M01Application.getInstance3().getString(R.string.pl_person_join_mark, info.getAccountNum()));
        // 绑定平均数据 - 星星评分
        holder.binding.viewScore.setStarWidth(DeviceUtils2.dpToPx(30.0F));
        holder.binding.viewScore.setScore(info.getAvgScore());
        // 绑定平均数据 - 文字评分
        boolean showFuel;
        boolean showPower;
        // For an average of 8.5 this gives "8.5 分" with the number bold at 60 dp and the unit at
        // 14 dp.
        SpannableString avgScore = buildStyledText(PraiseFormatter.formatScore(info.getAvgScore()), " 分", 60, 14);
        holder.binding.tvScore.setText(avgScore);

        // 更新平均油耗电耗的显示
        PublicVehiclePraiseParams params = currentOptions.getParams();
        if (params != null) {
            String vehicleSeriesId = params.getVehicleSeriesId();
            ChjCommunityConfigBean.PublishConfigBean configBean = item.getPublishConfigBean();


            // The publish config applies only when its series id equals the selected vehicle's
            // series id; otherwise both rows show.
            if (configBean != null && vehicleSeriesId.equals(configBean.getVehicleSeriesId())) {
                List<ChjCommunityConfigBean.PublishConfigBean.Config> configs = configBean.getConfig();
                if (!CollectionUtils.isListEmpty(configs)) {
                    showFuel = true;
                    showPower = true;
                    // Each type starts visible, any later entry of the same type overrides an
                    // earlier one, and other types are ignored; for example, a single avg_fuel
                    // entry with isShow false hides fuel and leaves power shown.
                    for (ChjCommunityConfigBean.PublishConfigBean.Config config : configs) {
                        if (config.getType().equals("avg_fuel")) {
                            showFuel = config.isShow();
                        }
                        if (config.getType().equals("avg_power")) {
                            showPower = config.isShow();
                        }
                    }
                } else {
                    showFuel = true;
                    showPower = true;
                }
            } else {
                showFuel = true;
                showPower = true;
            }
        } else {
            showFuel = true;
            showPower = true;
        }

        // 绑定平均数据 - 油耗
        holder.binding.llAverageFuel.setVisibility(showFuel ? View.VISIBLE : View.GONE);
        holder.binding.llAveragePower.setVisibility(showPower ? View.VISIBLE : View.GONE);
        // The consumption text is set even when its row is hidden, so the row is ready if a later
        // bind shows it.
        SpannableString fuel = buildStyledText(PraiseFormatter.formatOneDecimal(info.getAvgOilWear()), " L/100km", 24, 14);
        holder.binding.tvAverageFuelConsumption.setText(fuel);

        // 绑定平均数据 - 电耗
        SpannableString electricity = buildStyledText(PraiseFormatter.formatOneDecimal(info.getAvgElectricityWear()) + "", " kWh/100km", 24, 14);
        holder.binding.tvAveragePowerConsumption.setText(electricity);
    }

    @Override
    public PraiseViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007446, new Class[]{ViewGroup.class}, PraiseViewHolder.class);
        if (result.isSupported) {
            return (PraiseViewHolder) result.result;
        }
        // Overwritten by each new holder; the popup, the arrow icons and the FlexboxLayoutManager
        // all use this context.
        context = parent.getContext();

        ItemListPublicPraiseHeaderBinding binding = ItemListPublicPraiseHeaderBinding.inflateWithParent(
                LayoutInflater.from(context),
                parent, false
        );

        return new PraiseViewHolder(binding);
    }

    /**
     * Holder
     */
    public static class PraiseViewHolder extends RecyclerView.ViewHolder {
        ItemListPublicPraiseHeaderBinding binding;

        public PraiseViewHolder(@NonNull ItemListPublicPraiseHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Lets the caller seed or restore the selection; on the next bind it is replaced by the entry
     * with the same channel key, if there is one.
     */
    public void setCurrentOptions(PublicVehiclePraiseOptionsRes mCurOptionsRes) {
        this.currentOptions = mCurOptionsRes;
    }

    public void setDefaultVehicle(String defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }

    /**
     * 设置已选评分维度
     *
     * @param selectedDimension
     */
    public void setSelectedDimension(PublicPraiseOptionsRes.DimensionsBean selectedDimension) {
        if (PatchProxy.proxy(new Object[]{selectedDimension}, this, changeQuickRedirect, false, 5007447, new Class[]{PublicPraiseOptionsRes.DimensionsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedDimension = selectedDimension;
        // Before the dimension adapter exists, only the field is stored; bindDimensions later
        // keeps it if its id still matches.
        if (dimensionAdapter != null) {
            dimensionAdapter.setSelectedDimension(selectedDimension);
            // A full refresh redraws every option, so both the old and the new selection update.
            dimensionAdapter.notifyDataSetChanged();
        }
    }

    public void setOnDimensionSelectedListener(DimensionOptionAdapter.OnDimensionSelectedListener mOnDimensionSelectedListener) {
        this.dimensionListener = mOnDimensionSelectedListener;
    }

    public void setVehicleChangeListener(VehicleChangeListener listener) {
        this.vehicleChangeListener = listener;
    }

    private void onSelectorClick(PraiseViewHolder holder, RecommedBean item, View v) {
        // The click is tracked before the proxy check, so it is recorded even when the proxy
        // handles the rest.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{holder, item, v}, this, changeQuickRedirect, false, 5007455, new Class[]{PraiseViewHolder.class, RecommedBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        showVehiclePopup(holder, item);
    }

    private void restoreArrow(PraiseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5007454, new Class[]{PraiseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Puts back the down arrow that showVehiclePopup swapped for an up arrow.
        holder.binding.viewArrow.setImageDrawable(
                IconFontUtils.getIconDrawable(
                        context, R.string.icon_20_xiajiantou, 20, ContextCompat.getColor(context, R.color.comm_icon_gray))
        );
    }

    private void showVehiclePopup(PraiseViewHolder holder, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 5007451, new Class[]{PraiseViewHolder.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The popup's start index comes from findSelectedIndex, which resolves currentOptions
        // again for this item.
        PopupWindow window = new PraiseChoosePopupWindow(
                context,
                item.getVehiclePraiseOptionsResList(),
                findSelectedIndex(item),
                new PraiseChoosePopupWindow.PraiseSelectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOptionSelected(PublicVehiclePraiseOptionsRes option) {
                        if (PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 5007444, new Class[]{PublicVehiclePraiseOptionsRes.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // 如果相同，不进行处理
                        if (currentOptions.getChannelKey().equals(option.getChannelKey()))
                            return;

                        // currentOptions is set before the callback, so any rebind the listener
                        // causes starts from the new vehicle.
                        currentOptions = option;
                        // 车型切换后
                        if (vehicleChangeListener != null)
                            vehicleChangeListener.onVehicleSelected(option);
                    }
                }
        );

        // 选择后箭头复原
        window.setOnDismissListener(() -> restoreArrow(holder));

        // 点击后箭头变化
        holder.binding.viewArrow.setImageDrawable(
                IconFontUtils.getIconDrawable(
                        context, R.string.icon_20_shangjiantou, 20, ContextCompat.getColor(context, R.color.comm_icon_gray))
        );
        window.showAsDropDown(holder.binding.layoutVehicleName);
    }

    /**
     * Joins the two parts, making part1 bold at size1 dp and part2 size2 dp; for "5.2" and "
     * L/100km" at 24 and 14, characters 0 to 3 get 24 dp bold and the rest 14 dp.
     */
    private SpannableString buildStyledText(String part1, String part2, int size1, int size2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{part1, part2, new Integer(size1), new Integer(size2)}, this, changeQuickRedirect, false, 5007452, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        String full = part1 + part2;
        SpannableString spannable = new SpannableString(full);

        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(size1, true);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(size2, true);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span1, 0, part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, part1.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Tries three lookups in order, the previous channel key, then defaultVehicle, then the
     * flagged default, and stores the match in currentOptions.
     */
    private PublicVehiclePraiseOptionsRes findSelectedOptions(RecommedBean recommedBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007449, new Class[]{RecommedBean.class}, PublicVehiclePraiseOptionsRes.class);
        if (result.isSupported) {
            return (PublicVehiclePraiseOptionsRes) result.result;
        }

        if (currentOptions != null) {
            boolean find = false;
            for (PublicVehiclePraiseOptionsRes options : recommedBean.getVehiclePraiseOptionsResList()) {
                if (!options.getChannelKey().equals(currentOptions.getChannelKey()))
                    continue;
                // 更新
                currentOptions = options;
                find = true;
                break;
            }
            // If the previous key is gone, the search falls through to the default lookups instead
            // of keeping the old entry.
            if (find) return currentOptions;
        }

        if (!TextUtils.isEmpty(defaultVehicle)) {
            for (PublicVehiclePraiseOptionsRes res : recommedBean.getVehiclePraiseOptionsResList()) {
                if (defaultVehicle.equals(res.getChannelKey())) {
                    // The assignment both stores the match and returns it.
                    return currentOptions = res;
                }
            }
        }

        for (PublicVehiclePraiseOptionsRes options : recommedBean.getVehiclePraiseOptionsResList()) {
            if (options.isIsDefault()) {
                return currentOptions = options;
            }
        }

        // Reached when no lookup matches; it returns the old currentOptions unchanged, which is
        // null if nothing was ever selected.
        return this.currentOptions;
    }

    /**
     * Returns the list index of the resolved channel key, or 0 when it is absent; with keys A, B,
     * C and B selected it returns 1.
     */
    private int findSelectedIndex(RecommedBean recommedBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007450, new Class[]{RecommedBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        PublicVehiclePraiseOptionsRes res = findSelectedOptions(recommedBean);
        String channelKey = res.getChannelKey();

        for (int i = 0; i < recommedBean.getVehiclePraiseOptionsResList().size(); i++) {
            if (channelKey.equals(recommedBean.getVehiclePraiseOptionsResList().get(i).getChannelKey())) {
                return i;
            }
        }
        return 0;
    }

    private void bindDimensions(PraiseViewHolder holder, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, recommedBean}, this, changeQuickRedirect, false, 5007453, new Class[]{PraiseViewHolder.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the same resolution as bindItem, so currentOptions is up to date before the
        // dimensions are read.
        PublicVehiclePraiseOptionsRes optionsRes = findSelectedOptions(recommedBean);
        PublicPraiseOptionsRes info = optionsRes.getInfo();
        if (info == null) {
            return;
        }

        // The dimension listener is handed over only here, so setOnDimensionSelectedListener must
        // be called before the first bind that has info.
        if (dimensionAdapter == null) {
            dimensionAdapter = new DimensionOptionAdapter();
            dimensionAdapter.setOnDimensionSelectedListener(dimensionListener);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);

            holder.binding.rvDimension.setLayoutManager(layoutManager);
            holder.binding.rvDimension.setAdapter(dimensionAdapter);
        }

        // 已选维度仍在新列表中时保留它，否则清空
        boolean reserve = false;
        // Matches by id and adopts the new list's instance; null entries are skipped, and the list
        // itself must not be null.
        for (PublicPraiseOptionsRes.DimensionsBean bean : info.getDimensions()) {
            if (bean == null) continue;
            if (selectedDimension != null && selectedDimension.getId().equals(bean.getId())) {
                selectedDimension = bean;
                reserve = true;
                break;
            }
        }
        if (!reserve) selectedDimension = null;

        dimensionAdapter.setSelectedDimension(selectedDimension);
        // The selection is handed to the adapter before the new dimension list.
        dimensionAdapter.setDimensions(info.getDimensions());
    }

    /**
     * 切换车型监听
     */
    public interface VehicleChangeListener {
        void onVehicleSelected(PublicVehiclePraiseOptionsRes res);
    }
}
