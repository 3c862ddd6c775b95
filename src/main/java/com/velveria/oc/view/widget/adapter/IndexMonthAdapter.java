/*
 * Feeds a horizontal list of month labels held as strings, and restyles whichever item a
 * LocateCenterHorizontalView reports at its center. setMonths replaces the list, keeping it when
 * the new one is empty, and addMonths appends; both trigger a full rebind. getItemCount and
 * onBindViewHolder read that same list. onCreateViewHolder also remembers the last inflated item
 * view for getMonthItemView. Most methods first ask PatchProxy and skip their body, or return its
 * result, when it reports isSupported.
 */
package com.velveria.oc.view.widget.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LocateCenterHorizontalView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-年月-适配器
 */
public class IndexMonthAdapter extends RecyclerView.Adapter<IndexMonthAdapter.ViewHolder>
        implements LocateCenterHorizontalView.CenterItemAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item view from the most recent onCreateViewHolder; null until the first holder is created,
     * and replaced by each later one.
     */
    private View monthItemView;
    private List<String> months = new ArrayList();

    public IndexMonthAdapter() {
    }

    @Override
    public void onCenterItemChanged(boolean isCenter, int adapterPosition, RecyclerView.ViewHolder holder, int itemWidth) {
        Object[] objArr = {new Byte(isCenter ? (byte) 1 : (byte) 0), new Integer(adapterPosition), holder, new Integer(itemWidth)};
        ChangeQuickRedirect changeQuickRedirect = IndexMonthAdapter.changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = Boolean.TYPE;
        Class cls = Integer.TYPE;
        clsArr[1] = cls;
        clsArr[2] = RecyclerView.ViewHolder.class;
        clsArr[3] = cls;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5011485, clsArr, Void.TYPE).isSupported) {
            if (isCenter) {
                ((ViewHolder) holder).mTvMonth.setTextColor(Color.parseColor("#2F2F2F"));
                ((ViewHolder) holder).mTvMonth.setTypeface(Typeface.DEFAULT_BOLD);
                return;
            }
            ((ViewHolder) holder).mTvMonth.setTextColor(Color.parseColor("#D8D8D8"));
            ((ViewHolder) holder).mTvMonth.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public View getMonthItemView() {
        return this.monthItemView;
    }

    /**
     * 添加月份
     *
     * @param moreData 要追加的月份
     */
    public void addMonths(List<String> moreData) {
        if (!PatchProxy.proxy(new Object[]{moreData}, this, changeQuickRedirect,
                false, 5011480, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null list makes addAll throw. New months follow the existing ones, so 12 held plus
            // 3 added gives 15, and every row is rebound.
            months.addAll(moreData);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取月份数据
     * @return 返回月份数据
     */
    public List<String> getMonths() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011481, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // This is the live list, not a copy; changes made through it show only after the adapter
        // is notified.
        List<String> list = this.months;
        return list == null ? new ArrayList() : list;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011484, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.months.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this,
                changeQuickRedirect, false, 5011483,
                new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            viewHolder.mTvMonth.setText(this.months.get(i));
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 5011482, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        this.monthItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_text, viewGroup, false);
        return new ViewHolder(this.monthItemView);
    }

    /**
     * 设置月份，传入为空时保留原数据
     *
     * @param moreData 新的月份数据
     */
    public void setMonths(List<String> moreData) {
        if (!PatchProxy.proxy(new Object[]{moreData}, this, changeQuickRedirect,
                false, 5011479, new Class[]{List.class}, Void.TYPE).isSupported) {
            // With an empty list the old months stay, yet the change notice still goes out. For
            // example, 12 held and an empty list passed leaves 12 and rebinds them all.
            if (!CollectionUtils.isListEmpty(moreData)) {
                this.months.clear();
                this.months.addAll(moreData);
            }
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(9252)
        TextView mTvMonth;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mTvMonth through IndexMonthAdapter$ViewHolder_ViewBinding,
            // which looks up R.id.tv_month in itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
